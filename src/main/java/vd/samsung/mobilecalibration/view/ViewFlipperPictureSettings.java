/*
 * Shows a rows-by-columns grid of cells, each labelled with the item ID that DataManager's item
 * array gives for that position, and highlights the cell whose ID equals the current default ID.
 * Tapping a cell stores its ID as DataManager's default ID and rebuilds the grid so the highlight
 * moves. Cell sizes come from the parent's measured size, fitted to a 0.56 or 1.77 aspect ratio
 * chosen by orientation and wall type, so the first build waits for a layout pass. viewResume
 * rebuilds the grid, creating a full item array first if DataManager has none, and viewPause
 * clears the cells and removes the keyboard layout listener.
 */
package vd.samsung.mobilecalibration.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;
import vd.samsung.mobilecalibration.util.OnKeyboardVisibilityListener;

public class ViewFlipperPictureSettings extends ConstraintLayout implements ViewFlipperInterface, View.OnClickListener, OnKeyboardVisibilityListener {
    View view;
    TextView tvStandardId;

    private String ClassName = "ViewFlipperPictureSettings";

    private Context thisContext;
    private DataManager dManager;
    private TableLayout tableLayout;
    private LinearLayout tableLayoutParent;
    private int selectID;
    private int rowCount;
    private int columnCount;

    /**
     * The message content is ignored; any message refreshes the label with the current default ID
     * and asks for a redraw.
     */
    private final Handler changeStandardID = new Handler() {
        public void handleMessage(@NonNull Message msg) {
            Logger.addDebug(ClassName, "reloadPage + ");
            tvStandardId.setText(String.valueOf(dManager.getDefaultId()));
            invalidate();
        }
    };

    public ViewFlipperPictureSettings(@NonNull Context context) {
        super(context);
        thisContext = context;
        initView();
    }

    public ViewFlipperPictureSettings(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        thisContext = context;
        initView();
    }

    public ViewFlipperPictureSettings(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thisContext = context;
        initView();
    }

    private void initView() {
        Logger.addDebug(ClassName, "initView + ");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // The layout variant is picked once, at construction, from the orientation current at that
        // time.
        int orientation = thisContext.getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            view = inflater.inflate(R.layout.viewflipper_port_picturesettings, this, false);

        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            view = inflater.inflate(R.layout.viewflipper_land_picturesettings, this, false);
        }

        addView(view);
        dManager = DataManager.getInstance(getContext().getApplicationContext());
        dManager.setPictureViewListener(new WeakReference<>(this));
        // Must run after view is assigned, because the listener captures view as the parent it
        // measures and viewPause later reads it.
        setKeyboardVisibilityListener(this);

        // The highlighted cell starts as whatever default ID DataManager already holds.
        selectID = dManager.getDefaultId();

        tableLayoutParent = findViewById(R.id.pictureSettings_tableParent);
        // The parent's width and height are zero until it is laid out, so the first createTable is
        // deferred to a global layout callback.
        ViewTreeObserver vto = tableLayoutParent.getViewTreeObserver();
        ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Logger.addDebug(ClassName, "onGlobalLayout" + tableLayoutParent.getWidth() + "/" + tableLayoutParent.getHeight());
                createTable();
                // Removing the listener after one call stops the rows added by createTable, which
                // trigger further layout passes, from rebuilding the table again and again.
                tableLayoutParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        vto.addOnGlobalLayoutListener(mListener);

