package vd.samsung.business.entity

enum class SboxFPGAOutMode {
    /**
     * Only these two orders are known; others map to UNKNOWN.
     */
    HORIZONTAL_ORDER, // FPGA 출력 순서 가로순
    VERTICAL_ORDER, // 세로순
    UNKNOWN
}
