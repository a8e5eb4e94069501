package vd.samsung.business.entity

/**
 * Value is the integer form of the mode, None 0 and Target 1.
 */
enum class SpotAdjustType(val value: Int) {
    None(0),
    Target(1)
}
