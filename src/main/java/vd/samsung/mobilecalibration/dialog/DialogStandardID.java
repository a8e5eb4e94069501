/*
 * Shows a numeric-keypad dialog that lets the user enter an ID for a grid cell, then swaps that
 * cell with the cell holding the entered ID. The digit and delete keys edit clickNum, which is
 * copied into the input field and into DataManager's current starting ID. OK clamps the value to
 * 0–224 and checks it against DataManager's total item list. It then swaps the row and column of
 * the two items in the caller's list and rebuilds DataManager's item array in row-major order.
 * DataManager also records whether the dialog is showing, which initView reads to restore typed
 * digits after a layout change.
 */
package vd.samsung.mobilecalibration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.util.Logger;

public class DialogStandardID extends Dialog implements View.OnClickListener {

    private String ClassName = "DialogStandardID";
    private Context mContext;
    private int firstClickId;
    private int clickId;
    private EditText input;

    TextView btnOK;
    private TextView btn0;
    private TextView btn1;
    private TextView btn2;
    private TextView btn3;
    private TextView btn4;
    private TextView btn5;
    private TextView btn6;
    private TextView btn7;
    private TextView btn8;
    private TextView btn9;
    private TextView btnDel;

    /**
     * Digits typed so far; every key handler writes it back into input, so its characters line up
     * with the field's selection offsets.
     */
    private String clickNum;
    /**
     * Not reset in the restoring branch of initView, so a disabled OK stays disabled across
     * changeLayout.
     */
    private boolean isOKEnabled = true;
    private DataManager dManager;
    private Handler matrixSizeHandler;
    /**
     * The caller's list: the OK handler rewrites the row and column of its items in place and also
     * stores it in DataManager.
     */
    private ArrayList<Item> tempItemArray;
    public DialogStandardID(Context context, int id, Handler mHandler, ArrayList<Item> temp) {
        super(context);
        mContext = context;
        // firstClickId keeps the ID the dialog opened for, while clickId is overwritten with the
        // entered value on OK.
        this.firstClickId = id;
        this.clickId = id;
        this.matrixSizeHandler = mHandler;
        this.tempItemArray = temp;
        Logger.addDebug(ClassName, " insert : " + firstClickId);


    }

    /**
     * dManager is only assigned in initView, which Dialog runs from onCreate during the first
     * show, so this relies on show having been called.
     */
    public void dismiss(){
        super.dismiss();

        dManager.setShowStandardIdDialog(false);

    }

    /**
     * super.show() runs onCreate first, so the flag is still false while initView chooses its
     * starting text.
     */
    public void show(){
        super.show();

        dManager.setShowStandardIdDialog(true);

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void onClick(View view) {
        switch(view.getId()){
            case R.id.matrix_popup_bottom_btn_ok:

                // An empty field closes the dialog without changing anything.
                if(this.input.getText().toString().equals("") ||this.input.getText().length() == 0){

                    this.dismiss();
                    break;
                }


                clickId =  Integer.parseInt(String.valueOf(this.input.getText()));
                // Keys allow at most three digits, so for example "999" becomes 224.
                if(clickId > 224 ){
                    clickId = 224;

                }else if(clickId < 0){
                    clickId = 0;
                }


                boolean isIDavl = false;
                Logger.addDebug(ClassName, "matrix_popup_bottom_btn_ok ++ ");

                if(dManager.getItemArr() != null) {
                    Logger.addDebug(ClassName, "clickId = " + clickId + " size = " + dManager.getItemArr().size() + "  " + dManager.getItemTotalArr().size());
                    // Only the total item list decides whether the ID exists; when getItemArr
                    // returns null the search is skipped and isIDavl stays false.
                    for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                        Item item = dManager.getItemTotalArr().get(i);
                        if (clickId == item.getItemId()) {
                            isIDavl = true;
                            break;
                        }
                    }

                }
                Logger.addDebug(ClassName, "isIDavl = " + isIDavl);


                // The dialog stays open with OK greyed and disabled; the next digit or a delete
                // re-enables it.
                if(!isIDavl){
                    Toast.makeText(mContext, "ID not present in VideoWall connection", Toast.LENGTH_SHORT).show();
                    Logger.addDebug(ClassName, "isIDavl = preseent ");
                    btnOK.setTextColor(mContext.getResources().getColor(R.color.colorIndicatorDefault));
                    isOKEnabled = false;
                    btnOK.setEnabled(isOKEnabled);
                    break;
                }
                Logger.addDebug(ClassName, " continue 1 ");
                btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));
                isOKEnabled = true;
                btnOK.setEnabled(isOKEnabled);


