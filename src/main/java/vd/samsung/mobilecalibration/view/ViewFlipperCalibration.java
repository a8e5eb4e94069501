/*
 * Hosts the calibration screen: it shows the latest camera frame with a progress label, and
 * switches between a framed layout and a full-screen layout. At build time it inflates a layout
 * chosen by orientation, registers itself with the shared DataManager, and re-applies full screen
 * if that shared flag is already set. viewResume obtains the CalibrationProcess singleton,
 * registers a weak reference to onMessageHandler with it, and starts it. The process then drives
 * this view through messages: frames and states go to updateImage, and results are forwarded to
 * the activity's handler. Every full-screen switch also sends message 0 or 1 to the bottom-bar
 * handler, which is called directly.
 */
package vd.samsung.mobilecalibration.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.lang.ref.WeakReference;

import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.control.CalibrationProcess;
import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.ViewFlipperInterface;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * Its context must be an Activity, because changeStatus casts getContext() to Activity to set the
 * window flags; any other context throws ClassCastException.
 */
public class ViewFlipperCalibration extends ConstraintLayout implements ViewFlipperInterface {
    private static final String ClassName = "ViewFlipperCalibration";
    /**
     * Root of the inflated orientation-specific layout. Several lookups search only this subtree.
     */
    private View currentV;
    private DataManager dManager;
    private ImageView mCameraImageView;
    private TextView progress_text;
    private LinearLayout ll_port_calibration;
    private TextView tvCalibMain;
    private Context mContext;
    /**
     * Null until the first viewResume. Message cases 3 and 2 read its retryCnt, so they assume
     * viewResume has already run.
     */
    private CalibrationProcess mCProcess;
    private TextView fullscreenBtn;
    private LinearLayout fullScreenParent;

    /**
     * Cached weak reference to the bottom-bar handler, taken from DataManager when it is first
     * available. Each notification still falls back to DataManager's current handler if this
     * reference is null or cleared.
     */
    private WeakReference<Handler> setBottomOnlyButton;

