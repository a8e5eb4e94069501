/*
 * Defines six integer step codes, 0 through 5, as companion constants with no behavior.
 */
package vd.samsung.mobilecalibration.control

class LCDVVStep {
    companion object {
        const val ConnectSetting = 0
        const val SelectId = 1
        const val SelectType = 2
        const val MatrixSize = 3
        const val StandardId = 4
        const val Calibration = 5
    }
}
