/*
 * Shows a dialog where the user either picks a matrix size of up to 3 by 3 cells or picks where
 * the current matrix starts inside the larger total grid; the type string given at construction
 * chooses the mode. initView inflates a portrait or landscape layout and reads sizes and IDs from
 * the shared DataManager. It then waits for a layout pass before createTable builds a TableLayout
 * of TextView cells tagged with their row and column. onTouch reads those tags to move the
 * selection and redraw the table, and the OK button rebuilds DataManager's item list and default
 * ID before calling the caller's Handler directly. Two scroll views report drags through a Handler
 * that moves them and redraws a small navigator overlay, which a Timer hides two seconds after its
 * last update.
 */
package vd.samsung.mobilecalibration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.util.Logger;
import vd.samsung.mobilecalibration.view.HScroll;
import vd.samsung.mobilecalibration.view.VScroll;
import vd.samsung.mobilecalibration.view.ViewFlipperMatrixSize;

/**
 * Acts as the click listener for the OK and Cancel buttons and as both the click and touch
 * listener for every cell built by createTable.
 */
public class DialogMatrixSize extends Dialog implements View.OnClickListener, View.OnTouchListener{
    /**
     * Tag passed to every Logger call in this class.
     */
    private String ClassName = "DialogMatrixSize";
    private Context mContext;
    private DataManager dManager;
    private Handler matrixSizeHandler;
    /**
     * Mode string compared against ViewFlipperMatrixSize.matrixType and
     * ViewFlipperMatrixSize.startingIdType; it is fixed for the life of the dialog.
     */
    private String callType;
    /**
     * Selected number of rows and columns (1-based). In matrix mode initView and onTouch cap them
     * at 3.
     */
    private int verticalNum;
    private int horizontalNum;
    /**
     * Top-left cell of the highlighted window in starting-ID mode, as a 0-based row and column of
     * the total grid.
     */
    private int startRow = 0;
    private int startCol = 0;
    /**
     * Static, so every instance shares the window size. initView sets it to DataManager's row and
     * column in starting-ID mode, and OK in matrix mode stores the chosen size here.
     */
    private static int SelectedMatR=3, SelectedMatC=3;
    private int rowCount;
    private int columnCount;
    private TextView[][] globalTextViews;
    /**
     * Pixel size of one cell, taken from the touched cell on a matrix-mode ACTION_DOWN and used to
     * turn drag offsets into cell steps. Nothing else assigns it, so it stays 0 in starting-ID
     * mode.
     */
    private int gridWidth;
    private int gridHeight;
    private VScroll svVertical;
    private HScroll svHorizontal;
    private TextView titleString, titleNum;
    private TableLayout tableLayout;
    private LinearLayout tableLayoutParent;
    private LinearLayout sync_navigation_layout;
    private RelativeLayout navigation_parent;
    private RelativeLayout navigation_child;

