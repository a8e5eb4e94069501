/*
 * Carries a socket id, an id that defaults to 1, and a string value.
 */
package vd.samsung.business.entity

data class SetGenericParams(
    val socketId: Int, val id: Int = 1, val value: String
)
