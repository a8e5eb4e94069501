/*
 * Builds the help screen's whole table of contents once, as a fixed, nested list of string and
 * drawable resource ids, and formats decimal numbers for display. Each Section holds either its
 * own Content list, or a list of SubSections that each hold Content. In the data here, sections 0
 * to 2 use the first form with isExpandable false, and sections 3 to 12 use the second with
 * isExpandable true. Each Content's type number matches its payload: 1 for FirstContent, 2 for
 * SecondContent, 3 for ThirdContent. Readers get the list through the sections property, or
 * through getSections(), which returns the same instance.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.help.model

import com.samsung.android.mobilelsm.R

// Whole numbers get one decimal place, all others two.
fun formatNumber(number: Float): String{
    // The Float remainder by 1 is zero only when there is no fractional part. For example, 3.0f
    // gives 0f and takes the one-decimal branch, while 7.11f gives about 0.11 and takes the
    // two-decimal branch. A negative whole number such as -2f gives -0f, which compares equal to
    // 0f, so it is formatted as "-2.0". NaN and the infinities give NaN here, which never equals
    // 0f, so they fall to the two-decimal branch and print as "NaN" or "Infinity".
    return if (number % 1f == 0f) {
        // Prints whole values with one decimal place, e.g. 3.0f becomes "3.0" and 12f becomes
        // "12.0". String.format without a Locale argument uses the default locale, so the decimal
        // separator may be a comma rather than a dot.
        String.format("%.1f", number)
    } else {
        // Rounds to two decimals with half-up rounding, e.g. 7.125f becomes "7.13" and 7.11f,
        // stored as roughly 7.1100001, becomes "7.11". A value with one significant decimal is
        // padded, so 7.1f becomes "7.10" and 12.1f becomes "12.10". As on the other branch, the
        // separator follows the default locale.
        String.format("%.2f", number)

    }


}

/**
 * As a Kotlin object, this is a single instance whose sections list is built once, when the object
 * is first accessed, and then shared by every caller for the life of the process. In the entries
 * below, sectionId runs from 0 to 12 and matches each section's position in the list. Within a
 * section, subId starts at 0 and matches the subsection's position in subSections. subIndex is a
 * Float, of the form section number plus subsection number. The list's element type allows null,
 * although no entry here is null.
 */
