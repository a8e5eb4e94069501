/*
 * Builds a calibration grid screen in which the user taps cells, or long-presses and drags across
 * them, to hand out the item IDs held by DataManager one at a time in ascending order, then
 * confirms with a Sync button. Each assignment swaps the item ID, connect IP and socket control
 * between items. initView inflates a portrait or landscape layout and wires the buttons.
 * viewResume prepares the sorted ID queue, caches three Handlers taken from DataManager and builds
 * the table once layout is measured; viewPause tears these down again. createTable lays out the
 * cells and sizes a navigation minimap, and messages from the two scroll views keep the minimap in
 * step with the visible area, while clickNum and clickNumArr hold the progress state shared by the
 * click, back, reset and drag paths.
 */
package vd.samsung.mobilecalibration.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.SocketControlPCLess;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * Registered with DataManager as a ViewFlipperInterface page, and acts as the click and touch
 * listener for its own buttons and for every grid cell, so onClick and onTouch dispatch by view id
 * or by tag.
 */
public class ViewFlipperDisplaySync extends ConstraintLayout implements ViewFlipperInterface, View.OnClickListener, View.OnTouchListener {
    private final String ClassName = "ViewFlipperDisplaySync";
    private final Context mContext;

    private DataManager dManager;
    private HScroll svHorizontal;
    private VScroll svVertical;
    /**
     * clickNum counts the cells already assigned and indexes clickNumArr for the next ID to hand
     * out; maxNum is rows times columns and is set in viewResume.
     */
    private int clickNum, maxNum;
    private LinearLayout sync_navigation_layout;
    private RelativeLayout navigation_parent, navigation_child;
    private LinearLayout tableLayoutParent;
    private TableLayout tableLayout;
    private TextView btnBack, btnReset, btnSync, pageGuide, fullscreenBtn;
    /**
     * Handlers owned by DataManager and fetched in viewResume; this class calls handleMessage on
     * them directly instead of sending messages, so their work runs at once on the calling thread.
     * viewPause sets all three to null.
     */
    private Handler changeNextBtn, fullScreen, changeGuideNum;
    private TextView guideText, guideNum;
    private boolean isFullScreen = false;
    /**
     * Sorted IDs of the items present when the page resumed, with IDs above 224 stored as 0;
     * displayItemID hands them out in this order.
     */
    private int[] clickNumArr;
    /**
     * Measures the table for the minimap and removes itself once navigation_parent has a non-zero
     * size; viewPause also removes it from navigation_parent.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayout;
    /**
     * totalWidth and totalHeight are the table's measured size, and viewWidth and viewHeight are
     * the size of its visible parent; createNavi and setScrollLock compare the two pairs.
     */
    private int totalWidth = 0;
    private int totalHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Cell containers indexed [row][column]; each createTable rebuilds this array, and it is used
     * to redraw a single cell or to range-check a drag.
     */
    private LinearLayout[][] globalTextViews;
    /**
     * Set by a long press on a cell and cleared by any click or by ACTION_UP; only while it is
     * true does onTouch treat moves as drag selection.
     */
    private boolean isLongPress = false;

    /**
     * Every constructor records the context and runs initView, so the layout and listeners exist
     * as soon as the view is constructed.
     */
    public ViewFlipperDisplaySync(Context context) {
        super(context);
        mContext = context;
        Logger.addDebug(ClassName," constr +  0");
        initView();
    }

    public ViewFlipperDisplaySync(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Logger.addDebug(ClassName," constr +  1");
        initView();
    }

    public ViewFlipperDisplaySync(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        Logger.addDebug(ClassName," constr +  2");
        initView();
    }


    private void initView() {
        Logger.addDebug(ClassName, ClassName + " :: initView + ");
        View view = null;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflater.inflate(R.layout.viewflipper_port_display_sync, this, false);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = inflater.inflate(R.layout.viewflipper_land_display_sync, this, false);
        }
        // The layout is inflated with attachToRoot false and then added, so the inflated root
        // becomes a child of this ConstraintLayout.
        addView(view);
        dManager = DataManager.getInstance(mContext.getApplicationContext());

        // DataManager holds this page only through a WeakReference, so registering does not by
        // itself keep the view reachable.
        dManager.setDisplaySyncListener(new WeakReference<ViewFlipperInterface>(this));
        Logger.addDebug(ClassName,"fullscreenenabled" +dManager.getIsFullScreenEnabled());
        tableLayoutParent = findViewById(R.id.display_ll_tableParent);
        tableLayout = findViewById(R.id.display_tl_table);
        pageGuide = findViewById(R.id.display_tv_guide);

        btnBack = findViewById(R.id.display_bottom_btn_back);
        btnReset = findViewById(R.id.display_bottom_btn_reset);
        btnSync = findViewById(R.id.display_bottom_btn_sync);
        btnBack.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        btnSync.setOnClickListener(this);


        svVertical = view.findViewById(R.id.scroll_vertical);
        svHorizontal = view.findViewById(R.id.scroll_horizontal);

