/*
 * Shows a message popup that cannot be cancelled, built from a caller-given layout or a default
 * connection layout. The caller sets its text and OK handler once the dialog is built.
 */
package vd.samsung.mobilecalibration.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import vd.samsung.mobilecalibration.R;


public class DialogMessage extends Dialog {
    Context thisContext;
    private int popupId,contentId;
    public DialogMessage(Context context) {
        super(context);
        this.thisContext= context;
        popupId =0;
    }

    /**
     * layout is a layout resource id that onCreate inflates.
     */
    public DialogMessage(Context context, int layout) {
        super(context);
        this.thisContext = context;
        this.popupId = layout;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A positive layout id is inflated here. Only popupId of zero or less
        // gets the default connection layout.
        if(popupId <=0) {
            setContentView(R.layout.viewflipper_connection_popup);
        } else {
            setContentView(popupId);
        }
        // The back key cannot cancel it, so it closes only through code such as the OK listener.
        setCancelable(false);

    }
    /**
     * Both setters look up views in the inflated content, so they must be called after onCreate
     * has run, and the ids must exist in the chosen layout.
     */
    public void setOkBt(View.OnClickListener listener){
        TextView ok = (TextView) findViewById(R.id.unconnected_popup_ok);
        ok.setOnClickListener(listener);
    }
    public void setText(String st){
        TextView tv = (TextView) findViewById(R.id.dialog_message_txt);
        tv.setText(st);
    }

}
