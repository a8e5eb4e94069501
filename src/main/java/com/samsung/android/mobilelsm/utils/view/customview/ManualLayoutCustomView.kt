/*
 * Draws a set of cabinets as outlined rectangles scaled from a fixed resolution into view pixels,
 * and lets the user tap cabinets and drag selected ones after a long press. setInitData stores the
 * cabinets, Sbox and resolution code, and sets isInit. The next onDraw then runs initToDrawLayout,
 * which picks the resolution and aspect ratio, resizes the view, converts each cabinet's position
 * to a pixel rectangle stored on the Cabinet, and reports the result to the LayoutViewCallback.
 * Rectangles, IDs and guidelines are painted only after updateListData or showID sets isChanging.
 * Touch events share pressedX/pressedY, currentTouchItem and the long-press flag, and report
 * clicks, deselects and drags back through the listener.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.editlayout.PathPosition
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.utils.ext.isNull
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout

class ManualLayoutCustomView @JvmOverloads constructor(
		ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(ctx, attributeSet, defStyleAttr) {

	private lateinit var selectedPaint: Paint
	private lateinit var idPaint: Paint
	private lateinit var unselectedPaint: Paint
	private lateinit var selectedBackground: Paint
	private lateinit var unselectedBackground: Paint
	private lateinit var glPaint: Paint

	/**
	 * Resolution code read by initResolution and initRatio; codes 2, 3, 5 and 6 have their own
	 * branches and every other value falls to the default.
	 */
	private var resolution = 0
	val vibrator = ctx.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

	private var prevX = 0f
	private var prevY = 0f
	private var deltaX = 0f
	private var deltaY = 0f
	private var initialTouchX = 0f

	/**
	 * Resolution units per view pixel on each axis, set in initToDrawLayout from the last cabinet
	 * processed; reused for positions, ID text size and setOtherDetail while dragging.
	 */
	var ratioHeight= 0f
	var ratioWidth =0f

	/**
	 * Scratch edges that calculatePosition fills in for one cabinet before copying them onto it.
	 */
	private var left = 0f
	private var right = 0f
	private var top = 0f
	private var bottom = 0f

	/**
	 * Logical pixel size of the content, chosen by initResolution, against which cabinet sizes are
	 * scaled.
	 */
	private var resolutionWidth = 0
	private var resolutionHeight = 0

	/**
	 * Reduced aspect ratio of the content, chosen by initRatio; it sets the view's extent on the
	 * axis that is not fixed.
	 */
	private var ratioWidthRes = 0
	private var ratioHeightRes = 0

	private var currentTouchItem: Cabinet? = null
	private var listener: LayoutViewCallback? = null
	/**
	 * Set during a long-press drag when a selected cabinet is under the finger and the model is
	 * not IA146B-U.
	 */
	private var canMove = false
	/**
	 * Set by mLongPressed once a selected cabinet has been held for 1500 ms; drags happen only
	 * while it is true.
	 */
	private var isLongClick = false
	/**
	 * When true, the next onDraw recomputes every cabinet's pixel rectangle; updateListData and
	 * showID clear it so redraws keep the stored positions.
	 */
	private var isInit = false
	private var orient = 0

	/**
	 * Must be true for onDraw to paint anything.
	 */
	private var isChanging = false

	/**
	 * Coordinates of the latest touch event, read by all the touch helpers.
	 */
	private var pressedX = 0f
	private var pressedY = 0f

	private lateinit var listCabinet: List<Cabinet>
	/**
	 * Dashed guideline segments shown while dragging; null means the line is hidden.
	 */
	private var glTopHor: PathPosition? = null
	private var glBotHor: PathPosition? = null
	private var glLeftVer: PathPosition? = null
	private var glRightVer: PathPosition? = null
	private lateinit var modelName: String
	private lateinit var ip: String
	private var showID = true
	private lateinit var sbox: Sbox
	/**
	 * Item height kept by calculatePosition for three-group IA110B-H/IA146B-H layouts, so dragging
	 * can rebuild the double-height cabinet.
	 */
	private var totalHeight = 0f
	private var tempHeight = 0f
	private var virtualHeight = 0

	companion object {
		private val TAG = ManualLayoutCustomView::class.simpleName
	}

	/**
	 * The invalidate lets onDraw see isInit and lay the cabinets out; requestLayout re-runs
	 * measurement.
	 */
	fun setInitData(
			listener: LayoutViewCallback, cabinetGroup: CabinetGroup, resolution: Int, isInit: Boolean, orientation: Int, sbox: Sbox) {
		ip = cabinetGroup.ip
		this.isInit = isInit
		this.listener = listener
		this.resolution = resolution
		this.listCabinet = cabinetGroup.listCabinet
		this.orient = orientation
		this.sbox = sbox
		this.modelName = sbox.info.modelName
		invalidate()
		requestLayout()
	}

	/**
	 * Sorts the caller's list in place. Sorting by isSelected puts unselected cabinets first, so
	 * selected ones are drawn last, on top, and findLast in touch handling hits them first.
	 * Otherwise the list is ordered by id. Lists of zero or one item are left alone.
	 */
	fun updateListData(listCabinet: MutableList<Cabinet>, needToSortByStatus: Boolean = false) {
		Log.d(TAG, "updateListData: Entry ${listCabinet.map { it.isSelected }}")
		if (needToSortByStatus) {
			if (listCabinet.size > 1)
				listCabinet.sortBy { it.isSelected }
		} else {
			if (listCabinet.size > 1)
				listCabinet.sortBy { it.id }
		}
		this.listCabinet = listCabinet
		isInit = false
		isChanging = true
		invalidate()
	}

	fun showID(status: Boolean) {
		showID = status
		isInit = false
		isChanging = true
		invalidate()
	}

	/**
	 * Border paints are not antialiased. The guideline paint draws 20 px dashes with 40 px gaps.
	 */
	init {
		selectedPaint = Paint().apply {
			isAntiAlias = false
			color = ContextCompat.getColor(context,R.color.color_blue)
			strokeWidth = 10f
			style = Paint.Style.STROKE
		}
		idPaint = Paint().apply {
			textAlign = Paint.Align.CENTER
			color = Color.WHITE
		}
		unselectedPaint = Paint().apply {
			isAntiAlias = false
			color = ContextCompat.getColor(context,R.color.grey)
			strokeWidth = 10f
			style = Paint.Style.STROKE
		}
		selectedBackground = Paint().apply {
			isAntiAlias = false
			color = ContextCompat.getColor(context,R.color.background_selected_cabinet)
			style = Paint.Style.FILL_AND_STROKE
		}
		unselectedBackground = Paint().apply {
			isAntiAlias = false
			color = ContextCompat.getColor(context,R.color.background_cabinet)
			style = Paint.Style.FILL_AND_STROKE
		}
		glPaint = Paint().apply {
			isAntiAlias = true
			isDither = true
			color = ContextCompat.getColor(context, R.color.color_guideline)
			style = Paint.Style.STROKE
			pathEffect = DashPathEffect(floatArrayOf(20f, 40f), 0f)
			strokeWidth = 5f
		}

		listCabinet = ArrayList()
		ip = ""
		this.showID = true
		// A LinearLayout skips onDraw unless this flag is cleared, so without it nothing would be
		// painted.
		setWillNotDraw(false)
	}

	/**
	 * Layout and painting are separate steps: isInit only computes positions, and isChanging
	 * decides whether anything is drawn.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		Log.d(TAG, "onDraw: Entry")
		if (isInit) {
			initToDrawLayout()
		}
		if (isChanging) {
			drawItemAgain(canvas)
			drawGuideline(canvas)
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
	}

	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		return super.onKeyDown(keyCode, event)
	}

	private fun drawGuideline(canvas: Canvas) {
		glTopHor?.let { canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, glPaint) }
		glBotHor?.let { canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, glPaint) }
		glLeftVer?.let { canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, glPaint) }
		glRightVer?.let { canvas.drawLine(it.startX, it.startY, it.stopX, it.stopY, glPaint) }
	}

	private fun initToDrawLayout() {
		initResolution()
		initRatio()
		var itemWidthSize: Float
		var itemHeightSize: Float
		if (this.orient == 1) {
			// Orientation 1 keeps the view width and derives the height; e.g. width 1080 at 16:9
			// gives 1080 * 9 / 16 = 607.5. Other orientations keep the height and derive the
			// width.
			itemHeightSize = width.toFloat() * ratioHeightRes / ratioWidthRes
			itemWidthSize = width.toFloat()
			setWidthHeight(width = itemHeightSize)
		} else {
			itemHeightSize = height.toFloat()
			itemWidthSize = height.toFloat() * ratioWidthRes / ratioHeightRes
			setWidthHeight(height = itemWidthSize)
		}
		for (cabinet in listCabinet) {
			// Scales each cabinet by its share of the resolution; e.g. item width 1080,
			// resolutionWidth 1920 and cabinet width 480 give 270 px, so ratioWidth is about 1.78.
			// A cabinet with null cabinetInfo throws here.
			val cabinetWidthSize = (itemWidthSize * cabinet.cabinetInfo!!.width) / resolutionWidth
			val cabinetHeightSize = (itemHeightSize * cabinet.cabinetInfo!!.height) / resolutionHeight

			ratioWidth = cabinet.cabinetInfo!!.width / cabinetWidthSize
			ratioHeight = cabinet.cabinetInfo!!.height / cabinetHeightSize

			calculatePosition(cabinet, cabinetWidthSize, cabinetHeightSize)
		}

		// The pair is (width, height) of the virtual grid, and the listener receives them as h
		// then w.
		val (w, h) = when (modelName) {
			"IA110B-H", "IA146B-H" -> calculateVirtualSizeFor110B()
			"IA146B-U" -> calculateVirtualSizeFor146BU()
			"IA130B-H" -> calculateVirtualSizeFor130BH()
			else -> calculateVirtualSizeForOtherModel()
		}

		listener?.onDrawFinish(listCabinet, itemHeightSize, itemWidthSize, h, w)
	}

	private fun initRatio() {
		val ratio = when (resolution) {
			2, 6 -> {
				val deviceType = sbox.cabinetGroups[0].deviceType
				Log.d(TAG, "DeviceType = $deviceType")
				if (deviceType == 15) 4.to(9) else 16.to(9)
			}
			3 -> (if (sbox.igResolution == "1920x2160") 8 else 16).to(9)
			else -> 8.to(9)
		}

		// First value of the pair is the width part and second the height part; e.g. 480x1080
		// reduces to 4:9.
		ratio.named { widthRes: Int, heightRes: Int ->
			ratioWidthRes = widthRes
			ratioHeightRes = heightRes
		}
	}

	private fun initResolution() {
		val resolutionPair = when (resolution) {
			2, 6 -> {
				val deviceType = sbox.cabinetGroups[0].deviceType
				Log.d(TAG, "DeviceType = $deviceType")
				// Reads the first cabinet group, so an Sbox with no groups throws here.
				if (deviceType == 15) 480.to(1080) else 1920.to(1080)
			}
			3 -> {
				if (!(sbox.igResolution == "") && sbox.igResolution == "1920x2160") {
					1920.to(2160)
				} else {
					1920.to(1080)
				}
			}
			5 -> 1920.to(2160)
			else -> {
				// Takes idOf8kModel from the first target group whenever any target group has this
				// view's ip; otherwise it comes from MdcDataStore.selectedCabinetGroup.
				val idOf8k = if (sbox.cabinetGroups.any { cabinetGroup -> cabinetGroup.isTarget && cabinetGroup.ip == ip }) {
					sbox.cabinetGroups.filter { it.isTarget }.get(0).idOf8kModel
				} else {
					MdcDataStore.selectedCabinetGroup.idOf8kModel
				}

				val cabinetGroupID = idOf8k.plus(1)
				val deviceType = when {
					sbox.cabinetGroups.isNotEmpty() -> sbox.cabinetGroups.get(0).deviceType
					else -> null
				}

				val cabinetResolution = sbox.cabinetGroups
						.takeIf { it.isNotEmpty() }
						?.get(0)
						?.takeIf { it.listCabinet.isNotEmpty() }
						?.let { it.listCabinet[0].cabinetInfo?.resolution }

				Log.d(TAG, "CabinetGroupID = $cabinetGroupID")
                Log.d(TAG, "DeviceType = $deviceType")

                when {
                    // A 1280/2560-wide resolution applies only to device type 10 whose first
                    // cabinet resolution is not 81; every other case uses 1920x2160.
                    deviceType != null && deviceType == 10 && !(cabinetResolution != null && cabinetResolution == 81) -> {
                        if (sbox.igOrderType == IGOrderType.Z_ORDER) {
                            when {
                                // With Z ordering, the group ID's parity picks the width; e.g.
                                // idOf8k 2 gives ID 3, which is odd, so 2560x2160.
                                cabinetGroupID % 2 == 0 -> 1280.to(2160)
                                else -> 2560.to(2160)
                            }
                        } else {
                            when {
                                // Other orderings give the narrow width to IDs 3, 4, 7 and 8; e.g.
                                // ID 3 gives 1280x2160.
                                cabinetGroupID == 3 || cabinetGroupID == 4 || cabinetGroupID == 7 || cabinetGroupID == 8 -> 1280.to(2160)
                                else -> 2560.to(2160)
                            }
                        }
                    }
                    else -> 1920.to(2160)
                }
			}
		}
		resolutionPair.named { resWidth: Int, resHeight: Int ->
			resolutionWidth = resWidth
			resolutionHeight = resHeight
		}
	}

	private fun drawItemAgain(canvas: Canvas) {
		for (cabinet in listCabinet) {
			// Cabinets taller than a tenth of the resolution height get a 10 px border, others 5
			// px; e.g. 120 / 1080 ≈ 0.11 gives 10. Both border paints are reset on each cabinet.
			val stroke = when (cabinet.cabinetInfo!!.height.toFloat()/resolutionHeight > 0.1) {
				true -> {
					selectedPaint.strokeWidth = 10f
					unselectedPaint.strokeWidth = 10f
					10f
				}
				false -> {
					selectedPaint.strokeWidth = 5f
					unselectedPaint.strokeWidth = 5f
					5f
				}
			}
            when( cabinet.isSelected) {
                true -> {
                    canvas.drawRect(cabinet.left, cabinet.top, cabinet.right, cabinet.bottom, selectedBackground)
                    // The stroke is centred on the path, so insetting by half its width keeps the
                    // border inside the filled background.
                    canvas.drawRect(cabinet.left + stroke / 2, cabinet.top + stroke / 2, cabinet.right - stroke / 2, cabinet.bottom - stroke / 2, selectedPaint)
                }
                else-> {
                    canvas.drawRect(cabinet.left, cabinet.top, cabinet.right, cabinet.bottom, unselectedBackground)
                    canvas.drawRect(cabinet.left + stroke / 2, cabinet.top + stroke / 2, cabinet.right - stroke / 2, cabinet.bottom - stroke / 2, unselectedPaint)
                }
            }
			if (showID) {
				drawCabinetId(ratioWidth, canvas, cabinet)
			}
		}
	}

	private fun calculatePosition(cabinet: Cabinet, itemWidthSize: Float, itemHeightSize: Float) {
		// Dividing by the ratio turns resolution-unit positions into view pixels.
		left = cabinet.horPosition / ratioWidth
		top = cabinet.verPosition / ratioHeight
		bottom = top
		right = left + itemWidthSize
		bottom += itemHeightSize

				when (modelName) {
					"IA110B-H", "IA146B-H" -> {
						// In a three-group layout, the tallest cabinet, or cabinet 2 when all
						// heights are 0, gets twice the item height.
						if (sbox.cabinetGroups.size == 3) {
							// temp height = resolution height / 10
							tempHeight = resolutionHeight / 10f
							totalHeight = itemHeightSize
							val calculateHeight = listCabinet.maxOf { it.height }
							if (calculateHeight == 0) {
								if (cabinet.id == 2) {
									bottom += totalHeight
								}
							} else {
								if (cabinet.height == listCabinet.maxOf { it.height }) {
									bottom += totalHeight
								}
							}
						}
						// Narrows the cabinet to the middle third of its span; e.g. left 0 and
						// right 300 become 100 and 200.
						left += right / 3
						right /= 1.5f
					}
					"IA130B-H" -> {
						Log.d(TAG, "Sbox: $cabinet")
						if (cabinet.id == 2) {
							bottom += itemHeightSize
						}
					}
					"IA146B-U" -> {
						left += right / 3
						right /= 1.5f
					}
				}

		// Cabinet 2 of IA130B-H spans two item heights, so its stored item height is doubled to
		// match the extended bottom.
		if (modelName == "IA130B-H" && cabinet.id == 2) {
			saveDetailOfCabinetAfterDraw(cabinet, itemWidthSize, 2 * itemHeightSize)
		} else {
			saveDetailOfCabinetAfterDraw(cabinet, itemWidthSize, itemHeightSize)
		}
	}

	/**
	 * Copies the scratch edges and sizes onto the cabinet, then calls setRectDetail; touch hit
	 * tests read cabinet.rect.
	 */
	private fun saveDetailOfCabinetAfterDraw(cabinet: Cabinet, itemWidthSize: Float, itemHeightSize: Float) {
		cabinet.left = left
		cabinet.right = right
		cabinet.top = top
		cabinet.bottom = bottom
		cabinet.itemWidthSize = itemWidthSize
		cabinet.itemHeightSize = itemHeightSize
		cabinet.setRectDetail()
	}

	private fun drawCabinetId(ratioWidth: Float, canvas: Canvas, cabinet: Cabinet) {
		// Zero-pads single digits, e.g. 7 becomes "07" while 12 stays "12".
		val id = if (cabinet.id < 10) {
			"0" + cabinet.id
		} else {
			cabinet.id.toString()
		}
		idPaint.textSize = getFitTextSize(idPaint, cabinet.itemWidthSize, cabinet.itemHeightSize, id, ratioWidth).toFloat()
		// These models draw narrower or taller cabinets, so the fitted size is halved; orientation
		// 2 then adds 15.
		if (sbox.info.modelName == "IA146B-H") {
			idPaint.textSize = idPaint.textSize / 2
		} else if (sbox.info.modelName == "IA110B-H") {
			idPaint.textSize = idPaint.textSize / 2
		} else if (sbox.info.modelName == "IA130B-H" && cabinet.id == 2) {
			idPaint.textSize = idPaint.textSize / 2
		}
		if (orient == 2) {
			idPaint.textSize = idPaint.textSize + 15
		}
		// Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// to centre the glyphs vertically.
		canvas.drawText(id, (cabinet.right + cabinet.left) / 2, (cabinet.top + cabinet.bottom) / 2 - (idPaint.descent() + idPaint.ascent()) / 2, idPaint)
	}

	private fun getFitTextSize(paint: Paint, width: Float, height: Float, text: String, ratioWidth: Float): Int {
		// measureText grows with textSize, so the paint's current size largely cancels out. The
		// result scales the text to the cabinet width, divides it by twice ratioWidth and caps it
		// at the cabinet height. E.g. width 270 and text 40 px wide at size 20 give 135, divided
		// by 3.56 gives 37.
		return (width / paint.measureText(text) * paint.textSize / (ratioWidth * 2)).toInt().coerceAtMost(height.toInt())
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		pressedX = event.x
		pressedY = event.y

		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				handleActionDown()
			}
			MotionEvent.ACTION_MOVE -> {
				handleActionMove()
			}
			MotionEvent.ACTION_UP -> {
				handleActionUp(event)
			}
		}
		// Consumes every event so MOVE and UP keep arriving after DOWN.
		return true
	}

	private fun handleActionUp(event: MotionEvent) {
		Log.d(TAG,"handleActionUp Entry")

		// Cancels a long press still pending from DOWN.
		mHandler.removeCallbacks(mLongPressed)

		// A tap is horizontal movement of at most 5 px with no long press. A tap on a cabinet
		// reports its id; a tap on empty space deselects all.
		if (Math.abs(event.x - initialTouchX) <= 5 && !isLongClick) {
			if (currentTouchItem != null && listener != null) {
				listener?.onItemClick("", currentTouchItem!!.id)
				resetTouchData()
				return
			} else listener?.onDeselectAll()
		}
		resetTouchData()
	}

	private fun handleActionDown() {
		Log.d(TAG, "handleActionDown Entry")
		prevX = pressedX
		prevY = pressedY
		initialTouchX = prevX
		// findLast takes the cabinet drawn last, i.e. the topmost one under the finger.
		listCabinet.findLast { cabinet ->
			cabinet.rect.contains(pressedX.toInt(), pressedY.toInt())
		}?.let { cabinet ->
			currentTouchItem = cabinet
			// Only a selected cabinet can start the 1500 ms long-press timer that enables
			// dragging.
			if (currentTouchItem!!.isSelected) {
				mHandler.postDelayed(mLongPressed, 1500)
			}
			// While zoomed, parent scrolling is turned off so the gesture stays with this view.
			if (ZoomLayout.isZooming)
				listener?.setScrollState(false)
		}
	}

	/**
	 * Reports a click on whichever cabinet the finger has slid onto, so dragging across cabinets
	 * without a long press clicks each one in turn.
	 */
	private fun touchItem() {
		Log.d(TAG, "order: touchItem")
		listCabinet.findLast { cabinet ->
			cabinet.rect.contains(pressedX.toInt(), pressedY.toInt())
		}?.let { cabinet ->
			currentTouchItem = cabinet
			listener?.onItemClick("", currentTouchItem!!.id)
		}
	}

	private fun handleActionMove() {
		Log.d(TAG, "handleActionMove Entry")
		if (currentTouchItem != null) {
			if(currentTouchItem!!.isSelected) {
				// Leaving the held cabinet before the long press fires cancels it and clicks the
				// new cabinet instead.
				if (!currentTouchItem!!.rect.contains(pressedX.toInt(), pressedY.toInt())) {
					touchItem()
					mHandler.removeCallbacks(mLongPressed)
				}
				if (isLongClick) {
					// The first selected cabinet under the finger becomes the drag target.
					listCabinet.find { cabinet ->
						(cabinet.rect.contains(pressedX.toInt(), pressedY.toInt()) && cabinet.isSelected)
					}?.let { cabinet ->
						currentTouchItem = cabinet
						if (modelName != "IA146B-U") canMove = true
					}
					if (canMove) {
						// Guidelines are rebuilt from scratch after each move, against every
						// unselected cabinet.
						resetGuideline()
						calculateNewPosition()
						currentTouchItem?.let {
							listCabinet.filter {
								!it.isSelected
							}
									.forEach { cabinet ->
										checkingHorizontalGuideline(cabinet, it)
										checkingVerticalGuideline(cabinet, it)
									}
						}
					}
				}
			} else {
				if (!currentTouchItem!!.rect.contains(pressedX.toInt(), pressedY.toInt())) {
					touchItem()
				}
			}
		}
	}

	private fun checkingVerticalGuideline(cabinet: Cabinet, currentTouchItem: Cabinet) {
		// Edges are compared by exact float equality, and a later cabinet's match overwrites an
		// earlier one. Equal left edges show both edges of the matched cabinet; abutting edges
		// show a single line.
		when {
			cabinet.left == currentTouchItem.left -> {
				glLeftVer = PathPosition(cabinet.left, 0f, cabinet.left, height.toFloat())
				glRightVer = PathPosition(cabinet.right, 0f, cabinet.right, height.toFloat())
			}
			cabinet.right == currentTouchItem.left && currentTouchItem.left == cabinet.right -> {
				glLeftVer = PathPosition(cabinet.right, 0f, cabinet.right, height.toFloat())
			}
			cabinet.left == currentTouchItem.right && currentTouchItem.right == cabinet.left -> {
				glLeftVer = PathPosition(cabinet.left, 0f, cabinet.left, height.toFloat())
			}
		}
	}

	private fun checkingHorizontalGuideline(cabinet: Cabinet, currentTouchItem: Cabinet) {
		when {
			// Same rules on the vertical axis: equal tops show the matched cabinet's top and
			// bottom, abutting edges show one line.
			cabinet.top == currentTouchItem.top -> {
				glTopHor = PathPosition(0f, cabinet.top, width.toFloat(), cabinet.top)
				glBotHor = PathPosition(0f, cabinet.bottom, width.toFloat(), cabinet.bottom)
			}
			cabinet.bottom == currentTouchItem.top && currentTouchItem.top == cabinet.bottom -> {
				glTopHor = PathPosition(0f, cabinet.bottom, width.toFloat(), cabinet.bottom)
			}
			cabinet.top == currentTouchItem.bottom && currentTouchItem.bottom == cabinet.top -> {
				glTopHor = PathPosition(0f, cabinet.top, width.toFloat(), cabinet.top)
			}
		}
	}

	private fun calculateNewPosition() {
		Log.d(TAG, "calculateNewPosition Entry")
		listCabinet.filter {
			it.isSelected
		}
				.forEach { cabinet ->
					Log.d(TAG, "itemWidthSize ${cabinet.itemWidthSize}")
					Log.d(TAG, "itemHeightSize ${cabinet.itemHeightSize}")
					// The horizontal edges are kept before moving so models that may only move
					// vertically can restore them.
					val xOfUntilBox = cabinet.left
					val yOfUntilBox = cabinet.right
					val actualLeftCabinet = cabinet.rect.left
					val actualRightCabinet = cabinet.rect.right

					// Every selected cabinet moves by the same delta from the previous touch
					// point.
					deltaX = pressedX - prevX
					deltaY = pressedY - prevY

					// Each axis moves only if the whole cabinet stays inside the view; otherwise
					// that axis stays put.
					if (cabinet.left + deltaX >= 0 && cabinet.right + deltaX <= width) {
						cabinet.changePosByLeft(cabinet.left + deltaX)
					}

					if (cabinet.top + deltaY >= 0 && cabinet.bottom + deltaY <= height) {
						cabinet.changePosByTop(cabinet.top + deltaY)
					}

					// Clamps against the content extent derived from the aspect ratio; e.g. width
					// 1080 at 16:9 and item height 100 cap top at 507.5.
					if (this.orient == 1 && (width.toFloat() * ratioHeightRes / ratioWidthRes - cabinet.itemHeightSize) < cabinet.top) {
						cabinet.top = width.toFloat() * ratioHeightRes / ratioWidthRes - cabinet.itemHeightSize
					}
					if (this.orient == 1 && (width - cabinet.itemWidthSize) < cabinet.left) {
						cabinet.left = width - cabinet.itemWidthSize
					}
					if (this.orient == 2 && (height - cabinet.itemHeightSize) < cabinet.top) {
						cabinet.top = height - cabinet.itemHeightSize
					}
					if (this.orient == 2 && (height.toFloat() * ratioWidthRes / ratioHeightRes - cabinet.itemWidthSize) < cabinet.left) {
						cabinet.left = height.toFloat() * ratioWidthRes / ratioHeightRes - cabinet.itemWidthSize
					}
					// Passes the pixel-to-resolution ratios so the cabinet can update its own
					// position details.
					cabinet.setOtherDetail(ratioWidth, ratioHeight)

					// These models keep their horizontal edges and rect, so they move only
					// vertically.
					if (modelName == "IA146B-H" || modelName == "IA146B-U" || modelName == "IA110B-H") {
						cabinet.left = xOfUntilBox
						cabinet.right = yOfUntilBox
						cabinet.rect.left = actualLeftCabinet
						cabinet.rect.right = actualRightCabinet

						// The double-height cabinet of a three-group layout is rebuilt from the
						// new top, and horPosition is reset to 0.
						if (modelName == "IA146B-H" || modelName == "IA110B-H") {
							if (sbox.cabinetGroups.size == 3) {
								val calculateHeight = listCabinet.maxOf { it.height }
								if (calculateHeight == 0) {
									if (cabinet.id == 2) {
										cabinet.bottom = cabinet.top + totalHeight + totalHeight
									}
								} else {
									if (cabinet.height == listCabinet.maxOf { it.height }) {
										cabinet.bottom = cabinet.top + totalHeight + totalHeight
									}
								}
								cabinet.horPosition = 0
							}
						}
					}
				}

		// Stored only after all cabinets moved, so the next MOVE measures its delta from this
		// point.
		prevX = pressedX
		prevY = pressedY

		listener?.onDragItem(listCabinet.filter { it.isSelected })
	}

	/**
	 * Runs the long-press runnable on the looper of the thread that built the view.
	 */
	private val mHandler = Handler()
	private val mLongPressed = Runnable {
		// Vibrates for 200 ms; -1 is the default amplitude.
		isLongClick = true
		//vibrate Phone After Long Press
		vibrator.vibrate(VibrationEffect.createOneShot(200, -1))
	}

	private fun resetTouchData() {
		currentTouchItem = null
		isLongClick = false
		this.initialTouchX = 0f
		// Gives scrolling back to the parent and hides the guidelines; no redraw is requested
		// here.
		listener?.setScrollState(true)
		resetGuideline()
	}

	private fun resetGuideline() {
		glRightVer = null
		glBotHor = null
		glLeftVer = null
		glTopHor = null
	}

	private fun calculateVirtualSizeForOtherModel(): Pair<Int, Int> {
		var x: Int? = null
		var y: Int? = null
		// An empty list gives (-1, -1). Otherwise the resolution is divided by the first cabinet's
		// size, with a missing or zero side treated as 1 to avoid division by zero. E.g. 1920 /
		// 480 and 1080 / 270 give (4, 4).
		return if (listCabinet.isEmpty()) {
			(-1).to(-1)
		} else {
			if (listCabinet.firstOrNull()?.cabinetInfo?.width.isNull()) {
				x = 1
			} else if (listCabinet.firstOrNull()?.cabinetInfo?.width == 0) {
				x = 1
			} else {
				x = listCabinet.firstOrNull()?.cabinetInfo?.width
			}

			if (listCabinet.firstOrNull()?.cabinetInfo?.height.isNull()) {
				y = 1
			} else if (listCabinet.firstOrNull()?.cabinetInfo?.height == 0) {
				y = 1
			} else {
				y = listCabinet.firstOrNull()?.cabinetInfo?.height
			}

			(resolutionWidth / x!!).to(resolutionHeight / y!!)
		}
	}

	private fun calculateVirtualSizeFor130BH(): Pair<Int, Int> {
		// Same width, a third of the height.
		return resolutionWidth.to(resolutionHeight / 3)
	}

	private fun calculateVirtualSizeFor146BU(): Pair<Int, Int> {
		return resolutionWidth.to(resolutionHeight)
	}

	private fun calculateVirtualSizeFor110B(): Pair<Int, Int> {
		// Three cabinet groups split the height into thirds and any other count into halves; the
		// height part is also kept in virtualHeight.
		return if (sbox.cabinetGroups.size == 3) {
			resolutionWidth.to(resolutionHeight / 3)
		} else {
			resolutionWidth.to(resolutionHeight / 2)
		}.also {
			virtualHeight = it.second
		}
	}
}