                // Swap the positions of the first clicked item and the entered item
                int firstRow = getItemIdx(firstClickId, tempItemArray);
                // firstRow and firstColumn are list indexes of the first-clicked ID and the
                // entered ID, not a row and a column.
                int firstColumn = getItemIdx(clickId, tempItemArray);

                int newRow = tempItemArray.get(firstRow).getRow();
                int newColumn = tempItemArray.get(firstRow).getColumn();

                int oldRow = tempItemArray.get(firstColumn).getRow();
                int oldColumn = tempItemArray.get(firstColumn).getColumn();




                Logger.addDebug(ClassName, "same row and column");
                Logger.addDebug(ClassName, "firstClickId temp : " + firstClickId + " / " + tempItemArray.get(firstRow).getRow() + " / " + tempItemArray.get(firstRow).getColumn());
                Logger.addDebug(ClassName, "clickId :  " + clickId + " / " + tempItemArray.get(firstColumn).getRow() + " / " + tempItemArray.get(firstColumn).getColumn());

                Logger.addDebug(ClassName, "----------------------------------------------");



                // Swap positions: if ID 4 sat at (0,1) and ID 7 at (1,0), afterwards 4 is at (1,0)
                // and 7 at (0,1). Entering the same ID leaves both unchanged.
                tempItemArray.get(firstRow).setRow(oldRow);
                tempItemArray.get(firstRow).setColumn(oldColumn);
                tempItemArray.get(firstColumn).setRow(newRow);
                tempItemArray.get(firstColumn).setColumn(newColumn);


                ArrayList<Item> newTempArray = new ArrayList<>();

                int Row = dManager.getRow();
                int Column = dManager.getColumn();
                int count = 0;

                // Walks every grid position in row-major order and appends the item found there.
                // For an empty position getItemID gives 0, so the item with ID 0, or index 0, is
                // appended instead.
                for (int i = 0; i < Row; i++) {

                    for (int j = 0; j < Column; j++) {
                        int itemNum = getItemID(i, j, tempItemArray);
                        newTempArray.add(tempItemArray.get(getItemIdx(itemNum, tempItemArray)));
                        Logger.addDebug(ClassName, "newTempArray :  " + newTempArray.get(count).getItemId() + " / " + newTempArray.get(count).getRow() + " / " + newTempArray.get(count).getColumn());
                        count++;


                    }
                }


                Logger.addDebug(ClassName, "----------------------------------------------");

                // The reordered list becomes the item array, while the swapped, unsorted list is
                // kept as the matrix temp array for the start-ID pass below.
                dManager.setItemArr(newTempArray);
                dManager.setMatrixItemTempArr(tempItemArray);


