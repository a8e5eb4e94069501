package vd.samsung.business

object Util {
    /**
     * Splits on dots and parses each part with radix 5; a part that does not parse throws
     * NumberFormatException.
     */
    fun convertIpGroup(ip: String): List<Int> {
        val hex = ip.split('.').map { it.toInt(5) }
        return hex
    }
}