        sync_navigation_layout = findViewById(R.id.sync_navigation_layout);
        navigation_parent = findViewById(R.id.navigation_parent);
        navigation_child = findViewById(R.id.navigation_child);

        guideText = findViewById(R.id.display_bottom_guide);
        guideNum = findViewById(R.id.display_bottom_guide_num);
        fullscreenBtn = findViewById(R.id.display_tv_fullscreen);
        // The full-screen toggle starts hidden; its listener below still handles both directions
        // if the button becomes visible.
        fullscreenBtn.setVisibility(GONE);

        // Reads the table and parent sizes and draws the minimap at scroll origin, but only once
        // navigation_parent has a measured non-zero size; the listener then unregisters itself, so
        // it does this once.
        globalLayout = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {

                totalWidth = tableLayout.getWidth();
                totalHeight = tableLayout.getHeight();
                viewWidth = tableLayoutParent.getWidth();
                viewHeight = tableLayoutParent.getHeight();
                Logger.addDebug(ClassName," navigation_parent +  0");
                if (navigation_parent.getWidth() != 0 && navigation_parent.getHeight() != 0) {
                    Logger.addDebug(ClassName," navigation_parent +  1");

                    createNavi(0, 0);

                    navigation_parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };

        // Toggles full screen: it flips the window flag, hides or shows the portrait page guide,
        // notifies the shared fullScreen handler (what 0 to enter, 1 to leave) and rebuilds the
        // grid after the next layout pass, because the available size changes only after relayout.
        fullscreenBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isFullScreen == false) {
                    Logger.addDebug(ClassName,"::::::::::: Full Screen true::::::::::::");
                    isFullScreen = true;
                    changeStatus(true);

                    if(pageGuide != null) {
                        if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            pageGuide.setVisibility(View.GONE);
                        }
                    }

                    // fullScreen is assigned in viewResume, so this path relies on the page having
                    // resumed and not yet paused.
                    Message message = new Message();
                    message.what = 0;
                    fullScreen.handleMessage(message);

