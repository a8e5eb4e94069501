/*
 * Draws a grid of cabinets, each split into modules separated by vertical and horizontal edge
 * strips with dots where the strips cross, and lets the user select edges by touch. setData stores
 * the sbox, the group and its cabinet list. The next onDraw with isInit set works out a source
 * resolution and aspect ratio from the sbox model type, converts each cabinet's position and size
 * into view pixels, builds its item rectangles and writes them back into the Cabinet objects
 * before calling onDrawFinish. After updateData sets isChanging, onDraw paints those stored items
 * and the cabinet ids. Touches hit-test the stored rectangles and report the edges dragged over,
 * kept to one row or column line, through onItemCabinetClick.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.CabinetItem
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.TouchingItemDetail
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout
import kotlin.math.abs

/**
 * Layout (initDataOfView and its helpers), painting (drawItemAgain) and the touch handlers all
 * work through the fields below. Items exist to paint or hit-test only after setData and a draw
 * with isInit set.
 */
class EdgeCorrectionCustomView @JvmOverloads constructor(
    ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(ctx, attributeSet, defStyleAttr) {

    // layout setting
    private var resolutionWidth = 0
    private var resolutionHeight = 0
    /**
     * Aspect ratio of the drawn area as width:height parts, set by initRatio. Layout height is the
     * view width times ratioHeightRes over ratioWidthRes, so a view 1080 px wide at 16:9 gets
     * 607.5 px.
     */
    private var ratioWidthRes = 0
    private var ratioHeightRes = 0
    /**
     * Receives onDrawFinish after layout and onItemCabinetClick after each hit test.
     * setScrollState turns scrolling off during a long press and back on when the gesture ends.
     */
    private var listener: LayoutViewCallback? = null
    private var unselectedModulePaint: Paint
    private var unselectedEdgePaint: Paint
    private var selectedModulePaint: Paint
    private var selectedEdgePaint: Paint
    /**
     * Thickness in view pixels of each vertical edge strip and dot; it is subtracted col+1 times
     * from the cabinet width when sizing the modules.
     */
    private var verEdgeWidth = 10
    private var horEdgeHeight = 10
    /**
     * Scratch bounds of the item being placed. calculatePositionItem writes them and
     * drawItemInCabinet reads them right after.
     */
    private var leftItem = 0f
    private var rightItem = 0f
    private var topItem = 0f
    private var bottomItem = 0f

    // region for drawing
    private var ratioWidth = 1f
    /**
     * Source pixels per view pixel, overwritten for each cabinet. Cabinet width divided by its
     * scaled width reduces to resolutionWidth over view width, so 1920 over 1080 px gives about
     * 1.78. drawCabinetId scales text with the last value.
     */
    private var ratioHeight = 1f

    // drawing module, ver edge, hor edge, dot
    private var indexItem = 0
    /**
     * Kind flags raised by calculatePositionItem. drawItemInCabinet maps them to a type code, and
     * resetFlag lowers them before the next item.
     */
    private var isModule = false
    private var isVerEdge = false
    private var isHorEdge = false
    private var isDot = false
    /**
     * True when the row or column index is even. Even indices are edge or dot lines; odd ones hold
     * modules.
     */
    private var isIndexRowModule = false
    private var isIndexColModule = false

    private var itemType = 0
    /**
     * While true, each onDraw recomputes all geometry from scratch; updateData turns it off.
     */
    private var isInit = false
    /**
     * Set only by updateData; from then on onDraw paints the stored items.
     */
    private var isChanging = false
    /**
     * Assigned for each item in drawItemAgain before drawRect reads it.
     */
    private lateinit var tempPaint: Paint

    private var sbox: Sbox? = null
    private var sboxModelType = 0
    private var cabinetGroup: CabinetGroup? = null
    /**
     * Cabinets being shown. Layout writes the rect, bounds, item list and item counts into these
     * same Cabinet objects.
     */
    private var listCabinet: List<Cabinet>

    /**
     * Builds the four fill paints from color resources. setWillNotDraw(false) is needed because a
     * LinearLayout otherwise skips onDraw and nothing would be painted.
     */
    init {
        //setup display
        unselectedModulePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.unselectingCabinet)
            style = Paint.Style.FILL
        }
        unselectedEdgePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.unselectedEdge)
            style = Paint.Style.FILL
        }
        selectedModulePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.selectingCabinet)
            style = Paint.Style.FILL
        }
        selectedEdgePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.selectedEdge)
            style = Paint.Style.FILL
        }

        //listing
        listCabinet = ArrayList()

        //initialize layout
        setWillNotDraw(false)
    }

    /**
     * Only stores references and the model type. No geometry is computed until the next onDraw,
     * and then only if isInit is true. The list kept is the group's own list, so layout results
     * land in the group's Cabinet objects.
     */
    fun setData(
        listener: LayoutViewCallback,
        cabinetGroup: CabinetGroup,
        sbox: Sbox,
        isInit: Boolean
    ) {
        this.isInit = isInit
        this.listener = listener
        this.sbox = sbox
        this.cabinetGroup = cabinetGroup
        sboxModelType = sbox.modelType
        listCabinet = cabinetGroup.listCabinet
    }


    /**
     * Picks the aspect ratio from the model type. Types 2 and 6 get 16:9 and any other unlisted
     * type gets 8:9. Type 3 gets 8:9 only when enableIgIp is true and igResolution is 1920x2160,
     * otherwise 16:9.
     */
    private fun initRatio(){
        when (sboxModelType){
            2 -> {
                ratioWidthRes = 16
                ratioHeightRes = 9
            }
            3 -> {
                val ratio = if(sbox?.enableIgIp == true && sbox?.igResolution == "1920x2160") 8 else 16
                ratioWidthRes = ratio
                ratioHeightRes = 9
            }
            6 -> {
                ratioWidthRes = 16
                ratioHeightRes = 9
            }
            else -> {
                ratioWidthRes = 8
                ratioHeightRes = 9
            }
        }
    }

    /**
     * Sets the source resolution that cabinet sizes and positions are measured in. initDataOfView
     * divides by these values, and every branch sets both to non-zero numbers.
     */
    private fun initResolution(){
        when (sboxModelType){
            3 -> {
                if (sbox?.enableIgIp == true) {
                    if (sbox?.igResolution == "1920x2160") {
                        resolutionWidth = 1920
                        resolutionHeight = 2160
                    } else {
                        resolutionWidth = 1920
                        resolutionHeight = 1080
                    }
                } else {
                    resolutionWidth = 1920
                    resolutionHeight = 1080
                }
            }

            2 -> {
                resolutionWidth = 1920
                resolutionHeight = 1080
            }

            4 -> {
                    // Reads the first cabinet of the sbox's first group, so this line throws
                    // unless that group and cabinet exist.
                    val resolution = sbox!!.cabinetGroups[0].listCabinet[0].cabinetInfo?.resolution
                    resolutionWidth = 1920
                    resolutionHeight = 2160

                // For deviceType 10 without resolution 81, the width depends on the number ending
                // the group name and on the IG order. A name ending in 3 gives 2560x2160 under
                // Z_ORDER and 1280x2160 under any other order.
                if(cabinetGroup!!.deviceType == 10
                    && (resolution == null || resolution != 81) ){
                    if(sbox!!.igOrderType == IGOrderType.Z_ORDER){
                        // The last space-separated word of the name must parse as an Int;
                        // otherwise toInt throws NumberFormatException.
                        val listNum = cabinetGroup!!.name.split(" ")
                        when(listNum.last().toInt()){
                            1 , 3 , 5, 7 -> {
                                resolutionWidth = 2560
                                resolutionHeight = 2160
                            }
                            else -> {
                                resolutionWidth = 1280
                                resolutionHeight = 2160
                            }
                        }
                    }else{
                        val listNum = cabinetGroup!!.name.split(" ")
                        when(listNum.last().toInt()){
                            1 , 2 , 6, 7 -> {
                                resolutionWidth = 2560
                                resolutionHeight = 2160
                            }
                            else -> {
                                resolutionWidth = 1280
                                resolutionHeight = 2160
                            }
                        }
                    }

                }


            }

            5 -> {
                resolutionWidth = 1920
                resolutionHeight = 2160
            }

            6 -> {
                // getModelName is called when the model name is null or empty. The name read
                // afterwards picks 3840x2160 for one model and 1920x1080 for all others.
                if(sbox?.info?.modelName.isNullOrEmpty()){
                    sbox?.getModelName()
                }
                if(sbox?.info?.modelName == "IA146B-U"){
                    resolutionWidth = 3840
                    resolutionHeight = 2160
                }else{
                    resolutionWidth = 1920
                    resolutionHeight = 1080
                }
            }

            else -> {
                resolutionWidth = 1920
                resolutionHeight = 2160
            }
        }
    }

    /**
     * Replaces the cabinet list and switches from layout to paint mode, so later draws paint
     * stored items instead of recomputing them. The new cabinets are painted from their own
     * listItem and bounds.
     */
    fun updateData(listCabinet: List<Cabinet>) {
        Log.d(TAG, "updateData entry")
        this.listCabinet = listCabinet
        isInit = false
        isChanging = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.d(TAG, "onAttachedToWindow: Entry")
    }


    /**
     * Either lays out or paints, depending on the flags. With isInit set, a resolution is chosen
     * from the model type and initDataOfView then computes the geometry. Painting happens only
     * once isChanging is true.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInit) {
            when (sboxModelType) {
                4 -> {
                    initLayout8k()
                }

                3 -> {
                    initUHDLayout()
                }

                else -> {
                    initFHDLayout()
                }
            }
            initDataOfView()
        }
        if (isChanging) {
            drawItemAgain(canvas)
        }
    }

    /**
     * Scales each cabinet from the source resolution to view pixels, splits it into module, edge
     * and dot items, and stores them on the cabinet. It relies on the view's measured width; with
     * a width of 0, every scaled size is 0.
     */
    private fun initDataOfView() {
        initResolution()
        initRatio()

        val layoutWidth = this.width.toFloat()
        val layoutHeight = layoutWidth * ratioHeightRes / ratioWidthRes
        var leftCabinet: Float
        var topCabinet: Float

        var rightCabinet: Float
        var bottomCabinet: Float

        var row: Int
        var col: Int
        var width: Float
        var height: Float

        Log.d(TAG, "layout width " + layoutWidth + " ")
        Log.d(TAG, "layout resolutionHeight " + resolutionWidth + " ")
        Log.d(TAG, "layout height " + layoutHeight + " ")
        Log.d(TAG, "layout resolutionHeight " + resolutionHeight + " ")

        listCabinet.forEachIndexed { index, cabinet ->
            Log.d(TAG, "cabinet " + cabinet.id + " .cabinetInfo!!.height " + cabinet.cabinetInfo!!.height + " ")
            Log.d(TAG, "cabinet " + cabinet.id + " .cabinetInfo!!.width " + cabinet.cabinetInfo!!.width + " ")
            val listCol: MutableList<Int> = ArrayList()
            val listRow: MutableList<Int> = ArrayList()

            // module count of the cabinet, given as "columns x rows"
            Modules.listModule
                .find { it.first == cabinet.moduleType.first }
                ?.second?.let { screenSize ->
                    val split = screenSize.split("x")
                    // Module type strings are written as columns x rows, so "4x3" gives 4 columns
                    // and 3 rows. If the type is not in listModule, both lists stay empty.
                    listRow.add(split.last().toInt())
                    listCol.add(split.first().toInt())
                }
            // Cabinets without a positive source size are skipped and get no new geometry. This
            // guard also keeps the ratio division off zero.
            if (cabinet.cabinetInfo!!.width > 0 && cabinet.cabinetInfo!!.height > 0) {
                // A 960x540 cabinet in a 1920x1080 source, drawn 1080 px wide and 607.5 px high,
                // becomes 540 x 303.75 px.
                width = (layoutWidth * cabinet.cabinetInfo!!.width / resolutionWidth)
                height = (layoutHeight * cabinet.cabinetInfo!!.height / resolutionHeight)

                ratioWidth = ((cabinet.cabinetInfo!!.width / width).toFloat())
                ratioHeight = ((cabinet.cabinetInfo!!.height / height).toFloat())
            } else {
                return@forEachIndexed
            }

            // first() throws NoSuchElementException when the module type was not found above.
            row = listRow.first()
            col = listCol.first()

            // items per line: an edge around every module, with dots where edges cross
            val rowItem = row * 2 + 1
            // 4 columns and 3 rows give 9 items across and 7 down.
            val colItem = col * 2 + 1

            cabinetGroup?.typeCabinet

            // All-in-one models center the scaled cabinet in the view and then offset it by its
            // position. Other models place it at its scaled position from the left edge.
            leftCabinet = if(sbox != null && sbox?.modelType == ModelType.All_IN_ONE) {
                val left = this.width / 2 - width / 2
                left + cabinet.horPosition / ratioWidth
            }else{
                cabinet.horPosition / ratioWidth
            }

            if (index == 0) {
                cabinetGroup?.typeCabinet
            }

            // Scaling by layout height over source height gives the same factor as dividing by
            // ratioHeight.
            topCabinet = cabinet.verPosition * layoutHeight / resolutionHeight

            rightCabinet = leftCabinet + width
            bottomCabinet = topCabinet + height

            Log.d(TAG, "rows " + row + " ")
            Log.d(TAG, "columns " + col + " ")
            Log.d(TAG, "cabinet " + cabinet.id + " width " + width + "} ")
            Log.d(TAG, "cabinet " + cabinet.id + " height " + height + "} ")
            Log.d(TAG, "cabinet " + cabinet.id + " module with " + (width - (verEdgeWidth * (col + 1))) / col + " ")
            Log.d(TAG, "cabinet " + cabinet.id + " module height " + (height - (horEdgeHeight * (row + 1))) / row + " ")

            // Module size is the cabinet size minus col+1 (or row+1) edge thicknesses, shared
            // equally. With 540 px, 4 columns and 10 px edges, each module is (540 - 50) / 4 =
            // 122.5 px wide.
            val moduleWidth = (width - (verEdgeWidth * (col + 1))) / col
            val moduleHeight = (height - (horEdgeHeight * (row + 1))) / row

            // drawItemInCabinet fills listCabinetItem and saveDetailToCabinet copies and then
            // clears it, so these two calls must stay in this order.
            drawItemInCabinet(moduleWidth, moduleHeight, leftCabinet, topCabinet, rowItem, colItem)

            saveDetailToCabinet(index, leftCabinet, topCabinet, rightCabinet, bottomCabinet, rowItem, colItem)
        }

        // Reports the same list, now carrying geometry, together with the computed layout height.
        listener?.onDrawFinish(listCabinet, layoutHeight)
    }

    /**
     * Writes a cabinet's bounds, a copy of the items just built and the item counts into
     * listCabinet at index. The counts include edge and dot lines. index must be the loop index
     * used to build those items.
     */
    private fun saveDetailToCabinet(
        index: Int, leftCabinet: Float, topCabinet: Float, rightCabinet: Float,
        bottomCabinet: Float, row: Int, col: Int
    ) {
        listCabinet[index].rect = Rect(leftCabinet.toInt(), topCabinet.toInt(), rightCabinet.toInt(), bottomCabinet.toInt())
        // toMutableList gives the cabinet its own list, so the clear below does not empty it.
        listCabinet[index].listItem = listCabinetItem.toMutableList()
        listCabinet[index].left = leftCabinet
        listCabinet[index].right = rightCabinet
        listCabinet[index].top = topCabinet
        listCabinet[index].bottom = bottomCabinet
        listCabinet[index].numberColItem = col
        listCabinet[index].numberRowItem = row
        listCabinetItem.clear()
    }

    /**
     * Walks every grid position row by row. For each one, calculatePositionItem gives the bounds
     * and kind, and a CabinetItem with its (row, column) pair and a running index is appended to
     * listCabinetItem. row and col here are item counts, not module counts.
     */
    private fun drawItemInCabinet(
        moduleWidth: Float, moduleHeight: Float, leftCabinet: Float, topCabinet: Float,
        row: Int, col: Int
    ) {
        // Item indices restart at 0 for each cabinet.
        indexItem = 0

        (0 until row).forEach {
            val indexRow = it

            for (indexCol in 0 until col) {
                calculatePositionItem(indexRow, indexCol, moduleWidth, moduleHeight, leftCabinet, topCabinet)

                // 0: module, 1: vertical edge, 2: horizontal edge, 3: dot
                itemType = when {
                    isModule -> 0
                    isVerEdge -> 1
                    isHorEdge -> 2
                    else -> 3
                }

                listCabinetItem.add(
                    CabinetItem(
                        false, Rect(leftItem.toInt(), topItem.toInt(), rightItem.toInt(), bottomItem.toInt()),
                        itemType, leftItem, topItem, rightItem, bottomItem, Pair(indexRow, indexCol), indexItem++
                    )
                )

                // Lowers the flag raised for this item; without this, the next item would inherit
                // the earlier kind because of the order of the when above.
                resetFlag()
            }
        }
    }

    /**
     * Paints each cabinet's stored items and then its id on top. No geometry is computed here.
     */
    private fun drawItemAgain(canvas: Canvas) {
        listCabinet.forEach { cabinet ->
            cabinet.listItem.forEach { item ->
                tempPaint = when (item.type) {
                    0 -> {
                        // Modules follow the cabinet's selection, while edges follow their own
                        // isSelected flag.
                        if (cabinet.isSelected) selectedModulePaint else unselectedModulePaint
                    }

                    2 -> {
                        if (item.isSelected) selectedEdgePaint else unselectedEdgePaint
                    }

                    1 -> {
                        if (item.isSelected) selectedEdgePaint else unselectedEdgePaint
                    }

                    else -> {
                        // Dots and any other type are always drawn unselected.
                        unselectedEdgePaint
                    }
                }
                canvas.drawRect(item.left, item.top, item.right, item.bottom, tempPaint)
            }
            drawCabinetId(ratioWidth, canvas, cabinet)
        }
    }

    /**
     * Computes the bounds of grid item (indexRow, indexCol) inside a cabinet and raises exactly
     * one kind flag. Even row and even column make a dot, even column with odd row a vertical
     * edge, odd column with even row a horizontal edge, and odd both a module.
     */
    private fun calculatePositionItem(
        indexRow: Int, indexCol: Int, moduleWidth: Float, moduleHeight: Float,
        leftCabinet: Float, topCabinet: Float
    ) {
        isIndexRowModule = indexRow % 2 == 0
        isIndexColModule = indexCol % 2 == 0

        // An even column starts after indexCol/2 edge-plus-module pairs; an odd column starts
        // after indexCol/2 modules and (indexCol+1)/2 edges. With 10 px edges and 122.5 px
        // modules, column 2 starts at 132.5 and column 3 at 142.5.
        leftItem = if (isIndexColModule) {
            indexCol / 2 * (verEdgeWidth + moduleWidth).toFloat()
        } else {
            indexCol / 2 * moduleWidth + (indexCol + 1) / 2 * verEdgeWidth
        }

        topItem = if (isIndexRowModule) {
            indexRow / 2 * (horEdgeHeight + moduleHeight).toFloat()
        } else {
            indexRow / 2 * moduleHeight + (indexRow + 1) / 2 * horEdgeHeight
        }

        // Offsets are relative to the cabinet; adding its corner moves them into view coordinates.
        leftItem += leftCabinet
        topItem += topCabinet

        if (isIndexColModule && isIndexRowModule) {
            isDot = true
            rightItem = leftItem + verEdgeWidth
            bottomItem = topItem + horEdgeHeight
        } else if (isIndexColModule && !isIndexRowModule) {
            isVerEdge = true
            rightItem = leftItem + verEdgeWidth
            bottomItem = topItem + moduleHeight
        } else if (!isIndexColModule && isIndexRowModule) {
            isHorEdge = true
            rightItem = leftItem + moduleWidth
            bottomItem = topItem + horEdgeHeight
        } else if (!isIndexColModule && !isIndexRowModule) {
            isModule = true
            rightItem = leftItem + moduleWidth
            bottomItem = topItem + moduleHeight
        }
    }

    /**
     * Draws the cabinet id centered on its stored bounds, padded to two digits. If the smaller
     * source side is at most 0.1 of the source height, the size is 60; otherwise it is 150, or 180
     * for IP_8K. Each is divided by ratioWidth, so 150 / 1.78 gives about 84 px. With no positive
     * height, a fixed unscaled size is used.
     */
    private fun drawCabinetId(ratioWidth: Float, canvas: Canvas, cabinet: Cabinet) {
        val textSize: Float
        val ratioSize: Float
        val cabinetHeight = cabinet.cabinetInfo!!.height
        val cabinetWidth = cabinet.cabinetInfo!!.width
        val cabinetMinSize = if (cabinetHeight < cabinetWidth) cabinetHeight else cabinetWidth

        if (cabinetHeight > 0) {
            ratioSize = cabinetMinSize / resolutionHeight.toFloat()
            if (ratioSize <= 0.1) {
                textSize = 60f / ratioWidth
            } else {

                if(sbox != null && sbox?.modelType == ModelType.IP_8K) {
                    textSize = 180f / ratioWidth
                }else{
                    textSize = 150f / ratioWidth
                }
            }
        } else {
            if(sbox != null && sbox?.modelType == ModelType.IP_8K) {
                textSize = 180f
            }else{
                textSize = 120f
            }
        }

        val paint = Paint().apply {
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
        var cabinetId = cabinet.id.toString()
        if (cabinet.id < 10) cabinetId = "0$cabinetId"

        val textX = (cabinet.right + cabinet.left) / 2
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // to center the glyphs vertically.
        val textY = (cabinet.top + cabinet.bottom) / 2 - (paint.descent() + paint.ascent()) / 2
        canvas.drawText(cabinetId, textX, textY, paint)
    }

    private fun initFHDLayout() {
        Log.d(TAG, "initFHDLayout: Entry")
        val width = 1920
        val height = 1080
        resolutionWidth = width
        resolutionHeight = height
    }

    private fun initUHDLayout() {
        Log.d(TAG, "initUHDLayout: Entry")
        val width = 3840
        val height = 2160
        resolutionWidth = width
        resolutionHeight = height
    }

    private fun initLayout8k(){
        Log.d(TAG, "initUHDLayout: Entry")
        resolutionWidth = 1920
        resolutionHeight = 2160
    }


    // region for handle touch in layout
    private var pressedX = 0
    private var pressedY = 0
    /**
     * The x of ACTION_DOWN, kept to measure horizontal drift for the long-press check.
     */
    private var downX = 0

    private var isLongClick = false
    private var canAdd = false
    /**
     * First edge hit in the current gesture. Later edges are accepted only if they share its type
     * and line.
     */
    private var firstTouchItem: CabinetItem? = null
    /**
     * Edge last accepted. A move is hit-tested again only once the pointer leaves its rectangle.
     */
    private var currentTouchItem: CabinetItem? = null
    /**
     * Build buffer for one cabinet's items during layout, copied and cleared by
     * saveDetailToCabinet.
     */
    private var listCabinetItem: MutableList<CabinetItem> = ArrayList()
    /**
     * Hits collected by one touchItem call; they are handed to the listener and cleared right
     * after.
     */
    private var listTouchedItem: MutableList<TouchingItemDetail> = ArrayList()

    /**
     * Ends a gesture: forgets the first and current edges and turns scrolling back on.
     */
    private fun resetTouchData() {
        firstTouchItem = null
        currentTouchItem = null
        canAdd = false
        isLongClick = false
        listener?.setScrollState(true)
    }

    /**
     * Returns true for every event so the view keeps receiving the gesture's move and up events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(event)
            }
            MotionEvent.ACTION_MOVE -> {
                handleActionMove(event)
            }
            MotionEvent.ACTION_UP -> {
                resetTouchData()
            }
        }
        return true
    }

    private fun handleActionMove(event: MotionEvent) {
        pressedX = event.x.toInt()
        pressedY = event.y.toInt()

        // While zooming, a press held for more than 500 ms that has drifted less than MIN_DISTANCE
        // pixels horizontally counts as a long press, and the listener is asked to stop scrolling.
        if (ZoomLayout.isZooming() && event.eventTime - event.downTime > 500) {
            if (abs(event.x - downX) < MIN_DISTANCE) {
                isLongClick = true
                listener?.setScrollState(false)
            }
        }
        // Runs only after ACTION_DOWN landed on an edge, since only touchItem sets
        // currentTouchItem. Moving within the current edge adds nothing.
        if (currentTouchItem != null && !currentTouchItem!!.rect.contains(pressedX, pressedY)) {
            touchItem(pressedX, pressedY, TouchType.MOVE)
        }
    }

    /**
     * Records the start point and hit-tests it; if it hits an edge, that edge becomes the first
     * and current item of the gesture.
     */
    private fun handleActionDown(event: MotionEvent) {
        pressedX = event.x.toInt()
        pressedY = event.y.toInt()
        downX = pressedX
        touchItem(pressedX, pressedY, TouchType.DOWN)
    }

    /**
     * Hit-tests the point against each cabinet whose rectangle contains it, higher ids first.
     * Within a cabinet, only edges are tested, and the first match in item order wins. A hit
     * counts only if it shares the first edge's type and line, and it is reported as the cabinet's
     * list index plus the item's (row, column).
     */
    private fun touchItem(x: Int, y: Int, mode: TouchType) {
        listCabinet.withIndex().filter { it.value.rect.contains(x, y) }
            .sortedByDescending { it.value.id }.forEach cabinetProcess@ { indexedValue ->
            // only edges can be touched, modules (0) and dots (3) are skipped
            val touchedItem = indexedValue.value.listItem.firstOrNull { item ->
                item.rect.contains(x, y) && item.type !in arrayOf(
                    0,
                    3
                )
            }

            if (touchedItem != null) {
                // The first hit starts the gesture and then passes the checks below against
                // itself, so the starting edge is reported too.
                if (firstTouchItem == null) {
                    firstTouchItem = touchedItem
                    currentTouchItem = touchedItem
                }
                firstTouchItem?.let { firstItem ->
                    if (firstItem.type == touchedItem.type) {
                        canAdd = when (firstItem.type) {
                            2 -> touchedItem.top == firstItem.top && touchedItem.bottom == firstItem.bottom
                            1 -> touchedItem.left == firstItem.left && touchedItem.right == firstItem.right
                            else -> false
                        }
                        // current code's item have to equal type and position with first touch item ( same row, same column)
                        if (canAdd) {
                            if (mode == TouchType.MOVE) { // avoid touching again in one item
                                currentTouchItem = touchedItem
                            }

                            // indexedValue.index is the position in listCabinet, not the cabinet
                            // id.
                            listTouchedItem.add(
                                TouchingItemDetail(
                                    indexedValue.index,
                                    touchedItem.position
                                )
                            )
                        }
                    }
                }
            }
        }

        // The listener gets the same list object that is cleared on the next line, so it must use
        // or copy the hits before returning.
        listener?.onItemCabinetClick(listTouchedItem)
        listTouchedItem.clear()
    }

    /**
     * Lowers whichever of the module and edge flags is raised; calculatePositionItem raises at
     * most one per item.
     */
    private fun resetFlag() {
        when {
            isModule -> isModule = false
            isVerEdge -> isVerEdge = false
            isHorEdge -> isHorEdge = false
        }
    }

    companion object {
        private val TAG = EdgeCorrectionCustomView::class.simpleName
        private const val FORCE_HARD_CODE_IAC = false
        /**
         * Horizontal drift in pixels below which a held press during zooming counts as a long
         * press.
         */
        private const val MIN_DISTANCE = 5

        /**
         * Tells touchItem whether the hit comes from a press or a drag; only drags move
         * currentTouchItem.
         */
        enum class TouchType {
            DOWN,
            MOVE
        }
    }
}