    /**
     * Bound to the main looper, so messages queued to it are handled on the UI thread. Direct
     * handleMessage calls still run on the caller's thread.
     */
    private final Handler onMessageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message pMsg) {
            Logger.addDebug(ClassName, "onMessageHandler");
            int index;
            switch (pMsg.what) {
                // Result messages are passed straight on to the calibration activity
                case 7:
                case 10:
                case 11:
                    // Both the reference and its referent are checked, because the activity
                    // handler is only weakly held and may already be collected. The same Message
                    // object is passed on unchanged.
                    if (dManager.mCalibrationActivityHandler != null && dManager.mCalibrationActivityHandler.get() != null) {
                        dManager.mCalibrationActivityHandler.get().handleMessage(pMsg);
                    }
                    break;
                // A camera frame arrived: its bundle carries the bitmap and the calibration state
                // for updateImage.
                case 3:
                    Logger.addDebug(ClassName, "Handler_Camera_Capture... = " + mCProcess.retryCnt + " " + dManager.getItrStep());
                    updateImage(pMsg.getData());
                    break;
                // Completion is forwarded to the activity first, whatever the outcome, and only
                // then is the local view updated.
                case 2:
                    Logger.addDebug(ClassName, "Handler_Calibration_Complet " + dManager.mCalibrationActivityHandler);
                    if (dManager.mCalibrationActivityHandler != null && dManager.mCalibrationActivityHandler.get() != null) {
                        dManager.mCalibrationActivityHandler.get().handleMessage(pMsg);
                    }
                    // obj must hold an Integer. A null or non-Integer obj throws here and ends
                    // handling of this message.
                    index = ((int) pMsg.obj);
                    if (index == 1) {
                        Logger.addDebug(ClassName, " Handler_Calibration_SUCCESS ..." + mCProcess.retryCnt + " " + dManager.getItrStep());
                        // Only on success (index 1): the after-capture data is drawn onto before
                        // the bundle's image is shown.
                        mCProcess.mCoreData.drawMinDE(dManager.getAfterCapture());
                        updateImage(pMsg.getData());
                    }
                    break;
            }
        }
    };

    /**
     * A weak reference is handed to CalibrationProcess so that it does not keep this view alive.
     * The strong reference is the final field above, so the handler lives as long as the view
     * does.
     */
    private final WeakReference<Handler> weakRefUIMessageHandler = new WeakReference<Handler>(onMessageHandler);

    public ViewFlipperCalibration(Context context) {
        super(context);
        initView(context);
    }

    public ViewFlipperCalibration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewFlipperCalibration(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Logger.addDebug(ClassName, "initView + ");
        mContext = context;
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only portrait and landscape are handled; the choice decides which layout and which
        // margin sets apply throughout the class.
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            currentV = li.inflate(R.layout.viewflipper_port_calibration, this, false);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentV = li.inflate(R.layout.viewflipper_land_calibration, this, false);
        }
        // Inflated with attachToRoot false and then added explicitly, so the inflated root keeps
        // its own layout params inside this ConstraintLayout.
        addView(currentV);

        dManager = DataManager.getInstance(mContext.getApplicationContext());
        // Registers this view with the shared DataManager through a weak reference, so the
        // registration does not keep the view alive.
        dManager.setCalibrationViewListener(new WeakReference<>(this));

        mCameraImageView = (ImageView) findViewById(R.id.cameraImageView);
        ll_port_calibration = (LinearLayout) findViewById(R.id.ll_port_calibration);
        progress_text = (TextView) findViewById(R.id.progress_textview);
        // tvCalibMain is null-checked everywhere it is used, so a layout without this view still
        // works.
        tvCalibMain = (TextView) currentV.findViewById(R.id.tv_guide_msg_port);
        fullScreenParent = (LinearLayout) currentV.findViewById(R.id.ll_fullscreen);
        fullscreenBtn = (TextView) findViewById(R.id.tv_fullscreen);
        // The full-screen toggle flips the DataManager flag, which is shared through the singleton
        // and survives rebuilding this view. Entering full screen sets the window's fullscreen
        // flag, hides the portrait guide text, zeroes the frame margins, and sends 0 to the bottom
        // bar. Leaving restores the orientation-specific margins and sends 1.
        fullscreenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch is chosen from the shared flag, not from the button's selected state,
                // so both stay in step only while this listener and setFullScreenLayout are the
                // sole writers.
                if (!dManager.getIsFullScreenEnabled()) {
                    Logger.addDebug(ClassName, "::::::::::: Full Screen true::::::::::::");
                    dManager.setIsFullScreenEnabled(true);
                    Logger.addDebug(ClassName, "fullscreenenabled click" + dManager.getIsFullScreenEnabled());
                    changeStatus(true);
                    fullscreenBtn.setSelected(true);
                    fullscreenBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
                    if (tvCalibMain != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        tvCalibMain.setVisibility(GONE);
                    }
                    // In full screen both orientations use zero margins; only the exit path below
                    // has margins that differ by orientation.
                    if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                        params.leftMargin = dpToPx(0);
                        params.topMargin = dpToPx(0);
                        params.rightMargin = dpToPx(0);
                        params.bottomMargin = dpToPx(0);
                        ll_port_calibration.setLayoutParams(params);
                    } else {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                        params.leftMargin = dpToPx(0);
                        params.topMargin = dpToPx(0);
                        params.rightMargin = dpToPx(0);
                        params.bottomMargin = dpToPx(0);
                        ll_port_calibration.setLayoutParams(params);
                    }
                    // The frame container is disabled while in full screen and re-enabled when
                    // full screen is left.
                    ll_port_calibration.setEnabled(false);
                    // Tell the bottom bar that full screen was entered
                    Message msg = new Message();
                    msg.what = 0;
                    // The cached handler is preferred, and DataManager's current handler is used
                    // only when the cache is missing or cleared. The handler is called
                    // synchronously, not posted.
                    if (setBottomOnlyButton != null && setBottomOnlyButton.get() != null) {
                        setBottomOnlyButton.get().handleMessage(msg);
                    } else if (DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler() != null && DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get() != null) {
                        DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get().handleMessage(msg);
                    }

                } else {
                    Logger.addDebug(ClassName, "::::::::::: Full Screen false1::::::::::::");
                    dManager.setIsFullScreenEnabled(false);
                    Logger.addDebug(ClassName, "fullscreenenabled click" + dManager.getIsFullScreenEnabled());
                    changeStatus(false);
                    fullscreenBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorBlack)));
                    fullscreenBtn.setSelected(false);
                    if (tvCalibMain != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        tvCalibMain.setVisibility(VISIBLE);
                    }
                    // The windowed margins are, in dp, 16/12/16/61 for portrait and 37/10/26/10
                    // for landscape. The same values are repeated in viewResume and viewPause, so
                    // a change must be made in all three places.
                    if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                        params.leftMargin = dpToPx(16);
                        params.topMargin = dpToPx(12);
                        params.rightMargin = dpToPx(16);
                        params.bottomMargin = dpToPx(61);
                        ll_port_calibration.setLayoutParams(params);
                    } else {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                        params.leftMargin = dpToPx(37);
                        params.topMargin = dpToPx(10);
                        params.rightMargin = dpToPx(26);
                        params.bottomMargin = dpToPx(10);
                        ll_port_calibration.setLayoutParams(params);
                    }
                    ll_port_calibration.setEnabled(true);
                    // Tell the bottom bar that full screen was left
                    Message msg = new Message();
                    msg.what = 1;
                    if (setBottomOnlyButton != null && setBottomOnlyButton.get() != null) {
                        setBottomOnlyButton.get().handleMessage(msg);
                    } else if (DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler() != null && DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get() != null) {
                        DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get().handleMessage(msg);
                    }
                }

            }
        });

        // The handler is cached only once; later calls keep the first reference, even if it has
        // since been cleared.
        if (dManager.getLayoutMainBottomHandler() != null && setBottomOnlyButton == null) {
            setBottomOnlyButton = dManager.getLayoutMainBottomHandler();
        }

        // A view built while the shared flag is already on (for example, a new instance after the
        // layout is rebuilt) starts directly in the full-screen layout.
        if (dManager.getIsFullScreenEnabled()) {
            setFullScreenLayout();
        }

        // Runs last, after tvCalibMain has been looked up above.
        setMainText();
        Logger.addDebug(ClassName, "initView -");
    }

    /**
     * Re-applies the full-screen state from the shared flag. It repeats the toggle's enter path
     * without changing the flag, and sends 0 to the bottom bar the same way.
     */
    private void setFullScreenLayout() {
        Logger.addDebug(ClassName, "::::::::::: SetFullScreenLayout dmanager::::::::::::" + (dManager.getIsFullScreenEnabled() ? "true" : "false"));
        if (dManager.getIsFullScreenEnabled()) {
            Logger.addDebug(ClassName, "::::::::::: Full Screen true::::::::::::");
            dManager.setIsFullScreenEnabled(true);
            Logger.addDebug(ClassName, "fullscreenenabled click" + dManager.getIsFullScreenEnabled());
            changeStatus(true);
            fullscreenBtn.setSelected(true);
            fullscreenBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            if (tvCalibMain != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                tvCalibMain.setVisibility(GONE);
            }
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(0);
                params.topMargin = dpToPx(0);
                params.rightMargin = dpToPx(0);
                params.bottomMargin = dpToPx(0);
                ll_port_calibration.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(0);
                params.topMargin = dpToPx(0);
                params.rightMargin = dpToPx(0);
                params.bottomMargin = dpToPx(0);
                ll_port_calibration.setLayoutParams(params);
            }
            ll_port_calibration.setEnabled(false);
            Message msg = new Message();
            msg.what = 0;
            if (setBottomOnlyButton != null && setBottomOnlyButton.get() != null) {
                setBottomOnlyButton.get().handleMessage(msg);
            } else if (DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler() != null && DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get() != null) {
                DataManager.getInstance(mContext.getApplicationContext()).getLayoutMainBottomHandler().get().handleMessage(msg);
            }
        }
    }

    /**
     * Shows the bundle's "image" bitmap and updates the progress overlay from its
     * "calibrationState" int. Any exception is logged and swallowed, so a bad bundle never reaches
     * the handler loop.
     */
    private void updateImage(final Bundle pBundle) {
        Logger.addDebug(ClassName, "updateImage ++");
        try {
            // A null or empty bundle changes nothing on screen.
            if (pBundle != null && !pBundle.isEmpty()) {
                Bitmap bm = pBundle.getParcelable("image");
                // A recycled bitmap cannot be drawn, so the previous frame stays on screen
                // instead.
                if (bm != null && !bm.isRecycled()) {
                    mCameraImageView.setImageBitmap(bm);
                } else {
                    Logger.addDebug(ClassName, "pBundle null or recyc ");
                }
                // getInt returns 0 when the key is missing, so a bundle without a state is read as
                // state 0.
                int progressState = pBundle.getInt("calibrationState");
                RelativeLayout progressTypeView = (RelativeLayout) findViewById(R.id.tv_progressing);
                // IDLE hides the overlay. Any other state shows it, and a state not listed below
                // leaves the previous text in place.
                if (progressState == CalibrationProcess.IDLE) {
                    progressTypeView.setVisibility(INVISIBLE);
                } else {
                    progressTypeView.setVisibility(VISIBLE);
                    if (progressState == CalibrationProcess.READ_GAIN) {
                        // retryCnt is shown one-based: with retryCnt 0, the text is formatted with
                        // 1.
                        progress_text.setText(getResources().getString(R.string.progressing_calbration_read, mCProcess.retryCnt + 1));
                    } else if (progressState == CalibrationProcess.WRITE_GAIN) {
                        progress_text.setText(getResources().getString(R.string.progressing_calbration_write, mCProcess.retryCnt + 1));
                    } else if (progressState == CalibrationProcess.COMPLETED) {
                        progress_text.setText(getResources().getString(R.string.complet_calbration));
                    } else if (progressState == CalibrationProcess.INITIALIZING) {
                        progress_text.setText(getResources().getString(R.string.initial_calbration));
                    } else if (progressState == CalibrationProcess.CALCULATING) {
                        progress_text.setText(getResources().getString(R.string.calculating_calbration, mCProcess.retryCnt + 1));
                    } else if (progressState == CalibrationProcess.FINAL_COMPLETED) {
                        progress_text.setText(getResources().getString(R.string.calibration_write_final_data));
                    }
                }
            } else {
                Logger.addDebug(ClassName, "paramBundle null or empty ");
            }
        } catch (Exception e) {
            Logger.addDebug(ClassName, "Exception : updateImage ");
        }
        Logger.addDebug(ClassName, "updateImage --");
    }

    /**
     * Builds the guide text as the label, a space, then column*row from DataManager. For example,
     * column 5 and row 3 give "<label> 5*3".
     */
    private void setMainText() {
        if (tvCalibMain != null) {
            String inText = getResources().getString(R.string.calibration_text1) + " " + dManager.getColumn() + "*" + dManager.getRow();
            Logger.addDebug(ClassName, "setMainText  inText -" + inText);
            tvCalibMain.setText(inText);
        }
    }

    @Override
    public void viewResume() {
        Logger.addDebug(ClassName, ":::::::viewResume::::::");

        // Picks up the bottom-bar handler here too, in case DataManager did not have one yet when
        // initView ran.
        if (dManager.getLayoutMainBottomHandler() != null && setBottomOnlyButton == null) {
            setBottomOnlyButton = dManager.getLayoutMainBottomHandler();
        }
        if (tvCalibMain != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            tvCalibMain.setVisibility(VISIBLE);
        }
        // First resets to the windowed layout: button shown and deselected, window fullscreen flag
        // cleared, default margins restored. Full screen is then re-applied below only if the
        // shared flag is still on.
        if (fullscreenBtn != null) {
            fullscreenBtn.setVisibility(VISIBLE);
            fullscreenBtn.setSelected(false);
            changeStatus(false);
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(16);
                params.topMargin = dpToPx(12);
                params.rightMargin = dpToPx(16);
                params.bottomMargin = dpToPx(61);
                ll_port_calibration.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(37);
                params.topMargin = dpToPx(10);
                params.rightMargin = dpToPx(26);
                params.bottomMargin = dpToPx(10);
                ll_port_calibration.setLayoutParams(params);
            }
            ll_port_calibration.setEnabled(true);
        }
        // The button tint follows the shared flag: white when full screen is on, black when it is
        // off.
        if (dManager.getIsFullScreenEnabled()) {
            fullscreenBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            setFullScreenLayout();
        } else
            fullscreenBtn.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorBlack)));

        setMainText();
        // The CalibrationProcess is fetched and given the UI handler only once per view instance.
        // onStart then runs on every resume.
        if (mCProcess == null) {
            mCProcess = CalibrationProcess.getInstance(mContext);
            mCProcess.setCalibrationViewHandler(weakRefUIMessageHandler);
        }
        mCProcess.onStart();
    }

    /**
     * The process is paused before the UI is reset. The shared full-screen flag is left untouched,
     * so the next viewResume restores full screen if it was on.
     */
    @Override
    public void viewPause() {
        Logger.addDebug(ClassName, ":::::::viewPause::::::");
        if (mCProcess != null) {
            mCProcess.onPause();
        }
        if (tvCalibMain != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            tvCalibMain.setVisibility(VISIBLE);
        }
        // The toggle is hidden while paused, and the window leaves full screen whatever the flag
        // says.
        if (fullscreenBtn != null) {
            fullscreenBtn.setVisibility(GONE);
            changeStatus(false);
        }
        // Margins are restored and the bottom bar is told full screen ended (message 1) only when
        // a cached bottom handler is still alive. Without one, the margins keep their current
        // values.
        if (setBottomOnlyButton != null && setBottomOnlyButton.get() != null) {
            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(16);
                params.topMargin = dpToPx(12);
                params.rightMargin = dpToPx(16);
                params.bottomMargin = dpToPx(61);
                ll_port_calibration.setLayoutParams(params);
            } else {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_port_calibration.getLayoutParams();
                params.leftMargin = dpToPx(37);
                params.topMargin = dpToPx(10);
                params.rightMargin = dpToPx(26);
                params.bottomMargin = dpToPx(10);
                ll_port_calibration.setLayoutParams(params);
            }
            ll_port_calibration.setEnabled(true);
            Message msg = new Message();
            msg.what = 1;
            if (setBottomOnlyButton != null && setBottomOnlyButton.get() != null)
                setBottomOnlyButton.get().handleMessage(msg);
        }
    }

    /**
     * Scales by the horizontal physical dpi over the 160-dpi baseline, not by the logical density.
     * With xdpi 320, dpToPx(16) gives round(16 * 2.0) = 32 px, and dpToPx(0) is always 0.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * Only toggles the window's FLAG_FULLSCREEN; layout margins and the shared flag are handled by
     * the callers.
     */
    private void changeStatus(boolean value) {
        if (value) {
            ((Activity) getContext()).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else {
            ((Activity) getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
