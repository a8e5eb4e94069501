/*
 * Shows the item grid held by the shared DataManager as a table of clickable cells and lets the
 * user change its size, starting ID and per-cell ID. It inflates a portrait or landscape layout
 * and registers itself with DataManager through a WeakReference. It then builds a TableLayout
 * whose cells show item IDs, with the default ID highlighted. The size and start-ID rows open
 * DialogMatrixSize, and a cell opens DialogStandardID; both receive changeGrid, which refreshes
 * the labels and rebuilds the table. The show-ID toggle sends requests through DataManager, whose
 * replies arrive on mdcCallbackhandler, and viewPause/viewResume record and reopen whichever
 * dialog was showing.
 */
package vd.samsung.mobilecalibration.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.dialog.DialogMatrixSize;
import vd.samsung.mobilecalibration.dialog.DialogStandardID;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * Implements ViewFlipperInterface for the viewResume/viewPause lifecycle and acts as the single
 * click listener for both the fixed controls and every generated table cell.
 */
public class ViewFlipperMatrixSize extends ConstraintLayout implements ViewFlipperInterface, View.OnClickListener {

    private String ClassName = "ViewFlipperMatrixSize";

    private Context thisContext;

    private LinearLayout tableLayoutParent;
    private TableLayout tableLayout;

    /**
     * Full, uncapped grid size copied from DataManager at the start of createTable; it sizes the
     * cell and row arrays.
     */
    private int rowCount;
    private int columnCount;
    private TextView tvMatrixSize;
    private TextView tvStartID;
    private TextView tvShowId;

    /**
     * Size shown in the label, each side capped at 3; a grid of 5 columns by 2 rows shows "3*2"
     * (column first).
     */
    private int gridColumn;
    private int gridRow;

    private DataManager dManager;

    /**
     * One loading dialog reused for every request; createLoadingDialog builds it once and
     * afterwards only replaces its content and message.
     */
    private Dialog asyncDialog;

    /**
     * Replaced on first init in viewResume by 225 numbered items laid out in 3 columns, then
     * handed to DataManager as the matrix temp array.
     */
    private ArrayList<Item> tempItemArray;

    /**
     * Mode strings passed to DialogMatrixSize and stored in DataManager, so viewResume can
     * recreate the dialog in the same mode.
     */
    public static String matrixType = "matrixSize";
    public static String startingIdType = "startID";

    /**
     * Held so viewPause can dismiss them and record whether each was showing.
     */
    private DialogMatrixSize dialogMatrixSize;
    private DialogStandardID dialogStandardID;

    /**
     * Every constructor stores the context and runs initView, so each inflation path ends with the
     * same view setup.
     */
    public ViewFlipperMatrixSize(Context context) {
        super(context);

        this.thisContext = context;
        initView();
    }

    public ViewFlipperMatrixSize(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.thisContext = context;
        initView();
    }

    public ViewFlipperMatrixSize(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.thisContext = context;
        initView();
    }

    private void initView() {
        Logger.addDebug(ClassName, "initView + ");

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View orientationView = null;
        // The current orientation picks which of the two layouts is inflated.
        int orientation = this.thisContext.getResources().getConfiguration().orientation;

        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                orientationView = mLayoutInflater.inflate(R.layout.viewflipper_port_matrixsize, this, false);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                orientationView = mLayoutInflater.inflate(R.layout.viewflipper_land_matrixsize, this, false);
                break;
            default:
                break;
        }

        // The layout was inflated with attachToRoot false, so it must be added here before
        // findViewById below can reach its children.
        addView(orientationView);

        tempItemArray = new ArrayList<>();

        dManager = DataManager.getInstance(getContext().getApplicationContext());
        // The weak reference lets the singleton reach this view without keeping it reachable
        // itself.
        dManager.setMatrixViewListener(new WeakReference<>(this));

