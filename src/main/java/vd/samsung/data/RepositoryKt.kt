/*
 * Shared constants: the port and auth string passed to the MDC connect calls, and the timeout
 * passed to MDC sends.
 */
package vd.samsung.data

const val TAG = "Repository"
const val DEFAULT_PORT = 1515
const val MDC_AUTH = "MDCAUTH<<0000>>"
const val TIMEOUT_DURATION = 9000
