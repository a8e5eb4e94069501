/*
 * Collects a numeric PIN for one item in a dialog and writes it into the shared DataManager item
 * list. initView builds the layout for the current orientation and registers the dialog with
 * DataManager until it is dismissed. It also wires a watcher that enables OK only at exactly four
 * digits and copies the text into the static curPIN. Because curPIN survives a re-layout,
 * changeLayout and a rotated rebuild can restore the typed digits. OK stores the PIN and notifies
 * the handler before dismissing, while Cancel resets DataManager's LFD data.
 */
package vd.samsung.mobilecalibration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.util.Logger;


public class DialogInputPin extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Item mItem;
    private Handler lister;
    private DataManager dManager;
    private String ClassName = "DialogInputPin";
    private String TAG = "DialogInputPin";
    private TextView btnOK ,btnCancel,tvId,pinTitle;
    private EditText etPIN;
    private ArrayList<Item> tempArray;
    /**
     * Static, so the typed PIN is shared across instances and outlives a layout rebuild; onCreate
     * clears it so each new dialog starts empty.
     */
    private static String curPIN = "";
    /**
     * pinLenMax is the only text length at which OK gets enabled.
     */
    private int prevID = -1, pinLenMax = 4;

    public DialogInputPin(Context context, Item item, Handler handler){
        super(context);
        mContext = context;
        mItem = item;
        lister = handler;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curPIN = "";
        initView();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.input_pin_popup_bottom_btn_ok: {
                String pin = String.valueOf(etPIN.getText());
                // When not every item is connected, the PIN goes to every item in the list;
                // otherwise only the item whose id matches mItem gets it. For example, with items
                // 1 to 3 all connected and mItem id 2, only item 2 becomes secure.
                for (int i = 0; i < dManager.getItemTotalArr().size(); i++) {
                    Item item = dManager.getItemTotalArr().get(i);

                    if (!dManager.isAllConnect()) {
                        item.setPinNumber(pin);
                        item.setSecureItem(true);
                        curPIN = pin;
                    } else {

                        if (item.getItemId() == mItem.getItemId()) {
                            item.setPinNumber(pin);
                            item.setSecureItem(true);
                            curPIN = pin;

                        }

                    }
                }

                Message msg = new Message();
                msg.what = 1;
                // handleMessage is called directly, not posted to a queue, so it runs on this
                // thread before dismiss and sees the updated items.
                lister.handleMessage(msg);
                dismiss();
                break;
            }

            case R.id.input_pin_popup_bottom_btn_cancel: {

                // Cancel stores no PIN; it only resets DataManager's LFD data before closing.
                dManager.resetLFDData();
                dismiss();
                break;
            }
        }
    }

    @Override
    public void dismiss() {
        Logger.addDebug(TAG,"Check dismiss 1");
        super.dismiss();
    }

    @Override
    protected void onStop() {
        Logger.addDebug(TAG,"onStop 1");
        super.onStop();
    }

    @SuppressWarnings("deprecation")
    protected void onClose() {
        Logger.addDebug(TAG,"onClose1");
    }

    public void changeLayout() {
        // Rebuilds the views for the current orientation and puts back the digits typed before,
        // since the new EditText starts empty.
        initView();
        if(curPIN != "") {
            etPIN.setText(curPIN);
        }
    }

    public void initView() {

        // Portrait selects the portrait layout; any other orientation value, including undefined,
        // falls to the landscape layout.
        int mNCurrentOrientation = this.mContext.getResources().getConfiguration().orientation;
        Logger.addDebug(ClassName,"Pin pop up - matrixsize_port"+mNCurrentOrientation);
        if(mNCurrentOrientation == Configuration.ORIENTATION_PORTRAIT){
            Logger.addDebug(ClassName,"- matrixsize_port"+mNCurrentOrientation);
            setContentView(R.layout.viewflipper_port_popup_input_pin);
        }else{
            Logger.addDebug(ClassName,"- matrixsize_land"+mNCurrentOrientation);
            setContentView(R.layout.viewflipper_land_popup_input_pin);
        }
        dManager = DataManager.getInstance(mContext.getApplicationContext());
        pinTitle = (TextView) findViewById(R.id.title_pin);
        // Pairs with setDialogInputPin(this) below, so DataManager holds the dialog only while it
        // is open.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Logger.addDebug(ClassName,"dismiss");
                dManager.setDialogInputPin(null);
            }
        });
        dManager.setDialogInputPin(this);
        // Requires a non-empty item list, because get(0) throws on an empty one. Only the first
        // item's title gets the extra first-PIN message.
        int currentId = dManager.getItemTotalArr().get(0).getItemId();
        Logger.addDebug(TAG,"onCreate : FirstItemID ="+currentId);
        if(currentId == mItem.getItemId()){
            pinTitle.setText(mContext.getResources().getString(R.string.title_pin_popUp)+" "+mItem.getItemId()+". "+mContext.getResources().getString(R.string.msg_first_pin));
        }else {
            pinTitle.setText(mContext.getResources().getString(R.string.title_pin_popUp)+" "+mItem.getItemId());
        }

        btnOK = (TextView) findViewById(R.id.input_pin_popup_bottom_btn_ok);
        btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBlackOpacity50));
        btnOK.setEnabled(false);
        btnOK.setOnClickListener(this);
        btnCancel = (TextView) findViewById(R.id.input_pin_popup_bottom_btn_cancel);
        btnCancel.setOnClickListener(this);
        tvId = (TextView) findViewById(R.id.pin_row_tv_id);
        etPIN = (EditText)findViewById(R.id.pin_row_ValueEditText_1);
        // Numeric keypad with the typed characters masked.
        etPIN.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        tvId.setText("ID "+mItem.getItemId());
        Logger.addDebug(TAG,"onCreate");

        // The watcher is added before the text is restored below, so those setText calls run it
        // and the OK state matches the restored PIN.
        etPIN.addTextChangedListener(new TextWatcher() {
            CharSequence beforeText = "";

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int before, int start, int count) {
                Logger.addDebug(ClassName, "etPIN onTextChanged<<<<<<<<<<<<" + s);
                // Below four digits OK is disabled and greyed, and at exactly four it is enabled
                // and blue. A longer text leaves the last state unchanged.
                if (s.length() < pinLenMax) {
                    Logger.addDebug(TAG, "etPIN PIN < 4  :::<<<<<<<<<<<<" + s);
                    btnOK.setEnabled(false);
                    btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBlackOpacity50));
                }
                if (s.length() == pinLenMax) {
                    btnOK.setEnabled(true);
                    btnOK.setTextColor(mContext.getResources().getColor(R.color.colorBaseBlueText));
                }
                // After a rotation, OK is enabled again only when the restored PIN has the full
                // length.
                if (dManager.getIsRotated() && s.length() == pinLenMax) {
                    Logger.addDebug(TAG, "curPIN save ++");
                    btnOK.setEnabled(true);
                }
                // Reads the field rather than s, keeping curPIN current on every keystroke for
                // changeLayout and rotation.
                curPIN = String.valueOf(etPIN.getText());
            }
        });
        if (dManager.getIsRotated()) {
            Logger.addDebug(TAG, "onCreate curPIN set ++ " + curPIN);
            etPIN.setText(curPIN);
        }
        // Runs after the curPIN restore, so a PIN already stored on the item overrides digits
        // typed before rotation.
        if(!mItem.getPinNumber().equals("")){
            Logger.addDebug(TAG,"Check PIN");
            etPIN.setText(mItem.getPinNumber());
        }

    }

}
