/*
 * Edits the connection settings for a grid of items kept in DataManager: the cable choice, the
 * grid size, per-item or shared IP addresses, and item IDs assigned either as a sequence from a
 * starting ID or from hand-entered ranges. Choosing RJ45 shows one IP row per item. Choosing RS232
 * hides that list, shows the ID area, and the master fields editIP_1..4 are later copied to every
 * item. Typing flows through TextWatchers straight into the shared Item and SetIDItem objects.
 * Keyboard-visibility and focus callbacks normalize the inputs, and saveConnectInfo validates
 * everything, writes final IPs and IDs, and reports success. The constructors only store the
 * context, so dManager, appData, mgr, the edit fields and both list views must be assigned before
 * any other method runs.
 */
package vd.samsung.mobilecalibration.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.TreeSet;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.ViewFlipperConnectSettingsInterface;
import vd.samsung.mobilecalibration.dialog.DialogInputPin;
import vd.samsung.mobilecalibration.util.Logger;
import vd.samsung.mobilecalibration.util.OnKeyboardVisibilityListener;

public class ViewFlipperConnectionSettings extends ConstraintLayout implements ViewFlipperConnectSettingsInterface, View.OnClickListener, OnKeyboardVisibilityListener {
    /**
     * Shared model read and written by every method, adapter and watcher here; the Item list it
     * returns from getItemTotalArr is mutated in place, so changes made through one reference are
     * seen by all.
     */
    private DataManager dManager;
    private SharedPreferences appData;
    private ItemAdapter itemAdapter;
    private IDSettingAdapter idSettingAdapter;
    /**
     * Rows of the manual ID-range list; the last entry is always the add-button placeholder
     * (isAddBt true), and new ranges are inserted just before it.
     */
    private ArrayList<SetIDItem> idSetList;
    /**
     * Tag passed to every Logger call in this class.
     */
    private String ClassName = "ViewFlipperConnectionSettings";
    private EditText editIP_1;
    private EditText editIP_2;
    private EditText editIP_3;
    private EditText editIP_4;
    private EditText editTotalRow;
    private EditText editTotalColumn;
    private EditText editStartingID;
    private CheckBox cbAutoSetID;
    private RadioButton cable_rj45;
    private RadioButton cable_rs232;
    private LinearLayout layoutRJ45, layoutRS232;
    LinearLayout inputListViewIP;
    LinearLayout idSettingLayout;
    int parentPosition;
    LinearLayout listRow;
    private DialogInputPin dialogInputPin;
    /**
     * Grid size read by makeList and setTotalItemChage to decide how many items exist; both expect
     * it set beforehand.
     */
    private int gridColumn;
    private int gridRow;
    InputMethodManager mgr;
    private ListView addListView;
    private ListView listView;
    /**
     * Kept separately from getContext() and used for system services and dialogs; each constructor
     * sets it.
     */
    private Context thisContext = null;
    /**
     * Static, so one pending auto-ID confirmation dialog is shared by all instances and can be
     * found again after a configuration change.
     */
    private static AlertDialog autoSetDialog = null;
    View view;
    private String ipPrefer;

    private boolean reloadGrid = false;

    public ViewFlipperConnectionSettings(Context context) {
        super(context);
        thisContext = context;
    }

    public ViewFlipperConnectionSettings(Context context, AttributeSet attrs) {
        super(context, attrs);
        thisContext = context;
    }

    public ViewFlipperConnectionSettings(Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thisContext = context;
    }

    /**
     * Joins the four master octet fields with dots and hands the result to dManager as the connect
     * IP; blank fields stay empty, so "192", "168", "", "1" gives "192.168..1".
     */
    private void combineText() {
        String getIP = "";
        String change = editIP_1.getText() + "." + editIP_2.getText() + "."
                + editIP_3.getText() + "." + editIP_4.getText();
        getIP = change;
        dManager.setConnectIP(getIP);
    }

    /**
     * Normalizes the starting-ID field so an auto sequence of rows × columns IDs stays under 225.
     * Blank or below-1 input becomes 1.
     */
    private void checkStartingID() {
        int startingID = editStartingID.getText().toString().equals("") ? 1 : Integer.valueOf(editStartingID.getText().toString());
        if (startingID < 1) {
            startingID = 1;
        }
        // Example: a 3 × 4 grid gives 225 − 12 = 213, so an entered 220 is lowered to 213 and 50
        // is kept.
        int maxInputID = 225 - dManager.getTotalRow() * dManager.getTotalColumn();
        // Only a positive bound caps the value; a bound of exactly 0 forces any ID back to 1, and
        // a negative bound applies no upper cap.
        if (maxInputID > 0 && startingID > maxInputID) {
            startingID = maxInputID;
        } else if (maxInputID == 0 && startingID > maxInputID) {
            startingID = 1;
        }
        editStartingID.setText(String.valueOf((startingID)));
        // Rewriting the text moves the cursor, so it is put back at the end for continued typing.
        editStartingID.setSelection(editStartingID.getText().length());
    }

