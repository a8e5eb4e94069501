/*
 * Lists two install modes, CABLE and PILLAR, plus UNKNOWN.
 */
package vd.samsung.business.entity

enum class ScreenInstallMode {
    CABLE,
    PILLAR,
    UNKNOWN
}
