/*
 * Orders the calibration devices (sboxes, cabinet groups and cabinets) by where their rectangles
 * sit in a captured image, and maps the device data models into the calibration models CSbox,
 * CCabinetGroup, CCabinet and CModule. Placement rests on relativePositionOf2Rect, which places a
 * rectangle against a reference rectangle's right and bottom edges. computeColsRows uses it to
 * count a grid, and the sort routines use it to emit rectangles row by row, each row ordered by
 * distance from its leftmost member. sortSboxList runs this bottom-up, cabinets first, then
 * groups, then sboxes, because each level's bounding rectangle is built from the sorted level
 * beneath it. The last two functions estimate a column/row split for a cabinet count from the
 * width-to-height ratio of a bright region in an image.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.util

import android.util.Log
import android.util.Size
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.JsonSboxData
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CDevice
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import vd.samsung.business.entity.ProductInfo
import vd.samsung.business.entity.SocketConnection
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

object CalculateUtils {
    private const val TAG = "CalculateUtils"
    /**
     * Picks the rectangle whose top-left corner is nearest the origin (0,0) by Euclidean distance,
     * and on a tie the earlier one stays. For corners (10,50) and (30,20) the distances are about
     * 51.0 and 36.1, so the second wins. An empty list throws from first().
     */
    private fun getTopLeftRect(listRect: List<Rect>) : Rect {
        var topLeftRect: Rect = listRect.first()
        for (rect in listRect) {
            val distan1 = getDistanceBetweenPoints(Point(0.0, 0.0), Point(topLeftRect.x.toDouble(), topLeftRect.y.toDouble()))
            val distan2 = getDistanceBetweenPoints(Point(0.0, 0.0), Point(rect.x.toDouble(), rect.y.toDouble()))
            if (distan1 > distan2) {
                topLeftRect = rect
            }
        }

        return topLeftRect
    }

    /**
     * return: a Triple(a,b,c) - ax + by + c = 0
     */
    private fun getLinearEquation (p1: Point, p2: Point) : Triple<Double, Double, Double> {
        // For two points sharing x = X (a vertical edge), b is 0 and c is -a*X, so the expression
        // reduces to a*(x - X) and its sign tells which side of X a point lies on.
        Log.d(TAG, "getLinearEquation entry")
        Log.d(TAG, "getLinearEquation p1 $p1 p2 $p2")
        val a = p1.y - p2.y
        val b = p2.x - p1.x
        val c: Double = -a * p1.x - b * p1.y
        return Triple(a, b, c)
    }

    /**
     * return:
     *      true: p1, p2 on the same side of the line
     *      false: p1, p2 on opposite sides of the line
     *
     * error: when p1 or p2 lies on the line -> throws IllegalArgumentException
     */
    private fun relativePositionWith2PointsAndALine(
        p1: Point,
        p2: Point,
        line: Triple<Double, Double, Double>
    ) : Boolean {
        // The sign of ax + by + c for each point decides its side. A value of exactly 0.0 raises
        // the exception, which passes through relativePositionWith2LinesAndAPoint and
        // relativePositionOf2Rect, and no caller here catches it.
        if ((line.first * p1.x + line.second * p1.y + line.third) == 0.0 || (line.first * p2.x + line.second * p2.y + line.third) == 0.0) throw IllegalArgumentException("a point in the line")
        return (line.first * p1.x + line.second * p1.y + line.third) * (line.first * p2.x + line.second * p2.y + line.third) > 0
    }

    /**
     * Combines two side tests with p1 as the reference: line1 is a vertical edge and line2 a
     * horizontal edge in relativePositionOf2Rect. Being on p1's side of the vertical edge counts
     * as left, and on p1's side of the horizontal edge as top. The four branches cover every
     * combination of the two results, so a point on a line ends in an exception rather than NONE.
     */
    private fun relativePositionWith2LinesAndAPoint(
        line1: Triple<Double, Double, Double>,
        line2: Triple<Double, Double, Double>,
        p1: Point,
        p2: Point
    ) : RelativePosition {
        return when {
            relativePositionWith2PointsAndALine(p1, p2, line1) && relativePositionWith2PointsAndALine(p1, p2, line2) -> RelativePosition.LEFT_TOP
            !relativePositionWith2PointsAndALine(p1, p2, line1) && !relativePositionWith2PointsAndALine(p1, p2, line2) -> RelativePosition.RIGHT_BOTTOM
            relativePositionWith2PointsAndALine(p1, p2, line1) && !relativePositionWith2PointsAndALine(p1, p2, line2) -> RelativePosition.LEFT_BOTTOM
            !relativePositionWith2PointsAndALine(p1, p2, line1) && relativePositionWith2PointsAndALine(p1, p2, line2) -> RelativePosition.RIGHT_TOP
            else -> RelativePosition.NONE
        }
    }

    /**
     * Places rectBottom against rectTopLeft. line1 runs down the right edge of rectTopLeft, line2
     * runs along its bottom edge, and p1 is its top-left corner, so left means left of the right
     * edge and top means above the bottom edge. RIGHT_TOP is a rectangle further along the same
     * row, LEFT_BOTTOM one further down the same column, RIGHT_BOTTOM a diagonal one and LEFT_TOP
     * one within the reference's span. A zero width or height puts p1 on a line and throws.
     */
    private fun relativePositionOf2Rect(rectTopLeft: Rect, rectBottom: Rect) : RelativePosition {
        Log.d(TAG, "relativePositionOf2Rect entry")
        val line1 = getLinearEquation(p1 = Point((rectTopLeft.x + rectTopLeft.width).toDouble(), rectTopLeft.y.toDouble()),
            p2 = Point((rectTopLeft.x + rectTopLeft.width).toDouble(), (rectTopLeft.y + rectTopLeft.height).toDouble()))
        val line2 = getLinearEquation(p1 = Point(rectTopLeft.x.toDouble(), (rectTopLeft.y + rectTopLeft.height).toDouble()),
            p2 = Point((rectTopLeft.x + rectTopLeft.width).toDouble(), (rectTopLeft.y + rectTopLeft.height).toDouble()))
        val p1 = Point(rectTopLeft.x.toDouble(), rectTopLeft.y.toDouble())
        // The probe is a point about a third into rectBottom rather than its corner, so a
        // rectangle whose corner touches the reference's edges still falls clearly on one side.
        val p2 = getTopLeftPointInRect(rectBottom)
        Log.d(TAG,"relativePositionOf2Rect line1 $line1 line2 $line2 p1 $p1 p2 $p2")

        return relativePositionWith2LinesAndAPoint(line1, line2, p1, p2)
    }

    /**
     * Orders sboxes row by row. cRow.second is the row count, and cRow.first appears only in the
     * log. The top-left rectangle starts the result, and the LEFT_BOTTOM ones (the column below
     * it) are sorted by distance to become row starters. Each row then appends the RIGHT_TOP
     * rectangles of its starter, nearest first. Fewer than cRow.second - 1 column entries throws
     * IndexOutOfBoundsException.
     */
    private fun sortSboxs(sboxs: List<Sbox>, cRow: Pair<Int, Int>) : ArrayList<Sbox> {
        Log.d(TAG, "sortSboxs cRow ${cRow.first}x${cRow.second}")
        val listSboxResult = ArrayList<Sbox>()
        val listSboxUnSorted = ArrayList<Sbox>()

        listSboxResult.addAll(sboxs)
        listSboxUnSorted.clear()
        var topLeftRectOfAll = getTopLeftRect(sboxs.map { it.imageRect })

        // find compares Rect values, so when two sboxes have identical rectangles only the first
        // becomes the anchor.
        sboxs.find { topLeftRectOfAll == it.imageRect }?.let {
            listSboxUnSorted.add(it)
            listSboxResult.remove(it)
        }
        val listSboxTemp = ArrayList<Sbox>()
        val listRectLeft = ArrayList<Sbox>()
        listSboxResult.forEach { sbox ->
            val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = sbox.imageRect)
            if (relativePosition == RelativePosition.LEFT_BOTTOM) {
                listRectLeft.add(sbox)
            }
        }

        sortPointAndSboxList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listRectLeft).also {
            listRectLeft.clear()
            listRectLeft.addAll(it)
        }
        // Row j is anchored on the (j-1)th column entry, which is appended before the rest of its
        // row.
        for (j in 0 until cRow.second) {
            if (j > 0) {
                topLeftRectOfAll = listRectLeft[j - 1].imageRect
                listSboxUnSorted.add(listRectLeft[j - 1])
            }
            listSboxTemp.clear()
            listSboxResult.forEach { sbox ->
                val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = sbox.imageRect)
                if (relativePosition == RelativePosition.RIGHT_TOP) {
                    listSboxTemp.add(sbox)
                }
            }
            sortPointAndSboxList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listSboxTemp).also {
                listSboxUnSorted.addAll(it)
                // Removing placed items matters: an item of an earlier row that lies right of a
                // later starter is also above that starter's bottom edge, so it is RIGHT_TOP of it
                // and would otherwise be appended again.
                listSboxResult.removeAll(it)
            }
        }
        return listSboxUnSorted
    }

    /**
     * Builds calibration sboxes in the order and membership given by the JSON layout. Each JSON
     * sbox is matched to a live Sbox by ip, and unmatched ones are skipped. Groups are rebuilt in
     * JSON order from groups matched by ip, and cabinets in JSON order from cabinets matched by
     * id, so anything absent from the JSON is dropped. Column and row counts come from the JSON,
     * and a null col or row throws NullPointerException.
     */
    fun sortMultiSboxFromJson(jsonData: JsonSboxData, sboxs: List<Sbox>) : List<CSbox> {
        val listDevice = mutableListOf<CSbox>()
        jsonData.sboxs.forEach { simSbox ->
            sboxs.find { simSbox.ip == it.ip }?.let {
                val cSbox = mapSbox(it)
                listDevice.add(cSbox)
                val groupCabinetJson = simSbox.groups
                val listGroup = mutableListOf<CCabinetGroup>()
                // mapSbox already filled the master list and groups from the live Sbox. Both are
                // cleared and refilled from the JSON groups, with listMasterIp kept in the same
                // order as cabinetGroups.
                cSbox.listMasterIp.clear()
                groupCabinetJson.forEach { groupName ->
                    val prodGroupCabinet = it.cabinetGroups.find { groupName.ip == it.ip }
                    if (prodGroupCabinet != null) {
                        val cGroupCabinet = mapGroupCabinet(prodGroupCabinet)
                        listGroup.add(cGroupCabinet)
                        cSbox.listMasterIp.add(prodGroupCabinet.ip)
                        val listCabinet = mutableListOf<CCabinet>()
                        groupName.cabinets.forEach { cabinet ->
                            prodGroupCabinet.listCabinet.find { prodCabinet -> prodCabinet.id == cabinet.id }?.let {
                                listCabinet.add(mapCabinet(it, cGroupCabinet.connection))
                            }
                        }
                        // mapGroupCabinet filled listCabinet with every live cabinet, so it is
                        // replaced by the JSON-filtered list. Each cabinet was mapped with the
                        // group's socket object.
                        cGroupCabinet.listCabinet.run {
                            clear()
                            addAll(listCabinet)
                        }
                        cGroupCabinet.colsRows = Pair(groupName.col!!, groupName.row!!)
                        cGroupCabinet.colNum = groupName.col!!
                        cGroupCabinet.rowNum = groupName.row!!
                    }
                }
                cSbox.cabinetGroups.run {
                    clear()
                    addAll(listGroup)
                }
                cSbox.colsRows = Pair(simSbox.col!!, simSbox.row!!)
                cSbox.colNum = simSbox.col!!
                cSbox.rowNum = simSbox.row!!
            }
        }
        return listDevice
    }

    /**
     * Counts the columns and rows of a rectangle grid from its top-left rectangle. Each RIGHT_TOP
     * rectangle adds a column, each LEFT_BOTTOM one adds a row, and diagonal ones are ignored. For
     * a 2-by-3 grid of six there is one RIGHT_TOP and two LEFT_BOTTOM, so (2, 3) is returned since
     * 2 × 3 = 6, while a missing cell gives null. A single rectangle gives (1, 1), and an empty
     * list throws.
     */
    fun computeColsRows(list: List<Rect>): Pair<Int, Int>? {
        Log.e(TAG, "checkMatrix entry")
        Log.e(TAG, "checkMatrix list: $list")
        var x = 1
        var y = 1
        val tempList = list.toMutableList()
        val topLeftRect = getTopLeftRect(list)
        Log.e(TAG, "checkMatrix topLeftRect: $topLeftRect")
        // remove drops only the first equal rectangle. An identical duplicate stays, and because
        // its probe point lies inside the anchor it counts as LEFT_TOP and is not counted.
        tempList.remove(topLeftRect)
        Log.e(TAG, "checkMatrix tempList: $tempList")
        tempList.forEach { r ->
            Log.e(TAG, "checkMatrix relativePosition: $r" +": " +relativePositionOf2Rect(topLeftRect, r))
            when(relativePositionOf2Rect(topLeftRect, r)) {
                RelativePosition.RIGHT_TOP -> x ++
                RelativePosition.LEFT_BOTTOM -> y ++
                else -> {}
            }
        }
        return if (list.size == x*y) Pair(x, y) else null
    }

    /**
     * Generic row-by-row ordering for calibration devices, with rowsNum rows. For 100-pixel
     * squares A(0,0), B(100,0), C(0,100) and D(100,100), the anchor is A and the column list is
     * [C]. Row 0 adds B (RIGHT_TOP of A), and row 1 adds C and then D (RIGHT_TOP of C), giving [A,
     * B, C, D]. D is RIGHT_BOTTOM of A, so it waits for its own row.
     */
    fun <T: CDevice> sortRectList(list: List<T>, rowsNum: Int): ArrayList<T> {
        val listRectTemp = ArrayList<T>()
        val listRectUnSorted = ArrayList<T>()

        listRectTemp.addAll(list)
        var topLeftRectOfAll = getTopLeftRect(list.map { it.imageRect })

        list.find { topLeftRectOfAll == it.imageRect }?.also {
            listRectUnSorted.add(it)
            listRectTemp.remove(it)
        }
        val listRectTemp1 = ArrayList<T>()
        val listRectTemp2 = ArrayList<T>()
        listRectTemp.forEach { rect ->
            val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = rect.imageRect)
            if (relativePosition == RelativePosition.LEFT_BOTTOM) {
                listRectTemp1.add(rect)
            }
        }

        sortPointList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listRectTemp1).also {
            listRectTemp2.clear()
            listRectTemp2.addAll(it)
        }
        for (i in 0 until rowsNum) {
            if (i > 0) {
                topLeftRectOfAll = listRectTemp2[i - 1].imageRect
                listRectUnSorted.add(listRectTemp2[i - 1])
            }
            listRectTemp1.clear()
            listRectTemp.forEach { rect ->
                if (relativePositionOf2Rect(topLeftRectOfAll, rect.imageRect) == RelativePosition.RIGHT_TOP) {
                    listRectTemp1.add(rect)
                }
            }
            sortPointList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listRectTemp1).also {
                listRectUnSorted.addAll(it)
                listRectTemp.removeAll(it)
            }
        }
        return listRectUnSorted
    }

    /**
     * Sort list Sbox by Rect and set cols/rows and image rect for the cabinet groups and the sboxes
     */
    fun sortSboxList(sboxList: List<CSbox>) : List<CSbox> {
        // Works bottom-up and changes the given objects in place. Each group's cabinets are
        // counted, sorted and bounded first, because the next step needs each group's imageRect
        // built from its sorted cabinets; then each sbox's groups are handled the same way, and
        // finally the sboxes. Any level that is not a complete grid makes computeColsRows return
        // null, and the !! throws NullPointerException.
        val listDeviceTemp = ArrayList<CSbox>()
        listDeviceTemp.addAll(sboxList)
        listDeviceTemp.forEach { sbox ->
            sbox.cabinetGroups.forEach {
                val cabinetColsRows = computeColsRows(it.listCabinet.map { cabinet -> cabinet.imageRect })
                Log.d(TAG, "sortSboxList cabinetColsRows: $cabinetColsRows")
                it.listCabinet = sortRectList(it.listCabinet, cabinetColsRows!!.second)
                it.colsRows = cabinetColsRows
                it.colNum = cabinetColsRows.first
                it.rowNum = cabinetColsRows.second
                // sumRectFromRectList needs the row-by-row order just produced: first is top-left
                // and last is bottom-right.
                it.imageRect = sumRectFromRectList(it.listCabinet)
            }
            val secCabinetGroupColsRows = computeColsRows(sbox.cabinetGroups.map { group -> group.imageRect })!!
            sbox.cabinetGroups = sortRectList(sbox.cabinetGroups, secCabinetGroupColsRows.second)
            sbox.colsRows = secCabinetGroupColsRows
            sbox.colNum = secCabinetGroupColsRows.first
            sbox.rowNum = secCabinetGroupColsRows.second
            sbox.imageRect = sumRectFromRectList(sbox.cabinetGroups)
        }
        // Sboxes are reordered only in this new list, so the caller's list keeps its order.
        val sboxColsRows = computeColsRows(listDeviceTemp.map { it.imageRect })!!
        sortRectList(listDeviceTemp, sboxColsRows.second).also {
            listDeviceTemp.clear()
            listDeviceTemp.addAll(it)
        }
        return listDeviceTemp
    }

    /**
     * Orders devices by the distance of their top-left corner from p. sortedBy is stable, so equal
     * distances keep their input order.
     */
    private fun <T: CDevice> sortPointList(p: Point, list: List<T>): List<T> = list.sortedBy { device ->
        getDistanceBetweenPoints(p1 = p, p2 = Point(device.imageRect.x.toDouble(), device.imageRect.y.toDouble()))
    }

    /**
     * Spans a row-major list from the first item's top-left corner to the last item's bottom-right
     * corner. For first (0,0,100,100) and last (100,100,100,100) it gives Rect(0,0,200,200).
     * Middle items are not consulted, and an empty list throws.
     */
    private fun sumRectFromRectList(list: List<CDevice>) : Rect = if (list.size == 1) list.first().imageRect else Rect(list.first().imageRect.x,
        list.first().imageRect.y,
        list.last().imageRect.x + list.last().imageRect.width - list.first().imageRect.x,
        list.last().imageRect.y + list.last().imageRect.height - list.first().imageRect.y)

    /**
     * Same span, built from drawRect instead of imageRect.
     */
    fun sumRectFromDrawRectangles(list: List<CDevice>) : Rect = if (list.size == 1) list.first().drawRect else Rect(list.first().drawRect.x,
        list.first().drawRect.y,
        list.last().drawRect.x + list.last().drawRect.width - list.first().drawRect.x,
        list.last().drawRect.y + list.last().drawRect.height - list.first().drawRect.y)

    /**
     * Same distance ordering as sortPointList, here for Sbox entities. The cabinet and cabinet
     * group versions below do the same for their types.
     */
    private fun sortPointAndSboxList(p: Point, sboxs: List<Sbox>) : List<Sbox> = sboxs.sortedBy {
        getDistanceBetweenPoints(p1 = p, p2 = Point(it.imageRect.x.toDouble(), it.imageRect.y.toDouble()))
    }

    private fun sortPointAndCabinetList(p: Point, cabinets: List<Cabinet>) : List<Cabinet> = cabinets.sortedBy {
        getDistanceBetweenPoints(p1 = p, p2 = Point(it.imageRect.x.toDouble(), it.imageRect.y.toDouble()))
    }

    private fun sortPointAndCabinetGroupList(p: Point, groups: List<CabinetGroup>) : List<CabinetGroup> = groups.sortedBy {
        getDistanceBetweenPoints(p1 = p, p2 = Point(it.imageRect.x.toDouble(), it.imageRect.y.toDouble()))
    }

    /**
     * Sets each group's imageRect from its cabinets, assuming listCabinet is row-major and cRow is
     * (columns, rows). The right edge comes from the last cabinet of the first row, at index
     * cRow.first - 1. The bottom edge comes from the first cabinet of the last row, at index
     * (cRow.second - 1) * cRow.first. For a 3-by-2 group those are indexes 2 and 3, and a cRow
     * larger than the list throws IndexOutOfBoundsException.
     */
    private fun setRectForCabinetGroup(listCabinetGroup: MutableList<CabinetGroup>) {
        listCabinetGroup.forEach { groupCabinet ->
            val listCabinet = groupCabinet.listCabinet
            groupCabinet.imageRect = Rect(
                listCabinet.first().imageRect.x,
                listCabinet.first().imageRect.y,
                (listCabinet[groupCabinet.cRow.first - 1].imageRect.x + listCabinet[groupCabinet.cRow.first - 1].imageRect.width)
                    -
                        listCabinet.first().imageRect.x,
                (listCabinet[(groupCabinet.cRow.second - 1) * groupCabinet.cRow.first].imageRect.y
                        + listCabinet[(groupCabinet.cRow.second - 1) * groupCabinet.cRow.first].imageRect.height)
                    -
                        listCabinet.first().imageRect.y
            )
        }
    }

    /**
     * Same construction one level up, with the sbox's cabinet groups as the cells of its cRow
     * grid.
     */
    private fun setRectForSbox(listSbox: MutableList<Sbox>) {
        listSbox.forEach { secSbox ->
            val listSecCabinetGroup = secSbox.cabinetGroups

            secSbox.imageRect = Rect(
                listSecCabinetGroup.first().imageRect.x,
                listSecCabinetGroup.first().imageRect.y,
                (listSecCabinetGroup[secSbox.cRow.first - 1].imageRect.x + listSecCabinetGroup[secSbox.cRow.first - 1].imageRect.width)
                    -
                        listSecCabinetGroup.first().imageRect.x,
                (listSecCabinetGroup[(secSbox.cRow.second - 1) * secSbox.cRow.first].imageRect.y
                        + listSecCabinetGroup[(secSbox.cRow.second - 1) * secSbox.cRow.first].imageRect.height)
                    -
                        listSecCabinetGroup.first().imageRect.y
            )
        }
    }

    /**
     * Sort listCabinetGroup by image Rect
     */
    private fun sortCabinetGroup(
        listCabinetGroup: List<CabinetGroup>,
        cRow: Pair<Int, Int>
    ) : List<CabinetGroup> {
        // Same row-by-row ordering as sortSboxs, applied to cabinet groups.
        Log.d(TAG, "sortCabinetGroup cRow ${cRow.first}x${cRow.second}")
        val listCabinetResult = ArrayList<CabinetGroup>()
        val listCabinetUnSorted = ArrayList<CabinetGroup>()

        listCabinetResult.addAll(listCabinetGroup)
        listCabinetUnSorted.clear()
        var topLeftRectOfAll = getTopLeftRect(listCabinetGroup.map { it.imageRect })

        listCabinetGroup.find { topLeftRectOfAll == it.imageRect }?.let {
            listCabinetUnSorted.add(it)
            listCabinetResult.remove(it)
        }
        val listCabinetGroupTemp = ArrayList<CabinetGroup>()
        val listRectLeft = ArrayList<CabinetGroup>()
        listCabinetResult.forEach { groupCabinet ->
            val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = groupCabinet.imageRect)
            if (relativePosition == RelativePosition.LEFT_BOTTOM) {
                listRectLeft.add(groupCabinet)
            }
        }

        sortPointAndCabinetGroupList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listRectLeft).also {
            listRectLeft.clear()
            listRectLeft.addAll(it)
        }
        for (j in 0 until cRow.second) {
            if (j > 0) {
                topLeftRectOfAll = listRectLeft[j - 1].imageRect
                listCabinetUnSorted.add(listRectLeft[j - 1])
            }
            listCabinetGroupTemp.clear()
            listCabinetResult.forEach { groupCabinet ->
                val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = groupCabinet.imageRect)
                if (relativePosition == RelativePosition.RIGHT_TOP) {
                    listCabinetGroupTemp.add(groupCabinet)
                }
            }
            sortPointAndCabinetGroupList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listCabinetGroupTemp).also {
                listCabinetUnSorted.addAll(it)
                listCabinetResult.removeAll(it)
            }
        }

        return listCabinetUnSorted
    }

    /**
     * Sort listCabinet by image Rect
     */
    private fun sortCabinet(
        listCabinet: List<Cabinet>,
        cRow: Pair<Int, Int>
    ) : List<Cabinet> {
        // Same ordering for cabinets, except that each row starter is also taken out of the pool
        // when its row begins.
        Log.d(TAG, "sortCabinet cRow ${cRow.first}x${cRow.second}")
        val listCabinetResult = ArrayList<Cabinet>()
        val listCabinetUnSorted = ArrayList<Cabinet>()

        listCabinetResult.addAll(listCabinet)
        listCabinetUnSorted.clear()
        var topLeftRectOfAll = getTopLeftRect(listCabinet.map { it.imageRect })

        listCabinet.find { topLeftRectOfAll == it.imageRect }?.let {
            listCabinetUnSorted.add(it)
            listCabinetResult.remove(it)
        }
        val listCabinetTemp = ArrayList<Cabinet>()
        val listRectLeft = ArrayList<Cabinet>()
        listCabinetResult.forEach { cabinet ->
            val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = cabinet.imageRect)
            if (relativePosition == RelativePosition.LEFT_BOTTOM) {
                listRectLeft.add(cabinet)
            }
        }

        sortPointAndCabinetList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listRectLeft).also {
            listRectLeft.clear()
            listRectLeft.addAll(it)
        }
        for (j in 0 until cRow.second) {
            if (j > 0) {
                topLeftRectOfAll = listRectLeft[j - 1].imageRect
                if (listCabinetResult.size > 0) {
                    listCabinetUnSorted.add(listRectLeft[j - 1])
                }
                listCabinetResult.remove(listRectLeft[j - 1])
            }
            listCabinetTemp.clear()
            listCabinetResult.forEach { cabinet ->
                val relativePosition = relativePositionOf2Rect(rectTopLeft = topLeftRectOfAll, rectBottom = cabinet.imageRect)
                if (relativePosition == RelativePosition.RIGHT_TOP) {
                    listCabinetTemp.add(cabinet)
                }
            }
            sortPointAndCabinetList(Point(topLeftRectOfAll.x.toDouble(), topLeftRectOfAll.y.toDouble()), listCabinetTemp).also {
                listCabinetUnSorted.addAll(it)
                listCabinetResult.removeAll(it)
            }
        }

        return listCabinetUnSorted
    }

    /**
     * Returns the midpoint of two points lying two thirds along the top and left edges, which is
     * about a third into the rectangle from its top-left corner. For Rect(0,0,90,60), p1 = (60,0)
     * and p2 = (0,40), so the result is (30,20). width * 2 / 3 uses integer division before
     * conversion.
     */
    fun getTopLeftPointInRect(rect: Rect): Point {
        val p1 = Point((rect.x + rect.width * 2 / 3).toDouble(), rect.y.toDouble())
        val p2 = Point(rect.x.toDouble(), (rect.y + rect.height * 2 / 3).toDouble())
        Log.d(TAG, "getTopLeftPointInRect rect $rect p1 $p1 p2 $p2")
        return Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2)
    }

    /**
     * Euclidean distance, with the Double differences narrowed to Float before squaring.
     */
    fun getDistanceBetweenPoints(p1: Point, p2: Point): Float {
        return sqrt((p2.x - p1.x).toFloat().pow(2) + (p2.y - p1.y).toFloat().pow(2))
    }

    /**
     * OpenCV Rect holds x, y, width and height, while android.graphics.Rect holds left, top, right
     * and bottom. Rect(10,20,30,40) becomes (10,20,40,60).
     */
    fun convertRect(rect: Rect) : android.graphics.Rect {
        return android.graphics.Rect(rect.x, rect.y, rect.x + rect.width, rect.y + rect.height)
    }

    /**
     * Inverse conversion: width() and height() supply the size taken from right - left and bottom
     * - top.
     */
    fun convertRect(rect: android.graphics.Rect) : Rect {
        return Rect(rect.left, rect.top, rect.width(), rect.height())
    }

    /**
     * Builds the socket descriptor from the sbox's ip, an IP-version flag of 1 for IPv6 and 0
     * otherwise, and its secure-mode flag, then copies the server id and connection state. Each
     * included group is mapped with its own socket, and its ip is added to listMasterIp in the
     * same order as the groups. With excludeDisconnectedGroup set, groups whose isConnected is
     * false are left out.
     */
    fun mapSbox(sbox: Sbox, excludeDisconnectedGroup: Boolean = false): CSbox {
        val cSock = SocketConnection(sbox.ip,
                if (sbox.ipv6) 1 else 0,
                sbox.isSecureMode
            ).also { sk ->
                sk.socketId = sbox.serverId
                sk.isConnected = sbox.isConnected
            }
        Log.e(TAG, "sbox secured: ${sbox.isSecureMode}")
        val cSbox = CSbox(cSock).also {
            it.name = sbox.name
            it.modelName = sbox.info.modelName
            val listGroup = if (excludeDisconnectedGroup) sbox.cabinetGroups.filter { group ->
                // mapping only connected master
                group.isConnected
            } else sbox.cabinetGroups
            listGroup.forEach { codGroup ->
                it.listMasterIp.add(codGroup.ip)
                it.cabinetGroups.add(mapGroupCabinet(codGroup))
            }
        }
        return cSbox
    }

    /**
     * The group's socket is built the same way as the sbox's, and that same object is handed to
     * every cabinet mapped under it.
     */
    private fun mapGroupCabinet(group: CabinetGroup): CCabinetGroup {
        val cSock = SocketConnection(group.ip,
                if (group.ipv6) 1 else 0,
                group.isSecureMode
            ).also { sk ->
                sk.socketId = group.serverId
                sk.isConnected = group.isConnected
            }
        val cGroupCabinet = CCabinetGroup(cSock).also {
            it.index = group.index
            it.numOfCabinets = group.numOfCabinets
            it.name = group.name
            group.listCabinet.forEach { codCabinet ->
                it.listCabinet.add(mapCabinet(codCabinet, cSock))
            }
        }
        return cGroupCabinet
    }

    /**
     * Resolves the module type as the first Modules.listModule entry whose first element equals
     * the cabinet's module, and writes it back onto the source cabinet. Without cabinet info or a
     * match, the cabinet's existing moduleType is used. Pitch, width and height default to 0 when
     * cabinet info is absent. The module grid is parsed from the text around 'x' in
     * moduleType.second, so "4x3" gives 4 and 3. A non-String value throws ClassCastException, and
     * non-numeric parts throw NumberFormatException.
     */
    private fun mapCabinet(cabinet: Cabinet, groupCabinetSock: SocketConnection): CCabinet {
        val cCabinet = CCabinet(groupCabinetSock, cabinet.id).also { cCab ->
            cabinet.cabinetInfo?.let { cInfo ->
                Modules.listModule.find { it.first == cInfo.module }?.let { cabinet.moduleType = it }
            }
            cCab.imageRect = cabinet.imageRect
            val productInfo = ProductInfo(
                cabinet.cabinetInfo?.pitch?.toDouble() ?: 0.0,
                cabinet.cabinetInfo?.width ?: 0,
                cabinet.cabinetInfo?.height ?: 0,
                (cabinet.moduleType.second as String).substringBefore("x").toInt(),
                (cabinet.moduleType.second as String).substringAfter("x").toInt()
            )
            cCab.productInfo = productInfo
            // Each module receives the group socket, the cabinet id and a Size whose width is the
            // product's module column count and whose height is its module row count.
            cabinet.modules.forEach { cCab.modules.add(mapModule(it, groupCabinetSock, cabinet.id, Size(productInfo.moduleColumn, productInfo.moduleRow))) }
        }
        return cCabinet
    }

    private fun mapModule(module: ModuleItem, groupCabinetSock: SocketConnection, cabinetId: Int, xRowsYCols: Size): CModule {
        return CModule(groupCabinetSock, module.id, cabinetId, xRowsYCols)
    }

    /////////////////////////////////////////////////////////////////////
    // start generate the cRow base on taking picture
    /////////////////////////////////////////////////////////////////////

    fun computeRatioWidthHeightImage(mat: Mat): Float {
        // Estimates the width-to-height ratio of a bright region around the image centre, testing
        // the first channel against 200. The centre pixel must exceed 200, or 0 is returned. From
        // the centre, the scan steps outward in each direction until it finds a position where the
        // pixel on the centre line and both neighbours one step further out are below 200. An
        // empty Mat, or any exception while reading pixels, also returns 0.
        return try {
            if (mat.cols() > 0 && mat.rows() > 0) {
                val colsImage = mat.cols()
                val rowsImage = mat.rows()

                // Edges found by scanning outward from the image centre; -1 when not found
                var endColumn1 = -1
                var endColumn2 = -1
                var endRow1 = -1
                var endRow2 = -1


                if (mat.get(rowsImage / 2, colsImage / 2)[0] > 200) {
                    var i = colsImage / 2
                    while (i > -1) {
                        // A single dark pixel on the centre row does not stop the scan; the two
                        // diagonal pixels in the next column outward must be dark too.
                        if (mat.get(rowsImage / 2, i)[0] < 200
                            && mat.get(rowsImage / 2 + 1, i - 1)[0] < 200
                            && mat.get(rowsImage / 2 - 1, i - 1)[0] < 200
                        ) {
                            endColumn1 = i
                            break
                        }
                        i--
                    }
                    i = colsImage / 2
                    while (i <= colsImage) {
                        if (mat.get(rowsImage / 2, i)[0] < 200
                            && mat.get(rowsImage / 2 + 1, i + 1)[0] < 200
                            && mat.get(rowsImage / 2 - 1, i + 1)[0] < 200
                        ) {
                            endColumn2 = i
                            break
                        }
                        i++
                    }
                    i = rowsImage / 2
                    while (i > -1) {
                        if (mat.get(i, colsImage / 2)[0] < 200
                            && mat.get(i - 1, colsImage / 2 + 1)[0] < 200
                            && mat.get(i - 1, colsImage / 2 - 1)[0] < 200
                        ) {
                            endRow1 = i
                            break
                        }
                        i--
                    }
                    i = rowsImage / 2
                    while (i <= rowsImage) {
                        if (mat.get(i, colsImage / 2)[0] < 200
                            && mat.get(i + 1, colsImage / 2 + 1)[0] < 200
                            && mat.get(i + 1, colsImage / 2 - 1)[0] < 200
                        ) {
                            endRow2 = i
                            break
                        }
                        i++
                    }

                    // The size spans the dark boundary positions found on each side. Columns 99
                    // and 301 give a width of 202, and rows 149 and 251 give a height of 102, so
                    // the ratio is about 1.98.
                    val widthImage = (endColumn2 - endColumn1).toFloat()
                    val heightImage = (endRow2 - endRow1).toFloat()

                    val widthRatioHeightImage = widthImage / heightImage
                    Log.e(TAG, "computeRatioWidthHeightImage: $widthRatioHeightImage")
                    return widthRatioHeightImage

                } else {
                    return 0.0f
                }
            } else {
                return 0.0f
            }
        } catch (e: Exception) {
            Log.e(TAG, "computeRatioWidthHeightImage: ${e.message} error")
            return 0.0f
        }
    }

    /**
     * Picks the columns-by-rows split of numOfCabinets whose overall aspect ratio, for cabinets of
     * width × height, is closest to imageRatio. Index i - 1 holds the ratio for i columns and
     * numOfCabinets / i rows, and non-divisors get the fixed value 255 so the indexes stay
     * aligned. For 6 square cabinets and imageRatio 1.4, the divisors 1, 2, 3 and 6 give 0.17,
     * 0.67, 1.5 and 6. 1.5 is closest, so (3, 2) is returned.
     */
    fun countColsRowsByImage(numOfCabinets: Int, width: Int, height: Int, imageRatio: Float): Pair<Int, Int> {
        val listRatio = ArrayList<Float>()
        val listDistance = ArrayList<Float>()

        for (i in 1..numOfCabinets) {
            if (numOfCabinets % i == 0) {
                listRatio.add(((width * i).toFloat()) / ((numOfCabinets / i) * height))
            } else listRatio.add(255f)
        }

        for (i in 0 until listRatio.size) {
            listDistance.add(abs(imageRatio - listRatio[i]))
        }

        // indexOf returns the first minimum, so on equal distances the smallest column count wins.
        val cx: Int = listDistance.indexOf(listDistance.min()) + 1
        val cy: Int = numOfCabinets / cx

        return Pair(cx, cy)
    }
}