    /**
     * Gaining focus selects the whole starting ID and opens the keyboard; losing focus clamps the
     * value and closes the keyboard.
     */
    private void setStartingIDEditListner() {
        editStartingID.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.addDebug(ClassName, "onFocusChange<<<<<<<<<<<<" + hasFocus);
                if (hasFocus) {
                    // Select-all on focus lets a new number replace the old one in one keystroke.
                    editStartingID.setSelectAllOnFocus(true);
                    editStartingID.selectAll();
                    showSoftInput(editStartingID);
                } else {
                    // Clamping runs before the keyboard is hidden, so the corrected value is
                    // already in the field.
                    checkStartingID();
                    InputMethodManager imm = (InputMethodManager) thisContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Switches between auto and manual ID entry. Auto mode enables only the starting-ID field,
     * while manual mode enables the range rows and their add and remove buttons. Colours follow
     * the enabled state.
     */
    private void setAutoSetIDLayout() {
        if (dManager.isAutoSetMode()) {
            editStartingID.setEnabled(true);
            idSettingLayout.setEnabled(false);
            editStartingID.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
            // Only rows that currently have a child view are restyled; getChildAt returns null for
            // the rest, and those pick up the mode when IDSettingAdapter.getView draws them.
            for (int i = 0; i < addListView.getAdapter().getCount(); i++) {
                if (addListView.getChildAt(i) == null) {
                    continue;
                }
                EditText etIdRange = addListView.getChildAt(i).findViewById(R.id.et_id_range);
                Button btAdd = addListView.getChildAt(i).findViewById(R.id.bt_add_ID);
                Button btRemove = addListView.getChildAt(i).findViewById(R.id.bt_remove_range);
                if (etIdRange != null) {
                    etIdRange.setEnabled(false);
                    etIdRange.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                    btAdd.setEnabled(false);
                    btAdd.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                    btRemove.setEnabled(false);
                    btRemove.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                }
            }
        } else {
            editStartingID.setEnabled(false);
            idSettingLayout.setEnabled(true);
            editStartingID.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
            for (int i = 0; i < addListView.getAdapter().getCount(); i++) {
                if (addListView.getChildAt(i) == null) {
                    continue;
                }
                EditText etIdRange = addListView.getChildAt(i).findViewById(R.id.et_id_range);
                Button btAdd = addListView.getChildAt(i).findViewById(R.id.bt_add_ID);
                Button btRemove = addListView.getChildAt(i).findViewById(R.id.bt_remove_range);
                if (etIdRange != null) {
                    etIdRange.setEnabled(true);
                    etIdRange.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                    btAdd.setEnabled(true);
                    btAdd.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                    btRemove.setEnabled(true);
                    btRemove.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                }
            }
        }
    }

    /**
     * Builds the item list on first use and attaches both adapters. On later calls it reuses the
     * existing item list and ID ranges, so entries survive, and it finally fills or clamps the
     * starting ID.
     */
    private void makeList() {
        Logger.addDebug(ClassName, "makeList ++ ");

        getResources().getStringArray(R.array.pannelID);

        Logger.addDebug(ClassName, "dManager.getItemTotalArr() " + dManager.getItemTotalArr());

        // Items are created only when DataManager has none yet; otherwise the stored list, with
        // its IDs and IPs, is shown as is.
        if (dManager.getItemTotalArr() == null) { // first create
            ArrayList<Item> item = new ArrayList<>();
            int arraySize = 0;
            int rowPosition = 0;
            int columnPosition = 0;
            // Adds one Item per cell, with IDs 0, 1, 2… in row-major order, until gridColumn ×
            // gridRow items exist, and never more than 225. Example: 2 × 3 gives IDs 0–5 at
            // (0,0)…(1,2).
            while ((rowPosition > gridRow | arraySize < gridColumn * gridRow) && arraySize != 225) {
                item.add(new Item(arraySize));
                item.get(arraySize).setRow(rowPosition);
                item.get(arraySize).setColumn(columnPosition);

                columnPosition++;
                // The column wrap uses dManager's column count rather than gridColumn, so the two
                // are expected to agree.
                if (columnPosition > dManager.getTotalColumn() - 1) {
                    rowPosition++;
                    columnPosition = 0;
                }

                arraySize++;
            }
            dManager.setItemTotalArr(item);

            Logger.addDebug(ClassName, "dManager.getItemTotalArr() " + dManager.getItemTotalArr());
            Logger.addDebug(ClassName, "dManager.getItemTotalArr() size1 " + dManager.getItemTotalArr().size());

        }


        // The adapter is built over the same list object DataManager holds, so swaps made in the
        // spinner listener show up on notifyDataSetChanged.
        itemAdapter = new ItemAdapter(thisContext, R.layout.list_row, dManager.getItemTotalArr());
        listView.setAdapter(itemAdapter);

        // The first call seeds one empty range row plus the add-button row; the adapter then
        // shares idSetList itself, so add, remove and typing change it directly.
        if (idSetList == null) {
            idSetList = new ArrayList<>();

            SetIDItem item = new SetIDItem("", false);
            idSetList.add(item);

            SetIDItem btItem = new SetIDItem("", true);
            idSetList.add(btItem);

            idSettingAdapter = new IDSettingAdapter(thisContext, R.layout.connect_loop_out_list, idSetList);
            addListView.setAdapter(idSettingAdapter);
        } else {
            // On later calls the existing ranges are kept and only a new adapter over them is
            // attached.
            idSettingAdapter = new IDSettingAdapter(thisContext, R.layout.connect_loop_out_list, idSetList);
            addListView.setAdapter(idSettingAdapter);
        }

        // A blank starting ID defaults to the first item's ID; otherwise the current text is
        // clamped by checkStartingID.
        if (editStartingID.getText().toString().equals("")) {
            String startingID = String.valueOf(dManager.getItemTotalArr().get(0).getItemId());
            editStartingID.setText(startingID);
        } else checkStartingID();
    }

    /**
     * Normalizes one ID-range entry to "" or a single ID or "low-high", with every ID clamped to
     * 0–224. Example: "30-10-5" keeps the first two numbers, giving "30-10", then swaps them to
     * "10-30"; "7-7" becomes "7"; "300" becomes "224".
     */
    private String checkIDRange(String idRange) {
        String checkedIDRange = "";

        // Empty input stays empty so an unused row is not turned into an ID.
        if (idRange.equals("")) return idRange;

        if (idRange.indexOf("-") >= 0) {
            // Splitting on the dash; a leading dash such as "-5" yields an empty first token,
            // which fails to parse and is skipped, leaving "5".
            String[] rangeSplit = idRange.split("\\-");
            int checkIDCnt = 0;
            for (int i = 0; i < rangeSplit.length; i++) {
                // Tokens that are not numbers are dropped silently, so "abc-12" reduces to "12".
                try {
                    int number = Integer.parseInt(rangeSplit[i]);
                    // Only the first two numeric tokens count; the dash is inserted before the
                    // second.
                    if (checkIDCnt >= 2) break;
                    if (checkIDCnt == 1) checkedIDRange += "-";
                    checkedIDRange += String.valueOf(checkInputNumber(number));
                    checkIDCnt++;
                } catch (NumberFormatException nfe) {
                }

            }
            // After rebuilding, a two-number range is reordered to ascending, and equal ends
            // collapse to a single ID.
            rangeSplit = checkedIDRange.split("\\-");
            if (rangeSplit.length == 2) {
                int startID = Integer.valueOf(rangeSplit[0]);
                int endID = Integer.valueOf(rangeSplit[1]);
                if (startID > endID) {
                    checkedIDRange = String.valueOf(endID) + "-" + String.valueOf(startID);
                } else if (startID == endID) {
                    checkedIDRange = String.valueOf(startID);
                }
            }
        } else {
            // Input without a dash is parsed as one number and clamped.
            idRange = String.valueOf(checkInputNumber(Integer.parseInt(idRange)));
            checkedIDRange = idRange;
        }
        return checkedIDRange;
    }

    /**
     * Draws one item per list row: an ID spinner and four IP-octet fields. Each recycled row is
     * rebound to the Item at its position, with watchers swapped so that typing updates only that
     * Item.
     */
    private class ItemAdapter extends ArrayAdapter {
        private int mResource;
        private ArrayList<Item> list;
        private Context mContext;

        public ItemAdapter(Context context, int resource, ArrayList<Item> object) {
            super(context, resource, object);
            mResource = resource;
            list = object;
            mContext = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Logger.addDebug(ClassName, ">>ItemAdapter : getView<< " + position);
            LayoutInflater inflater;
            LinearLayout newView;

            // Row views are reused when the list passes one back; a fresh row wraps the inflated
            // layout in a LinearLayout, which the reuse branch relies on when casting.
            if (convertView == null) {
                newView = new LinearLayout(getContext());
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(mResource, newView, true);
            } else {
                newView = (LinearLayout) convertView;
            }

            // With no item list there is nothing to bind, so the bare row is returned.
            if (dManager.getItemTotalArr() == null) {
                return newView;
            }

            Item getItem = dManager.getItemTotalArr().get(position);

            Logger.addDebug(ClassName, ">>getItemId<< " + getItem.getItemId());
            Logger.addDebug(ClassName, ">>getConnectIP<< " + getItem.getConnectIP());
            Spinner idSpinner = newView.findViewById(R.id.spinner);
            try {
                // The spinner's dropdown is kept in the hidden field mPopup
                Field popup = Spinner.class.getDeclaredField("mPopup");
                popup.setAccessible(true);
                ListPopupWindow popupWindow = (ListPopupWindow) popup.get(idSpinner);
                // Limit the dropdown height
                popupWindow.setHeight(800);
            } catch (Exception e) {
                e.printStackTrace();

            }

            final EditText editText1 = newView.findViewById(R.id.ValueEditText_1);
            final EditText editText2 = newView.findViewById(R.id.ValueEditText_2);
            final EditText editText3 = newView.findViewById(R.id.ValueEditText_3);
            final EditText editText4 = newView.findViewById(R.id.ValueEditText_4);

            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen extract editor,
            // so the grid of fields stays visible while typing.
            editText1.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            editText2.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            editText3.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);


            // The octet fields are editable only in all-connect (RJ45) mode; onClick applies the
            // same styling to the rows already on screen when the cable changes.
            if (!dManager.isAllConnect()) {
                editText1.setEnabled(false);
                editText1.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                editText2.setEnabled(false);
                editText2.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                editText3.setEnabled(false);
                editText3.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                editText4.setEnabled(false);
                editText4.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
            } else {
                editText1.setEnabled(true);
                editText1.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                editText2.setEnabled(true);
                editText2.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                editText3.setEnabled(true);
                editText3.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                editText4.setEnabled(true);
                editText4.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
            }


            try {
                // The spinner position is the item ID itself, so ID n selects entry n; passing
                // false skips the selection animation, and it is set before this row's listener is
                // attached.
                idSpinner.setSelection(getItem.getItemId(), false);

                idSpinner.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Hides the keyboard when the spinner is touched; returning false lets the
                        // spinner still open its dropdown.
                        InputMethodManager imm = (InputMethodManager) thisContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        return false;
                    }
                });

                idSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                        // The chosen entry's text is parsed as the new ID, so spinner entries must
                        // be numeric strings.
                        int selectedId = Integer.parseInt(parent.getItemAtPosition(pos).toString());
                        boolean overlap = false;
                        int overlapId = 0;

                        // Finds the first item that already holds the chosen ID, which may be this
                        // row itself.
                        for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                            Logger.addDebug(ClassName, "onItemSelected ::: selectedId - " + selectedId + ", getItemId - " + dManager.getItemTotalArr().get(i).getItemId());
                            if (dManager.getItemTotalArr().get(i).getItemId() == selectedId) {
                                overlap = true;
                                overlapId = i;
                                break;
                            }
                        }
                        if (overlap) {
                            Logger.addDebug(ClassName, "///// overlapId - " + overlapId + " Adapter getItemId - " + listView.getAdapter().getItemId(overlapId)
                                    + ", prentPosition getId - " + dManager.getItemTotalArr().get(position).getItemId());
                            // IDs are swapped so they stay unique. Example: row 0 has ID 0 and row
                            // 1 has ID 3; choosing 3 on row 0 gives row 1 ID 0 and row 0 ID 3.
                            // Choosing the row's own ID leaves it unchanged.
                            dManager.getItemTotalArr().get(overlapId).setItemId(dManager.getItemTotalArr().get(position).getItemId());
                            dManager.getItemTotalArr().get(position).setItemId(selectedId);
                        } else {
                            dManager.getItemTotalArr().get(position).setItemId(selectedId);
                        }

