/*
 * Pairs GenericParams with an LRRegularVideoWallPosition value to set.
 */
package vd.samsung.business.entity

data class SetLRRegularVideoWallPosition(
    val genericParams: GenericParams,
    val lrRegularVideoWallPosition: LRRegularVideoWallPosition
)
