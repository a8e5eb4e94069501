/*
 * Pairs GenericParams with an integer value to set as brightness.
 */
package vd.samsung.business.entity

data class SetBrightnessParam(
    val genericParams: GenericParams,
    val value: Int
)
