/*
 * Holds immutable position values, and every field, including both rotations, defaults to zero.
 */
package vd.samsung.business.entity

data class LRRegularVideoWallPosition(
	val rotation: Int = 0,
	val videoWallRotation: Int = 0,
	val xPosition: Int = 0,
	val yPosition: Int = 0,
	val width: Int = 0,
	val height: Int = 0,
)
