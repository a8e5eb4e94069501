/*
 * Pairs GenericParams with a list of IP address strings.
 */
package vd.samsung.business.entity

data class SetMasterCabinetIpParams(
    val genericParams: GenericParams,
    val listIp: List<String>
)
