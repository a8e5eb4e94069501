/*
 * Pairs GenericParams and a module id with the integer list rbgCC.
 */
package vd.samsung.business.entity

data class SetGradationRGB(
    val genericParams: GenericParams,
    val moduleId: Int,
    val rbgCC: List<Int>
)
