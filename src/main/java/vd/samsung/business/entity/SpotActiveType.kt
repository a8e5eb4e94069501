package vd.samsung.business.entity

/**
 * Value is the integer form of the state, OFF 0 and ON 1.
 */
enum class SpotActiveType(val value: Int) {
    OFF(0),
    ON(1)
}
