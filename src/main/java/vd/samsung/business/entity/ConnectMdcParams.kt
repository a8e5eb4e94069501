/*
 * Bundles an IP string, its integer type code and a secure-mode flag that defaults to false.
 */
package vd.samsung.business.entity

data class ConnectMdcParams(

    val ip: String,
    val ipType: Int,
    val isSecureMode: Boolean = false
)
