/*
 * Builds the text of a cabinet-layout CSV from an Sbox, with commas between cells and backticks
 * joining rows. The constructor counts the groups and cabinets and flattens the cabinets into one
 * list. getFirstRowData gives the header row, and getRowDataContent joins five sections in a fixed
 * order. Each section puts successive rows of the fixed DATA model table in front of its own rows,
 * so that table runs down the left columns beside the group and cabinet data. indexOfCabinetDetail
 * passes the last table row used by the detail section on to the trailing section.
 */
package com.samsung.android.mobilelsm.utils.converter.csv.utility

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

class CsvGeneratorHelper(private var sbox: Sbox? = null) {

    private lateinit var listCabinetGroups: List<CabinetGroup>
    private lateinit var listCabinets: MutableList<Cabinet>
    /**
     * Holds the group count and the sum of each group's numOfCabinets, computed before init runs;
     * without an sbox it is (0, 0).
     */
    private val numOfCabinetGroupsWithCabinet: Pair<Int, Int> = if (isNotNull(sbox)) {
        val numOfCabinetGroups = sbox?.cabinetGroups!!.size
        val numOfCabinets = sbox?.cabinetGroups!!.sumOf { it.numOfCabinets }
        Pair(numOfCabinetGroups, numOfCabinets)
    } else {
        Pair(0, 0)
    }
    private var indexOfCabinetDetail: Int = 0

    /**
     * A null sbox leaves both lists empty.
     */
    init {
        listCabinetGroups = arrayListOf()
        getListCabinetGroups()
        listCabinets = arrayListOf()
        getListCabinets()
    }

    /**
     * Flattens the cabinets group by group, so position i matches the i-th cabinet detail row.
     */
    private fun getListCabinets() {
        if (isNotNull(sbox)) {
            listCabinets.clear()
            for (cabinetGroup in sbox!!.cabinetGroups) {
                listCabinets.addAll(cabinetGroup.listCabinet)
            }
        }

    }

    private fun getListCabinetGroups() {
        listCabinetGroups =
            if (isNotNull(sbox))
                sbox!!.cabinetGroups
            else
                arrayListOf()
    }

    /**
     * With 5 cabinets this yields the single row "Cabinet Information,,,,,CabinetNumber,5`".
     */
    fun getFirstRowData(): ArrayList<String> {
        val result = ""
        return arrayListOf(result + DATA[0] + "${numOfCabinetGroupsWithCabinet.second}`")
    }

    /**
     * The first group's IP and ids follow DATA[1]; each later group k opens a new row after
     * DATA[k]. For example, group A with ids 1,2 and group B with id 3 give DATA[1] + "A,1,2,`" +
     * DATA[2] + "B,3,". Returns an empty string without an sbox.
     */
    private fun getRowDataOfCabinetId(): String {
        var result = ""
        //check if sbox is null or not
        if (isNotNull(sbox)) {
            //getting list cabinets of each cabinet group
            val listCabinets: List<List<Cabinet>> = sbox!!.cabinetGroups.map {
                it.listCabinet
            }
            result += DATA[1].toString()
            val numberOfCabinetGroups = numOfCabinetGroupsWithCabinet.first
            var cabinetGroupName = ""
            for (cabGroupIndex in 1..numberOfCabinetGroups) {
                cabinetGroupName = if (cabGroupIndex > 1) {
                    "`${DATA[cabGroupIndex]}" + listCabinetGroups[cabGroupIndex - 1].ip + ","
                } else {
                    "" + listCabinetGroups[0].ip + ","
                }
                result += cabinetGroupName
                for (cab in listCabinetGroups[cabGroupIndex - 1].listCabinet) {
                    val cabinetIndex = cab.id
                    result += "$cabinetIndex,"
                }
            }
        }
        return result
    }

    /**
     * Uses the table row right after the last group row, for example DATA[3] with two groups.
     */
    private fun getCabinetDescriptionList(): String {
        return "`" + DATA[numOfCabinetGroupsWithCabinet.first + 1] + CABINET_DESCRIPTION_LIST
    }

