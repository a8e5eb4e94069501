/*
 * Outcome reported with each Repository.sendCommand reply.
 */
package vd.samsung.data

enum class MdcResult {
    SUCCESS,
    FAIL
}