                    // A one-shot layout listener rebuilds the grid from the new parent size and
                    // then removes itself, so later layout passes do not rebuild again.
                    tableLayoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            createTable(dManager.getTotalRow(), dManager.getTotalColumn());
                            tableLayoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }else {
                    Logger.addDebug(ClassName,"::::::::::: Full Screen false::::::::::::");
                    isFullScreen = false;
                    // Only the leaving path writes DataManager's full-screen flag and deselects
                    // the button.
                    dManager.setIsFullScreenEnabled(false);
                    Logger.addDebug(ClassName,"fullscreenenabled click" +dManager.getIsFullScreenEnabled());
                    changeStatus(false);
                    if(pageGuide != null) {
                        if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            pageGuide.setVisibility(View.VISIBLE);
                        }
                    }
                    fullscreenBtn.setSelected(false);

                    Message message = new Message();
                    message.what = 1;
                    fullScreen.handleMessage(message);

                    tableLayoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            createTable(dManager.getTotalRow(), dManager.getTotalColumn());
                            tableLayoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        });

        // Back and Reset start enabled only if some item is already marked visible.
        UpdateUIControls();
    }

    /**
     * Runs each time the page is shown. It ensures an item list exists, caches the shared
     * handlers, rebuilds clickNumArr, restores the guide and Sync state from the items already
     * visible, and schedules a table rebuild for after layout.
     */
    public void viewResume() {
        Logger.addDebug(ClassName, "+ ViewResume");
        // With no item list yet, a default one is built with IDs 0 to rows*columns-1 in row-major
        // order.
        if(dManager.getItemTotalArr() == null) {
            createTempArray();
        }
        if(dManager.getLayoutMainBottomBtnEnabled() != null) {
            // Each handler is fetched only while the cached field is null, which is the case after
            // construction or after viewPause.
            if(changeNextBtn == null){
                changeNextBtn =  dManager.getLayoutMainBottomBtnEnabled().get();
            }
        }
        if(dManager.getLayoutFullScreen() != null) {
            if(fullScreen == null){
                fullScreen =  dManager.getLayoutFullScreen().get();
            }
        }
        if(dManager.getDisplaySyncNextHandler() != null) {
            if(changeGuideNum == null){
                changeGuideNum =  dManager.getDisplaySyncNextHandler().get();
            }
        }

        if(pageGuide != null) {
            if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pageGuide.setVisibility(View.VISIBLE);
            }
        }

        if(!dManager.isUIMode()) {
            dManager.sendShowID(dManager.cloneArray(dManager.getItemTotalArr()));
        }
        // clickNumArr gets one slot per grid cell, and the loop below reads items 0 to maxNum-1,
        // so the item list must hold at least rows*columns entries.
        maxNum = dManager.getTotalRow() * dManager.getTotalColumn();
        clickNum = 0;
        clickNumArr = new int[maxNum];
        Logger.addDebug(ClassName,"clickNumArr size "+clickNumArr.length);

        Logger.addDebug(ClassName,"dManager.getItemTotalArr() size "+dManager.getItemTotalArr().size());

        for(int i = 0; i < clickNumArr.length; i++){
            Item item = dManager.getItemTotalArr().get(i);
            Logger.addDebug(ClassName,"clickNumArr[i] = "+clickNumArr[i]);
            clickNumArr[i] = item.getItemId();
            // For item IDs {5, 300, 2} the array becomes {5, 0, 2} here and {0, 2, 5} after
            // sorting.
            if(clickNumArr[i] > 224){
                clickNumArr[i] = 0;
            }
        }

        // Sorting turns clickNum into an index into ascending IDs: the n-th assigned cell receives
        // the n-th smallest ID.
        Arrays.sort(clickNumArr);

        // minDisVisID starts at 999 and stays there only if no item is hidden. The loop keeps the
        // smallest hidden ID as the next guide number and counts the visible items into clickNum,
        // so assignment resumes where it left off.
        int minDisVisID = 999;
        //현재 DisplayVisible이 false인경우
        //console에 출력될 원본 ID
        for (int i = 0; i< dManager.getItemTotalArr().size(); i++){
            if(!dManager.getItemTotalArr().get(i).isDisplayVisible()){
                if(dManager.getItemTotalArr().get(i).getItemId() < minDisVisID){
                    minDisVisID = dManager.getItemTotalArr().get(i).getItemId();
                }
            }
            if(dManager.getItemTotalArr().get(i).isDisplayVisible()){
                clickNum++;
            }
        }
        // When every item is visible, the guide is hidden and Sync is enabled;
        // changeGuideNumMain(999) notifies the guide handler without storing a next ID.
        if(minDisVisID == 999) {
            guideText.setVisibility(View.INVISIBLE);
            guideNum.setVisibility(View.INVISIBLE);
            btnSync.setEnabled(true);
            dManager.setDisplaySyncNextGuideEnabled(true);
            changeGuideNumMain(999);
        }else {
            guideText.setVisibility(View.VISIBLE);
            guideNum.setVisibility(View.VISIBLE);
            btnSync.setEnabled(false);
            dManager.setDisplaySyncNextGuideEnabled(false);
            guideNum.setText(" " + minDisVisID);
            changeGuideNumMain(minDisVisID);
        }

        // The synced state is kept only if every cell is assigned; otherwise it is cleared, so the
        // next-button handler receives what 0.
        if(clickNum == maxNum && dManager.isSync()){
            changeNextStatue(dManager.isSync());
        }else {
            dManager.setSync(false);
            changeNextStatue(dManager.isSync());
        }

        // Table creation waits for a layout pass because createTable sizes the cells from the
        // parent's measured width and height, which are 0 before layout.
        tableLayoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.addDebug(ClassName," tableLayoutParent +  0");
                createTable(dManager.getTotalRow(), dManager.getTotalColumn());
                tableLayoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        Logger.addDebug(ClassName, "+ ViewResume --");
    }

    /**
     * Stores id as DataManager's next display-sync ID unless it is 999, then runs the guide
     * handler synchronously with what 0. changeGuideNum must be non-null, so callers must run
     * between viewResume and viewPause.
     */
    private void changeGuideNumMain(int id){
        Logger.addDebug(ClassName, " changeGuideNumMain ++ ");
        if(id != 999){
            dManager.setDisplaySyncNextId(id);
        }
        Message message = new Message();
        message.what = 0;
        changeGuideNum.handleMessage(message);
    }

    /**
     * Clears the grid, unregisters the minimap layout listener, drops pending messages on the
     * shared handlers and releases them, so the next viewResume fetches them again.
     */
    public void viewPause() {
        Logger.addDebug(ClassName, " viewPause ++ ");
        Logger.addDebug(ClassName, " dManager.getTotalRow() = " + dManager.getTotalRow() + "  , dManager.getTotalColumn() =" + dManager.getTotalColumn());
        tableLayout.removeAllViews();
        navigation_parent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayout);

        if(changeNextBtn != null) changeNextBtn.removeCallbacksAndMessages(null);
        if(fullScreen !=null) fullScreen.removeCallbacksAndMessages(null);
        if(changeGuideNum !=null) changeGuideNum.removeCallbacksAndMessages(null);
        changeNextBtn = null;
        fullScreen = null;
        changeGuideNum = null;

        if(pageGuide != null) {
            if(mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                pageGuide.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the minimap only when the table is larger than its parent in at least one direction.
     * The inner rectangle is then sized to the visible fraction and offset by the scaled scroll
     * position. Example: table 2000 px wide, parent 1000 px, minimap 200 px wide and scroll X 500
     * gives a rectangle 100 px plus 2 dp wide at a left margin of 50 px.
     */
    public void createNavi(int scrollCurrentX, int scrollCurrentY) {

        Logger.addDebug(ClassName, "- createNavi :: viewWidth - " + viewWidth + ", viewHeight - " + viewHeight);

        // Before any measurement all four sizes are 0, so neither comparison holds and the minimap
        // stays hidden.
        if (viewWidth < totalWidth || viewHeight < totalHeight) {
            sync_navigation_layout.setVisibility(View.VISIBLE);
        } else {
            sync_navigation_layout.setVisibility(View.GONE);
            return;
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) navigation_child.getLayoutParams();

        // ratioHeight is viewWidth/totalWidth and scales the rectangle's width; ratioWidth is
        // viewHeight/totalHeight and scales its height.
        float ratioHeight = (float) viewWidth / (float) totalWidth;
        float ratioWidth = (float) viewHeight / (float) totalHeight;

        params.width = (int) (navigation_parent.getWidth() * ratioHeight) + dpToPx(2);
        params.height = (int) (navigation_parent.getHeight() * ratioWidth) + dpToPx(2);
        // Scroll offsets are mapped into minimap pixels by the minimap-to-table size ratio and
        // applied as the left and top margins.
        int widthPercent = (int) (scrollCurrentX * ((float) navigation_parent.getWidth() / totalWidth));
        int heightPercent = (int) (scrollCurrentY * ((float) navigation_parent.getHeight() / totalHeight));

        params.setMargins(widthPercent, heightPercent, 0, 0);
        navigation_child.setLayoutParams(params);

    }


    /**
     * Rebuilds the whole grid. It picks a cell size so that up to three rows and three columns fit
     * the visible parent, adds one TableRow per row with a clickable LinearLayout per cell, and
     * records the cells in globalTextViews. It then sizes the minimap frame to the grid's
     * proportions and reattaches the scroll listeners.
     */
    private void createTable(int DMTotalRow, int DMTotalColumn) {
        Logger.addDebug(ClassName, "- createTable");
        tableLayout.removeAllViews();

        int width = tableLayoutParent.getWidth();
        int height = tableLayoutParent.getHeight();
        // The scroll bar thickness is subtracted so that the cells fit beside the bars.
        width -= svVertical.getScrollBarSize();
        height -= svHorizontal.getScrollBarSize();
        int displayRow;
        int displayColumn = 3;

        // At most 3 rows and 3 columns are fitted to the parent; larger grids keep the same cell
        // size and overflow into the scroll views. Both counts must be at least 1, because the
        // integer divisions below throw on 0.
        if (DMTotalRow > 3) displayRow = 3;
        else displayRow = DMTotalRow;

        if (DMTotalColumn > 3) displayColumn = 3;
        else displayColumn = DMTotalColumn;

        // These are integer divisions, so the fraction is dropped before the result is stored as a
        // float.
        float calWidth =  width  / displayColumn;
        float calHeight =  height / displayRow;

        // In landscape the height is first 0.56 of the width, capped so that all displayed rows
        // fit, and the width is then always reset to 1.77 of the height. Example: parent 900x500
        // after bar subtraction with a 3x3 grid gives 300 and 168, but 3*168 exceeds 500, so the
        // height becomes 500/3 = 166 and the width 293.82.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            calHeight = calWidth * 0.56f;
            if(height - (float)displayRow * calHeight < 0) {
                calHeight = height / displayRow;
            }
            calWidth = calHeight * 1.77f;
        }else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            calHeight = calWidth * 0.56f;
            if((height - (float)displayRow * calHeight) < 0) {
                calHeight = height / displayRow;
                calWidth = calHeight * 1.77f;
            }
        }



        // calTopMargin centres the full grid vertically and is applied as the first row's top
        // margin; a grid taller than the parent gets 0, so it starts at the parent's top.
        int calLeftMargin = (width -  (int)calWidth* DMTotalColumn)/2;
        int calTopMargin = (height -  (int)calHeight* DMTotalRow)/2;
        if(height < (int)calHeight* DMTotalRow){
            calTopMargin = 0;
        }

        TableRow[] tr = new TableRow[DMTotalRow];
        LinearLayout[][] ll = new LinearLayout[DMTotalRow][DMTotalColumn];
        globalTextViews =  new LinearLayout[DMTotalRow][DMTotalColumn];
        Logger.addDebug(ClassName, "- CT step 2");
        for (int i = 0; i < DMTotalRow; i++) {
            tr[i] = new TableRow(mContext);
            for (int j = 0; j < DMTotalColumn; j++) {
                TableRow.LayoutParams lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
                ll[i][j] = new LinearLayout(mContext);
                ll[i][j].setGravity(Gravity.CENTER);
                // The "row_column" tag is how onClick and onTouch recover a cell's position, so it
                // must keep this format.
                ll[i][j].setTag(i + "_" + j);
                // Background priority: the synced look first, then the assigned look if the item
                // at this position is visible, else the unassigned look.
                if(dManager.isSync()){
                    ll[i][j].setBackgroundResource(R.drawable.matrix_size_popup_able_1x1);
                }
                else if (getItemDisplayVisible(i, j)) {
                    ll[i][j].setBackgroundResource(R.drawable.displaysync_grid_select);
                }
                else {
                    ll[i][j].setBackgroundResource(R.drawable.matrix_size_popup_disable_1x1);
                }
                TextView tv = new TextView(mContext);

                if (getItemDisplayVisible(i, j)) {
                    Logger.addDebug(ClassName, "- ItemDisplayVisible : true");
                    // Assigned cells show their item ID; unassigned cells show the default string
                    // resource.
                    tv.setText(String.valueOf(getItemID(i, j)));

                    tv.setTextAppearance(R.style.display_sync_grid);
                    if(dManager.isSync()){
                        tv.setTextAppearance(R.style.display_grid_done);
                        // In the synced state, drawing any assigned cell disables Sync, which
                        // keeps it disabled after a rebuild.
                        btnSync.setEnabled(false);
                    }
                } else {
                    Logger.addDebug(ClassName, "- ItemDisplayVisible : false");
                    tv.setText(R.string.displaySync_display_default);

                    tv.setTextAppearance(R.style.display_sync_grid);

                }
                Logger.addDebug(ClassName, "- CT step 00");

                // A 2 dp gap separates neighbouring cells; the first row's top margin is then
                // replaced by the centring margin.
                if (i >  0) lp.topMargin  = dpToPx(2);
                if (j > 0) lp.leftMargin = dpToPx(2);
                lp.width = (int)calWidth;
                lp.height = (int)calHeight;
                lp.weight = 1;

                if(i == 0){
                    lp.topMargin = calTopMargin;
                }

                Logger.addDebug(ClassName, "- CT step 2");
                ll[i][j].addView(tv);
                ll[i][j].setLayoutParams(lp);

                ll[i][j].setOnClickListener(this);
                ll[i][j].setOnTouchListener(this);
                // A long press stops both scroll views and sets isLongPress, so the following
                // moves reach onTouch as drag selection; returning false leaves the long click
                // unconsumed.
                ll[i][j].setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Logger.addDebug(ClassName, "- CT step 3");
                        svHorizontal.setEnableScrolling(false);
                        svVertical.setEnableScrolling(false);
                        isLongPress = true;
                        return false;
                    }
                });
                globalTextViews[i][j] = ll[i][j];
                tr[i].addView(ll[i][j]);
                Logger.addDebug(ClassName, "- CT step 4");
            }
            TableLayout.LayoutParams llp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
            llp.weight = 1;
            tr[i].setLayoutParams(llp);

            tableLayout.addView(tr[i]);
            Logger.addDebug(ClassName, "- CT step 5");
        }

        // Base sizes of the minimap frame in dp, swapped between portrait and the other
        // orientations.
        int NaviParent_width = 87;
        int NaviParent_height = 57;

        if (mContext.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            NaviParent_width = 57;
            NaviParent_height = 87;
        }

        RelativeLayout.LayoutParams naviParams = (RelativeLayout.LayoutParams) navigation_parent.getLayoutParams();

        // The frame keeps the grid's proportions: the grid's longer side takes the full parent
        // size (-1 is MATCH_PARENT) and the other side is scaled. Example: a grid 600 px tall and
        // 300 px wide gives a frame width of half of 87 dp in pixels plus 2 dp.
        if (calHeight * DMTotalRow > calWidth * DMTotalColumn) {
            naviParams.width = (int) ((float) dpToPx(NaviParent_width) / (calHeight * DMTotalRow) * (calWidth * DMTotalColumn)) + dpToPx(2);
            naviParams.height = -1;
        } else {
            naviParams.width = -1;
            naviParams.height = (int) ((float) dpToPx(NaviParent_height) / (calWidth * DMTotalColumn) * (calHeight * DMTotalRow)) + dpToPx(2);
        }

        navigation_parent.setLayoutParams(naviParams);
        // The listeners are set again after each rebuild; both scroll views report to the same
        // handler.
        setScrollViewListner();
        Logger.addDebug(ClassName, "- CreateTable --");
    }

    private void setScrollViewListner() {
        Logger.addDebug(ClassName, " setScrollViewListner ++ ");
        svHorizontal.setListner(scrollOnChangedListener);
        svVertical.setListner(scrollOnChangedListener);
    }

    /**
     * Handles messages from the scroll views. what 1 optionally scrolls both views by the bundle's
     * x and y deltas and then redraws the minimap at the new position. what 2 re-measures the
     * table and parent sizes, redraws the minimap and re-evaluates which axes may scroll.
     */
    private final Handler scrollOnChangedListener = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Logger.addDebug(ClassName, " scrollOnChangedListener ++ ");

            if (msg.what == 1) {
                // Message.getData creates an empty Bundle when none is set, so missing keys read
                // as 0 and the scroll position stays unchanged.
                if (msg.getData() != null) {
                    float dx = msg.getData().getFloat("x");
                    float dy = msg.getData().getFloat("y");
                    int y = svVertical.getScrollY();
                    int x = svHorizontal.getScrollX();

                    svVertical.setScrollY(y + (int) dy);
                    svHorizontal.setScrollX(x + (int) dx);
                }

                int scrollCurrentY = svVertical.getScrollY();
                int scrollCurrentX = svHorizontal.getScrollX();

                Logger.addDebug(ClassName, "scrollCurrentY " + scrollCurrentY);
                Logger.addDebug(ClassName, "scrollCurrentX " + scrollCurrentX);

                createNavi(scrollCurrentX, scrollCurrentY);
            } else if (msg.what == 2) {
                totalWidth = tableLayout.getWidth();
                totalHeight = tableLayout.getHeight();
                viewWidth = tableLayoutParent.getWidth();
                viewHeight = tableLayoutParent.getHeight();
                Logger.addDebug(ClassName, "totalWidth-> " + totalWidth + " totalHeight-> " + totalHeight);
                Logger.addDebug(ClassName, "viewWidth-> " + viewWidth + " viewHeight-> " + viewHeight);
                createNavi(svHorizontal.getScrollX(), svVertical.getScrollY());
                setScrollLock();

            }
        }
    };

    /**
     * Enables each scroll view only along an axis where the table exceeds its parent; for example,
     * a 1200x400 table in a 1000x600 parent scrolls horizontally only.
     */
    private void setScrollLock() {

        Logger.addDebug(ClassName, " setScrollLock ++ ");

        if(totalHeight > viewHeight) {

            svVertical.setEnableScrolling(true);
        } else {
            svVertical.setEnableScrolling(false);
        }

        if(totalWidth > viewWidth) {

            svHorizontal.setEnableScrolling(true);
        } else {
            svHorizontal.setEnableScrolling(false);
        }
    }

    /**
     * Dispatches by view id: the Back, Reset and Sync buttons by their ids, and any other view as
     * a grid cell whose tag gives its row and column. Every click first clears isLongPress.
     */
    @Override
    public void onClick(View v) {
        isLongPress = false;
        int id = v.getId();
        if (id == R.id.display_bottom_btn_back) {
            // Back undoes one assignment: the highest ID among the visible items is marked hidden
            // again and becomes the guide number, and clickNum drops by one, so the next tap hands
            // that same ID out again from clickNumArr.
            if (clickNum > 0) {
                clickNum = clickNum - 1;
                int lastDisplayId = -1;
                for( int i = 0; i <dManager.getItemTotalArr().size(); i++){
                    if(dManager.getItemTotalArr().get(i).isDisplayVisible()){

                        if(dManager.getItemTotalArr().get(i).getItemId() > lastDisplayId){
                            lastDisplayId = dManager.getItemTotalArr().get(i).getItemId();
                        }
                    }
                }
                if(lastDisplayId != -1) {
                    for( int i = 0; i <dManager.getItemTotalArr().size(); i++){
                        if(dManager.getItemTotalArr().get(i).getItemId() == lastDisplayId){
                            dManager.getItemTotalArr().get(i).setDisplayVisible(false);
                        }
                    }
                }
                guideNum.setText(" " +lastDisplayId);//지금 온 아이디
                guideText.setVisibility(View.VISIBLE);
                guideNum.setVisibility(View.VISIBLE);
                dManager.setSync(false);
                btnSync.setEnabled(false);
                dManager.setDisplaySyncNextGuideEnabled(false);
                changeGuideNumMain(lastDisplayId);
                changeNextStatue(dManager.isSync());
                // The grid is rebuilt so that the hidden cell shows the default text again.
                createTable(dManager.getTotalRow(), dManager.getTotalColumn());
            }
            UpdateUIControls();
        } else if (id == R.id.display_bottom_btn_reset) {
            // minId starts at 224, so only smaller item IDs replace it as the first guide number.
            int minId = 224;
            for( int i = 0; i <dManager.getItemTotalArr().size(); i++){
                dManager.getItemTotalArr().get(i).setDisplayVisible(false);//모두 false 처리

                //초기 guide id 값 가져오기
                if(dManager.getItemTotalArr().get(i).getItemId() <minId){
                    minId = dManager.getItemTotalArr().get(i).getItemId();
                }
            }
            guideNum.setText(" " + minId);
            clickNum = 0;
            guideText.setVisibility(View.VISIBLE);
            guideNum.setVisibility(View.VISIBLE);
            dManager.setSync(false);
            // Back, Reset and Sync are all disabled because no item is visible any more.
            btnBack.setEnabled(false);
            btnReset.setEnabled(false);
            btnSync.setEnabled(false);
            dManager.setDisplaySyncNextGuideEnabled(false);
            changeGuideNumMain(minId);
            changeNextStatue(dManager.isSync());
            createTable(dManager.getTotalRow(), dManager.getTotalColumn());
        } else if (id == R.id.display_bottom_btn_sync) {
            // Sync takes effect only when every cell has been assigned; the table is rebuilt
            // either way to redraw the cells in the current sync state.
            if(clickNum == maxNum){
                dManager.setSync(true);
                changeNextStatue(dManager.isSync());
            }
            createTable(dManager.getTotalRow(), dManager.getTotalColumn());
        } else {
            Logger.addDebug(ClassName, "default ++ ");
            // A plain cell tap first restores scrolling per axis, undoing the lock set by a long
            // press, and then assigns the next ID to the tapped cell.
            setScrollLock();
            String tagString = (String) v.getTag();
            displayItemID(Integer.parseInt(tagString.split("_")[0]), Integer.parseInt(tagString.split("_")[1]));
        }
    }

    /**
     * Converts dp to pixels using the horizontal dpi over the 160 baseline and rounds to the
     * nearest integer; for example, 2 dp at xdpi 480 gives 6 px.
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        float px = dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT);
        return Math.round(px);
    }

    /**
     * Builds a default item list in row-major order and stores it in DataManager; for a 2x3 grid,
     * IDs 0 to 5 go to (0,0), (0,1), (0,2), (1,0), (1,1), (1,2).
     */
    public void createTempArray(){
        Logger.addDebug(ClassName, " createTempArray ++ ");
        int rowTemp = 0, columnTemp = 0;
        ArrayList<Item> arr= new ArrayList<Item>();

        for(int i = 0 ; i < (dManager.getTotalRow()*dManager.getTotalColumn()) | rowTemp > dManager.getTotalRow(); i++){
            arr.add(new Item(i));//현재 Row,Column 생성 arrayList 생성
            arr.get(i).setItemId(i);

            arr.get(i).setRow(rowTemp);
            arr.get(i).setColumn(columnTemp);
            columnTemp++;

            if (columnTemp > dManager.getTotalColumn() - 1) {
                rowTemp++;
                columnTemp = 0;
            }
        }
        dManager.setItemTotalArr(arr);
        Logger.addDebug(ClassName,"dManager.getItemTotalArr() size2 "+dManager.getItemTotalArr().size());
    }

    /**
     * Searches the list linearly for the item at the given row and column and returns its ID, or 0
     * when none matches, so a missing cell and ID 0 look the same.
     */
    private int getItemID(int Row, int Column) {

        int ID = 0;

        ArrayList<Item> tempArr = dManager.getItemTotalArr();//현재의 arrayList 받아오기

        for (int i = 0; i < tempArr.size(); i++) {

            Item item = tempArr.get(i);

            if ( Row == item.getRow() && Column  == item.getColumn() ) {

                ID = item.getItemId();

                return ID;
            }
        }
        return 0;
    }

    /**
     * Same search, returning the item's visible flag, or false when no item sits at that position.
     */
    private boolean getItemDisplayVisible(int Row, int Column) {
        ArrayList<Item> tempArr = dManager.getItemTotalArr();//현재의 arrayList 받아오기

        for (int i = 0; i < tempArr.size(); i++) {

            Item item = tempArr.get(i);

            if ( Row == item.getRow() && Column  == item.getColumn() ) {

                return item.isDisplayVisible();
            }
        }
        return false;
    }

    /**
     * Passes the sync state to the next-button handler synchronously as what 1 (synced) or 0;
     * changeNextBtn must have been set by viewResume.
     */
    private void changeNextStatue(boolean state) {
        Message message = new Message();
        if(state){
            message.what = 1;
        }
        else {
            message.what = 0;
        }

        changeNextBtn.handleMessage(message);
    }

    /**
     * Sets or clears the window's full-screen flag; the view's context must be an Activity, or the
     * cast throws ClassCastException.
     */
    private void changeStatus(boolean isFullScreen) {
        if(isFullScreen) {
            ((Activity)getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
            ((Activity)getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Assigns the queued ID clickNumArr[clickNum] to the cell at Row, Column by swapping ID,
     * connect IP and socket control with the item that carries that ID. It then marks the cell
     * visible, redraws only that cell and advances the guide. Example: queue {0,1,2,3}, clickNum
     * 1, tapped item ID 3, item B ID 1: B becomes ID 3 with the tapped item's IP and socket, the
     * tapped item becomes ID 1, and the guide moves to 2.
     */
    private void displayItemID(int Row, int Column) {


        Logger.addDebug(ClassName, "displayItemID ++ ");
        int originID = 0;
        String originIP = "";
        String changeIP = "";

        Item temp_cur_Item = dManager.getItemRowColmn(Row, Column, dManager.getItemTotalArr());
        LinearLayout currentView = null;

        // A null lookup or an already assigned cell ends here with only the button states
        // refreshed, so dragging back over assigned cells leaves them unchanged.
        if (temp_cur_Item == null || temp_cur_Item.isDisplayVisible() == true) {
            UpdateUIControls();
            return;
        }

        originID = temp_cur_Item.getItemId();
        originIP = temp_cur_Item.getConnectIP();
        SocketControlPCLess originSocket = temp_cur_Item.getsPcControl();

        Item temp_change_Item = null;

        Logger.addDebug(ClassName, "originID " + originID + " originIP " + originIP);

        // find the item that carries the next ID to assign; stays null if none matches
        for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {

            temp_change_Item = dManager.getItemTotalArr().get(i);

            if(temp_change_Item.getItemId() == clickNumArr[clickNum]){
                break;
            }
            temp_change_Item = null;
        }

        // If the tapped item already carries the queued ID, it matches itself, and the swap writes
        // the same values back before setting it visible.
        if(temp_change_Item != null) {
            changeIP = temp_change_Item.getConnectIP();
            SocketControlPCLess changeSocket = temp_change_Item.getsPcControl();

            temp_change_Item.setItemId(originID);
            temp_change_Item.setConnectIP(originIP);
            temp_change_Item.setsPcControl(originSocket);


            Logger.addDebug(ClassName, "changeID " + clickNumArr[clickNum] + " changeIP " + changeIP);

            temp_cur_Item.setItemId(clickNumArr[clickNum]);
            temp_cur_Item.setsPcControl(changeSocket);
            temp_cur_Item.setConnectIP(changeIP);
            temp_cur_Item.setDisplayVisible(true);
        }

        // Only this cell's container is redrawn instead of the whole table; its text and
        // background switch to the assigned look.
        currentView = globalTextViews[Row][Column];
        if (currentView != null) {
            Logger.addDebug(ClassName, "VFDS : clickNumArr :"+clickNumArr.length);

            currentView.removeAllViews();

            TextView tv = new TextView(mContext);
            if(clickNumArr[clickNum] > 224)
                tv.setText(String.valueOf(0));
            else
                tv.setText(String.valueOf(clickNumArr[clickNum]));

            tv.setTextAppearance(R.style.display_sync_grid);

            currentView.setBackgroundResource(R.drawable.displaysync_grid_select);
            currentView.addView(tv);

            // The guide moves to the following queued ID only while one remains; the final
            // assignment is handled by the block below.
            if(clickNum < clickNumArr.length && clickNum+1 < clickNumArr.length){
                guideNum.setText(" " + clickNumArr[clickNum + 1]);
                changeGuideNumMain(clickNumArr[clickNum + 1]);
            }
        }

        clickNum++;

        // After the final cell, Sync is enabled, the guide is hidden, and 999 tells the guide
        // handler that no next ID remains.
        if (clickNum == maxNum) {
            btnSync.setEnabled(true);
            dManager.setDisplaySyncNextGuideEnabled(true);
            changeGuideNumMain(999);
            guideText.setVisibility(View.INVISIBLE);
            guideNum.setVisibility(View.INVISIBLE);
        }

        UpdateUIControls();
    }

    /**
     * Back and Reset are enabled exactly when at least one item is visible; an empty item list
     * disables both.
     */
    private void UpdateUIControls() {
        boolean isAnyItemDisplayed = false;
        for(int i = 0; i < dManager.getItemTotalArr().size(); ++i) {
            if(dManager.getItemTotalArr().get(i).isDisplayVisible()) { isAnyItemDisplayed = true; break; }
        }

        if(isAnyItemDisplayed) {
            btnBack.setEnabled(true);
            btnReset.setEnabled(true);
        }
        else {
            btnBack.setEnabled(false);
            btnReset.setEnabled(false);
        }
    }

    /**
     * Does nothing unless a long press is active. On ACTION_MOVE, the touch point relative to the
     * pressed cell is turned into a row and column offset by dividing by the cell size, and the
     * cell under the finger is assigned. Example: 200x100 cells and a touch at x 450, y -30 from
     * cell 1_0 give cell (0,2). ACTION_UP ends the drag and restores per-axis scrolling. Returning
     * false passes the event on to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.addDebug(ClassName, "VFDS =   onTouch ++ ");
        Logger.addDebug(ClassName, "onTouch  " + event.getAction() + ", isLongPress " + isLongPress);
        if(isLongPress == false)
            return false;

        String tagString = (String) v.getTag();

        Logger.addDebug(ClassName, "tagString  " + tagString);

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Logger.addDebug(ClassName, "VFDS =   ACTION_MOVE ");
            String[] parts = tagString.split("_");
            if(parts.length < 2) {
                return false;
            }
            int Row = Integer.parseInt(parts[0]);
            int Column = Integer.parseInt(parts[1]);


            // The pressed cell's position is checked against globalTextViews, using the first
            // row's length for every row, since createTable allocates a rectangular array.
            if(Row < 0 || Column < 0 || Row >= globalTextViews.length || Column >= globalTextViews[0].length)
                return false;

            View v1 = globalTextViews[Row][Column];

            int x = (int) event.getX();
            int y = (int) event.getY();
            int width = v1.getWidth();
            int height = v1.getHeight();

            Logger.addDebug(ClassName, "touchX  " + x + " touchY " + y + " width " + width + " height " + height);

            int movingRow = y / height;
            int movingColumn = x / width;

            // Integer division truncates toward zero, so -30/100 gives 0; the decrement maps
            // points left of or above the cell to the previous column or row.
            if(x < 0) movingColumn--;
            if(y < 0) movingRow--;
            Logger.addDebug(ClassName, "tRow  " + movingRow + " tColumn " + movingColumn);
            displayItemID(Integer.parseInt(parts[0]) + movingRow, Integer.parseInt(parts[1])  + movingColumn );
        }

        if(event.getAction() == MotionEvent.ACTION_UP){
            isLongPress = false;
            setScrollLock();
        }
        return false;
    }
}
