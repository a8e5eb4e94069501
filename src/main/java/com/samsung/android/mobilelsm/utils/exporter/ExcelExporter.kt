/*
 * Writes a list of records to an .xls workbook and returns whether the write succeeded. The file
 * goes to the given folder, or to the app's external "Monitoring" folder. export first fills row 0
 * with bold titles from titleArray, then passes each item to createCell. createCell writes the
 * item on its own row, with a 1-based serial number in column 0. Only LogMonitoring items fill
 * columns 1 to 4; any other type gets just the serial number.
 */
package com.samsung.android.mobilelsm.utils.exporter

import android.content.Context
import android.util.Log
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.utils.ext.formatDateTime
import java.io.File
import java.io.FileOutputStream
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Cell
import org.apache.poi.ss.usermodel.CellStyle
import org.apache.poi.ss.usermodel.Row
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook

class ExcelExporter {
    companion object {
        private val TAG = ExcelExporter::class.simpleName
        private const val FOLDER_NAME = "Monitoring"

        fun <T> export(
            context: Context,
            listModel: List<T>,
            titleArray: Array<String>,
            sheetName: String,
            specificPath: String? = null,
            fileName: String
        ): Boolean {
            val path: File
            if (specificPath != null) {
                path = File(specificPath)
            } else {
                // getExternalFilesDir gives null when shared storage is not available, and then
                // nothing is written.
                val directory = context.getExternalFilesDir(FOLDER_NAME) ?: return false
                path = File(directory.absolutePath)
            }
            if (!path.isDirectory) {
                Log.d(TAG, "export: is directory")
                // If the folders cannot be made, opening the output stream below throws, and the
                // catch returns false.
                path.mkdirs()
            }
            try {
                val file = File(path, fileName)

                val workbook: Workbook = HSSFWorkbook()
                val sheet: Sheet = workbook.createSheet(sheetName)
                val row: Row = sheet.createRow(0)

                for (i in titleArray.indices) {
                    val cell: Cell = row.createCell(i)
                    cell.setCellValue(titleArray[i])
                    // Every title cell gets a style and font made fresh by formatFontStyle.
                    cell.cellStyle = formatFontStyle(workbook)
                }

                when (val model = listModel as? LogMonitoring) {
                    null -> {}
                    else -> {
                        sheet.setColumnWidth(0, 1500)
                        sheet.setColumnWidth(1, model.category.length * 350)
                        sheet.setColumnWidth(
                            2,
                            model.timeStamp.formatDateTime("yyyy/MM/dd HH:mm:ss").length * 256
                        )
                        sheet.setColumnWidth(3, model.deviceAddress.length * 350)
                        sheet.setColumnWidth(4, model.data.length * 350)
                    }
                }

                for (i in listModel.indices){
                    createCell(sheet, i, listModel[i])
                }

                // The file is opened only after every row is built, so a failure while building
                // rows leaves no file on disk.
                val fileOut = FileOutputStream(file)
                workbook.write(fileOut)
                workbook.close()
                fileOut.close()
                return true

            } catch (e: Exception) {
                // Any exception from creating cells, opening the file or writing ends here, and
                // export reports false.
                Log.e(TAG, "export: failed $e")
                return false
            }
        }

        /**
         * Row i+1 is used because row 0 holds the titles, so item 0 lands on row 1 with serial
         * "1".
         */
        private fun <T> createCell(sheet: Sheet, i: Int, model: T) {
            val row = sheet.createRow(i + 1)

            var cell: Cell = row.createCell(0)
            cell.setCellValue((i + 1).toString())

            cell = row.createCell(1)
            when (model) {
                is LogMonitoring -> {
                    // Widths are in 1/256 of a character and are set again for every row, so the
                    // last row's lengths win. For example, a 6-character category gives 6 * 500 =
                    // 3000.
                    cell.sheet.setColumnWidth(1, model.category.length * 500)
                    cell.setCellValue(model.category)

                    row.createCell(2).sheet.setColumnWidth(
                        2,
                        model.timeStamp.formatDateTime("yyyy/MM/dd HH.mm.ss").length * 500
                    )
                    row.createCell(2).setCellValue(model.timeStamp.formatDateTime("yyyy/MM/dd HH.mm.ss"))
                    row.createCell(3).sheet.setColumnWidth(3, model.deviceAddress.length * 500)
                    row.createCell(3).setCellValue(model.deviceAddress)
                    // 255 * 256 = 65280 is the widest column the sheet format allows, which leaves
                    // room for long data text.
                    row.createCell(4).sheet.setColumnWidth(4, 255 * 256)
                    row.createCell(4).setCellValue(model.data)
                }
                else -> {}
            }


        }

        private fun formatFontStyle(wb: Workbook): CellStyle {
            val style = wb.createCellStyle()
            val font = wb.createFont()
            font.bold = true
            style.setFont(font)
            return style
        }

    }
}