                /* "절대 id" 변경 */
                if(dManager.getStartId() > -1){

                    // Runs only when a start ID is set. If the first-clicked cell was the start,
                    // the start moves to the entered ID.
                    if(firstClickId == dManager.getStartId()){

                        dManager.setStartId(clickId);
                    }

                    int Row2 = dManager.getRow();
                    int Column2 = dManager.getColumn();
                    int count2 = 0;
                    int row2 = 0;
                    int col2 = 0;
                    ArrayList<Item> itemArra = new ArrayList<>();

                    // Builds Row2*Column2 placeholder items in row-major order. A 2x3 grid gives
                    // IDs 0..5 at (0,0),(0,1),(0,2),(1,0),(1,1),(1,2). row2 reaches exactly Row2
                    // when count2 hits the limit, so the second operand does not extend the loop.
                    while (count2 < Row2 * Column2 | row2 > Row2) {

                        itemArra.add(new Item(count2));
                        itemArra.get(count2).setRow(row2);
                        itemArra.get(count2).setColumn(col2);
                        col2++;
                        if (col2 > Column2 - 1) {
                            row2++;
                            col2 = 0;
                        }
                        count2++;
                    }


                    // The position lookup below searches the matrix temp array, but the element
                    // stored is taken from this cloneArray result.
                    ArrayList<Item> matrixItemTempArra = dManager.cloneArray(dManager.getMatrixItemTempArr());


                    for (int i = 0; i < itemArra.size(); i++) {
                        int row3 = itemArra.get(i).getRow();
                        int col3 = itemArra.get(i).getColumn();
                        Logger.addDebug(ClassName, "-------------- KKK  ");

                        // Replaces each placeholder with the item that occupies the same row and
                        // column, keeping row-major order.
                        int itemNum = getItemID(row3, col3, dManager.getMatrixItemTempArr());
                        itemArra.set(i, matrixItemTempArra.get(getItemIdx(itemNum, matrixItemTempArra)));

                    }


                    int row4 = 0;
                    int col4 = 0;

                    // Rewrites each item's row and column from its index, e.g. index 4 in a
                    // 3-column grid becomes (1,1).
                    for (int i = 0; i < Row2 * Column2 | row4 > Row2; i++) {

                        itemArra.get(i).setRow(row4);
                        itemArra.get(i).setColumn(col4);
                        col4++;
                        if (col4 > Column2 - 1) {
                            row4++;
                            col4 = 0;
                        }
                    }

                    dManager.setItemArr(itemArra);

                }

                // If the current default ID is not in the item array, the smallest ID becomes the
                // default (999 if the array is empty). With IDs [5,3,8] and default 9, the default
                // becomes 3. The minimum stops updating once the default is found, but then it is
                // not used.
                int defaultID = 999;
                boolean flag = false;
                for(int i = 0; i < dManager.getItemArr().size(); i++ ){
                    Item item = dManager.getItemArr().get(i);
                    if(item.getItemId() == dManager.getDefaultId()) {
                        flag = true;
                    }
                    if(!flag && defaultID > item.getItemId()){
                        defaultID = item.getItemId();
                    }
                }
                if(!flag) {
                    dManager.setDefaultId(defaultID);
                }

                // The empty Message is passed straight to handleMessage on this thread, not posted
                // to the handler's queue.
                Message message= new Message();
                matrixSizeHandler.handleMessage(message);

                this.dismiss();
                break;

            case R.id.matrix_popup_bottom_btn_cancel:

                this.dismiss();
                break;

            case R.id.matrix_popup_standard_tv_input:


