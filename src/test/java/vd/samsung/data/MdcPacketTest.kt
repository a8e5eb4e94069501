package vd.samsung.data

import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MdcPacketTest {
    @Test
    fun packetCarriesHeaderLengthSubCommandAndChecksum() {
        // power on (0x11) for id 1 with data 0x01: AA 11 01 01 01 14
        assertEquals(listOf(0xAA, 0x11, 0x01, 0x01, 0x01, 0x14), MdcPacket.setMdcPacket("11", "0", 1, arrayListOf(1)))
        // a sub command counts in the length and the checksum
        val withSub = MdcPacket.setMdcPacket("1B", "84", 0, arrayListOf(0x10, 0x20))
        assertEquals(listOf(0xAA, 0x1B, 0x00, 0x03, 0x84, 0x10, 0x20), withSub.dropLast(1))
        assertEquals((0x1B + 0x03 + 0x84 + 0x10 + 0x20) and 0xFF, withSub.last())
        // the checksum keeps one byte only, the same in both builders
        assertEquals(MdcUtil.getMdcCheckSum(withSub.dropLast(1).let { ArrayList(it) }), withSub.last())
    }

    @Test
    fun longDataUsesTwoLengthBytes() {
        val data = ArrayList(List(300) { 0x01 })
        val packet = MdcPacket.setMdcPacket("D1", "92", 2, data, isMultiDataLength = true)
        // Length 301 (the 300 data bytes plus the sub command) goes high byte first: 0x01, 0x2D.
        assertEquals(listOf(0xAA, 0xD1, 0x02, 0x01, 0x2D, 0x92), packet.take(6))
        assertEquals(6 + 300 + 1, packet.size)
        // Here 403 plus 300 is 703, which keeps the one byte 0xBF.
        assertEquals((0xD1 + 0x02 + 0x01 + 0x2D + 0x92 + 300) and 0xFF, packet.last())
    }
}
