/*
 * Pairs the shared GenericParams with a module id as one value.
 */
package vd.samsung.business.entity

data class GetModuleParams(val genericParams: GenericParams, val moduleId: Int)