        // Assigned before the deferred callback can fire, so createTable always finds the table
        // set.
        tableLayout = findViewById(R.id.pictureSettings_table);
        Logger.addDebug(ClassName, "initView -");
    }

    /**
     * Rebuilds every cell from scratch; called from the first layout, from each click and from
     * viewResume.
     */
    private void createTable() {
        Logger.addDebug(ClassName, "- createTable");

        rowCount = dManager.getRow();
        columnCount = dManager.getColumn();

        // Clearing first keeps repeated builds from stacking rows.
        tableLayout.removeAllViews();
        // cell size starts from the parent's size and is then fitted to the wall's aspect ratio
        int sizePopupWidth = tableLayoutParent.getWidth();
        int sizePopupHeight = tableLayoutParent.getHeight();
        // Division is on ints before the float assignment, so a 1000 px parent with 3 columns
        // gives 333, not 333.33; row and column counts must be non-zero.
        float nColumnWidth = sizePopupWidth / dManager.getColumn();
        float nRowHeight = sizePopupHeight / dManager.getRow();
        float kRate, kRateReverse, nHeightIn;
        if (thisContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (dManager.getWallType() == 0) {
                // Landscape, wall type 0: with more columns than rows the height follows the
                // width, e.g. 1000 px over 4 columns gives 250 wide by 140 tall; otherwise the
                // width follows the height at 1.77.
                if (dManager.getColumn() > dManager.getRow()) {
                    nHeightIn = nColumnWidth;
                    kRate = 0.56F;
                    nRowHeight = nHeightIn * kRate;
                } else {
                    nHeightIn = nRowHeight;
                    kRate = 1.77F;
                    nColumnWidth = nHeightIn * kRate;
                }
            } else if (dManager.getWallType() == 1) {
                // Landscape, wall type 1: cells are made tall, width = height × 0.56; if the
                // columns then overflow, the width is taken from the parent instead, e.g. 1000x600
                // with 2 rows and 8 columns gives 300 × 0.56 = 168, 8 × 168 = 1344 > 1000, so
                // width becomes 125 and height 125 × 1.77 = 221.25.
                kRateReverse = 1.77F;
                kRate = 0.56F;
                nColumnWidth = nRowHeight * kRate;
                if (sizePopupWidth - dManager.getColumn() * nColumnWidth < 0.0F) {
                    nColumnWidth = sizePopupWidth / dManager.getColumn();
                    nRowHeight = nColumnWidth * kRateReverse;
                }
            }

        } else if (thisContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait, wall type 1: with no more rows than columns the height is width × 1.77,
            // otherwise the width is height × 0.56.
            if (dManager.getWallType() == 1) {
                if (dManager.getRow() <= dManager.getColumn()) {
                    kRateReverse = 1.77F;
                    nRowHeight = nColumnWidth * kRateReverse;

                } else {
                    nHeightIn = nRowHeight;
                    kRate = 0.56F;
                    nColumnWidth = nHeightIn * kRate;
                }
            } else if (dManager.getWallType() == 0) {
                // Portrait, wall type 0: cells are wide, height = width × 0.56, falling back to
                // fitting the rows to the parent height and widening at 1.77 if they overflow.
                kRate = 0.56F;
                nRowHeight = nColumnWidth * kRate;
                if (sizePopupHeight - dManager.getRow() * nRowHeight < 0.0F) {
                    kRateReverse = 1.77F;
                    nRowHeight = sizePopupHeight / dManager.getRow();
                    nColumnWidth = nRowHeight * kRateReverse;
                }
            }
        }

        // Leftover space is split evenly on both sides, using the truncated cell size; in the
        // 1000x600 example, height 221 × 2 rows = 442 leaves (600 − 442) / 2 = 79 px above and
        // below, and width 125 × 8 = 1000 leaves 0.
        int paddingColumnWidth = (int) (sizePopupWidth - ((int) nColumnWidth * dManager.getColumn())) / 2;
        int tableWidthColumnIn = (int) nColumnWidth;

        int paddingRowHeight = (int) (sizePopupHeight - ((int) nRowHeight * dManager.getRow())) / 2;
        int tableHeightRowIn = (int) nRowHeight;

        TableRow[] tableRow = new TableRow[rowCount];
        TextView[][] textViews = new TextView[rowCount][columnCount];

        for (int currentRow = 0; currentRow < rowCount; currentRow++) {
            tableRow[currentRow] = new TableRow(thisContext);
            for (int currentColumn = 0; currentColumn < columnCount; currentColumn++) {

                TableRow.LayoutParams tableRowLayoutParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

                textViews[currentRow][currentColumn] = new TextView(thisContext);

                // Tall wall-type-1 cells in grids larger than 3 on either side put the number on
                // its own line under "ID".
                if ((rowCount > 3 || columnCount > 3) && dManager.getWallType() == 1) {
                    textViews[currentRow][currentColumn].setText("ID" + "\n" + String.valueOf(getItemID(currentRow, currentColumn)));

                } else {
                    textViews[currentRow][currentColumn].setText("ID " + String.valueOf(getItemID(currentRow, currentColumn)));
                }


                // getItemID returns 0 when no item matches a position, so such cells read "ID 0"
                // and are highlighted whenever the selected ID is 0.
                if (getItemID(currentRow, currentColumn) == selectID) {
                    textViews[currentRow][currentColumn].setTextAppearance(R.style.pictureSettings_popup_select);
                    textViews[currentRow][currentColumn].setBackgroundResource(R.drawable.matrix_size_popup_able_1x1);
                } else {
                    textViews[currentRow][currentColumn].setTextAppearance(R.style.pictureSettings_popup_deselect);
                    textViews[currentRow][currentColumn].setBackgroundResource(R.drawable.matrix_size_popup_disable_1x1);
                }

                textViews[currentRow][currentColumn].setGravity(Gravity.CENTER);
                // onClick splits this tag on "_" and reads parts 2 and 3, e.g. "matrix_table_1_2"
                // gives row 1, column 2, so the tag format and the parsing must change together.
                textViews[currentRow][currentColumn].setTag("matrix_table_" + currentRow + "_" + currentColumn);
                // Inner cells get a 2 dp gap above and to the left; the edge margins set below
                // overwrite these for the first row and column.
                if (currentRow > 0) {
                    tableRowLayoutParams.topMargin = dpToPx(2);
                }
                if (currentColumn > 0) {
                    tableRowLayoutParams.leftMargin = dpToPx(2);
                }
                tableRowLayoutParams.width = tableWidthColumnIn;
                tableRowLayoutParams.height = tableHeightRowIn;
                tableRowLayoutParams.weight = 1f;

                // outer cells carry the margins that center the table
                if (currentRow == 0) {
                    tableRowLayoutParams.topMargin = paddingRowHeight;
                }
                if (currentRow == rowCount - 1) {
                    tableRowLayoutParams.bottomMargin = paddingRowHeight;
                }
                if (currentColumn == 0) {
                    tableRowLayoutParams.leftMargin = paddingColumnWidth;
                }
                if (currentColumn == columnCount - 1) {
                    tableRowLayoutParams.rightMargin = paddingColumnWidth;
                }

                textViews[currentRow][currentColumn].setLayoutParams(tableRowLayoutParams);

                textViews[currentRow][currentColumn].setOnClickListener(this);

                tableRow[currentRow].addView(textViews[currentRow][currentColumn]);

            }

            // Each row spans the table width and shares the height equally through weight 1.
            TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            tableLayoutParams.weight = 1f;

            tableRow[currentRow].setLayoutParams(tableLayoutParams);
            tableLayout.addView(tableRow[currentRow]);
        }

    }

    /**
     * Linear scan of DataManager's item array; the first item at the given row and column wins,
     * and 0 is returned when none matches, so building the grid costs rows × columns × items
     * comparisons.
     */
    private int getItemID(int Row, int Column) {
        ArrayList<Item> item = dManager.getItemArr();
        for (int i = 0; i < item.size(); i++) {
            if (Row == item.get(i).getRow() && Column == item.get(i).getColumn()) {
                return item.get(i).getItemId();
            }
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Row and column come from the tag set in createTable, not from the view's id.
        String mCellData[] = v.getTag().toString().split("_");
        selectID = getItemID(Integer.parseInt(mCellData[2]), Integer.parseInt(mCellData[3]));
        // The choice is stored in DataManager before the rebuild, and createTable compares each
        // cell against selectID to move the highlight.
        dManager.setDefaultId(selectID);
        createTable();
    }

    public int dpToPx(int dp) {
        // Scale is the screen's horizontal dpi over DisplayMetrics.DENSITY_DEFAULT (160), e.g.
        // xdpi 420 gives 2.625, so 2 dp rounds to 5 px.
        float density = getContext().getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT;
        return Math.round((float) dp * density);
    }

    @Override
    public void viewResume() {
        Logger.addDebug(ClassName, "initView - viewResume");
        if (dManager.getItemTotalArr() == null)
            createTempArray();
        // Re-reads the default ID so a value changed while the page was paused is reflected in the
        // highlight.
        selectID = dManager.getDefaultId();
        createTable();
    }

    @Override
    public void viewPause() {
        // Clears the cells and detaches the keyboard listener using the same view and listener
        // instance saved by setKeyboardVisibilityListener.
        tableLayout.removeAllViews();
        parentView.getViewTreeObserver().removeOnGlobalLayoutListener(
                globalLayoutListener);
    }

    /**
     * Fills DataManager's total item array in row-major order with item ID equal to its index;
     * with 3 total columns, index 4 lands at row 1, column 1.
     */
    public void createTempArray() {
        Logger.addDebug(ClassName, " createTempArray ++ ");
        ArrayList<Item> temp = new ArrayList<>();
        int row = 0;
        int column = 0;
        for (int i = 0; (i < dManager.getTotalRow() * dManager.getTotalColumn()) | row > dManager.getTotalRow(); i++) {
            temp.add(new Item(i));
            temp.get(i).setItemId(i);
            temp.get(i).setRow(row);
            temp.get(i).setColumn(column);
            column++;
            // Wraps to the next row after the last column, so every position in the total grid
            // gets exactly one item.
            if (column > dManager.getTotalColumn() - 1) {
                row++;
                column = 0;
            }
        }
        dManager.setItemTotalArr(temp);
        Logger.addDebug(ClassName, "dManager.getItemTotalArr() size2 " + dManager.getItemTotalArr().size());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    /**
     * Kept as fields so viewPause can remove the exact listener instance that was built.
     */
    private View parentView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private void setKeyboardVisibilityListener(final OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = view;
        this.parentView = parentView;
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            // The rect is reused across callbacks to read the visible window frame.
            private final Rect rect = new Rect();
            private boolean alreadyOpen;
            private final int defaultKeyboardHeightDP = 148;

            @Override
            public void onGlobalLayout() {
                DisplayMetrics metrics = parentView.getResources().getDisplayMetrics();
                // 148 dp is turned into pixels for this screen, e.g. 444 px at a density of 3, as
                // the smallest gap counted as a keyboard.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultKeyboardHeightDP, metrics);
                parentView.getWindowVisibleDisplayFrame(rect);
                // Gap between the root view's height and the visible frame, e.g. 2400 − 1800 = 600
                // px, which is at least 444, so the keyboard is counted as shown.
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;
                // alreadyOpen makes the callback fire only when the shown state flips, not on
                // every layout pass.
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onVisibilityChanged(isShown);
            }
        };

    };
}
