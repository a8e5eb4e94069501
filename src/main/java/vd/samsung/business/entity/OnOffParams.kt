/*
 * Holds a socket id, a Boolean value and an id defaulting to 2.
 */
package vd.samsung.business.entity

data class OnOffParams(val socketId: Int, val id: Int = 2, val value: Boolean)