object TableOfContents {
    /**
     * A plain val named sections would compile to a JVM getter named getSections(), which has the
     * same signature as the explicit getSections() function declared in this object and would
     * clash with it. Renaming the getter to sectionList() avoids that clash. Kotlin code still
     * reads the property as sections, and Java code calls sectionList() or getSections().
     */
    @get:JvmName("sectionList")
    val sections: List<Section?> = listOf(
        //
        // Preliminary_preparation
        //
        Section(
            sectionId = 0,
            sectionTitleId = R.string.sec_0_title,
            isExpandable = false,
            content = mutableListOf(
                Content(
                    type = 3,
                    subContent = ThirdContent(
                        image = R.drawable.i_preliminary_preparation_1,
                        table = TableContent(
                            titleId = R.string.sub_0_table_title,
                            firstRowTitleId = R.string.sub_0_table_row1,
                            firstRowDescriptionId = R.string.sub_0_table_des1,
                            secondRowTitleId = R.string.sub_0_table_row2,
                            secondRowDescriptionId = R.string.sub_0_table_des2
                        )
                    )
                )
            ),
            subSections = null
        ),
        //
        // Product_Introduction
        //
        Section(
            sectionId = 1,
            sectionTitleId = R.string.sec_1_title,
            isExpandable = false,
            content = mutableListOf(
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_1_content_1,
                        image = R.drawable.i_download_guide_1,
                        fromScreenShot = true
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_1_content_2,
                        image = R.drawable.i_download_guide_2,
                        fromScreenShot = true
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_1_content_3,
                        image = R.drawable.i_download_guide_3,
                        fromScreenShot = true
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_1_content_4,
                        image = R.drawable.i_download_guide_4,
                        fromScreenShot = true
                    )
                )
            ),
            subSections = null
        ),
        //
        // Environment_information
        //
        Section(
            sectionId = 2,
            sectionTitleId = R.string.sec_2_title,
            isExpandable = false,
            content = mutableListOf(
                Content(
                    type = 2,
                    subContent = SecondContent(
                        stringId = R.string.sub_2_content_1,
                        tables = mutableListOf(
                            TableContent(
                                titleId = R.string.sub_2_table1_title,
                                firstRowTitleId = R.string.sub_2_table1_row1,
                                firstRowDescriptionId = R.string.sub_2_table1_des1,
                                secondRowTitleId = R.string.sub_2_table1_row2,
                                secondRowDescriptionId = R.string.sub_2_table1_des2
                            ),
                            TableContent(
                                titleId = R.string.sub_2_table2_title,
                                firstRowTitleId = R.string.sub_2_table2_row1,
                                firstRowDescriptionId = R.string.sub_2_table2_des1,
                                secondRowTitleId = R.string.sub_2_table2_row2,
                                secondRowDescriptionId = R.string.sub_2_table2_des2
                            )
                        )
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_2_content_2,
                        image = R.drawable.i_environment_info_1,
                        fromScreenShot = true
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_2_content_2,
                        image = R.drawable.i_environment_info_2,
                        fromScreenShot = true
                    )
                ),
                Content(
                    type = 1,
                    subContent = FirstContent(
                        stringId = R.string.sub_2_content_2,
                        image = R.drawable.i_environment_info_3,
                        fromScreenShot = true
                    )
                )
            ),
            subSections = null
        ),
        //
        // Panel_Preparation
        //
        Section(
            sectionId = 3,
            sectionTitleId = R.string.sec_3_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 3.1f,
                    subTitleId = R.string.sub_3_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_1_content_1,
                                image = R.drawable.i_add_device_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_1_content_2,
                                image = R.drawable.i_add_device_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_1_content_3,
                                image = R.drawable.i_add_device_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_1_content_4,
                                image = R.drawable.i_add_device_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 3.2f,
                    subTitleId = R.string.sub_3_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_2_content_1,
                                image = R.drawable.i__device_setup_1_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_2_content_2,
                                image = R.drawable.i__device_setup_1_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_2_content_3,
                                image = R.drawable.i__device_setup_1_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_2_content_4,
                                image = R.drawable.i__device_setup_1_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_2_content_5,
                                image = R.drawable.i__device_setup_1_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 2,
                    subIndex = 3.3f,
                    subTitleId = R.string.sub_3_3_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_1,
                                image = R.drawable.i__device_setup_2_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_2,
                                image = R.drawable.i__device_setup_2_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_3,
                                image = R.drawable.i__device_setup_2_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_4,
                                image = R.drawable.i__device_setup_2_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_5,
                                image = R.drawable.i__device_setup_2_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_3_content_6,
                                image = R.drawable.i__device_setup_2_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 3,
                    subIndex = 3.4f,
                    subTitleId = R.string.sub_3_4_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_4_content_1,
                                image = R.drawable.i_set_layout_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_4_content_2,
                                image = R.drawable.i_set_layout_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_4_content_3,
                                image = R.drawable.i_set_layout_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 4,
                    subIndex = 3.5f,
                    subTitleId = R.string.sub_3_5_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_5_content_1,
                                image = R.drawable.i__finish_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_5_content_2,
                                image = R.drawable.i__finish_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 5,
                    subIndex = 3.6f,
                    subTitleId = R.string.sub_3_6_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_1,
                                image = R.drawable.i__device_setup_all_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_2,
                                image = R.drawable.i__device_setup_all_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_3,
                                image = R.drawable.i__device_setup_all_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_4,
                                image = R.drawable.i__device_setup_all_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_5,
                                image = R.drawable.i__device_setup_all_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_6,
                                image = R.drawable.i__device_setup_all_6
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_3_6_content_7,
                                image = R.drawable.i__device_setup_all_7
                            )
                        )
                    )
                )
            )
        ),
        //
        // Device_Auto_align
        //
        Section(
            sectionId = 4,
            sectionTitleId = R.string.sec_4_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 4.1f,
                    subTitleId = R.string.sub_4_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_1_content_1,
                                image = R.drawable.i__start_auto_layout_camera_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_1_content_2,
                                image = R.drawable.i__start_auto_layout_camera_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_1_content_3,
                                image = R.drawable.i__start_auto_layout_camera_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 4.2f,
                    subTitleId = R.string.sub_4_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_2_content_1,
                                image = R.drawable.i__scan_layout_automatically_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_2_content_2,
                                image = R.drawable.i__scan_layout_automatically_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_2_content_3,
                                image = R.drawable.i__scan_layout_automatically_4_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_4_2_content_4,
                                image = R.drawable.i__scan_layout_automatically_4_2
                            )
                        )
                    )
                )
            )
        ),
        //
        // Cabinet_Auto_align
        //
        Section(
            sectionId = 5,
            sectionTitleId = R.string.sec_5_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 5.1f,
                    subTitleId = R.string.sub_5_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_1,
                                image = R.drawable.i_set_cabinet_position_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_2,
                                image = R.drawable.i_set_cabinet_position_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_3,
                                image = R.drawable.i_set_cabinet_position_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_4,
                                image = R.drawable.i_set_cabinet_position_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_5,
                                image = R.drawable.i_set_cabinet_position_5,
                                hintIcon = R.drawable.ic_alignment
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_1_content_6,
                                image = R.drawable.i_set_cabinet_position_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 5.2f,
                    subTitleId = R.string.sub_5_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_2_content_1,
                                image = R.drawable.i_custom_layout_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_2_content_2,
                                image = R.drawable.i_custom_layout_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_2_content_3,
                                image = R.drawable.i_custom_layout_3,
                                hintIcon = R.drawable.ic_autoalign
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_2_content_4,
                                image = R.drawable.i_custom_layout_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_5_2_content_5,
                                image = R.drawable.i_custom_layout_5_1
                            )
                        )
                    )
                )
            )
        ),
        //
        // Import_Layout_Information
        //
        Section(
            sectionId = 6,
            sectionTitleId = R.string.sec_6_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 6.1f,
                    subTitleId = R.string.sub_6_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_1_content_1,
                                image = R.drawable.i_import_layout_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_1_content_2,
                                image = R.drawable.i_import_layout_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_1_content_3,
                                image = R.drawable.i_import_layout_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_1_content_4,
                                image = R.drawable.i_import_layout_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 6.2f,
                    subTitleId = R.string.sub_6_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_2_content_1,
                                image = R.drawable.i_export_layout_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_2_content_2,
                                image = R.drawable.i_export_layout_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_2_content_3,
                                image = R.drawable.i_export_layout_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_6_2_content_4,
                                image = R.drawable.i_export_layout_4
                            )
                        )
                    )
                )
            )
        ),
        //
        // Picture_settings
        //
        Section(
            sectionId = 7,
            sectionTitleId = R.string.sec_7_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 7.1f,
                    subTitleId = R.string.sub_7_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_1_content_1,
                                image = R.drawable.i_test_pattern_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_1_content_2,
                                image = R.drawable.i_test_pattern_2,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_1_content_3,
                                image = R.drawable.i_test_pattern_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_1_content_4,
                                image = R.drawable.i_test_pattern_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 7.2f,
                    subTitleId = R.string.sub_7_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_1,
                                image = R.drawable.i_show_cabinet_id_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_2,
                                image = R.drawable.i_show_cabinet_id_2,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_3,
                                image = R.drawable.i_show_cabinet_id_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_4,
                                image = R.drawable.i_show_cabinet_id_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_5,
                                image = R.drawable.i_show_cabinet_id_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_2_content_6,
                                image = R.drawable.i_show_cabinet_id_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 2,
                    subIndex = 7.3f,
                    subTitleId = R.string.sub_7_3_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_1,
                                image = R.drawable.i_edit_layout_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_2,
                                image = R.drawable.i_edit_layout_2,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_3,
                                image = R.drawable.i_edit_layout_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_4,
                                image = R.drawable.i_edit_layout_4,
                                hintIcon = R.drawable.ic_alignment
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_5,
                                image = R.drawable.i_edit_layout_5,
                                hintIcon = R.drawable.ic_autoalign
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_3_content_6,
                                image = R.drawable.i_edit_layout_6
                            )
                        ),
                    )
                ),
                SubSection(
                    subId = 3,
                    subIndex = 7.4f,
                    subTitleId = R.string.sub_7_4_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_1,
                                image = R.drawable.i_edit_connection_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_2,
                                image = R.drawable.i_edit_connection_2,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_3,
                                image = R.drawable.i_edit_connection_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_4,
                                image = R.drawable.i_edit_connection_4_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_5,
                                image = R.drawable.i_edit_connection_4_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_6,
                                image = R.drawable.i_edit_connection_5_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_7,
                                image = R.drawable.i_edit_connection_5_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_4_content_8,
                                image = R.drawable.i_edit_connection_6_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 4,
                    subIndex = 7.5f,
                    subTitleId = R.string.sub_7_5_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_5_content_1,
                                image = R.drawable.i_pivot_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_5_content_2,
                                image = R.drawable.i_pivot_2,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_5_content_3,
                                image = R.drawable.i_pivot_3_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_5_content_4,
                                image = R.drawable.i_pivot_3_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 5,
                    subIndex = 7.6f,
                    subTitleId = R.string.sub_7_6_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_1,
                                image = R.drawable.i_dehumidify_1,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_2,
                                image = R.drawable.i_dehumidify_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_3,
                                image = R.drawable.i_dehumidify_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_4,
                                image = R.drawable.i_dehumidify_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_5,
                                image = R.drawable.i_dehumidify_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_6_content_6,
                                image = R.drawable.i_dehumidify_6_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 6,
                    subIndex = 7.7f,
                    subTitleId = R.string.sub_7_7_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_1,
                                image = R.drawable.i_create_report_1,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_2,
                                image = R.drawable.i_create_report_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_3,
                                image = R.drawable.i_create_report_3_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_4,
                                image = R.drawable.i_create_report_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_5,
                                image = R.drawable.i_create_report_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_7_content_6,
                                image = R.drawable.i_create_report_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 7,
                    subIndex = 7.8f,
                    subTitleId = R.string.sub_7_8_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_8_content_1,
                                image = R.drawable.i_input_source_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_8_content_2,
                                image = R.drawable.i_input_source_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_8_content_3,
                                image = R.drawable.i_input_source_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_8_content_4,
                                image = R.drawable.i_input_source_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 8,
                    subIndex = 7.9f,
                    subTitleId = R.string.sub_7_9_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_9_content_1,
                                image = R.drawable.i_picture_mode_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_9_content_2,
                                image = R.drawable.i_picture_mode_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_9_content_3,
                                image = R.drawable.i_picture_mode_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 9,
                    subIndex = 7.1f,
                    subTitleId = R.string.sub_7_10_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_10_content_1,
                                image = R.drawable.i_white_balance_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_10_content_2,
                                image = R.drawable.i_white_balance_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_10_content_3,
                                image = R.drawable.i_white_balance_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 10,
                    subIndex = 7.11f,
                    subTitleId = R.string.sub_7_11_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_11_content_1,
                                image = R.drawable.i_ed_picturesize_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_11_content_2,
                                image = R.drawable.i_ed_picturesize_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_11_content_3,
                                image = R.drawable.i_ed_picturesize_3_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_11_content_4,
                                image = R.drawable.i_ed_picturesize_4_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_11_content_5,
                                image = R.drawable.i_ed_picturesize_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 11,
                    subIndex = 7.12f,
                    subTitleId = R.string.sub_7_12_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_12_content_1,
                                image = R.drawable.i_picture_size_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_12_content_2,
                                image = R.drawable.i_picture_size_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_12_content_3,
                                image = R.drawable.i_picture_size_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 12,
                    subIndex = 7.13f,
                    subTitleId = R.string.sub_7_13_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_13_content_1,
                                image = R.drawable.i_eco_image_enhancer_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_13_content_2,
                                image = R.drawable.i_eco_image_enhancer_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_13_content_3,
                                image = R.drawable.i_eco_image_enhancer_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_13_content_4,
                                image = R.drawable.i_eco_image_enhancer_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 13,
                    subIndex = 7.14f,
                    subTitleId = R.string.sub_7_14_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_14_content_1,
                                image = R.drawable.i_multi_link_hdr_settings_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_14_content_2,
                                image = R.drawable.i_multi_link_hdr_settings_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_14_content_3,
                                image = R.drawable.i_multi_link_hdr_settings_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_14_content_4,
                                image = R.drawable.i_multi_link_hdr_settings_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 14,
                    subIndex = 7.15f,
                    subTitleId = R.string.sub_7_15_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_15_content_1,
                                image = R.drawable.i_color_tone_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_15_content_2,
                                image = R.drawable.i_color_tone_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_15_content_3,
                                image = R.drawable.i_color_tone_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_15_content_4,
                                image = R.drawable.i_color_tone_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 15,
                    subIndex = 7.16f,
                    subTitleId = R.string.sub_7_16_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_16_content_1,
                                image = R.drawable.i_apply_to_all_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_16_content_2,
                                image = R.drawable.i_apply_to_all_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 16,
                    subIndex = 7.17f,
                    subTitleId = R.string.sub_7_17_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_17_content_1,
                                image = R.drawable.i_power_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_17_content_2,
                                image = R.drawable.i_power_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 17,
                    subIndex = 7.18f,
                    subTitleId = R.string.sub_7_18_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_18_content_1,
                                image = R.drawable.i_freeze_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_18_content_2,
                                image = R.drawable.i_freeze_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 18,
                    subIndex = 7.19f,
                    subTitleId = R.string.sub_7_19_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_19_content_1,
                                image = R.drawable.i_screen_off_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_19_content_2,
                                image = R.drawable.i_screen_off_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 19,
                    subIndex = 7.2f,
                    subTitleId = R.string.sub_7_20_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_20_content_1,
                                image = R.drawable.i_brightness_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_20_content_2,
                                image = R.drawable.i_brightness_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_20_content_3,
                                image = R.drawable.i_brightness_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 20,
                    subIndex = 7.21f,
                    subTitleId = R.string.sub_7_21_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_21_content_1,
                                image = R.drawable.i_constrast_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_21_content_2,
                                image = R.drawable.i_constrast_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_21_content_3,
                                image = R.drawable.i_constrast_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 21,
                    subIndex = 7.22f,
                    subTitleId = R.string.sub_7_22_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_22_content_1,
                                image = R.drawable.i_sharpness_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_22_content_2,
                                image = R.drawable.i_sharpness_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_22_content_3,
                                image = R.drawable.i_sharpness_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 22,
                    subIndex = 7.23f,
                    subTitleId = R.string.sub_7_23_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_23_content_1,
                                image = R.drawable.i_tint_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_23_content_2,
                                image = R.drawable.i_tint_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_23_content_3,
                                image = R.drawable.i_tint_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 23,
                    subIndex = 7.24f,
                    subTitleId = R.string.sub_7_24_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_24_content_1,
                                image = R.drawable.i_color_temp_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_24_content_2,
                                image = R.drawable.i_color_temp_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_24_content_3,
                                image = R.drawable.i_color_temp_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 24,
                    subIndex = 7.25f,
                    subTitleId = R.string.sub_7_25_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_25_content_1,
                                image = R.drawable.i_color_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_25_content_2,
                                image = R.drawable.i_color_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_25_content_3,
                                image = R.drawable.i_color_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 25,
                    subIndex = 7.26f,
                    subTitleId = R.string.sub_7_26_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_26_content_1,
                                image = R.drawable.i_gamma_mode_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_26_content_2,
                                image = R.drawable.i_gamma_mode_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_26_content_3,
                                image = R.drawable.i_gamma_mode_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 26,
                    subIndex = 7.27f,
                    subTitleId = R.string.sub_7_27_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_27_content_1,
                                image = R.drawable.i_hdmi_black_level_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_27_content_2,
                                image = R.drawable.i_hdmi_black_level_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_27_content_3,
                                image = R.drawable.i_hdmi_black_level_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 27,
                    subIndex = 7.28f,
                    subTitleId = R.string.sub_7_28_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_28_content_1,
                                image = R.drawable.i_inverse_tone_mapping_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_28_content_2,
                                image = R.drawable.i_inverse_tone_mapping_2
                            )
                        )

                    )
                ),
                SubSection(
                    subId = 28,
                    subIndex = 7.29f,
                    subTitleId = R.string.sub_7_29_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_29_content_1,
                                image = R.drawable.i_color_mapping_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_29_content_2,
                                image = R.drawable.i_color_mapping_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 29,
                    subIndex = 7.3f,
                    subTitleId = R.string.sub_7_30_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_30_content_1,
                                image = R.drawable.i_dynamic_peaking_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_30_content_2,
                                image = R.drawable.i_dynamic_peaking_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 30,
                    subIndex = 7.31f,
                    subTitleId = R.string.sub_7_31_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_31_content_1,
                                image = R.drawable.i_video_wall_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_31_content_2,
                                image = R.drawable.i_video_wall_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 31,
                    subIndex = 7.32f,
                    subTitleId = R.string.sub_7_32_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_32_content_1,
                                image = R.drawable.i_film_mode_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_32_content_2,
                                image = R.drawable.i_film_mode_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 32,
                    subIndex = 7.33f,
                    subTitleId = R.string.sub_7_33_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_33_content_1,
                                image = R.drawable.i_digital_clean_view_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_33_content_2,
                                image = R.drawable.i_digital_clean_view_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 33,
                    subIndex = 7.34f,
                    subTitleId = R.string.sub_7_34_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_34_content_1,
                                image = R.drawable.i_dicom_simulation_mode_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 34,
                    subIndex = 7.35f,
                    subTitleId = R.string.sub_7_35_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_35_content_1,
                                image = R.drawable.i_director_mode_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 35,
                    subIndex = 7.36f,
                    subTitleId = R.string.sub_7_36_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_36_content_1,
                                image = R.drawable.i_adaptive_picture_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 36,
                    subIndex = 7.37f,
                    subTitleId = R.string.sub_7_37_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_37_content_1,
                                image = R.drawable.i_remote_configuration_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 37,
                    subIndex = 7.38f,
                    subTitleId = R.string.sub_7_38_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_38_content_1,
                                image = R.drawable.i_reset_led_sbox_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_38_content_2,
                                image = R.drawable.i_reset_led_sbox_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_38_content_3,
                                image = R.drawable.i_reset_led_sbox_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_38_content_4,
                                image = R.drawable.i_reset_led_sbox_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 38,
                    subIndex = 7.39f,
                    subTitleId = R.string.sub_7_39_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_39_content_1,
                                image = R.drawable.i_system_restart_interval_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_39_content_2,
                                image = R.drawable.i_system_restart_interval_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_39_content_3,
                                image = R.drawable.i_system_restart_interval_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_39_content_4,
                                image = R.drawable.i_system_restart_interval_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 39,
                    subIndex = 7.4f,
                    subTitleId = R.string.sub_7_40_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_40_content_1,
                                image = R.drawable.i_rgb_only_mode_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_40_content_2,
                                image = R.drawable.i_rgb_only_mode_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_40_content_3,
                                image = R.drawable.i_rgb_only_mode_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 40,
                    subIndex = 7.41f,
                    subTitleId = R.string.sub_7_41_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_41_content_1,
                                image = R.drawable.i_black_tone_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_41_content_2,
                                image = R.drawable.i_black_tone_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_41_content_3,
                                image = R.drawable.i_black_tone_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 41,
                    subIndex = 7.42f,
                    subTitleId = R.string.sub_7_42_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_42_content_1,
                                image = R.drawable.i_flesh_tone_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_42_content_2,
                                image = R.drawable.i_flesh_tone_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_42_content_3,
                                image = R.drawable.i_flesh_tone_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 42,
                    subIndex = 7.43f,
                    subTitleId = R.string.sub_7_43_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_43_content_1,
                                image = R.drawable.i_input_signal_plus_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_43_content_2,
                                image = R.drawable.i_input_signal_plus_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_43_content_3,
                                image = R.drawable.i_input_signal_plus_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 43,
                    subIndex = 7.44f,
                    subTitleId = R.string.sub_7_44_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_1,
                                image = R.drawable.i_color_space_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_2,
                                image = R.drawable.i_color_space_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_3,
                                image = R.drawable.i_color_space_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_4,
                                image = R.drawable.i_color_space_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_5,
                                image = R.drawable.i_color_space_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_6,
                                image = R.drawable.i_color_space_6
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_44_content_7,
                                image = R.drawable.i_color_space_7
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 44,
                    subIndex = 7.45f,
                    subTitleId = R.string.sub_7_45_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_45_content_1,
                                image = R.drawable.i_pictureenhancer_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 45,
                    subIndex = 7.46f,
                    subTitleId = R.string.sub_7_46_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_46_content_1,
                                image = R.drawable.i_led_brightness_1_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_46_content_2,
                                image = R.drawable.i_led_brightness_1_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_46_content_3,
                                image = R.drawable.i_led_brightness_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_46_content_4,
                                image = R.drawable.i_led_brightness_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 46,
                    subIndex = 7.47f,
                    subTitleId = R.string.sub_7_47_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_47_content_1,
                                image = R.drawable.i_reset_cabinet_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_47_content_2,
                                image = R.drawable.i_reset_cabinet_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_47_content_3,
                                image = R.drawable.i_reset_cabinet_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_47_content_4,
                                image = R.drawable.i_reset_cabinet_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 47,
                    subIndex = 7.48f,
                    subTitleId = R.string.sub_7_48_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_48_content_1,
                                image = R.drawable.i_edge_correction_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_48_content_2,
                                image = R.drawable.i_edge_correction_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_48_content_3,
                                image = R.drawable.i_edge_correction_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_48_content_4,
                                image = R.drawable.i_edge_correction_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_7_48_content_5,
                                image = R.drawable.i_edge_correction_5
                            )
                        )
                    )
                )
            )
        ),
        //
        // Configurations_for_Import_Settings
        //
        Section(
            sectionId = 8,
            sectionTitleId = R.string.sec_8_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 8.1f,
                    subTitleId = R.string.sub_8_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_1_content_1,
                                image = R.drawable.i_import_led_sbox_setting_1,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_1_content_2,
                                image = R.drawable.i_import_led_sbox_setting_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_1_content_3,
                                image = R.drawable.i_import_led_sbox_setting_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_1_content_4,
                                image = R.drawable.i_import_led_sbox_setting_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 8.2f,
                    subTitleId = R.string.sub_8_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_2_content_1,
                                image = R.drawable.i_export_led_sbox_setting_1,
                                hintIcon = R.drawable.ic_title_more
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_2_content_2,
                                image = R.drawable.i_export_led_sbox_setting_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_8_2_content_3,
                                image = R.drawable.i_export_led_sbox_setting_3
                            )
                        )
                    )
                )
            )
        ),
        //
        // LED_S-Box_Software_update
        //
        Section(
            sectionId = 9,
            sectionTitleId = R.string.sec_9_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 9.1f,
                    subTitleId = R.string.sub_9_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_1,
                                image = R.drawable.i_led_sbox_software_update_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_2,
                                image = R.drawable.i_led_sbox_software_update_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_3,
                                image = R.drawable.i_led_sbox_software_update_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_4,
                                image = R.drawable.i_led_sbox_software_update_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_5,
                                image = R.drawable.i_led_sbox_software_update_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_1_content_6,
                                image = R.drawable.i_led_sbox_software_update_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 9.2f,
                    subTitleId = R.string.sub_9_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_1,
                                image = R.drawable.i_cabinet_software_update_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_2,
                                image = R.drawable.i_led_sbox_software_update_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_3,
                                image = R.drawable.i_led_sbox_software_update_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_4,
                                image = R.drawable.i_led_sbox_software_update_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_5,
                                image = R.drawable.i_led_sbox_software_update_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_9_2_content_6,
                                image = R.drawable.i_led_sbox_software_update_6
                            )
                        )
                    )
                )
            )
        ),
        //
        // Auto_Power_S-Box
        //
        Section(
            sectionId = 10,
            sectionTitleId = R.string.sec_10_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 10.1f,
                    subTitleId = R.string.sub_10_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_10_1_content_1,
                                image = R.drawable.i_auto_power_on_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 10.2f,
                    subTitleId = R.string.sub_10_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_10_2_content_1,
                                image = R.drawable.i_auto_power_off_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_10_2_content_2,
                                image = R.drawable.i_auto_power_off_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_10_2_content_3,
                                image = R.drawable.i_auto_power_off_3
                            )
                        )
                    )
                )
            )
        ),
        //
        // Color_Calibration
        //
        Section(
            sectionId = 11,
            sectionTitleId = R.string.sec_11_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 11.1f,
                    subTitleId = R.string.sub_11_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_1_content_1,
                                image = R.drawable.i_export_calibration_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_1_content_2,
                                image = R.drawable.i_export_calibration_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_1_content_3,
                                image = R.drawable.i_export_calibration_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 11.2f,
                    subTitleId = R.string.sub_11_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_2_content_1,
                                image = R.drawable.i_import_calibration_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_2_content_2,
                                image = R.drawable.i_import_calibration_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 2,
                    subIndex = 11.3f,
                    subTitleId = R.string.sub_11_3_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_1,
                                image = R.drawable.i_cabinet_calibration_1_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_2,
                                image = R.drawable.i_cabinet_calibration_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_3,
                                image = R.drawable.i_cabinet_calibration_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_4,
                                image = R.drawable.i_cabinet_calibration_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_5,
                                image = R.drawable.i_cabinet_calibration_5
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_3_content_6,
                                image = R.drawable.i_cabinet_calibration_6
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 3,
                    subIndex = 11.4f,
                    subTitleId = R.string.sub_11_4_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_4_content_1,
                                image = R.drawable.i_sub_module_calibration_1_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_4_content_2,
                                image = R.drawable.i_sub_module_calibration_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_4_content_3,
                                image = R.drawable.i_sub_module_calibration_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_4_content_4,
                                image = R.drawable.i_sub_module_calibration_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_4_content_5,
                                image = R.drawable.i_sub_module_calibration_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 4,
                    subIndex = 11.5f,
                    subTitleId = R.string.sub_11_5_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_5_content_1,
                                image = R.drawable.i_gradation_cc_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_11_5_content_2,
                                image = R.drawable.i_gradation_cc_2
                            )
                        )
                    )
                )
            )
        ),
        //
        // Panel_monitoring
        //
        Section(
            sectionId = 12,
            sectionTitleId = R.string.sec_12_title,
            isExpandable = true,
            content = null,
            subSections = mutableListOf(
                SubSection(
                    subId = 0,
                    subIndex = 12.1f,
                    subTitleId = R.string.sub_12_1_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_1_content_1,
                                image = R.drawable.i_search_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_1_content_2,
                                image = R.drawable.i_search_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_1_content_3,
                                image = R.drawable.i_search_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 1,
                    subIndex = 12.2f,
                    subTitleId = R.string.sub_12_2_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_2_content_1,
                                image = R.drawable.i_monitoring_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_2_content_2,
                                image = R.drawable.i_monitoring_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 2,
                    subIndex = 12.3f,
                    subTitleId = R.string.sub_12_3_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_3_content_1,
                                image = R.drawable.i_ip_filter_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_3_content_2,
                                image = R.drawable.i_ip_filter_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 3,
                    subIndex = 12.4f,
                    subTitleId = R.string.sub_12_4_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_4_content_1,
                                image = R.drawable.i_clear_ip_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 4,
                    subIndex = 12.5f,
                    subTitleId = R.string.sub_12_5_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_5_content_1,
                                image = R.drawable.i_export_log_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_5_content_2,
                                image = R.drawable.i_export_log_2
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 5,
                    subIndex = 12.6f,
                    subTitleId = R.string.sub_12_6_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_6_content_1,
                                image = R.drawable.i_cabinet_info_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 6,
                    subIndex = 12.7f,
                    subTitleId = R.string.sub_12_7_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_7_content_1,
                                image = R.drawable.i_led_sbox_info_1
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 7,
                    subIndex = 12.8f,
                    subTitleId = R.string.sub_12_8_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_8_content_1,
                                image = R.drawable.i_keep_log_data_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_8_content_2,
                                image = R.drawable.i_keep_log_data_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_8_content_3,
                                image = R.drawable.i_keep_log_data_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 8,
                    subIndex = 12.9f,
                    subTitleId = R.string.sub_12_9_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_9_content_1,
                                image = R.drawable.i_log_backup_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_9_content_2,
                                image = R.drawable.i_log_backup_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_9_content_3,
                                image = R.drawable.i_log_backup_3_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_9_content_4,
                                image = R.drawable.i_log_backup_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_9_content_5,
                                image = R.drawable.i_log_backup_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 9,
                    subIndex = 12.1f,
                    subTitleId = R.string.sub_12_10_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_10_content_1,
                                image = R.drawable.i_delete_log_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_10_content_2,
                                image = R.drawable.i_delete_log_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_10_content_3,
                                image = R.drawable.i_delete_log_3_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_10_content_4,
                                image = R.drawable.i_delete_log_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 10,
                    subIndex = 12.11f,
                    subTitleId = R.string.sub_12_11_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_11_content_1,
                                image = R.drawable.i_new_group_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_11_content_2,
                                image = R.drawable.i_new_group_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_11_content_3,
                                image = R.drawable.i_new_group_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_11_content_4,
                                image = R.drawable.i_new_group_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_11_content_5,
                                image = R.drawable.i_new_group_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 11,
                    subIndex = 12.12f,
                    subTitleId = R.string.sub_12_12_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_12_content_1,
                                image = R.drawable.i_edit_group_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_12_content_2,
                                image = R.drawable.i_edit_group_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_12_content_3,
                                image = R.drawable.i_edit_group_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_12_content_4,
                                image = R.drawable.i_edit_group_4
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_12_content_5,
                                image = R.drawable.i_edit_group_5
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 12,
                    subIndex = 12.13f,
                    subTitleId = R.string.sub_12_13_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_13_content_1,
                                image = R.drawable.i_delete_led_sbox_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_13_content_2,
                                image = R.drawable.i_delete_led_sbox_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_13_content_3,
                                image = R.drawable.i_delete_led_sbox_3
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_13_content_4,
                                image = R.drawable.i_delete_led_sbox_4
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 13,
                    subIndex = 12.14f,
                    subTitleId = R.string.sub_12_14_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_14_content_1,
                                image = R.drawable.i_temperature_alert_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_14_content_2,
                                image = R.drawable.i_temperature_alert_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_14_content_3,
                                image = R.drawable.i_temperature_alert_3
                            )
                        )
                    )
                ),
                SubSection(
                    subId = 14,
                    subIndex = 12.15f,
                    subTitleId = R.string.sub_12_15_title,
                    content = mutableListOf(
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_15_content_1,
                                image = R.drawable.i_temperature_scale_1
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_15_content_2,
                                image = R.drawable.i_temperature_scale_2
                            )
                        ),
                        Content(
                            type = 1,
                            subContent = FirstContent(
                                stringId = R.string.sub_12_15_content_3,
                                image = R.drawable.i_temperature_scale_3
                            )
                        )
                    )
                )
            )
        )
    )

    /**
     * Returns the same list instance as the sections property, with no copy. Both routes therefore
     * expose one shared structure.
     */
    fun getSections(): List<Section?> = sections
}