    private fun getCabinetDescriptionListTitle(): String {
        return DATA[numOfCabinetGroupsWithCabinet.first + 2] + CABINET_DESCRIPTION_LIST_TITLE
    }

    /**
     * Cabinet i takes table row i + group count + 3; past DATA's last index, EMPTY_CELLS fills the
     * same leading columns instead. The loop runs to the summed numOfCabinets, so listCabinets
     * must hold at least that many entries, and each one needs a non-null cabinetInfo.
     */
    private fun getCabinetDescriptionDetail(): String {
        var cabinetDescription = ""
        for (i in 0 until numOfCabinetGroupsWithCabinet.second) {
            // Stored in the field because getLastData reads it.
            indexOfCabinetDetail = i + numOfCabinetGroupsWithCabinet.first + 3
            Log.d(
                TAG,
                "getCabinetDescriptionDetail --> index = $i, cabinet = ${listCabinets[i]}"
            )
            if (indexOfCabinetDetail > (DATA.size - 1)) {
                cabinetDescription += "$EMPTY_CELLS${listCabinets[i].cabinetInfo!!.cabinetGroupIp},${listCabinets[i].cabinetDescription}"
            } else
                cabinetDescription += "${DATA[indexOfCabinetDetail]}${listCabinets[i].cabinetInfo!!.cabinetGroupIp},${listCabinets[i].cabinetDescription}"
        }
        return cabinetDescription
    }

    /**
     * Must run after getCabinetDescriptionDetail. With two groups and three cabinets the detail
     * rows end at index 7, so DATA[8] through DATA[12] are appended, each followed by a backtick.
     */
    private fun getLastData(): String {
        var result = ""
        if (indexOfCabinetDetail < DATA.size) {
            //append the DATA rows left after the last cabinet detail row
            var index = indexOfCabinetDetail
            while (index < DATA.size - 1) {
                result += "${DATA[index + 1]}`"
                index++
            }
        }
        return result
    }

    /**
     * The order of concatenation matters, because the detail section sets indexOfCabinetDetail
     * before getLastData reads it.
     */
    fun getRowDataContent(): ArrayList<String> {
        return arrayListOf(
            getRowDataOfCabinetId() +
                    getCabinetDescriptionList() +
                    getCabinetDescriptionListTitle() +
                    getCabinetDescriptionDetail() +
                    getLastData()
        )
    }

    private fun isNotNull(value: Sbox?): Boolean {
        return value != null
    }

    companion object {
        private val TAG = "CsvGeneratorHelper"

        /**
         * Rows are consumed in order: index 0 heads the first row, index 1 sits before the group
         * data, and the rest follow.
         */
        private val DATA = arrayListOf(
            "Cabinet Information,,,,,CabinetNumber,",
            "MODELNAME,PIXELPITCH,WIDTH,HEIGHT,Tcon #/cabinet,",
            "IF015H,1.5,320,360,1,",
            "IF025H,2.5,192,216,1,",
            "IF020H,2,240,270,1,",
            "IF025H-D,2.5,192,288,1,",
            "IF040H-D,4,120,180,1,",
            "IF060H-D,6,80,120,1,",
            "IE025R,2.5,960,540,1,",
            "IE040R,4,960,540,1,",
            "IE025R-F,2.5,240,540,1,",
            "IE040R-F,4,240,540,1,",
            "IF012J,1.2,806.4,453.6,2,"
        )

        const val CABINET_DESCRIPTION_LIST = "CabinetDescriptionList`"

        const val CABINET_DESCRIPTION_LIST_TITLE =
            "CGIP,ID,CX,CY,CWIDTH,CHEIGHT,MWIDTH,MHEIGHT`"

        /**
         * Five empty cells, the same width as the five fields of a DATA model row.
         */
        const val EMPTY_CELLS = ",,,,,"
    }

}
