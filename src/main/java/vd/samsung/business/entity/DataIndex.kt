package vd.samsung.business.entity

object DataIndex {
	/**
	 * The data section starts at byte 6 of an MDC message.
	 */
	const val MDC_DATA_INDEX = 6 // MDC protocol defines the data index. Data will send from this index
	/**
	 * One byte past the data index, where sub-command payloads begin.
	 */
	const val MDC_SUB_CMD_DATA_INDEX = 7 // Data exists from second byte in a data section
}
