package vd.samsung.business

object Util {
    /**
     * Splits on dots and parses each part as a decimal number; a part that does not parse throws
     * NumberFormatException.
     */
    fun convertIpGroup(ip: String): List<Int> {
        val hex = ip.split('.').map { it.toInt() }
        return hex
    }
}