                        // Redraws every row so the swapped ID also shows in the other row's
                        // spinner.
                        itemAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Watchers from the row's previous binding are stored as view tags and removed here;
            // without this, a recycled row would keep writing into the Item it showed before.
            CustomWatcher customWatcher1 = (CustomWatcher) editText1.getTag();
            CustomWatcher customWatcher2 = (CustomWatcher) editText2.getTag();
            CustomWatcher customWatcher3 = (CustomWatcher) editText3.getTag();
            CustomWatcher customWatcher4 = (CustomWatcher) editText4.getTag();

            if (customWatcher1 != null) {
                editText1.removeTextChangedListener(customWatcher1);
            }
            if (customWatcher2 != null) {
                editText2.removeTextChangedListener(customWatcher2);
            }
            if (customWatcher3 != null) {
                editText3.removeTextChangedListener(customWatcher3);
            }
            if (customWatcher4 != null) {
                editText4.removeTextChangedListener(customWatcher4);
            }

            // Backspace in an empty octet field moves focus to the previous field, with the cursor
            // placed at the end in the first field; returning false lets the key still act
            // normally.
            editText2.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (editText2.length() == 0) {
                            editText1.requestFocus();
                            editText1.setSelection(editText1.getText().length());
                        }
                    }
                    return false;
                }
            });
            editText3.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (editText3.length() == 0) editText2.requestFocus();
                    }
                    return false;
                }
            });
            editText4.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (editText4.length() == 0) editText3.requestFocus();
                    }
                    return false;
                }
            });

            // Each watcher knows its octet index (0–3) and its neighbours, so overflow typed into
            // one field can carry into the next; the first has no previous field and the last has
            // no next field.
            customWatcher1 = new CustomWatcher(getItem, editText1, null, editText2, 0);
            customWatcher2 = new CustomWatcher(getItem, editText2, editText1, editText3, 1);
            customWatcher3 = new CustomWatcher(getItem, editText3, editText2, editText4, 2);
            customWatcher4 = new CustomWatcher(getItem, editText4, editText3, null, 3);

            editText1.setTag(customWatcher1);
            editText1.addTextChangedListener(customWatcher1);

            editText2.setTag(customWatcher2);
            editText2.addTextChangedListener(customWatcher2);

            editText3.setTag(customWatcher3);
            editText3.addTextChangedListener(customWatcher3);

            editText4.setTag(customWatcher4);
            editText4.addTextChangedListener(customWatcher4);

            // Shared focus handler for the four octets. Whichever field gains focus caps the field
            // before it at 255, puts the cursor at its own end and asks for the keyboard; when the
            // fourth field loses focus it is capped too.
            for (final EditText et : new EditText[]{editText1, editText2, editText3, editText4}) {
                et.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!editText4.hasFocus()) {
                            // Blank or single-space text is skipped before parsing. Example:
                            // leaving "300" in octet 4 rewrites it to "255".
                            if (editText4.length() != 0 && !editText4.getText().toString().equals(" ") && Integer.parseInt(editText4.getText().toString()) > 255) {
                                editText4.setText(String.format("%d", 255));
                            }
                            editText4.clearFocus();
                        } else if (editText1.hasFocus()) {
                            editText1.setSelection(editText1.getText().length());
                            showSoftInput(editText1);

                            editText2.clearFocus();
                            editText3.clearFocus();
                            editText4.clearFocus();
                        }
                        // Moving into octet 2 caps octet 1 and clears focus from the other three,
                        // so only the active field holds focus.
                        if (!editText1.hasFocus() && editText2.hasFocus()) {
                            if (editText1.length() != 0 && !editText1.getText().toString().equals(" ") && Integer.parseInt(editText1.getText().toString()) > 255) {
                                editText1.setText(String.format("%d", 255));
                            }
                            editText2.setSelection(editText2.getText().length());
                            showSoftInput(editText2);

                            editText1.clearFocus();
                            editText3.clearFocus();
                            editText4.clearFocus();
                        } else if (!editText2.hasFocus() && editText3.hasFocus()) {
                            if (editText2.length() != 0 && !editText2.getText().toString().equals(" ") && Integer.parseInt(editText2.getText().toString()) > 255) {
                                editText2.setText(String.format("%d", 255));
                            }
                            editText3.setSelection(editText3.getText().length());
                            showSoftInput(editText3);

                            editText1.clearFocus();
                            editText2.clearFocus();
                            editText4.clearFocus();
                        } else if (!editText3.hasFocus() && editText4.hasFocus()) {
                            if (editText3.length() != 0 && !editText3.getText().toString().equals(" ") && Integer.parseInt(editText3.getText().toString()) > 255) {
                                editText3.setText(String.format("%d", 255));
                            }
                            editText4.setSelection(editText4.getText().length());
                        }
                    }
                });
            }

            // Defaults come from the master IP fields and are used when the item has no IP of its
            // own.
            String n1 = String.valueOf(editIP_1.getText());
            String n2 = String.valueOf(editIP_2.getText());
            String n3 = String.valueOf(editIP_3.getText());
            String n4 = String.valueOf(editIP_4.getText());

            String masterIP = getItem.getConnectIP();
            // An item's own non-blank IP overrides the master values, split on dots into up to
            // four octets.
            if (!(masterIP.equals("") || masterIP.equals(" "))) {
                masterIP = String.valueOf(masterIP);
                String[] ipHexArr = masterIP.split("\\.");

                // Padding to four entries means an IP with fewer than four parts fills the missing
                // octets with "".
                String[] add = {"", "", "", ""};
                for (int j = 0; j < ipHexArr.length; j++) {
                    add[j] = ipHexArr[j];
                }
                if (masterIP.length() > 0) {
                    n1 = add[0];
                    n2 = add[1];
                    n3 = add[2];
                    n4 = add[3];
                }
            }
            // setText runs after the new watchers are attached, so each call also writes its octet
            // into the Item through CustomWatcher.
            editText1.setText(n1);
            editText2.setText(n2);
            editText3.setText(n3);
            editText4.setText(n4);
            String getIP = n1 + "." + n2 + "." + n3 + "." + n4;

            // Stores the four octets back as one dotted string, so even an item that had no IP now
            // holds the master address.
            getItem.setConnectIP(getIP);
            return newView;
        }

    }

    /**
     * Resizes the item list to gridRow × gridColumn and stores the row/column counts in
     * DataManager. A default ID above rows × columns is lowered to rows × columns − 1. Example: 2
     * × 3 with default 9 gives 5.
     */
    private void setTotalItemChage() {
        dManager.setTotalRow(gridRow);
        dManager.setTotalColumn(gridColumn);

        if (dManager.getDefaultId() > dManager.getTotalRow() * dManager.getTotalColumn()) {
            dManager.setDefaultId(dManager.getTotalRow() * dManager.getTotalColumn() - 1);
        }

        int currentTotalRow = dManager.getTotalRow();
        int currentTotalColumn = dManager.getTotalColumn();
        // Works from a clone of the current list and stores a clone of the result, so the old list
        // is not changed while items are being looked up.
        ArrayList<Item> cloneItem = dManager.cloneArray(dManager.getItemTotalArr());
        ArrayList<Item> newItem = new ArrayList<>();
        int currentItemId = 0;
        int rowPosition = 0;
        int columnPosition = 0;
        boolean mRotated = dManager.getIsRotated();

        // Rotated layout keeps existing items in their current order. Past the end of the old list
        // it numbers onward from the highest ID seen, reusing an old item only when one has ID
        // setItemId + 2, and stops at 224 entries.
        if (mRotated) {
            currentItemId = 0;
            int setItemId = 0;
            while ((currentItemId < currentTotalRow * currentTotalColumn) | (rowPosition > currentTotalRow)) {
                if (currentItemId == 224) {
                    break;
                }

                Item item = null;
                if (cloneItem.size() > currentItemId) {
                    item = getIDItem(cloneItem, cloneItem.get(currentItemId).getItemId());
                    if (setItemId < item.getItemId()) {
                        setItemId = item.getItemId();
                    }
                } else {
                    // Example: an old list with IDs 0–3 grown to 6 cells gives setItemId 3. Cell 4
                    // looks for ID 5, finds none and creates Item(4); cell 5 creates Item(5).
                    int nextItemId = setItemId + 1;
                    item = getIDItem(cloneItem, setItemId + 2);
                    setItemId = nextItemId;
                }
                if (item == null) {
                    item = new Item(setItemId);
                }

                newItem.add(item);
                newItem.get(currentItemId).setRow(rowPosition);
                newItem.get(currentItemId).setColumn(columnPosition);

                columnPosition++;
                if (columnPosition > currentTotalColumn - 1) {
                    rowPosition++;
                    columnPosition = 0;
                }
                Logger.addDebug(ClassName, " id  : " + newItem.get(currentItemId).getItemId() + "  / row : " + newItem.get(currentItemId).getRow() + "  / col : " + newItem.get(currentItemId).getColumn() + "  / ip : " + newItem.get(currentItemId).getConnectIP());

                currentItemId++;
            }
        } else {
            // Non-rotated layout rebuilds cell k from the old item with ID k, keeping its IP, or a
            // new Item(k), stopping at 225 entries.
            currentItemId = 0;
            while ((currentItemId < currentTotalRow * currentTotalColumn) | (rowPosition > currentTotalRow)) {
                if (currentItemId == 225) {
                    break;
                }
                Item item = getIDItem(cloneItem, currentItemId);
                if (item == null) {
                    item = new Item(currentItemId);
                }

                newItem.add(item);
                newItem.get(currentItemId).setRow(rowPosition);
                newItem.get(currentItemId).setColumn(columnPosition);

                columnPosition++;
                if (columnPosition > currentTotalColumn - 1) {
                    rowPosition++;
                    columnPosition = 0;
                }
                Logger.addDebug(ClassName, " id  : " + newItem.get(currentItemId).getItemId() + "  / row : " + newItem.get(currentItemId).getRow() + "  / col : " + newItem.get(currentItemId).getColumn() + "  / ip : " + newItem.get(currentItemId).getConnectIP());

                currentItemId++;
            }
        }


        // Row and column are reassigned in row-major order for every kept or new item.
        dManager.setItemTotalArr(dManager.cloneArray(newItem));
    }

    /**
     * Linear search by ID; returns the first match or null.
     */
    private Item getIDItem(ArrayList<Item> itemArr, int id) {

        for (int j = 0; j < itemArr.size(); j++) {
            Item item = itemArr.get(j);
            if (item.getItemId() == id) {
                return item;
            }
        }

        return null;
    }


    /**
     * Caps each master octet at 255, then, when the layout is not rotated, copies the joined
     * master IP to every item. It also records the master IP and redraws the list, so the item
     * rows show the shared address.
     */
    private void overwriteList() {
        Logger.addDebug(ClassName, " overwriteList -- ");

        if (editIP_1.length() != 0 && !editIP_1.getText().toString().equals(" ") && Integer.parseInt(editIP_1.getText().toString()) > 255) {
            editIP_1.setText(String.format("%d", 255));
            editIP_1.setSelection(editIP_1.getText().length());
        }
        if (editIP_2.length() != 0 && !editIP_2.getText().toString().equals(" ") && Integer.parseInt(editIP_2.getText().toString()) > 255) {
            editIP_2.setText(String.format("%d", 255));
            editIP_2.setSelection(editIP_2.getText().length());
        }
        if (editIP_3.length() != 0 && !editIP_3.getText().toString().equals(" ") && Integer.parseInt(editIP_3.getText().toString()) > 255) {
            editIP_3.setText(String.format("%d", 255));
            editIP_3.setSelection(editIP_3.getText().length());
        }
        if (editIP_4.length() != 0 && !editIP_4.getText().toString().equals(" ") && Integer.parseInt(editIP_4.getText().toString()) > 255) {
            editIP_4.setText(String.format("%d", 255));
            editIP_4.setSelection(editIP_4.getText().length());
        }

        String changedIP = editIP_1.getText() + "." + editIP_2.getText() + "."
                + editIP_3.getText() + "." + editIP_4.getText();

        // The list is DataManager's own, so the new IP is applied in place without storing it
        // again.
        ArrayList<Item> newItem = dManager.getItemTotalArr();
        for (int i = 0; i < newItem.size(); i++) {
            Item item = newItem.get(i);
            if (!dManager.getIsRotated()) {
                item.setConnectIP(changedIP);
            }
        }


        dManager.setMasterIP(changedIP);
        Logger.addDebug(ClassName, "setMasterIP - " + changedIP);
        itemAdapter.notifyDataSetChanged();
    }


    /**
     * Reloads the saved "IP" preference and, if DataManager still holds a PIN dialog, takes it
     * over and calls its changeLayout. It then records the first item's ID as the default, which
     * needs a non-empty getItemArr list.
     */
    @Override
    public void viewResume() {
        ipPrefer = appData.getString("IP", "");

        if (dManager.getDialogInputPin() != null) {
            Logger.addDebug(ClassName, ":o: ViewFlipper dManager.getDialogInputPin()  not NULL ");

            dialogInputPin = dManager.getDialogInputPin();
            dialogInputPin.changeLayout();
        }

        dManager.setDefaultId(dManager.getItemArr().get(0).getItemId());
    }


    /**
     * Dismisses the PIN dialog this view took over and clears DataManager's reference to it, so
     * the next viewResume does not pick it up again.
     */
    @Override
    public void viewPause() {
        if (dialogInputPin != null) {
            Logger.addDebug(ClassName, ":o: ViewFlipper dialogInputPin not null+ ");
            dialogInputPin.dismiss();
            dManager.setDialogInputPin(null);
        }
    }


    /**
     * Handles the two cable choices, from either the row or the radio button. RJ45 turns on
     * all-connect, shows the per-item IP list and enables its octets, while RS232 does the reverse
     * and shows the ID area. Any other view ID throws IllegalStateException.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.settings_ll_rj45 || id == R.id.settings_rj45_cable) {
            dManager.setAllConnect(true);

            cable_rs232.setChecked(false);
            cable_rj45.setChecked(true);
            inputListViewIP.setEnabled(true);
            inputListViewIP.setVisibility(VISIBLE);
            idSettingLayout.setVisibility(GONE);
            // Only rows on screen are changed here; rows drawn later read isAllConnect in
            // ItemAdapter.getView.
            for (int i = 0; i < listView.getChildCount(); i++) {
                listView.getChildAt(i).findViewById(R.id.ValueEditText_1).setEnabled(true);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_1)).setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_2).setEnabled(true);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_2)).setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_3).setEnabled(true);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_3)).setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_4).setEnabled(true);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_4)).setTextColor(getResources().getColor(R.color.colorBaseBlueText));
            }
        } else if (id == R.id.settings_ll_rs232 || id == R.id.settings_rs232_cable) {
            dManager.setAllConnect(false);

            cable_rs232.setChecked(true);
            cable_rj45.setChecked(false);
            inputListViewIP.setEnabled(false);
            inputListViewIP.setVisibility(View.GONE);
            idSettingLayout.setVisibility(VISIBLE);
            for (int i = 0; i < listView.getChildCount(); i++) {
                listView.getChildAt(i).findViewById(R.id.ValueEditText_1).setEnabled(false);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_1)).setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_2).setEnabled(false);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_2)).setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_3).setEnabled(false);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_3)).setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                listView.getChildAt(i).findViewById(R.id.ValueEditText_4).setEnabled(false);
                ((EditText) listView.getChildAt(i).findViewById(R.id.ValueEditText_4)).setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
            }
        } else {
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * Validates and commits the settings, returning true only when they are usable. It always
     * saves the master IP first. In RS232 mode with valid input it also assigns item IDs, either
     * from the starting ID or from the manual ranges.
     */
    @Override
    public boolean saveConnectInfo() {
        String changedIP = editIP_1.getText() + "." + editIP_2.getText() + "."
                + editIP_3.getText() + "." + editIP_4.getText();
        dManager.setMasterIP(changedIP);
        Logger.addDebug(ClassName, "setMasterIP - " + changedIP);
        Logger.addDebug(ClassName, " saveConnectInfo - " + dManager.getMasterIP() + " " + dManager.getConnectIP());

        boolean ipState = false;
        // All-connect requires every item IP to have four non-blank octets, and all item IPs must
        // differ from one another.
        if (dManager.isAllConnect()) {
            ipState = true;

            for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                Logger.addDebug(ClassName, "s2 id - " + dManager.getItemTotalArr().get(i).getItemId() + ", ip - " + dManager.getItemTotalArr().get(i).getConnectIP());
                if (!isCompleteIP(dManager.getItemTotalArr().get(i).getConnectIP())) {
                    ipState = false;
                }
            }
            if (ipState) {
                Logger.addDebug(ClassName, "checked - ");

                // Compares every ordered pair; any two items sharing an IP fail the save.
                for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                    for (int j = 0; j < dManager.getItemTotalArr().size(); j++) {
                        if (i == j) {
                            continue;
                        }
                        if (dManager.getItemTotalArr().get(i).getConnectIP().equals(dManager.getItemTotalArr().get(j).getConnectIP())) {
                            ipState = false;
                        }
                    }
                }
            }
        } else {
            // RS232 mode needs all four master octets non-blank after trimming, and then gives
            // that one IP to every item.
            if (!editIP_1.getText().toString().trim().equals("") && !editIP_2.getText().toString().trim().equals("") && !editIP_3.getText().toString().trim().equals("") && !editIP_4.getText().toString().trim().equals("")) {
                ipState = true;
                for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                    dManager.getItemTotalArr().get(i).setConnectIP(editIP_1.getText().toString() + "." + editIP_2.getText().toString() + "." + editIP_3.getText().toString() + "." + editIP_4.getText().toString());
                    Logger.addDebug(ClassName, "s1 id - " + dManager.getItemTotalArr().get(i).getItemId() + ", ip - " + dManager.getItemTotalArr().get(i).getConnectIP());
                }
            }
        }


        // Auto mode numbers the items in list order from the starting ID. Example: start 5 with 4
        // items gives 5, 6, 7, 8.
        if (ipState && !dManager.isAllConnect() && dManager.isAutoSetMode()) {
            int startingID = Integer.valueOf(editStartingID.getText().toString());
            ArrayList<Item> itemArr = dManager.getItemTotalArr();

            for (int i = 0; i < itemArr.size(); i++) {
                Item item = itemArr.get(i);
                item.setItemId(startingID);
                startingID++;
            }
        }

        // Manual mode expands the ranges into one ID per item. Example: "3-5" and "9" become
        // "3-4-5-9". The result must contain exactly as many distinct IDs as there are items.
        if (ipState && !dManager.isAllConnect() && idSetList != null && !dManager.isAutoSetMode()) {
            String rangeStr = "";
            for (int i = 0; i < idSetList.size(); i++) {
                SetIDItem setID = idSetList.get(i);
                Logger.addDebug(ClassName, "id Range - " + setID.IDRange + ", " + setID.isAddBt);
                if (setID.isAddBt) {
                    continue;
                }
                // An entry is treated as a range only when the dash is past its first character;
                // checkIDRange leaves entries as "low-high" or a single ID.
                if (setID.IDRange.indexOf("-") > 0) {
                    String[] getStartEnd = setID.IDRange.split("\\-");
                    int start = Integer.valueOf(getStartEnd[0]);
                    int end = Integer.valueOf(getStartEnd[1]);

                    // Single IDs and expanded ranges are joined with the same dash, so the
                    // combined string is split back into individual IDs below.
                    for (int idCnt = start; idCnt <= end; idCnt++) {
                        Logger.addDebug(ClassName, "idCnt - " + idCnt);
                        if (rangeStr.equals("")) {
                            rangeStr = String.valueOf(idCnt);
                        } else {
                            rangeStr += "-" + String.valueOf(idCnt);
                        }
                    }
                } else {
                    if (rangeStr.equals("")) {
                        rangeStr = setID.IDRange;
                    } else {
                        rangeStr += "-" + setID.IDRange;
                    }
                }
            }
            Logger.addDebug(ClassName, "rangeStr - " + rangeStr);

            // No entered IDs at all makes the save fail.
            if (rangeStr.equals("")) {
                ipState = false;
            } else {
                String[] getIDList = rangeStr.split("\\-");
                ArrayList<Item> itemArr = dManager.getItemTotalArr();
                boolean overwrite = false;

                // A TreeSet drops repeated IDs and orders them by length, then text, which is
                // ascending numeric order for plain digit strings.
                TreeSet<String> ts = new TreeSet<>(new Comparator<String>() {
                    @Override
                    public int compare(String a, String b) {
                        return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
                    }
                });
                // Repeated IDs collapse here. Example: "3-5" plus "4" yields {3, 4, 5}, three IDs,
                // which suits only a three-item grid.
                for (int i = 0; i < getIDList.length; i++) {
                    ts.add(getIDList[i]);
                }

                int size = ts.size();
                String[] rangeArr = new String[size];
                int idx = 0;
                for (String data : ts) {
                    rangeArr[idx] = data.toString();
                    idx++;
                }

                // Too few or too many distinct IDs fail the save and leave the item IDs unchanged.
                if (size != itemArr.size()) overwrite = true;
                if (overwrite) {
                    ipState = false;
                } else {
                    // IDs are given in ascending order to items in list order.
                    for (int i = 0; i < itemArr.size(); i++) {
                        Item item = itemArr.get(i);
                        Logger.addDebug(ClassName, "item - " + item.getItemId() + ", " + rangeArr[i]);
                        item.setItemId(Integer.valueOf(rangeArr[i]));
                    }
                }
            }
        }

        return ipState;
    }

    /**
     * Runs on each keyboard show or hide and normalizes every input. It clamps the master IP,
     * starting ID and visible ID ranges, and repairs the row and column counts. Then, among
     * visible ranges that appear more than once, it clears every copy but the topmost.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        Logger.addDebug(ClassName, "===== onVisibilityChanged =====");
        HashMap<String, Boolean> idSettingHashMap = new HashMap<>();

        // Only RS232 mode pushes the master IP into the items; RJ45 keeps each item's own IP.
        if (cable_rs232.isChecked()) {
            overwriteList();
        } else if (cable_rj45.isChecked()) {

        }

        checkStartingID();

        // Ranges are normalized before duplicates are checked; setText also updates each SetIDItem
        // through its watcher, so the check below sees normalized text.
        for (int j = 0; j < addListView.getAdapter().getCount(); j++) {
            if (addListView.getChildAt(j) == null) {
                continue;
            }
            EditText etIdRange = addListView.getChildAt(j).findViewById(R.id.et_id_range);
            if (etIdRange != null) {
                String idRange = etIdRange.getText().toString();
                idRange = checkIDRange(idRange);
                etIdRange.setText(idRange);
                if (etIdRange.getText().length() > 0)
                    etIdRange.setSelection(etIdRange.getText().length());
            }
        }

        // A blank row count becomes 2 when columns is 1 and 1 otherwise, which avoids a 1 × 1
        // grid. Example: columns "4" gives rows "1". The column field is then filled the same way.
        if (editTotalRow.getText().length() < 1) {
            if (Integer.parseInt(editTotalColumn.getText().toString()) == 1) {

                editTotalRow.setText(String.valueOf(2));
            } else {
                editTotalRow.setText(String.valueOf(1));
            }
        }
        if (editTotalColumn.getText().length() < 1) {
            if (Integer.parseInt(editTotalRow.getText().toString()) == 1) {

                editTotalColumn.setText(String.valueOf(2));
            } else {
                editTotalColumn.setText(String.valueOf(1));
            }
        }
        // A 1 × 1 grid is bumped to two cells, raising whichever of the two fields has focus, or
        // rows by default.
        if (Integer.parseInt(editTotalRow.getText().toString()) == 1 && Integer.parseInt(editTotalColumn.getText().toString()) == 1) {
            if (editTotalColumn.hasFocus()) {
                editTotalColumn.setText(String.format("%d", 2));
            } else {
                editTotalRow.setText(String.format("%d", 2));
            }
        }

        // Both counts are capped at 15.
        if (Integer.parseInt(editTotalColumn.getText().toString()) > 15) {
            editTotalColumn.setText(String.format("%d", 15));
        }
        if (Integer.parseInt(editTotalRow.getText().toString()) > 15) {
            editTotalRow.setText(String.format("%d", 15));
        }

        // Maps each range text to true on first sight and false once it repeats; the add-button
        // row's "" counts too.
        for (int i = 0; i < idSetList.size(); i++) {
            SetIDItem setID = idSetList.get(i);
            String tempStr = setID.IDRange;
            if (!idSettingHashMap.containsKey(tempStr)) {
                idSettingHashMap.put(tempStr, true);
            } else {
                idSettingHashMap.put(tempStr, false);
            }
        }

        // Walks the visible rows bottom-up, clearing a duplicate and then marking its text as seen
        // once more. Example: "5", "7", "5" clears only the last "5".
        for (int j = addListView.getAdapter().getCount() - 1; j >= 0; j--) {
            if (addListView.getChildAt(j) == null) {
                continue;
            }
            EditText etIdRange = addListView.getChildAt(j).findViewById(R.id.et_id_range);
            if (etIdRange != null) {
                String idRange = etIdRange.getText().toString();

                if (!idSettingHashMap.get(idRange)) {
                    etIdRange.setText("");
                    idSettingHashMap.put(idRange, true);
                } else {
                    etIdRange.setText(idRange);
                }
            }
        }

    }

    /**
     * Clamps an ID to 0–224. Example: 300 gives 224 and −3 gives 0.
     */
    private int checkInputNumber(int inputNumber) {
        int checkedNumber = inputNumber;
        if (checkedNumber < 0) checkedNumber = 0;
        if (checkedNumber > 224) checkedNumber = 224;
        return checkedNumber;
    }

    /**
     * True only for exactly four dot-separated parts, none blank after trimming. Example:
     * "10..0.1" and "1.2.3.4." both fail.
     */
    private boolean isCompleteIP(String ip) {
        // The −1 limit keeps trailing empty parts, so a trailing dot adds a fifth part instead of
        // being dropped.
        String[] octets = ip.split("\\.", -1);
        if (octets.length != 4) return false;
        for (String octet : octets) {
            if (octet.trim().equals("")) return false;
        }
        return true;
    }

    /**
     * Draws the manual ID-range rows. The row flagged isAddBt shows only the add button, and every
     * other row shows an editable range with a remove button. Rows are enabled only outside auto
     * mode.
     */
    private class IDSettingAdapter extends ArrayAdapter {
        private int mResource;
        private ArrayList<SetIDItem> list;

        public IDSettingAdapter(Context context, int resource, ArrayList<SetIDItem> object) {
            super(context, resource, object);
            mResource = resource;
            list = object;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Logger.addDebug(ClassName, ">> IDSettingAdapter : getView<< " + position);
            LayoutInflater inflater;
            LinearLayout newView;

            if (convertView == null) {
                newView = new LinearLayout(getContext());
                inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                inflater.inflate(mResource, newView, true);
            } else {
                newView = (LinearLayout) convertView;
            }

            Button btAdd = newView.findViewById(R.id.bt_add_ID);
            Button btRemove = newView.findViewById(R.id.bt_remove_range);
            LinearLayout llSetID = newView.findViewById(R.id.ll_set_id);
            final EditText idEdit = newView.findViewById(R.id.et_id_range);

            // The layout holds both the editor and the add button; the flag decides which one is
            // shown.
            if (list.get(position).isAddBt) {
                llSetID.setVisibility(GONE);
                btAdd.setVisibility(VISIBLE);
            } else {
                llSetID.setVisibility(VISIBLE);
                btAdd.setVisibility(GONE);
            }
            if (dManager.isAutoSetMode()) {
                idEdit.setEnabled(false);
                idEdit.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                btAdd.setEnabled(false);
                btAdd.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
                btRemove.setEnabled(false);
                btRemove.setTextColor(getResources().getColor(R.color.colorIndicatorDefault));
            } else {
                idEdit.setEnabled(true);
                idEdit.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                btAdd.setEnabled(true);
                btAdd.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
                btRemove.setEnabled(true);
                btRemove.setTextColor(getResources().getColor(R.color.colorBaseBlueText));
            }

            // The old watcher is swapped out through the tag so a recycled row writes only to the
            // SetIDItem at its new position.
            CustomSetIDWatcher customSetIDWatcher = (CustomSetIDWatcher) idEdit.getTag();
            if (customSetIDWatcher != null) {
                idEdit.removeTextChangedListener(customSetIDWatcher);
            }
            customSetIDWatcher = new CustomSetIDWatcher(list.get(position));
            idEdit.setTag(customSetIDWatcher);
            idEdit.addTextChangedListener(customSetIDWatcher);
            // Losing focus normalizes the range through checkIDRange. Every focus change also
            // passes the current idSetList to DataManager.
            idEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        idEdit.setSelection(idEdit.getText().length());
                        showSoftInput(idEdit);
                    } else {
                        String idRange = checkIDRange(idEdit.getText().toString());
                        idEdit.setText(idRange);
                    }

                    dManager.setCopyItemIDArr(idSetList);
                }
            });

            // Setting the text after attaching the watcher writes the same value back to the item,
            // keeping model and field identical.
            idEdit.setText(list.get(position).IDRange);

            btAdd.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetIDItem item = new SetIDItem("", false);
                    // Inserts at size − 1, so the add-button entry stays last.
                    list.add(list.size() - 1, item);
                    idSettingAdapter.notifyDataSetChanged();

                    dManager.setCopyItemIDArr(idSetList);
                }
            });
            btRemove.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position this view was bound to, captured when
                    // getView ran.
                    list.remove(position);
                    idSettingAdapter.notifyDataSetChanged();

                    dManager.setCopyItemIDArr(idSetList);
                }
            });
            return newView;
        }
    }

    /**
     * One manual-ID list entry: the range text as typed, and whether the entry is the add-button
     * placeholder.
     */
    private class SetIDItem {
        public String IDRange;
        public boolean isAddBt;

        public SetIDItem(String idRange, boolean isAddBt) {
            this.IDRange = idRange;
            this.isAddBt = isAddBt;
        }
    }

    /**
     * Watches one IP octet field and mirrors it into octet idx of the matching item's dotted IP.
     * It also moves extra digits into the next field and caps the value at 255.
     */
    private class CustomWatcher implements TextWatcher {
        private Item item;
        private int idx;
        private EditText etView, etViewPrev, etViewNext;

        /**
         * This constructor leaves both neighbours null, so overflow is trimmed but not carried
         * into another field.
         */
        private CustomWatcher(Item item, EditText etView, int idx) {
            Logger.addDebug(ClassName, ">> CustomWatcher item id = " + item.getItemId());
            this.item = item;
            this.etView = etView;
            this.idx = idx;
        }

        private CustomWatcher(Item item, EditText etView, EditText etViewPrev, EditText etViewNext, int idx) {
            Logger.addDebug(ClassName, ">> CustomWatcher item id = " + item.getItemId());
            this.item = item;
            this.etView = etView;
            this.etViewPrev = etViewPrev;
            this.etViewNext = etViewNext;
            this.idx = idx;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Example: typing "1921" into octet 1 leaves "192" there and moves "1" into octet 2 with
         * focus. The item's IP then becomes "192" plus its other three octets.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Logger.addDebug(ClassName, ">>  onTextChanged ++ ");
            if (etView != null && !etView.getText().toString().equals("") && !etView.getText().toString().equals(" ")) {
                // setText here fires this watcher again; the re-entrant call sees at most three
                // characters and just stores the octet.
                if (etView.getText().length() > 3) {
                    Logger.addDebug(ClassName, ">> check onTextChanged ");
                    String strName = etView.getText().toString();
                    etView.setText(strName.substring(0, 3));
                    if (etViewNext != null) {
                        etViewNext.setText(strName.substring(3));
                        etViewNext.requestFocus();
                    }
                }
                // Any value over 255 is rewritten as "255", with the cursor moved to the end.
                if (Integer.parseInt(etView.getText().toString()) > 255) {
                    etView.setText(String.format("%d", 255));
                    etView.setSelection(etView.getText().length());
                }
            }
            // Looks the item up again by ID in DataManager's current list, so writes reach the
            // Item now stored there even if the list was rebuilt after this watcher was created.
            for (Item item : dManager.getItemTotalArr()) {
                Logger.addDebug(ClassName, ">> intial dManager item << itemID = " + item.getItemId() + " :: item IP  = " + item.getConnectIP() + " :: isConnected  = " + item.isConnected());
                if (item.getItemId() == this.item.getItemId()) {
                    this.item = item;
                }
            }


            Logger.addDebug(ClassName, ">> item id = " + this.item.getItemId());
            String ip = this.item.getConnectIP();
            Logger.addDebug(ClassName, ">> ip = " + ip + " : idx = " + idx);
            // An empty IP splits to a single "", so missing octets start as "" and, for example,
            // octet 2 set to "5" gives "..5.".
            String[] tIp = ip.split("\\.");
            String[] setIp = new String[4];
            setIp[0] = tIp.length > 0 ? tIp[0] : "";
            setIp[1] = tIp.length > 1 ? tIp[1] : "";
            setIp[2] = tIp.length > 2 ? tIp[2] : "";
            setIp[3] = tIp.length > 3 ? tIp[3] : "";

            if (etView != null) {
                String n = etView.getText().toString();
                Logger.addDebug(ClassName, ">> etView not null : n = " + n);
                setIp[idx] = n;
            }

            // Rejoins all four octets, keeping blank ones, so the dot positions always stay fixed.
            String sumIp = setIp[0];
            for (int i = 1; i < setIp.length; i++) {
                sumIp += "." + setIp[i];
            }

            Logger.addDebug(ClassName, ">> sumIP " + sumIp + " item id = " + item.getItemId());
            this.item.setConnectIP(sumIp);


            for (Item tt : dManager.getItemTotalArr()) {
                Logger.addDebug(ClassName, ">> dManager << itemID = " + tt.getItemId() + " :: item IP  = " + tt.getConnectIP() + " :: isConnected  = " + tt.isConnected());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Copies the range text into its SetIDItem on every change, so idSetList always holds what the
     * fields show, even for rows scrolled away.
     */
    private class CustomSetIDWatcher implements TextWatcher {
        private SetIDItem item;

        private CustomSetIDWatcher(SetIDItem item) {
            this.item = item;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            item.IDRange = s.toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Requests focus before asking the input method to show, since the keyboard attaches to the
     * focused view.
     */
    public void showSoftInput(View view) {
        Logger.addDebug(ClassName, ">>>>>>>>>>>>>>>>>>>>>>>>>> showSoftInput");
        view.requestFocus();
        mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * If an auto-ID confirmation is pending when the configuration changes, it is cancelled and
     * rebuilt. Continue turns auto mode on and Cancel turns it off; either choice refreshes the
     * checkbox and layout and clears the shared reference.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (autoSetDialog != null) {
            autoSetDialog.cancel();

            AlertDialog.Builder builder = new AlertDialog.Builder(thisContext);
            builder.setMessage(R.string.check_Auto_ID_message)
                    .setPositiveButton(R.string.str_continue, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dManager.setAutoSetMode(true);
                            cbAutoSetID.setChecked(dManager.isAutoSetMode());
                            setAutoSetIDLayout();
                            autoSetDialog = null;
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dManager.setAutoSetMode(false);
                    setAutoSetIDLayout();
                    cbAutoSetID.setChecked(dManager.isAutoSetMode());
                    autoSetDialog = null;
                    dialogInterface.cancel();
                }
            });
            // Neither Back nor an outside touch closes the dialog, so one of the two buttons must
            // be chosen.
            builder.setCancelable(false);
            AlertDialog alert = builder.create();
            alert.setCanceledOnTouchOutside(false);
            autoSetDialog = alert;
            autoSetDialog.show();
        }
    }
}
