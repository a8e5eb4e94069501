/*
 * Wraps a list of Int values held under rbgCC.
 */
package vd.samsung.business.entity

data class GradationRGB(
	val rbgCC: List<Int>
)