        ((LinearLayout) findViewById(R.id.matrix_click_startID)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.matrix_ll_click_matrix)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.matrix_ll_click_show_id)).setOnClickListener(this);
        // The parent's measured width and height decide cell sizes in createTable.
        tableLayoutParent = (LinearLayout) findViewById(R.id.matrix_ll_tableParent);
        tableLayout = (TableLayout) findViewById(R.id.matrix_tl_table);

        gridRow = Math.min(dManager.getRow(), 3);
        gridColumn = Math.min(dManager.getColumn(), 3);

        tvStartID = (TextView) findViewById(R.id.matrix_tv_startID);
        Logger.addDebug(ClassName, "startid 22222222 - " + dManager.getStartId());
        tvStartID.setText(String.valueOf(dManager.getStartId()));
        tvMatrixSize = (TextView) findViewById(R.id.matrix_tv_inputSize_b);
        tvMatrixSize.setText(gridColumn + "*" + gridRow);
        tvShowId = (TextView) findViewById(R.id.tv_showId);

        setShowIDText();

        // Prebuilds the loading dialog with the default message so later show() calls have a
        // dialog ready.
        createLoadingDialog(thisContext, "");

        Logger.addDebug(ClassName, "initView -");

    }

    /**
     * An empty message selects the default string resource; a non-empty one is shown as given. The
     * first call creates a non-cancelable dialog with a transparent window. Later calls keep that
     * Dialog and only reinflate its content and set the new text.
     */
    private void createLoadingDialog(Context context, String message) {
        if (asyncDialog == null) {
            asyncDialog = new Dialog(context);
            asyncDialog.setContentView(R.layout.loading_view);
            TextView tv = (TextView) asyncDialog.findViewById(R.id.tv_content);

            if (!message.isEmpty()) {
                tv.setText(message);
            } else {
                tv.setText(R.string.loading_message_default);
            }

            asyncDialog.setCancelable(false);
            asyncDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Forces the dialog window to be created now rather than on the first show().
            asyncDialog.create();
        } else {
            asyncDialog.setContentView(R.layout.loading_view);
            TextView tv = (TextView) asyncDialog.findViewById(R.id.tv_content);

            if (!message.isEmpty()) {
                tv.setText(message);
            } else {
                tv.setText(R.string.loading_message_default);
            }
        }

    }

    /**
     * The condition amounts to "a display control exists and its isShowIDStop flag is false"; then
     * the label gets matrix_show_id_off, otherwise matrix_show_id_on. onClick tests the same
     * condition to choose which request to send.
     */
    private void setShowIDText(){
        if ( (dManager.getDisplayControl() != null) && ((dManager.getDisplayControl() == null) || !dManager.getDisplayControl().isShowIDStop) ) {
            tvShowId.setText(getResources().getString(R.string.matrix_show_id_off));
        }else{
            tvShowId.setText(getResources().getString(R.string.matrix_show_id_on));
        }
    }

    /**
     * Rebuilds the whole table from DataManager's item array and row/column counts, using the
     * parent's current pixel size. Before the first layout pass that size is zero, which is why
     * viewResume also rebuilds from a layout listener. A 1 by 1 grid returns at once and leaves
     * the existing table untouched.
     */
    private void createTable() {
        Logger.addDebug(ClassName, "- createTable");
        rowCount = dManager.getRow();
        columnCount = dManager.getColumn();


        if (rowCount == 1 && columnCount == 1) {
            return;
        }

        // Clearing first keeps repeated rebuilds from stacking rows.
        tableLayout.removeAllViews();

        // Example: a 900x600 parent with 3 columns and 2 rows gives 300x300 before the wall-type
        // adjustment below.
        float cellWidth = (float) tableLayoutParent.getWidth() / dManager.getColumn();
        float cellHeight = (float) tableLayoutParent.getHeight() / dManager.getRow();

        // Wall type 0 makes cells wider than tall (height is 0.56 of width), and wall type 1 makes
        // them taller than wide. When the grid's longer side runs the other way, the short cell
        // side is taken from the other axis so the grid still fits. Any other wall type keeps the
        // stretched cells. In the example, wall type 0 with 3 columns at least 2 rows gives
        // 300x168.
        if(dManager.getWallType() == 0) {
            if(dManager.getColumn() < dManager.getRow()){
                cellWidth = cellHeight;
                cellHeight = cellHeight * 0.56f;
            }else{
                cellHeight = cellWidth * 0.56f;
            }

        }else if(dManager.getWallType() == 1) {
            if(dManager.getRow() < dManager.getColumn()){
                cellHeight = cellWidth;
                cellWidth = cellWidth * 0.56f;
            }else{
                cellWidth = cellHeight * 0.56f;
            }
        }

        // Half the unused space on each axis centres the grid; cellWidth is truncated before
        // multiplying, matching the truncated sizes given to each cell. In the example marginLeft
        // is (900-900)/2=0 and marginTop is (600-2*168)/2=132.
        int marginLeft = (tableLayoutParent.getWidth() - (int) cellWidth * dManager.getColumn()) / 2;
        int marginTop = (tableLayoutParent.getHeight() - (int) cellHeight * dManager.getRow()) / 2;


        // The cell array is kept so the fallback default cell can be restyled after the loops.
        TextView textView[][] = new TextView[rowCount][columnCount];
        TableRow tableRow[] = new TableRow[rowCount];

        String item;


        // default item
        HashMap<String, String> defaultMap = new HashMap<>();  // ID, ROW-NUM, COL-NUM

        for (int i = 0; i < dManager.getItemArr().size(); i++) {
            Item it = dManager.getItemArr().get(i);

            if (it.getItemId() == dManager.getStartId()) {
                it.getColumn();
                it.getRow();
            }
        }

        // Set when any cell's ID equals DataManager's default ID; if none does, a default is
        // chosen after the loops.
        boolean isDefault = false;

        for (int i = 0; i < rowCount; i++) {

            tableRow[i] = new TableRow(thisContext);

            for (int j = 0; j < columnCount; j++) {

                TableRow.LayoutParams params = new TableRow.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                textView[i][j] = new TextView(thisContext);

                // Cell positions are table coordinates, so the shown ID is looked up from the item
                // placed at that row and column.
                int itemId = getItemID(i, j, dManager.getItemArr());
                Logger.addDebug(ClassName, " itemId = " + itemId);

                // Only for grids larger than 3 on either side with wall type 1, whose cells are
                // the narrow ones, is the number moved onto its own line.
                if (rowCount > 3 || columnCount > 3) {
                    if (dManager.getWallType() == 1) {
                        item = "ID\n" + itemId;
                    } else {
                        item = "ID " + itemId;
                    }
                } else {
                    item = "ID " + itemId;
                }

                textView[i][j].setText(item);
                textView[i][j].setTextAppearance(R.style.matrix_grid_deselect);

                // The deselect style is applied first and then overridden for the default item, so
                // exactly those cells are highlighted.
                if (itemId == dManager.getDefaultId()) {
                    textView[i][j].setTextAppearance(R.style.matrix_grid_select);
                    isDefault = true;
                }

                // Records where each ID sits for the fallback below; cells sharing an ID, such as
                // several showing 0, overwrite each other so the last one wins.
                String value = "{\"row\":" + i + ", \"col\":" + j + "}";
                defaultMap.put(Integer.toString(itemId), value);

                textView[i][j].setGravity(Gravity.CENTER);

                textView[i][j].setBackgroundResource(R.drawable.matrix_size_1x1);
                // onClick parses this tag: splitting "matrix_table_2_1" on "_" gives row 2 at
                // index 2 and column 1 at index 3.
                textView[i][j].setTag("matrix_table_" + i + "_" + j);

                // Inner cells get 2dp gaps; the outer edges are then overwritten below with the
                // centring margins.
                if (i > 0)
                    params.topMargin = dpToPx(2);

                if (j > 0)
                    params.leftMargin = dpToPx(2);

                params.width = (int)cellWidth;
                params.height = (int)cellHeight;
                params.weight = 1.0f;

                // Edge cells carry the centring margins, so only the first and last row and column
                // get them.
                if (i == 0) {
                    params.topMargin = marginTop;
                }

                if (i == rowCount - 1) {
                    params.bottomMargin = marginTop;
                }

                if (j == 0) {
                    params.leftMargin = marginLeft;
                }

                if (j == columnCount - 1) {
                    params.rightMargin = marginLeft;
                }


                textView[i][j].setLayoutParams(params);

                // Generated cells have no view ID, so onClick handles them in its final branch
                // using the tag.
                textView[i][j].setOnClickListener(this);

                tableRow[i].addView(textView[i][j]);

            }


            // Each row spans the table width and shares the height equally through weight 1.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1.0f;
            tableRow[i].setLayoutParams(params);
            tableLayout.addView(tableRow[i]);
        }

        // 기본 ID 설정되지 않은 경우 처리 (Table 새로 생성 시 Default ID 를 가장 낮은 ID 값으로 바꿔줌)
        if (!isDefault) {
            // The smallest ID found in the table becomes the new default; with IDs 5, 3 and 7 the
            // default becomes 3.
            Set<String> s = defaultMap.keySet();
            Iterator<String> iter = s.iterator();

            int minValue = Integer.parseInt(iter.next());

            while (iter.hasNext()) {
                // 기본 ID 가장 낮은 값으로 설정
                int value = Integer.parseInt(iter.next());
                if (minValue > value) minValue = value;
            }

            dManager.setDefaultId(minValue);

            // The stored JSON gives the cell position of that ID, so the matching cell can be
            // restyled as selected without searching the table again.
            String valueCheck = defaultMap.get(Integer.toString(minValue));

            JsonElement jsonObject = new JsonParser().parse(valueCheck);
            int row = jsonObject.getAsJsonObject().get("row").getAsInt();
            int col = jsonObject.getAsJsonObject().get("col").getAsInt();

            textView[row][col].setTextAppearance(R.style.matrix_grid_select);
        }
    }


    /**
     * Runs when focus is gained and when it is lost; by then the views have been laid out, so the
     * table can be built with real sizes, and the label is refreshed first.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.addDebug(ClassName, "windowfocus");

        gridRow = Math.min(dManager.getRow(), 3);
        gridColumn = Math.min(dManager.getColumn(), 3);
        tvMatrixSize.setText(gridColumn + "*" + gridRow);

        createTable();
    }

    //Table TAG -> Item 번호가 아닌 tablelayout 에 맞게 행,열 설정이 되기때문에 여기서 itemId 찾아줌
    private int getItemID(int row, int col, ArrayList<Item> aArr) {
        // Returns the ID of the first item at this position, but only if the same ID also appears
        // in DataManager's total item array; a position with no such item gives 0 and the cell
        // shows "ID 0".
        for (int i = 0; i < aArr.size(); i++) {
            Item it = aArr.get(i);

            if (row == it.getRow() && col == it.getColumn()) {
                for (int j = 0; j < dManager.getItemTotalArr().size(); j++) {
                    if (it.getItemId() == dManager.getItemTotalArr().get(j).getItemId()) {
                        return it.getItemId();
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Refreshes the labels, reopens dialogs that viewPause recorded as showing, runs the
     * first-init setup once, then rebuilds the table.
     */
    @Override
    public void viewResume() {
        Logger.addDebug(ClassName, "viewResume + ");
        gridRow = Math.min(dManager.getRow(), 3);
        gridColumn = Math.min(dManager.getColumn(), 3);

        tvMatrixSize.setText(gridColumn + "*" + gridRow);
        tvStartID.setText(String.valueOf(dManager.getStartId()));

        // An existing matrix dialog is shown again as is; only a new one gets the mode saved in
        // DataManager and a changeLayout call.
        if (dManager.isShowMatrixDialog()) {
            Logger.addDebug("MobileCalibration", ":o: ViewFlipper isShownMatrixDialog = " + dManager.isShowMatrixDialog());
            if (dialogMatrixSize == null) {
                dialogMatrixSize = new DialogMatrixSize(thisContext, changeGrid, dManager.getMatrixDialogType());
                dialogMatrixSize.changeLayout();
                dialogMatrixSize.show();
            } else {
                dialogMatrixSize.show();
            }
        }

        // The standard-ID dialog is always built again from the starting ID and temp array saved
        // in DataManager.
        if (dManager.isShowStandardIdDialog()) {
            Logger.addDebug("MobileCalibration", ":o: ViewFlipper dManager.getDialogStandardID()  not NULL ");
            dialogStandardID = new DialogStandardID(thisContext, dManager.getCurrentStartingId(), changeGrid, dManager.getMatrixItemTempArr());
            dialogStandardID.changeLayout();
            dialogStandardID.show();
        }


        // One-shot listener: after the next layout pass the parent has its real size, so the table
        // is rebuilt once and the listener removes itself to avoid rebuilding on every pass.
        tableLayoutParent.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.
                        OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Logger.addDebug(ClassName, "onGlobalLayout" + tableLayoutParent.getWidth() + "/" + tableLayoutParent.getHeight());

                        createTable();

                        tableLayoutParent.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                    }
                });
        Logger.addDebug(ClassName, "++++++++++++++++++++++++++++ dManager.getFirstInit() - " + dManager.getFirstInit());

        // Runs only until setFirstInit(false) below, so the temp array and item array are built
        // once.
        if (dManager.getFirstInit()) {
            Logger.addDebug(ClassName, "- firstInit");
            tempItemArray = new ArrayList<Item>();

            double a = 74.66666666666667;
            // floor(74.666…) is 74, plus 1 gives 75 rows, so with 3 columns the loop makes 225
            // items.
            int tempItemRow = (int) Math.floor(a) + 1;
            final int tempItemColumn = 3;

            Logger.addDebug(ClassName, "tempItemRow = " + tempItemRow + "   tempItemColumn = " + tempItemColumn);

            // Row i/3 and column i%3 are assigned to item i. The non-short-circuit OR never
            // extends the loop, since rows reaches only 75 when i reaches 225, so it runs exactly
            // 225 times.
            for (int i = 0, rows = 0, columns = 0; i < tempItemRow * tempItemColumn | rows > tempItemRow; i++) {

                Item it = new Item(i);

                tempItemArray.add(it);

                tempItemArray.get(i).setRow(rows);
                tempItemArray.get(i).setColumn(columns);


                columns++;

                if (columns > tempItemColumn - 1) {
                    rows++;
                    columns = 0;
                }
            }

            dManager.setMatrixItemTempArr(tempItemArray);

            Logger.addDebug(ClassName, "++++++++++++++++++++++++++++++++++++++++ dManager.isUIMode() - " + dManager.isUIMode());

            // Outside UI mode the grid size is taken from the total row and column counts and the
            // item array is filled from the total array.
            if (!dManager.isUIMode()) {
                dManager.setRow(dManager.getTotalRow());
                dManager.setColumn(dManager.getTotalColumn());

                ArrayList<Item> aArr = new ArrayList<Item>();

                int tRow = dManager.getRow();
                int tColumn = dManager.getColumn();

                Logger.addDebug(ClassName, "tRow =  " + tRow + " ,  tColumn = " + tColumn);

                // Builds tRow*tColumn placeholder items numbered from 0; the row and column
                // counters only advance here and are not written to the items.
                for (int i = 0, row = 0, column = 0; i < tRow * tColumn | row > tRow; i++) {

                    Logger.addDebug(ClassName, "x =  " + i + "row =  " + row + " ,  column = " + column);

                    Item it = new Item(i);

                    aArr.add(it);

                    column++;

                    if (column > tColumn - 1) {
                        row++;
                        column = 0;
                    }

                }

                // Replaces placeholders by position, so the total items come first and any
                // remaining slots keep placeholders.
                for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                    Item mItem = dManager.getItemTotalArr().get(i);

                    aArr.set(i, mItem);
                }


                dManager.setItemArr(aArr);

                // Copies the total items over the start of the temp array, stopping at the
                // shortest of the three bounds; a 2x3 grid with 6 total items replaces temp
                // entries 0 to 5.
                for (int i = 0, j = 0; i < dManager.getMatrixItemTempArr().size() && j < dManager.getRow() * dManager.getColumn() && j < dManager.getItemTotalArr().size(); i++, j++) {
                    Item item = dManager.getItemTotalArr().get(j);

                    dManager.getMatrixItemTempArr().set(i, item);
                }

                Logger.addDebug(ClassName, " array fill end > ");

                gridRow = Math.min(dManager.getRow(), 3);
                gridColumn = Math.min(dManager.getColumn(), 3);

                tvMatrixSize.setText(gridColumn + "*" + gridRow);
                tvStartID.setText(String.valueOf(dManager.getStartId()));

                createTable();


            }
            // Cleared after setup so later resumes skip it.
            dManager.setFirstInit(false);

        }
        // Rebuilds with whatever size the parent has now; if layout has not run yet, the listener
        // above rebuilds again.
        createTable();

        setShowIDText();

        invalidate();
    }

    /**
     * Returns the index of the first item at the given position, or 0 when none matches.
     */
    private int getItemNum(int row, int col, ArrayList<Item> aArr) {
        for (int i = 0; i < aArr.size(); i++) {
            Item it = aArr.get(i);

            if (row == it.getRow() && col == it.getColumn()) {
                return i;
            }
        }
        return 0;
    }


    private int getTempArrayItem(int num) {
        // temp Array 에서 해당 ID 값을 가진 항목의 index 를 찾음
        for (int i = 0; i < tempItemArray.size(); i++) {
            if (tempItemArray.get(i).getItemId() == num) {
                return i;
            }
        }

        // Absent IDs give -1.
        return -1;
    }

    /**
     * Dismisses any open dialog and stores in DataManager whether it was showing, which is what
     * viewResume reads to reopen it. With no matrix dialog ever created, that flag is left as it
     * was.
     */
    @Override
    public void viewPause() {
        Logger.addDebug("MobileCalibration", ":o: ViewFlipper viewPause ++ ");

        if (dialogMatrixSize != null) {
            Logger.addDebug("MobileCalibration", ":o: ViewFlipper dialogMatrixSize not null+ ");
            if (dialogMatrixSize.isShowing()) {
                dialogMatrixSize.dismiss();
                dManager.setShowMatrixDialog(true);
            } else {
                dManager.setShowMatrixDialog(false);
            }
        } else {
            Logger.addDebug("MobileCalibration", ":o: ViewFlipper dialogMatrixSize null+ ");
        }

        if (dialogStandardID != null) {
            Logger.addDebug("MobileCalibration", ":o: ViewFlipper dialogStandardId not null+ ");
            if (dialogStandardID.isShowing()) {
                dialogStandardID.dismiss();
                dManager.setShowStandardIdDialog(true);
            } else {
                dManager.setShowStandardIdDialog(false);
            }
        }

    }


    /**
     * Dismisses the loading dialog only while it is showing. The dialog's context is unwrapped one
     * level; if that is an Activity that is finishing or destroyed, the dismiss is skipped.
     */
    private void closeDialog() {
        Logger.addDebug("MobileCalibration", ":o: ViewFlipper closeDialog + ");

        if (null != asyncDialog && asyncDialog.isShowing()) {
            Context dialogContext = ((ContextWrapper) asyncDialog.getContext()).getBaseContext();
            if (dialogContext instanceof Activity) {
                if (!((Activity) dialogContext).isFinishing() && !((Activity) dialogContext).isDestroyed()) {
                    asyncDialog.dismiss();
                }
            } else
                asyncDialog.dismiss();
        }
    }

    /**
     * Main-looper handler given to both dialogs; any message, whatever its what, re-reads the size
     * and start ID, updates the show-ID label and rebuilds the table.
     */
    private final Handler changeGrid = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Logger.addDebug(ClassName, "changeGrid ++ ");
            // start ID, 변경된 사이즈 값 가져옴

            gridRow = Math.min(dManager.getRow(), 3);
            gridColumn = Math.min(dManager.getColumn(), 3);
            tvMatrixSize.setText(gridColumn + "*" + gridRow);
            tvStartID.setText(String.valueOf(dManager.getStartId()));

            setShowIDText();

            createTable();   // matrix table 변경


            invalidate();

        }
    };

    /**
     * Receives replies to the requests sent with weakRefMCDCallbackHandler. Each handled code
     * closes the loading dialog, and obj must be an Integer where 0 is logged as failure. Success
     * on code 16 follows with sendPatternWhite, success on code 10 with sendShowID, and code 9
     * only logs.
     */
    private final Handler mdcCallbackhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9) {

                closeDialog();

                if ((int) msg.obj == 0) {
                    Logger.addDebug(ClassName, "Handler_PCLess_PatternDisplay_Complet Handler_Connect_FAIL");
                } else {
                    Logger.addDebug(ClassName, "Handler_PCLess_PatternDisplay_Complet Handler_Connect_SUCCESS");
                }

            } else if (msg.what == 16) {
                closeDialog();
                if ((int) msg.obj == 0) {
                    Logger.addDebug(ClassName, "Handler_PCLess_ShowStop_Complet Handler_Connect_FAIL");
                } else {
                    Logger.addDebug(ClassName, "Handler_PCLess_ShowStop_Complet Handler_Connect_SUCCESS");

                    dManager.sendPatternWhite(dManager.cloneArray(dManager.getItemArr()), weakRefMCDCallbackHandler);
                }

            } else if (msg.what == 10) {
                closeDialog();
                if ((int) msg.obj == 0) {
                    Logger.addDebug(ClassName, "Handler_PCLess_PatternDisplay_OFF_Complet Handler_Connect_FAIL");
                } else {
                    Logger.addDebug(ClassName, "Handler_PCLess_PatternDisplay_OFF_Complet Handler_Connect_SUCCESS");

                    dManager.sendShowID(dManager.cloneArray(dManager.getItemArr()));
                }

            }
        }
    };

    /**
     * Declared after mdcCallbackhandler because field initializers run in order; the strong field
     * keeps the handler reachable while the view exists.
     */
    private final WeakReference<Handler> weakRefMCDCallbackHandler = new WeakReference<>(mdcCallbackhandler);

    /**
     * Fixed controls are matched by view ID and anything else is treated as a table cell. Each
     * dialog is only created when none of its kind is showing, so repeated taps do not stack
     * dialogs.
     */
    @Override
    public void onClick(View v) {
        Logger.addDebug("MobileCalibration", ":o: ViewFlipper onClick ++ ");
        int viewId = v.getId();

        if (viewId == R.id.matrix_click_startID) {
            if (dialogMatrixSize == null || !dialogMatrixSize.isShowing()) {
                dialogMatrixSize = new DialogMatrixSize(thisContext, changeGrid, startingIdType);
                // The mode is saved so a dialog open at pause reopens in the same mode.
                dManager.setMatrixDialogType(startingIdType);
                dialogMatrixSize.show();
            }
        } else if (viewId == R.id.matrix_ll_click_matrix) {
            if (dialogMatrixSize == null || !dialogMatrixSize.isShowing()) {
                dialogMatrixSize = new DialogMatrixSize(thisContext, changeGrid, matrixType);
                dManager.setMatrixDialogType(matrixType);

                dialogMatrixSize.show();
            }
        } else if (viewId == R.id.matrix_ll_click_show_id) {
            if ( dManager != null ) {
                // Uses the same test as setShowIDText. The label is flipped right away, before
                // mdcCallbackhandler receives the reply.
                if ((dManager.getDisplayControl() != null) && ((dManager.getDisplayControl() == null) || !dManager.getDisplayControl().isShowIDStop)) {

                    Logger.addDebug(ClassName, "matrix_ll_click_show_id : Show Set ID off");

                    createLoadingDialog(thisContext, "Show Set ID Off");
                    asyncDialog.show();
                    dManager.sendEndID(weakRefMCDCallbackHandler);
                    tvShowId.setText(getResources().getString(R.string.matrix_show_id_on));

                } else {
                    Logger.addDebug(ClassName, "matrix_ll_click_show_id : Show Set ID On");
                    createLoadingDialog(thisContext, "Show Set ID On");
                    asyncDialog.show();
                    dManager.sendPatternOff(dManager.cloneArray(dManager.getItemArr()), weakRefMCDCallbackHandler);
                    tvShowId.setText(getResources().getString(R.string.matrix_show_id_off));
                }
            }
        } else {

            Logger.addDebug(ClassName, "id" + v.getTag());
            String tag = (String) v.getTag();
            if (dialogStandardID == null || !dialogStandardID.isShowing()) {
                // The row and column come from the cell tag. The resulting ID is both passed to
                // the dialog and saved as the current starting ID, which viewResume uses to
                // rebuild this dialog.
                String[] split = tag.split("_");
                dialogStandardID = new DialogStandardID(thisContext, getItemID(Integer.parseInt(split[2]), Integer.parseInt(split[3]), dManager.getItemArr()), changeGrid, dManager.getMatrixItemTempArr());
                dManager.setCurrentStartingId(getItemID(Integer.parseInt(split[2]), Integer.parseInt(split[3]), dManager.getItemArr()));

                dialogStandardID.show();
            }
        }


    }


    /**
     * Scales by the screen's horizontal DPI over DENSITY_DEFAULT (160) and rounds; with an xdpi of
     * 320, 2dp becomes 4px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));

        return px;
    }


}