    /**
     * Size of the whole table (total) and of the visible parent (view) in pixels. createNavi uses
     * them to scale the navigator overlay.
     */
    private int totalWidth = 0;
    private int totalHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Pending hide timer for the navigator overlay. createNavi cancels it before it schedules a
     * new one.
     */
    private Timer mTimer = null;
    /**
     * Runs on the main looper because the TimerTask fires on the Timer's own thread, and views may
     * only be changed from the main thread.
     */
    private Handler timeoutEvent = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            Logger.addDebug(ClassName,  "- timeoutEvent ++"  );
            sync_navigation_layout.setVisibility(View.GONE);
        }
    };

    /**
     * handler is called synchronously when OK is pressed, and type selects matrix-size or
     * starting-ID mode.
     */
    public DialogMatrixSize(Context context, Handler handler, String type) {
        super(context);
        mContext = context;
        matrixSizeHandler = handler;
        callType = type;
    }

    /**
     * All view setup happens in initView, so that changeLayout can repeat it later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.addDebug(ClassName,  "- onCreate ++"  );
        super.onCreate(savedInstanceState);

        initView();
    }

    /**
     * Both scroll views share one Handler, so a drag on either one moves both and redraws the
     * navigator.
     */
    private void setScrollViewListner(){
        Logger.addDebug(ClassName,  "- setScrollViewListner ++"  );

        svHorizontal.setListner(scrollOnChangedListner);
        svVertical.setListner(scrollOnChangedListner);
    }

    /**
     * Message what 1 carries optional float deltas under the keys "x" and "y", which are added to
     * the current scroll offsets. What 2 re-reads the table and parent sizes first. Both cases end
     * by redrawing the navigator at the current scroll position.
     */
    private Handler scrollOnChangedListner = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            Logger.addDebug(ClassName,  "- scrollOnChangedListner ++"  );

            if(msg.what == 1){
                int scrollCurrentY= 0;
                int scrollCurrentX = 0;

                if(msg.getData()!=null) {
                    float scrollX = msg.getData().getFloat("x");
                    float scrollY = msg.getData().getFloat("y");
                    scrollCurrentY = svVertical.getScrollY();
                    scrollCurrentX = svHorizontal.getScrollX();

                    // The deltas are truncated to int before they are added. For example, a y
                    // delta of 12.7 added to a scrollY of 40 gives 52.
                    svVertical.setScrollY(scrollCurrentY + (int) scrollY);
                    svHorizontal.setScrollX(scrollCurrentX + (int) scrollX);
                }
                // The offsets are read back after setting them, because the scroll views may clamp
                // the requested values.
                scrollCurrentY = svVertical.getScrollY();
                scrollCurrentX = svHorizontal.getScrollX();
                Logger.addDebug(ClassName,  "scrollCurrentY " + scrollCurrentY  );
                Logger.addDebug(ClassName,  "scrollCurrentX " + scrollCurrentX  );

                createNavi(scrollCurrentX, scrollCurrentY);
            }else if(msg.what == 2){
                // Sizes are measured again here because the table may have been rebuilt with a
                // different cell count since the last measurement.
                totalWidth = tableLayout.getWidth();
                totalHeight = tableLayout.getHeight();
                viewWidth = tableLayoutParent.getWidth();
                viewHeight = tableLayoutParent.getHeight();
                Logger.addDebug(ClassName,  "totalWidth " + totalWidth  );
                Logger.addDebug(ClassName,  "totalHeight " + totalHeight  );
                Logger.addDebug(ClassName,  "viewWidth " + viewWidth );
                Logger.addDebug(ClassName,  "viewHeight " + viewHeight );

                createNavi( svHorizontal.getScrollX(), svVertical.getScrollY());
            }
        }
    };


    /**
     * Sizes and places the navigator rectangle inside navigation_parent so that it mirrors the
     * visible part of the table. The child's size is the view-to-total ratio of the parent's size,
     * and its margins are the scroll offsets scaled by the parent-to-total ratio. Example:
     * viewWidth 600, totalWidth 1200 and parent width 200 give a width of 100 plus dpToPx(2); a
     * scrollX of 300 gives a left margin of 200/1200*300 = 50.
     */
    public void createNavi(int  scrollCurrentX, int scrollCurrentY){

        Logger.addDebug(ClassName,  "- createNavi ++"  );
        Logger.addDebug(ClassName, "- createNavi :: viewWidth - " + viewWidth + ", viewHeight - " + viewHeight);
        Logger.addDebug(ClassName, "- createNavi :: totalWidth - " + totalWidth + ", totalHeight - " + totalHeight);

        // If the table fits within 100 px of the visible area on both axes, there is nothing to
        // scroll, so the overlay is hidden and no timer is started.
        if(viewWidth >= totalWidth-100 && viewHeight >= totalHeight-100){
            sync_navigation_layout.setVisibility(View.GONE);
            return;
        }

        // Cancelling the previous timer keeps the overlay visible while updates keep arriving, so
        // it is hidden only two seconds after the last one.
        if(mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
        sync_navigation_layout.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams naviParam = (RelativeLayout.LayoutParams)navigation_child.getLayoutParams();
        float vx = (float) viewWidth / totalWidth;
        float vy = (float) viewHeight / totalHeight;
        naviParam.width = (int) (vx * (float) navigation_parent.getWidth()) + dpToPx(2);
        naviParam.height = (int) (vy * (float) navigation_parent.getHeight()) + dpToPx(2);

        float mx = (float)navigation_parent.getWidth() / totalWidth;
        float my = (float)navigation_parent.getHeight() / totalHeight;
        int marginX = (int) (mx * (float)scrollCurrentX);
        int marginY = (int) (my * (float)scrollCurrentY);
        naviParam.setMargins(marginX, marginY,0,0);
        navigation_child.setLayoutParams(naviParam);

        // The task clears mTimer after posting the hide message, so the next createNavi does not
        // cancel a timer that has already fired.
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                timeoutEvent.sendMessage(msg);
                mTimer = null;
            }
        };
        mTimer.schedule(mTimerTask, 2000);
    }


    /**
     * OK in matrix mode commits the chosen size. OK in starting-ID mode commits the window chosen
     * by startRow and startCol. Cancel in starting-ID mode resets the start ID. Every path ends in
     * dismiss.
     */
    @Override
    public void onClick(View v) {
        Logger.addDebug(ClassName,  "- onClick ++"  );
        int id = v.getId();

        if (id == R.id.matrix_popup_bottom_btn_ok) {
            if(callType.equals(ViewFlipperMatrixSize.matrixType)){
                Logger.addDebug("DialogMatrixSize", "Ok Click Start");

                // The selection is clamped to the total grid, so the stored size never exceeds the
                // total rows or columns.
                if (verticalNum > dManager.getTotalRow()) {
                    verticalNum = dManager.getTotalRow();
                }
                if (horizontalNum > dManager.getTotalColumn()) {
                    horizontalNum = dManager.getTotalColumn();
                }

                dManager.setRow(verticalNum);
                dManager.setColumn(horizontalNum);
                // If the default ID lies beyond the new cell count, it is pulled to the last
                // index. Example: a 2x3 matrix has 6 cells, so a default of 7 becomes 5. A default
                // equal to the count is left unchanged because the test is strictly greater.
                if( dManager.getDefaultId() > dManager.getRow() * dManager.getColumn()) {
                    dManager.setDefaultId(dManager.getRow() * dManager.getColumn() - 1);
                }

                int tRow = dManager.getRow();
                int tColumn = dManager.getColumn();

                Logger.addDebug("DialogMatrixSize", "tRow = " + tRow + "   tColumn =" + tColumn);

                int r=0;
                int c=0;
                ArrayList<Item> arr_matInfo = new ArrayList<>();


                // Builds tRow*tColumn placeholder items in row-major order. Row r rises by one
                // each time c wraps past tColumn-1, so r reaches tRow only after the last item and
                // the r>tRow term never extends the loop.
                for(int a = 0; (a<tRow*tColumn | r>tRow); a++){
                    arr_matInfo.add(new Item(a));
                    arr_matInfo.get(a).setRow(r);
                    arr_matInfo.get(a).setColumn(c);
                    c++;
                    if(c > tColumn-1){
                        c=0;
                        r++;
                    }
                    Logger.addDebug(ClassName,  " id  : " + arr_matInfo.get(a).getItemId() +"  / row : " + arr_matInfo.get(a).getRow() +  "  / col : " + arr_matInfo.get(a).getColumn()  );
                }


                Logger.addDebug(ClassName,  "-------------------------------------- " );
                // Each placeholder is replaced by the item at the same row and column in the temp
                // matrix array. This requires every position of the new grid to exist there,
                // because getItemNum returns -1 when a position is missing.
                for(int i=0; i<arr_matInfo.size(); i++){

                    int row = arr_matInfo.get(i).getRow();
                    int column = arr_matInfo.get(i).getColumn();
                    Logger.addDebug(ClassName,  "row = " + row + "   column =" + column);
                    int oldCheckNum = getItemNum(row, column, dManager.getMatrixItemTempArr());
                    Item ch = dManager.getMatrixItemTempArr().get(oldCheckNum);

                    arr_matInfo.set(i, ch);
                }

                dManager.setItemArr(arr_matInfo);
                int checkErrID = 0;

                // mm collects the ID found at each cell. If the default ID is among them, it is
                // kept.
                int mm[] = new int[tRow*tColumn];
                int cEr=0;
                for(int i=0; i<dManager.getItemArr().size(); i++){

                    int aID = getItemID(dManager.getItemArr().get(i).getRow(), dManager.getItemArr().get(i).getColumn(), dManager.getItemArr());

                    if(dManager.getDefaultId() == aID){
                        checkErrID = 1;
                    }

                    mm[cEr] = aID;
                    cEr++;
                }

                // Otherwise the smallest ID becomes the default. This reads mm[0], so it requires
                // at least one cell.
                int lowestNum = mm[0];
                if(checkErrID == 0){
                    for(int i = 1; i<tRow*tColumn; i++){
                        if(lowestNum > mm[i]) lowestNum = mm[i];
                    }
                }
                if(checkErrID == 0) dManager.setDefaultId(lowestNum);


                Logger.addDebug(ClassName, " ::    verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + "");
                // The chosen size is kept in the static window size so that a later starting-ID
                // dialog highlights a window of this size.
                SelectedMatR = verticalNum;
                SelectedMatC = horizontalNum;
                Logger.addDebug(ClassName, ">> SelectedMatR = " + SelectedMatR + "   SelectedMatC =" + SelectedMatC + "");

                // handleMessage is called directly rather than sent, so the caller's handler runs
                // right away on this thread with an empty message before the dialog closes.
                Message m = new Message();
                matrixSizeHandler.handleMessage(m);

                Logger.addDebug("DialogMatrixSize", "Ok Click End");
                dismiss();
            }else if(callType.equals(ViewFlipperMatrixSize.startingIdType)){
                // Starting-ID mode keeps the current matrix size and only moves which cells of the
                // total grid it covers.
                int tRow = dManager.getRow();
                int tColumn = dManager.getColumn();
                int r=0;
                int c=0;

                ArrayList<Item> arr_matInfo = new ArrayList<>();
                for(int a = 0; (a<tRow*tColumn | r>tRow); a++){
                    arr_matInfo.add(new Item(a));
                    arr_matInfo.get(a).setRow(r);
                    arr_matInfo.get(a).setColumn(c);
                    c++;
                    if(c>tColumn-1){
                        c=0;
                        r++;
                    }
                }

                // Items are taken from this clone of the temp array; the temp array itself is only
                // used for lookups, and its items are never passed to the setters below.
                ArrayList<Item> tmpAll =  dManager.cloneArray(dManager.getMatrixItemTempArr());
                for(int i=0; i<arr_matInfo.size(); i++){

                    int row = arr_matInfo.get(i).getRow();
                    int column = arr_matInfo.get(i).getColumn();
                    int oldCheckNum = -1;
                    // Cell (row, column) of the new matrix takes the item found at (row+startRow,
                    // column+startCol) of the total grid. Example: with startRow 1 and startCol 2,
                    // cell (0,0) takes the item at (1,2). The ID is then turned into an index in
                    // tmpAll.
                    if((oldCheckNum = getItemID(row+startRow, column+startCol, dManager.getMatrixItemTempArr())) != -1){
                        oldCheckNum = getItemIdx(oldCheckNum, tmpAll);
                        Item ch = tmpAll.get(oldCheckNum);
                        arr_matInfo.set(i, ch);
                    }
                }

                // Rows and columns are renumbered from 0,0 so that the stored items use positions
                // relative to the chosen window, not to the total grid.
                r=0;
                c=0;
                for(int a = 0; (a<tRow*tColumn | r>tRow); a++){
                    arr_matInfo.get(a).setRow(r);
                    arr_matInfo.get(a).setColumn(c);
                    c++;
                    if(c>tColumn-1){
                        c=0;
                        r++;
                    }
                }
                dManager.setItemArr(arr_matInfo);
                // Same default-ID check as in matrix mode: the default is kept if it lies inside
                // the window, otherwise the smallest ID in the window replaces it.
                int checkErrID = 0;

                int mm[] = new int[tRow*tColumn];
                int cEr=0;
                for(int i=0; i<dManager.getItemArr().size(); i++) {
                    int aID = getItemID(dManager.getItemArr().get(i).getRow(), dManager.getItemArr().get(i).getColumn(), dManager.getItemArr());
                    if(dManager.getDefaultId() == aID){
                        checkErrID = 1;
                    }
                    mm[cEr] = aID;
                    cEr++;
                }

                int lowestNum = mm[0];
                if(checkErrID == 0){
                    for(int i = 1; i<tRow*tColumn; i++){
                        if(lowestNum > mm[i]) lowestNum = mm[i];
                    }
                }
                if(checkErrID == 0) dManager.setDefaultId(lowestNum);

                Message m = new Message();
                matrixSizeHandler.handleMessage(m);

                dismiss();
                return;
            }
        } else if (id == R.id.matrix_popup_bottom_btn_cancel) {
            // Touches in starting-ID mode update the start ID as they happen, so cancelling resets
            // it to the default ID.
            if(callType.equals(ViewFlipperMatrixSize.startingIdType)) {
                dManager.setStartId(dManager.getDefaultId());
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dManager.setShowMatrixDialog(false);
    }

    @Override
    public void show() {
        super.show();
        dManager.setShowMatrixDialog(true);
    }

    /**
     * Returns the index of the first item at the given row and column, or -1 if there is none.
     */
    private int getItemNum(int row, int column, ArrayList<Item> arr) {
        for(int a = 0; a<arr.size(); a++){
            Item ch = arr.get(a);
            if(row == ch.getRow())
                if(column == ch.getColumn()) return a;
        }
        return -1;
    }

    /**
     * Returns the ID of the first item at the given row and column whose ID also appears in
     * DataManager's total item array. An item whose ID is not in that array is skipped and the
     * scan goes on. The method returns 0 when nothing qualifies.
     */
    private int getItemID(int row, int column, ArrayList<Item> arr) {
        for(int a = 0; a<arr.size(); a++){
            Item ch = arr.get(a);
            if(row == ch.getRow() )
                if(column == ch.getColumn()) {
                    for(int i=0; i<dManager.getItemTotalArr().size(); i++){
                        if( ch.getItemId() == dManager.getItemTotalArr().get(i).getItemId() ){
                            return ch.getItemId();
                        }
                    }
                }
        }
        return 0;
    }

    /**
     * Returns the index of the first item with the given ID, or 0 if there is none.
     */
    private int getItemIdx(int num, ArrayList<Item> arr) {
        for(int a = 0; a<arr.size(); a++){
            int ch = arr.get(a).getItemId();
            if(num == ch) return a;
        }
        return 0;
    }

    /**
     * Rebuilds every cell of the table for the given size. At most 3 cells per axis set the cell
     * size, so larger grids scroll. Cells are given a 16:9 or 9:16 shape depending on orientation
     * and wall type, and are centred with margins when they fit. The title text is refreshed here
     * as well.
     */
    private void createTable(int rowCount, int columnCount) {
        Logger.addDebug(ClassName,  "- createTable :: " + rowCount + " : " + columnCount );

        Logger.addDebug( ClassName, "createTable ::    verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + " dManager.getStartId() = " + dManager.getStartId() );

        if(callType.equals(ViewFlipperMatrixSize.matrixType)){
            titleNum.setText(horizontalNum + "*" + verticalNum);
        }else{
            Logger.addDebug(ClassName, "...dManager.getStartId() = " +  dManager.getStartId());
            titleString.setText(R.string.matrix_popup_title_stard_id);
            titleNum.setText(String.valueOf(dManager.getStartId()));
        }

        this.rowCount = rowCount;
        this.columnCount = columnCount;
        tableLayout.removeAllViews();

        float singleWidth;
        float singleHeight;
        int mStart = 0;
        int mEnd = 0;
        int vStart = 0;
        int vEnd = 0;

        // The scrollbar width is subtracted so that cells do not sit under the scrollbars.
        int tableWidth = tableLayoutParent.getWidth() - (svVertical.getScrollBarSize());
        int tableHeight = tableLayoutParent.getHeight() - svHorizontal.getScrollBarSize();
        int	matrixTopMargin = dpToPx(2);

        // At most 3 cells per axis share the visible space. Example: 5 columns give
        // horizontalCount 3.
        int verticalCount = (rowCount < 3) ? rowCount : 3;
        int horizontalCount =  (columnCount < 3) ? columnCount : 3;

        if(horizontalCount==1) {
            singleWidth = tableWidth;
        }else {
            // All operands are ints, so the division truncates before the result becomes a float.
            // Example: tableWidth 900 and a 4 px gap give (900 - 8) / 3 = 297.
            singleWidth = (tableWidth - (horizontalCount-1) * matrixTopMargin) / horizontalCount;
        }
        if(verticalCount==1) {
            singleHeight = tableHeight;
        }else {
            singleHeight = (tableHeight - (verticalCount-1) * matrixTopMargin) / verticalCount;
        }

        // fit the cells to a 16:9 aspect ratio, oriented by wall type
        if(mContext.getResources().getConfiguration().orientation==2) {
            if(dManager.getWallType() == 0) {
                // When there are no more columns than rows, the height stays and the width is
                // derived from it. Otherwise the width stays and the height is derived from it.
                if(horizontalCount<=verticalCount) {
                    singleWidth = singleHeight * 1.77f;
                }
                else {
                    singleHeight = singleWidth * 0.56f;
                }
            }else if(dManager.getWallType() == 1) {
                singleWidth = singleHeight * 0.56f;

                // If the narrow cells still overflow the width, the width is fitted to the table
                // and the height is derived from it.
                if (tableWidth - (horizontalCount*singleWidth) < 0){
                    singleWidth = tableWidth / horizontalCount;
                    singleHeight = singleWidth * 1.77f;
                }
            }

            // The cast applies to singleHeight before the multiplication. Example: tableHeight 600
            // and a cell height of 180.5 with 3 rows give (600 - 540) / 2 = 30 px top and bottom.
            vStart = (tableHeight-(int) singleHeight*verticalCount)/2;
            vEnd = vStart;

        }else if(mContext.getResources().getConfiguration().orientation == 1) {
            if(dManager.getWallType() == 0) {
                singleHeight = singleWidth * 0.56f;
                // If the wide cells overflow the table height, the height is fitted to the table
                // and the width is derived from it.
                if (tableHeight - (verticalCount*singleHeight) < 0) {
                    singleHeight = tableHeight / verticalCount;
                    singleWidth = singleHeight * 1.77f;
                }
            }else if(dManager.getWallType() == 1){
                if(verticalCount<=horizontalCount) {
                    singleHeight = singleWidth * 1.77f;
                } else {
                    singleWidth = singleHeight * 0.56f;
                }
            }
            // In portrait the vertical centring uses the full rowCount rather than the visible
            // count.
            vStart = (tableHeight - (int) singleHeight*rowCount)/2;
            vEnd = vStart;
        }

        int cellWidth = (int) singleWidth;
        int cellHeight = (int) singleHeight;
        int contentWidth;
        int contentHeight;
        if(callType.equals(ViewFlipperMatrixSize.matrixType)){
            contentWidth = cellWidth * rowCount;
            contentHeight = cellWidth * columnCount;
        }else {
            contentWidth = dManager.getTotalColumn() * cellWidth;
            contentHeight = dManager.getTotalRow() * cellHeight;
        }

        // Scrolling is enabled on an axis only when the content is larger than that scroll view.
        // The visible count then becomes 3 in matrix mode, or contentWidth / cellWidth in
        // starting-ID mode.
        if (svHorizontal.getWidth() < contentWidth) {
            if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                horizontalCount = 3;
            }else {
                horizontalCount = contentWidth / cellWidth;
            }
            svHorizontal.setEnableScrolling(true);
        } else {
            svHorizontal.setEnableScrolling(false);
            horizontalCount = columnCount;
        }

        if (svVertical.getHeight() < contentHeight) {
            if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                verticalCount = 3;
            }else {
                verticalCount = contentHeight / cellHeight;
            }
            svVertical.setEnableScrolling(true);
        } else {
            svVertical.setEnableScrolling(false);
        }

        // The left margin centres horizontalCount cells, adding back the scrollbar width
        // subtracted earlier. Both side margins drop to 0 when all columns do not fit, so the
        // scrolled content starts at the edge.
        mStart = (tableWidth-horizontalCount*cellWidth + svVertical.getScrollBarSize())/2;
        mEnd = mStart;
        if(tableWidth < cellWidth*columnCount){
            mStart = mEnd = 0;
        }

        // Top and bottom centring is likewise dropped when all rows do not fit.
        if(tableHeight < cellHeight*rowCount){
            vStart = vEnd = 0;
        }

        TableRow[] rows = new TableRow[rowCount];
        TextView[][] maps = new TextView[rowCount][columnCount];
        // The cells are kept so that a matrix-mode ACTION_DOWN can measure the touched cell.
        globalTextViews = new TextView[rowCount][columnCount];


        for (int i = 0; i < rowCount; i++) {
            rows[i] = new TableRow(mContext);
            for (int j = 0; j < columnCount; j++) {

                TableRow.LayoutParams params = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT);

                maps[i][j] = new TextView(mContext);

                if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                    // Cells inside the selected verticalNum by horizontalNum block use the enabled
                    // background; all others use the disabled one.
                    if (i < verticalNum && j < horizontalNum) {
                        maps[i][j].setBackground(mContext.getResources().getDrawable(R.drawable.matrix_size_popup_able_1x1));
                    } else {
                        maps[i][j].setBackground(mContext.getResources().getDrawable(R.drawable.matrix_size_popup_disable_1x1));
                    }
                }else if(callType.equals(ViewFlipperMatrixSize.startingIdType)) {

                    int ii = getItemID(i, j, dManager.getMatrixItemTempArr());
                    Logger.addDebug(ClassName,  "- itemId :: " + ii  );

                    Logger.addDebug(ClassName, ">> startRow = " + startRow + "   startCol =" + startCol + "");
                    Logger.addDebug(ClassName, ">> SelectedMatR = " + SelectedMatR + "   SelectedMatC =" + SelectedMatC + "");
                    // Only cells inside the total grid show an ID label; any others are left
                    // blank.
                    if(i<dManager.getTotalRow() && j< dManager.getTotalColumn()) maps[i][j].setText("ID " + String.valueOf(ii) );
                    else maps[i][j].setText("");
                    maps[i][j].setGravity(Gravity.CENTER);

                    // The highlighted window spans SelectedMatR rows from startRow and
                    // SelectedMatC columns from startCol.
                    if( i>=startRow && (i<startRow+SelectedMatR) && j>=startCol && (j<startCol+SelectedMatC)) {
                        maps[i][j].setBackground(mContext.getResources().getDrawable(R.drawable.matrix_size_popup_able_1x1));
                    }else{
                        maps[i][j].setBackground(mContext.getResources().getDrawable(R.drawable.matrix_size_popup_disable_1x1));
                    }
                }

                // onTouch splits this tag on "_" and reads parts 2 and 3 as the row and column, so
                // the format must stay as it is.
                maps[i][j].setTag("matrix_table_" + i + "_" + j);

                // A 2 dp gap separates neighbouring cells. In the first row and first column it is
                // then replaced by the centring margins.
                if(i>0)params.topMargin = dpToPx(2);
                if(j>0)params.leftMargin = dpToPx(2);
                params.width = cellWidth;
                params.height = cellHeight;
                params.weight = 1f;
                if(i==0){
                    params.topMargin = vStart;
                }

                if(i==rowCount-1) {
                    params.bottomMargin = vEnd;
                }


                if(j==0){
                    params.leftMargin = mStart;
                }


                if(j==columnCount-1) {
                    params.rightMargin = mEnd;
                }


                maps[i][j].setLayoutParams(params);
                maps[i][j].setOnTouchListener(this);
                maps[i][j].setOnClickListener(this);
                globalTextViews[i][j] = maps[i][j];
                rows[i].addView(maps[i][j]);
            }

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT);

            params.weight = 1f;
            rows[i].setLayoutParams(params);
            tableLayout.addView(rows[i]);
        }


        // These base sizes in dp are swapped in portrait.
        int tempHeight = 57;
        int tempWidth = 87;
        if(mContext.getResources().getConfiguration().orientation == 1) {
            tempHeight = 87;
            tempWidth = 57;
        }
        RelativeLayout.LayoutParams relPrams = (RelativeLayout.LayoutParams)navigation_parent.getLayoutParams();
        float paramH = singleHeight * rowCount;
        float paramW = singleWidth * columnCount;

        // The longer side of the table fills navigation_parent, and the other side is scaled by
        // the table's aspect ratio. Example: paramH 1000, paramW 500 and dpToPx(57) = 114 give a
        // width of 57 plus dpToPx(2).
        if(paramH > paramW){
            relPrams.width = (int)( ((float)dpToPx(tempHeight)/paramH) * paramW) + dpToPx(2);
            relPrams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }else{
            relPrams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            relPrams.height = (int)( ( (float)dpToPx(tempWidth) /paramW) * paramH) + dpToPx(2);
        }
        navigation_parent.setLayoutParams(relPrams);
    }

    /**
     * Scales by the screen's horizontal physical dpi over the 160 dpi baseline. Example: with xdpi
     * 320, 2 dp becomes round(2 * 2) = 4 px.
     */
    public int dpToPx(int dp) {
        Logger.addDebug(ClassName,  "- dpToPx ++"  );

        float logicalDensity = getContext().getResources().getDisplayMetrics().xdpi ;
        int px = Math.round(dp * (logicalDensity / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }


    /**
     * Always returns false, so the cell's own touch handling still runs and its click listener
     * still receives clicks.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.addDebug(ClassName, "- onTouch ++"  );
        Logger.addDebug(ClassName, "onTouch    verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + "");

        String mTag = (String)v.getTag();
        if (event.getAction()==MotionEvent.ACTION_MOVE){
            Logger.addDebug(ClassName, "- onTouch : ACTION_MOVE" );

            // Move coordinates are relative to the cell where the touch began, so values outside
            // 0..gridWidth mean the finger has crossed into other cells. Because gridWidth and
            // gridHeight are only set on a matrix-mode ACTION_DOWN, moves return here in
            // starting-ID mode.
            int x =(int)event.getX();
            int y =(int)event.getY();
            if(x==0 || y==0 || gridWidth==0 || gridHeight==0)return false;

            int row=Integer.parseInt(mTag.split("_")[2]);
            int column=Integer.parseInt(mTag.split("_")[3]);

            // Offsets are converted into whole cell steps. Example: with gridWidth 100, x = -250
            // gives -250/100 = -2, so the column drops by 3; x = 250 raises it by 2.
            if(x<0||x>gridWidth){
                if(x<0){
                    column=column- Math.abs(x/gridWidth)-1;
                }else{
                    column=column+Math.abs(x/gridWidth);
                }
            }

            if(y<0||y>gridHeight){
                if(y<0){
                    row=row-Math.abs(y/gridHeight)-1;
                }else{
                    row=row+Math.abs(y/gridHeight);
                }
            }

            // The target cell is clamped into the total grid.
            if(row<0)row=0;
            if(row>dManager.getTotalRow()-1)row=dManager.getTotalRow()-1;
            if(column<0)column=0;
            if(column>dManager.getTotalColumn()-1)column=dManager.getTotalColumn()-1;

            if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                // In matrix mode, dragging back to the first cell is ignored, so the size never
                // becomes 1 by 1.
                if(row==0 && column==0){
                    Logger.addDebug(ClassName,  "- onTouch : ACTION_DOWN == 1x1 step1" );
                    return false;
                }
            }

            verticalNum = row + 1;
            horizontalNum = column + 1;

            Logger.addDebug(ClassName, ">> verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + "");

            if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                // Matrix sizes are capped at 3. A size larger than the total grid is rejected,
                // leaving the previous selection.
                if (verticalNum > 3) verticalNum = 3;
                if (horizontalNum > 3) horizontalNum = 3;

                if (dManager.getTotalRow() < verticalNum || dManager.getTotalColumn() < horizontalNum) {
                    return false;
                }

                // The start ID is reset to the ID at the origin cell of the temp array whenever
                // the matrix size changes.
                int stID = getItemID(0, 0, dManager.getMatrixItemTempArr());
                Logger.addDebug(ClassName,  ">> stID = " + stID  );
                dManager.setStartId(stID);
            }

            if(callType.equals(ViewFlipperMatrixSize.startingIdType)){
                // The window origin is clamped so that a window of the current matrix size stays
                // inside the total grid. Example: 5 total rows and 3 matrix rows turn a touched
                // row of 4 into startRow 2.
                startRow = verticalNum - 1;
                startCol = horizontalNum - 1;
                if( startRow + dManager.getRow() > dManager.getTotalRow() ) startRow = dManager.getTotalRow() - dManager.getRow();
                if( startCol + dManager.getColumn() > dManager.getTotalColumn() ) startCol = dManager.getTotalColumn() - dManager.getColumn();
                Logger.addDebug(ClassName, "startRow = " + startRow + "   startCol =" + startCol + "");
                int stItmNum = getItemID(startRow, startCol, dManager.getMatrixItemTempArr());
                Logger.addDebug(ClassName,  ">> stItmNum = " + stItmNum  );
                if(stItmNum>-1){
                    Logger.addDebug(ClassName,  ">>2 stID = " + stItmNum  );
                    dManager.setStartId(stItmNum);
                }
            }


            if(callType.equals(ViewFlipperMatrixSize.matrixType)) createTable(3, 3);
        }

        if (event.getAction()==MotionEvent.ACTION_DOWN){
            Logger.addDebug(ClassName, "- onTouch : ACTION_DOWN" );

            // The touched cell's row and column come from its tag.
            int row=Integer.parseInt(mTag.split("_")[2]);
            int column=Integer.parseInt(mTag.split("_")[3]);

            if(callType.equals(ViewFlipperMatrixSize.matrixType)){
                // Matrix mode ignores taps outside the total grid and taps on the first cell.
                if( dManager.getTotalRow() < row+1 || dManager.getTotalColumn() < column+1 ) {
                    return false ;
                }

                if(row==0 && column==0){
                    Logger.addDebug(ClassName,  "- onTouch : ACTION_DOWN == 1x1 step2" );
                    return false;
                }
                verticalNum = Integer.parseInt(mTag.split("_")[2]) + 1;
                horizontalNum = Integer.parseInt(mTag.split("_")[3]) + 1;
                // The temp size is stored in DataManager so that a rebuilt dialog can restore the
                // selection through initView.
                dManager.setTempVertical(verticalNum);
                dManager.setTempHorizontal(horizontalNum);
                Logger.addDebug(ClassName, "call2    verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + "");

                // The touched cell's size is kept for the step conversion in later ACTION_MOVE
                // events.
                gridWidth = globalTextViews[verticalNum-1][horizontalNum-1].getWidth();
                gridHeight = globalTextViews[verticalNum-1][horizontalNum-1].getHeight();
                createTable(3, 3);
            }

            if(callType.equals(ViewFlipperMatrixSize.startingIdType)){
                verticalNum = Integer.parseInt(mTag.split("_")[2]) + 1;
                horizontalNum = Integer.parseInt(mTag.split("_")[3]) + 1;
                // Same origin clamping as in the move branch, so the window stays inside the total
                // grid.
                startRow = verticalNum - 1;
                startCol = Integer.parseInt(mTag.split("_")[3]);
                if( startRow + dManager.getRow() > dManager.getTotalRow() ) startRow = dManager.getTotalRow() - dManager.getRow();
                if( startCol + dManager.getColumn() > dManager.getTotalColumn() ) startCol = dManager.getTotalColumn() - dManager.getColumn();
                Logger.addDebug(ClassName, "startRow = " + startRow + "   startCol =" + startCol + "");

                int stItmNum = getItemID(startRow, startCol, dManager.getMatrixItemTempArr());
                Logger.addDebug(ClassName,  ">> stItmNum = " + stItmNum  );
                if(stItmNum>-1){
                    Logger.addDebug(ClassName,  ">>2 stID = " + stItmNum  );
                    dManager.setStartId(stItmNum);
                }
            }

        }

        // On release the table is redrawn to show the final selection. Starting-ID mode redraws
        // the whole grid, which also refreshes the title with the new start ID.
        if (event.getAction()==MotionEvent.ACTION_UP) {
            Logger.addDebug(ClassName, "- onTouch : ACTION_UP" );

            if(callType.equals(ViewFlipperMatrixSize.matrixType)) {
                if( dManager.getTotalRow() < verticalNum || dManager.getTotalColumn() < horizontalNum ) {
                    return false ;
                }
                createTable(3, 3);
            } else createTable(dManager.getTotalRow(), dManager.getTotalColumn());
        }
        Logger.addDebug(ClassName, "onTouch ----    verticalNum = " + verticalNum + "   horizontalNum =" + horizontalNum + "");
        return false;
    }


    /**
     * Repeats the full view setup, for example with the layout for a new orientation. Sizes come
     * back from DataManager's temp values while the dialog is open.
     */
    public void changeLayout() {
        initView();
    }

    private void initView() {

        Logger.addDebug(ClassName, "- initView ++ " );
        int phoneNavi = mContext.getResources().getConfiguration().orientation;
        // Chooses the portrait or landscape layout for the current orientation.
        if (phoneNavi == Configuration.ORIENTATION_PORTRAIT) {

        Logger.addDebug(ClassName, "- matrixsize_port" + phoneNavi);
        setContentView(R.layout.viewflipper_port_matrixsize_popup_matrixsize);
        } else {
            Logger.addDebug(ClassName, "- matrixsize_land" + phoneNavi);
            setContentView(R.layout.viewflipper_land_matrixsize_popup_matrixsize);
        }

        dManager = DataManager.getInstance(mContext.getApplicationContext());

        // If an open matrix dialog is being rebuilt, the in-progress selection is restored from
        // the temp values. Otherwise the selection starts from the stored matrix size, and the
        // temp values are reset to it.
        if(dManager.isShowMatrixDialog() && Objects.equals(dManager.getMatrixDialogType(), ViewFlipperMatrixSize.matrixType)){
            verticalNum = dManager.getTempVertical();
            horizontalNum = dManager.getTempHorizontal();
        }else {
            verticalNum = dManager.getRow();
            horizontalNum = dManager.getColumn();
            dManager.setTempVertical(verticalNum);
            dManager.setTempHorizontal(horizontalNum);
        }

        setOnDismissListener(dialog -> {
            Logger.addDebug(ClassName, "dismiss");
        });

        ((TextView) findViewById(R.id.matrix_popup_bottom_btn_ok)).setOnClickListener(this);
        ((TextView) findViewById(R.id.matrix_popup_bottom_btn_cancel)).setOnClickListener(this);

        TextView sub = findViewById(R.id.matrix_popup_sub);
        if(callType.equals(ViewFlipperMatrixSize.matrixType)){
            sub.setText(this.getContext().getString(R.string.matrix_popup_guide));
        }

        titleString = findViewById(R.id.matrix_popup_tv_title_string);
        titleNum = findViewById(R.id.matrix_popup_tv_title_num);

        // The matrix selection is capped at 3 per axis before the title and table use it.
        if (verticalNum > 3) {
            verticalNum = 3;
        }
        if (horizontalNum > 3) {
            horizontalNum = 3;
        }

        if(callType.equals(ViewFlipperMatrixSize.matrixType)){
            titleNum.setText(horizontalNum + "*" + verticalNum);
        }else{
            titleString.setText(R.string.matrix_popup_title_stard_id);
            // In starting-ID mode the highlighted window has the current matrix size.
            SelectedMatR = dManager.getRow();
            SelectedMatC = dManager.getColumn();
            Logger.addDebug(ClassName, "dManager.getStartId() = " +  dManager.getStartId());
            titleNum.setText(String.valueOf(dManager.getStartId()));
        }

        // The initial window origin is the position of the current start ID in the temp array. If
        // that ID is not found, the origin keeps its previous value.
        for(int i=0; i<dManager.getMatrixItemTempArr().size(); i++){
            Item ch = dManager.getMatrixItemTempArr().get(i);
            if(ch.getItemId() == dManager.getStartId()){
                startCol = ch.getColumn();
                startRow = ch.getRow();
                break;
            }
        }


        sync_navigation_layout = findViewById(R.id.sync_navigation_layout);
        navigation_parent = findViewById(R.id.navigation_parent);
        navigation_child = findViewById(R.id.navigation_child);

        tableLayoutParent = findViewById(R.id.matrix_popup_ll_tableParent);
        // Widths are 0 before layout, so the table is built on the first layout pass. The listener
        // then removes itself so that it runs only once. The fields assigned below are set before
        // this callback fires.
        tableLayoutParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.addDebug(ClassName,  "onGlobalLayout" + tableLayoutParent.getWidth() + "/" + tableLayoutParent.getHeight() );

                if(callType.equals(ViewFlipperMatrixSize.matrixType)) createTable(3, 3);
                else createTable(dManager.getTotalRow(), dManager.getTotalColumn());

                tableLayoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        tableLayout = (TableLayout) findViewById(R.id.matrix_tl_table);
        svVertical = findViewById(R.id.scroll_vertical_marix);
        svHorizontal = findViewById(R.id.scroll_horizontal_marix);


        // This must come after both scroll views are looked up, because it registers on them.
        setScrollViewListner();

        // This listener keeps firing until navigation_parent has a non-zero size. It then draws
        // the navigator at the top-left position and removes itself.
        navigation_parent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.addDebug(ClassName, "- onGlobalLayout ++");

                totalWidth = tableLayout.getWidth();
                totalHeight = tableLayout.getHeight();
                viewWidth = tableLayoutParent.getWidth();
                viewHeight = tableLayoutParent.getHeight();

                if(navigation_parent.getWidth() != 0 && navigation_parent.getHeight() != 0) {
                    Logger.addDebug(ClassName, "- createNavi call");
                    createNavi(0, 0);
                    navigation_parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
