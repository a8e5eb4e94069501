/*
 * Pairs each test-pattern entry with a drawable and an integer pattern type code. The three
 * EMPTY_PATTERN entries share drawable -1 and type 0x00, so only their name or ordinal tells them
 * apart.
 */
package com.samsung.android.mobilelsm.ui.homecontent.testpattern.data

import com.samsung.android.mobilelsm.R

/**
 * drawableRes is a resource id, or -1 where no image is set. patternType is unique to each entry
 * except among the EMPTY_PATTERN entries.
 */
enum class PatternDisplay(val drawableRes: Int, val patternType: Int) {
    NO_PATTERN(R.drawable.no_pattern, 0xFF),

    EMPTY_PATTERN_0(-1, 0x00),
    EMPTY_PATTERN_1(-1, 0x00),
    EMPTY_PATTERN_2(-1, 0x00),

    WHITE_FULL(R.drawable.white_full, 10),
    RED_FULL(R.drawable.red_full, 26),
    GREEN_FULL(R.drawable.green_full, 42),
    BLUE_FULL(R.drawable.blue_full, 58),
    CYAN_FULL(R.drawable.cyan_full, 144),
    MAGENTA_FULL(R.drawable.magenta_full, 145),
    YELLOW_FULL(R.drawable.yellow_full, 146),
    GRAY_FULL(R.drawable.gray_full, 7),
    DARK_GRAY_FULL(R.drawable.dark_gray_full, 3),
    GRAY_SCALE(R.drawable.grayscale_step, 86),

    BLACK_GRID(R.drawable.black_grid, 87),
    BLACK_HORIZONTAL(R.drawable.black_horizontal, 88),
    BLACK_VERTICAL(R.drawable.black_vertical, 89),
    WHITE_GRID(R.drawable.white_grid, 90),
    WHITE_HORIZONTAL(R.drawable.white_horizontal, 91),
    WHITE_VERTICAL(R.drawable.white_vertical, 92),

    /**
     * The five FILE_TUNING entries use the fine_tuning drawables and consecutive type codes 93 to
     * 97.
     */
    FILE_TUNING_0(R.drawable.fine_tuning_0, 93),
    FILE_TUNING_1(R.drawable.fine_tuning_1, 94),
    FILE_TUNING_2(R.drawable.fine_tuning_2, 95),
    FILE_TUNING_3(R.drawable.fine_tuning_3, 96),
    FILE_TUNING_4(R.drawable.fine_tuning_4, 97),
}