                break;
            case R.id.matrix_popup_standard_tv_del:
                // Does nothing when clickNum is already empty.
                if(clickNum.length() > 0) {
                    int selectionStart = input.getSelectionStart();
                    int selectionEnd = input.getSelectionEnd();
                    // Selection offsets come from the field but are applied to clickNum, which is
                    // valid because the two hold the same text.
                    String selectedStr = input.getText().toString().substring(selectionStart, selectionEnd);

                    if(clickNum.length() <= 0){
                        break;
                    }
                    else if (selectedStr.length() > 0)
                    {
                        // A selected range is cut out, e.g. "123" with "2" selected becomes "13".
                        // Without a selection the last digit is removed.
                        clickNum = clickNum.substring(0, selectionStart) + clickNum.substring(selectionEnd);
                    }
                    else {
                        clickNum = clickNum.substring(0, clickNum.length() - 1);
                    }
                    input.setText(clickNum);
                    input.setSelection(input.getText().length());


                    // The remaining digits are saved as the current starting ID so they survive
                    // changeLayout. An emptied field disables OK.
                    if(clickNum.length() > 0){

                        dManager.setCurrentStartingId(Integer.parseInt(clickNum));
                        isOKEnabled = true;
                        btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));

                    }
                    else {
                        isOKEnabled = false;
                        btnOK.setTextColor(mContext.getResources().getColor(R.color.colorIndicatorDefault));

                    }
                    btnOK.setEnabled(isOKEnabled);
                }
                break;
            case R.id.matrix_popup_standard_tv_0:
            case R.id.matrix_popup_standard_tv_1:
            case R.id.matrix_popup_standard_tv_2:
            case R.id.matrix_popup_standard_tv_3:
            case R.id.matrix_popup_standard_tv_4:
            case R.id.matrix_popup_standard_tv_5:
            case R.id.matrix_popup_standard_tv_6:
            case R.id.matrix_popup_standard_tv_7:
            case R.id.matrix_popup_standard_tv_8:
            case R.id.matrix_popup_standard_tv_9:
                // A selection, such as the select-all done on focus, makes the next digit replace
                // the whole entry instead of appending.
                if(input.hasSelection()){
                    clickNum="";
                }
                // At three digits further presses are ignored but still re-enable OK below.
                if(clickNum.length()   < 3) {

                    TextView tv = (TextView)findViewById(view.getId());
                    clickNum += tv.getText();
                    input.setText(clickNum);

                    // Leading zeros vanish here, e.g. "007" is saved as 7.
                    dManager.setCurrentStartingId(Integer.parseInt(clickNum));

                    input.setSelection(input.getText().length());

                }
                btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));
                isOKEnabled = true;
                btnOK.setEnabled(isOKEnabled);
                Logger.addDebug(ClassName, "- clickNum+ input + isok"+clickNum+" "+input.getText().toString()+((isOKEnabled == true) ? "true" : "false"));

        }
    }



    /**
     * Returns the ID of the first item at (row, col) whose ID is also in DataManager's total list.
     * It returns 0 if none matches, which cannot be told apart from a real ID 0.
     */
    private int getItemID(int row, int col, ArrayList<Item> arra) {
        for (int i = 0; i < arra.size(); i++) {
            Item item = arra.get(i);

            if (row == item.getRow() && col == item.getColumn()) {

                for (int j = 0; j < dManager.getItemTotalArr().size(); j++) {

                    if (item.getItemId() == dManager.getItemTotalArr().get(j).getItemId()) {
                        return item.getItemId();
                    }
                }


            }
        }

        return 0;
    }
    /**
     * Returns the list index of the item at (row, col), or 0 when no item is there.
     */
    private int getItemNum(int row, int col, ArrayList<Item> arra) {
        for (int i = 0; i < arra.size(); i++) {
            Item item = arra.get(i);

            if (row == item.getRow() && col == item.getColumn()) {
                return i;
            }
        }

        return 0;
    }


    /**
     * Linear search for itemId; a missing ID yields index 0, so callers then act on the first
     * element.
     */
    private int getItemIdx(int itemId, ArrayList<Item> itemarra) {
        for (int i = 0; i < itemarra.size(); i++) {
            if (itemId == itemarra.get(i).getItemId()) {
                return i;
            }

        }
        return 0;
    }


    /**
     * Rebuilds the whole view, e.g. after an orientation change. The DataManager flag is true by
     * then, so the typed digits are restored.
     */
    public void changeLayout(){

        initView();
    }
    private void initView() {


        // Portrait and landscape use separate layouts with the same view IDs, so the lookups below
        // work for both.
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.addDebug(ClassName, "- matrixsize_port" + orientation  );

            setContentView(R.layout.viewflipper_port_matrixsize_popup_standardid);
        } else {
            Logger.addDebug(ClassName, "- matrixsize_land" + orientation  );
            setContentView(R.layout.viewflipper_land_matrixsize_popup_standardid);

        }

        dManager = DataManager.getInstance(mContext.getApplicationContext());
        this.btnOK = (TextView)findViewById(R.id.matrix_popup_bottom_btn_ok);

        btnOK.setOnClickListener(this);

        TextView btnCancel = (TextView)findViewById(R.id.matrix_popup_bottom_btn_cancel);
        btnCancel.setOnClickListener(this);
        btnCancel.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));

        input = (EditText)findViewById(R.id.matrix_popup_standard_tv_input);

        this.btn1 = (TextView)findViewById(R.id.matrix_popup_standard_tv_1);
        this.btn2 = (TextView)findViewById(R.id.matrix_popup_standard_tv_2);
        this.btn3 = (TextView)findViewById(R.id.matrix_popup_standard_tv_3);
        this.btn4 = (TextView)findViewById(R.id.matrix_popup_standard_tv_4);
        this.btn5 = (TextView)findViewById(R.id.matrix_popup_standard_tv_5);
        this.btn6 = (TextView)findViewById(R.id.matrix_popup_standard_tv_6);
        this.btn7 = (TextView)findViewById(R.id.matrix_popup_standard_tv_7);
        this.btn8 = (TextView)findViewById(R.id.matrix_popup_standard_tv_8);
        this.btn9 = (TextView)findViewById(R.id.matrix_popup_standard_tv_9);
        this.btn0 = (TextView)findViewById(R.id.matrix_popup_standard_tv_0);
        this.btnDel = (TextView)findViewById(R.id.matrix_popup_standard_tv_del);


        this.input.setOnClickListener(this);
        this.btn1.setOnClickListener(this);
        this.btn2.setOnClickListener(this);
        this.btn3.setOnClickListener(this);
        this.btn4.setOnClickListener(this);
        this.btn5.setOnClickListener(this);
        this.btn6.setOnClickListener(this);
        this.btn7.setOnClickListener(this);
        this.btn8.setOnClickListener(this);
        this.btn9.setOnClickListener(this);
        this.btn0.setOnClickListener(this);
        this.btnDel.setOnClickListener(this);



        // On first creation the field starts with the ID the dialog opened for. On a rebuild it
        // shows the last saved starting ID and keeps OK's colour in step with isOKEnabled.
        if(!dManager.isShowStandardIdDialog()) {

            clickNum = String.valueOf(firstClickId);

            isOKEnabled = true;

        }else{
            Logger.addDebug(ClassName, "clicknum111"+dManager.getCurrentStartingId());
            clickNum = String.valueOf(dManager.getCurrentStartingId());
            if(isOKEnabled){

                btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));
            }else{

                btnOK.setTextColor(mContext.getResources().getColor(R.color.colorIndicatorDefault));
            }
        }

        Logger.addDebug(ClassName, "clicknum"+clickNum);
        // Number input with the soft keyboard suppressed: text is entered only through the
        // on-screen keypad, while selection still works for the delete key.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setTextIsSelectable(true);
        input.setShowSoftInputOnFocus(false);
        input.setText(clickNum);
        btnOK.setEnabled(isOKEnabled);
        input.setSelection(input.getText().length());
        // Focusing the field selects all text, so the next digit key clears it and starts a fresh
        // entry.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener(){



            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.addDebug(ClassName, "input.setOnFocusChangeListener ++ ");
                Logger.addDebug(ClassName, "- clickNum+ input"+clickNum+" "+input.getText().toString());
                if(isOKEnabled){

                    btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));
                }
                btnOK.setEnabled(isOKEnabled);
                input.setSelectAllOnFocus(true);
                input.selectAll();

            }
        });


    }



}
