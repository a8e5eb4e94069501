/*
 * Measures and adjusts the colour of a grid of display cells from camera frames, using native
 * OpenCV-backed routines in CameraCalibration. SetLocation must run first, because it builds
 * mGuideRect and mCalibrationRect, which the brightness, drawing and grid code all read. Adjust
 * and Adjust2 tune camera exposure and store it in mCurrentExposure, which getColorArea later
 * passes to the native measurement. getColorArea also sets the item field that
 * BacklightCalculation reads, so it must run first. SetVignetting fills the four vignetting maps
 * that VignettingOff picks from by the camera's mAESet, which Adjust2 sets.
 */
package vd.samsung.mobilecalibration.control;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Size;

import com.samsung.android.log.SLog;

import java.util.ArrayList;
import java.util.Locale;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

import vd.samsung.mce.Process.CameraCalibration;
import vd.samsung.mobilecalibration.R;
import vd.samsung.mobilecalibration.util.Logger;

public class CoreDataProcess {
    private Paint txtPaint = null;
    private Paint txtPaint2 = null;
    /**
     * Vignetting maps built by SetVignetting from one frame with modes 1 to 4; VignettingOff uses
     * vigMat for mAESet 1, vigMat2 for 2, vigMat3 for 3 and vigMat4 for any other value.
     */
    public Mat vigMat;
    public Mat vigMat2;
    public Mat vigMat3;
    public Mat vigMat4;
    private String TAG = CoreDataProcess.class.getSimpleName();
    private DataManager dManager;
    private Item item;
    private CalibrationProcess calProcess;
    private CameraCalibration cameraCalibration;
    /**
     * Last luminance measured inside mCalibrationRect by Adjust; a negative value means the
     * measurement failed and Adjust stops early.
     */
    public float mCurrentBright = 0.0f;
    public float mBrightThreshold = 0.98f;
    public Rect mCalibrationRect = null;
    public Rect mGuideRect = null;
    /**
     * Exposure handed to the native colour measurement; Adjust reads it back from the camera and
     * Adjust2 replaces it with a preset step.
     */
    public long mCurrentExposure = 0L;
    public float mTargetBright2 = 200.0f;
    /**
     * Brightness that Adjust steers toward; a frame passes when it is within 5% of this value.
     */
    public float mTargetBright = 162;
    /**
     * Number of consecutive frames that passed in Adjust; any failing frame resets it to zero.
     */
    private int mPassCount = 0;
    private Paint mGuidPaint = null;
    private Paint mCalibrationPaint = null;

    /**
     * Builds the paints once so the draw methods reuse them on every frame. The red stroke marks
     * the guide grid outside calibration, the green stroke marks it during calibration, and two
     * centred text paints draw the ID label and the smaller delta E line below it.
     */
    public CoreDataProcess(CalibrationProcess calProcess, DataManager dManager) {
        this.dManager = dManager;
        dManager.setItemMinResultArr(dManager.getItemArr());
        cameraCalibration = new CameraCalibration();
        this.calProcess = calProcess;
        mGuidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGuidPaint.setColor(Color.parseColor("#fe0000"));
        mGuidPaint.setStrokeWidth(4);
        mGuidPaint.setStyle(Paint.Style.STROKE);

        mCalibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCalibrationPaint.setColor(Color.parseColor("#5cdc55"));
        mCalibrationPaint.setStrokeWidth(4);
        mCalibrationPaint.setStyle(Paint.Style.STROKE);

        txtPaint = new Paint();
        txtPaint.setColor(Color.parseColor("#363636"));
        txtPaint.setTextAlign(Paint.Align.CENTER);
        txtPaint.setTextSize(50);
        txtPaint.setTypeface(Typeface.create("samsungone_300", Typeface.NORMAL));


        txtPaint2 = new Paint();
        txtPaint2.setColor(Color.parseColor("#363636"));
        txtPaint2.setTextAlign(Paint.Align.CENTER);
        txtPaint2.setTextSize(45);
        txtPaint2.setTypeface(Typeface.create("samsungone_300", Typeface.NORMAL));

    }

    /**
     * Measures every grid cell in the frame through CameraCalibration.getAreaColor and returns one
     * float[7] per cell in row-major order. Elements 0 to 2 hold the measured colour, 3 to 5 the
     * RGB gains and 6 the delta E, which drawResultdE shows. The native call's annotated output
     * image is written back into paramBitmap. Returns null on a null or recycled bitmap, an empty
     * Mat, a failed native call or any exception.
     */
    public ArrayList<float[]> getColorArea(Bitmap paramBitmap) {
        Logger.addDebug(TAG, "getColorArea +++ ");

        try {
            ArrayList<float[]> localArrayList = null;

            if (paramBitmap == null || paramBitmap.isRecycled()) {
                Logger.addDebug(TAG, "bmp null or recyc");
                return null;
            }

            int[] pRefXyY = new int[3];
            double x, y;
            // The reference white is passed as x and y scaled by 10000 plus a luminance. Example
            // for 6500 K: x is about 0.3135 and y about 0.3237, giving roughly 3134 and 3236 after
            // truncation.
            double mColorTemp = dManager.getColorTemperature();

            // color temperature -> CIE xy chromaticity
            x = -3.0258469 * Math.pow(10.0, 9.0) / (Math.pow(mColorTemp, 3.0));
            x += 2.1070379 * Math.pow(10.0, 6.0) / (Math.pow(mColorTemp, 2.0));
            x += 0.2226347 * Math.pow(10.0, 3.0) / mColorTemp;
            x += 0.240390;

            y = 3.081758 * Math.pow(x, 3.0) - 5.87338670 * Math.pow(x, 2.0);
            y += 3.75112997 * x;
            y -= 0.37001483;

            pRefXyY[0] = (int) (x * 10000);
            pRefXyY[1] = (int) (y * 10000);

            // The luminance starts from the data manager's value and may be rescaled below from
            // the reference item's own data.
            pRefXyY[2] = dManager.getLuminence();

            ArrayList<Item> itemArr = dManager.getItemArr();
            Item itm = null;

            int idColS = 0, idRowS = 0;

            // Finds the grid position of the default (reference) item; if several items match, the
            // last one wins, and with no match both stay 0.
            for (int kkid = 0; kkid < itemArr.size(); kkid++) {
                itm = itemArr.get(kkid);
                if (itm.getItemId() == dManager.getDefaultId()) {
                    idColS = itm.getColumn();
                    idRowS = itm.getRow();
                }
            }
            int tId = dManager.getIDToRowColmn(idRowS, idColS);
            // Also stores the reference item in the item field, which BacklightCalculation later
            // reads to choose its gain limits.
            itm = item = dManager.getItemToID(dManager.getDefaultId());
            Logger.addDebug(TAG, ":::Tid :" + tId + " initial refxyY[2]  " + pRefXyY[2]);

            if (itm != null) {
                if (itm.getCalibrationData() != null) {
                    Logger.addDebug(TAG, "::: WhiteLevelData  " + itm.getWhiteLevelData() + "::: CalCoeffData  " + itm.getCalCoeffData());

                    // Example: luminance 200, white level 510 and coefficient 2.2 give 200 *
                    // 0.5^2.2, which is about 43.5 and truncates to 43.
                    if (!itm.isModifiedNonACM())
                        pRefXyY[2] = (int) ((float) dManager.getLuminence() * (float) Math.pow(itm.getWhiteLevelData() / 1020.0f, itm.getCalCoeffData()));
                } else {
                    Logger.addDebug(TAG, "::: getCalibrationData null  ");
                    // Without calibration data, the reference luminance is halved when the second
                    // character of the model number is 'a' or 'n'.
                    if (itm.getDeviceModelNumber() != null) {
                        if (itm.getDeviceModelNumber()[1] == 'a' ||
                                itm.getDeviceModelNumber()[1] == 'n') {
                            pRefXyY[2] = pRefXyY[2] / 2;
                        }
                    }
                }
            }

            Logger.addDebug(TAG, ":::1 final refxyY[2]  " + pRefXyY[2]);
            int jRow = dManager.getRow();
            int kColumn = dManager.getColumn();

            // Three gains per cell, laid out row-major as cell index * 3 + channel, matching the
            // index used for the native result.
            int[] colorGain = new int[jRow * kColumn * 3];
            int[] arrayID = new int[jRow * kColumn];

            Logger.addDebug(TAG, "row = " + jRow + " column = " + kColumn);

            for (int i = 0; i < jRow; i++) {
                for (int iColumn = 0; iColumn < kColumn; iColumn++) {
                    int indexID = dManager.getIDToRowColmn(i, iColumn);
                    int indexI = (i * kColumn) + iColumn;
                    // IDs are stored one higher than the item ID; the result loop subtracts one
                    // before looking the item up again.
                    arrayID[indexI] = indexID + 1;

                    itm = null;
                    itm = dManager.getItemToID(indexID);

                    // Breaks only the inner column loop, so the remaining cells of that row keep
                    // zero gains and ID 0 while later rows are still filled.
                    if (itm == null)
                        break;

                    colorGain[(indexI * 3) + 0] = itm.getRGain();
                    colorGain[(indexI * 3) + 1] = itm.getGGain();
                    colorGain[(indexI * 3) + 2] = itm.getBGain();

                    String msgx = "isModifiedNonACM::: " + itm.isModifiedNonACM() + ", colorGain ::::: " + indexI + " ::: " +
                            colorGain[(indexI * 3) + 0] + "  " + colorGain[(indexI * 3) + 1] + "  " + colorGain[(indexI * 3) + 2] + "  ";

                    Logger.addDebug(TAG, msgx);
                    SLog.addLogMonitoring("Communications", msgx, itm.getConnectIP(), true);

                    // Example: gain 128 becomes (128/255)^2.2 * 512, which is about 112; 255 maps
                    // straight to 512.
                    if (itm.isModifiedNonACM()) {
                        // 8-bit gain -> 512-scale gain through a 2.2 gamma
                        for (int kkid = (indexI * 3); kkid <= ((indexI * 3) + 2); kkid++) {
                            if (colorGain[kkid] == 255) {
                                colorGain[kkid] = 512;
                            } else {
                                colorGain[kkid] = (int) ((Math.pow((double) colorGain[kkid] / 255.0, 2.2)) * 512.0);
                            }
                        }

                        msgx = "colorGainFinal ::::: " + indexI + " ::: " +
                                colorGain[(indexI * 3) + 0] + "  " + colorGain[(indexI * 3) + 1] + "  " + colorGain[(indexI * 3) + 2] + "  ";

                        Logger.addDebug(TAG, msgx);
                        SLog.addLogMonitoring("Communications", msgx, itm.getConnectIP(), true);
                    }

                    msgx = "colorGainFinal ::::: " + indexI + " ::: " +
                            colorGain[(indexI * 3) + 0] + "  " + colorGain[(indexI * 3) + 1] + "  " + colorGain[(indexI * 3) + 2] + "  ";

                    Logger.addDebug(TAG, msgx);
                }
            }

            Logger.addDebug(TAG, "getColorArea step 1 ");
            Mat srcMat = new Mat();
            if (!paramBitmap.isRecycled()) {
                Utils.bitmapToMat(paramBitmap, srcMat);
            } else {
                Logger.addDebug(TAG, "bmp else condition 1 ");
            }

            if (srcMat.empty()) {
                Logger.addDebug(TAG, "srcMat else condition 1 ");
                return null;
            }

            Logger.addDebug(TAG, "srcMat else condition not null");

            Logger.addDebug(TAG, " order2 :: getColorArea");
            float[] getAreaColorArr;
            // resultMat starts as a copy of the frame. If the native call fails, the bitmap
            // written back at the end keeps the original pixels.
            Mat resultMat = srcMat.clone();

            try {
                getAreaColorArr = cameraCalibration.getAreaColor(srcMat.getNativeObjAddr(),
                        kColumn, // col - m_iMaxCol
                        jRow,    // row  - m_iMaxRow
                        idColS,  // idColS - id col
                        idRowS,  // idRowS - id row
                        resultMat.getNativeObjAddr(),
                        mCurrentExposure, dManager.isCalMode(), colorGain
                        , pRefXyY
                        , (float) dManager.getMaxE(), arrayID, dManager.getModel_n());
            } catch (Exception e) {
                Logger.addDebug(TAG, "cameraCalibration.getAreaColor  Exception ");
                getAreaColorArr = null;
            }

            if (getAreaColorArr != null) {
                localArrayList = new ArrayList();
                Logger.addDebug(TAG, "resultColor len = " + getAreaColorArr.length);

                int idxCtr = 0;
                // The native result is read as consecutive groups of 7 floats. The group counter
                // idxCtr maps each group to arrayID, so group n belongs to row-major cell n. An
                // index past the array throws and the outer catch returns null.
                for (int i = 0; i < getAreaColorArr.length; i += 7) {
                    Logger.addDebug(TAG, "getAreaColorResults ::::: " + "idCtr::: " + idxCtr + ":::" + i + " ::: getAreaColor :::" +
                            getAreaColorArr[i] + "  " + getAreaColorArr[i + 1] + "  " + getAreaColorArr[i + 2] + " getAreaColorRGBGainDE :::" + getAreaColorArr[i + 3] +
                            "  " + getAreaColorArr[i + 4] + "  " + getAreaColorArr[i + 5] + "  " + getAreaColorArr[i + 6]);

                    Logger.addDebug(TAG, "idCtr " + idxCtr + "   " + "arrayID[cnt]  ::::: " + arrayID[idxCtr]);
                    itm = null;
                    itm = dManager.getItemToID(arrayID[idxCtr] - 1);

                    if (itm == null) {
                        Logger.addDebug(TAG, "itm == null ::::: ");
                        break;
                    }
                    Logger.addDebug(TAG, "itm id =  " + itm.getItemId() + " dManager.getDefaultId() = " + dManager.getDefaultId());

                    // Undoes the earlier gamma mapping, so a gain of 112 comes back as about 127.8
                    // on the 0 to 255 scale. The value stays a float and is not rounded.
                    if (itm.isModifiedNonACM()) {
                        Logger.addDebug(TAG, "isModifiedNonACM ++ ");
                        // 512-scale gain back to 8-bit through the inverse 2.2 gamma
                        for (int kkid = 3; kkid < 6; kkid++) {
                            if (getAreaColorArr[i + kkid] == 512) {
                                getAreaColorArr[i + kkid] = 255;
                            } else {
                                getAreaColorArr[i + kkid] = getAreaColorArr[i + kkid] / 512.0f;
                                getAreaColorArr[i + kkid] = (float) Math.pow(getAreaColorArr[i + kkid], 1.0 / 2.2) * 255;
                            }
                        }

                        Logger.addDebug(TAG, "getAreaColorRGBGainDE Final ::::: " + i + " ::: " +
                                getAreaColorArr[i + 3] + "  " + getAreaColorArr[i + 4] + "  " + getAreaColorArr[i + 5] + "  " + getAreaColorArr[i + 6]);


                    }

                    localArrayList.add(new float[]{getAreaColorArr[i + 0], getAreaColorArr[i + 1], getAreaColorArr[i + 2], getAreaColorArr[i + 3],
                            getAreaColorArr[i + 4], getAreaColorArr[i + 5],
                            getAreaColorArr[i + 6]});
                    idxCtr++;
                }
            }

            Utils.matToBitmap(resultMat, paramBitmap);
            return localArrayList;
        } catch (Exception e) {
            Logger.addDebug(TAG, "paramBitmap  Exception");
        }
        return null;
    }

    /**
     * Raises the gains of dim cells up to a target and lowers each such cell's backlight by the
     * same ratio. pa_fColor must be the row-major list from getColorArea with rows * columns
     * entries. Its arrays are changed in place.
     */
    public void BacklightCalculation(ArrayList<float[]> pa_fColor) {
        Logger.addDebug(TAG, "BacklightCalculation+++ ");
        int jRow = dManager.getRow();
        int kColumn = dManager.getColumn();
        float Gain_min;
        float Gain_target;

        ArrayList<Item> itemArr = dManager.getItemArr();
        Item itm = null;

        int idColS = 0, idRowS = 0;

        for (int kkid = 0; kkid < itemArr.size(); kkid++) {
            itm = itemArr.get(kkid);
            if (itm.getItemId() == dManager.getDefaultId()) {
                idColS = itm.getColumn();
                idRowS = itm.getRow();
            }
        }

        int indexP;
        if (dManager.isCalMode()) {
            // In calibration mode the reference cell is skipped, because its gains set the
            // standard; outside calibration mode indexP is -1, so no cell is skipped.
            indexP = (idRowS * kColumn) + idColS;
        } else
            indexP = -1;

        // Uses the reference item stored by getColorArea; the gain limits follow the 0 to 255
        // scale for modified non-ACM items and the 512 scale otherwise.
        if (item.isModifiedNonACM()) {
            Gain_min = 224;
            Gain_target = 249;
        } else {
            Gain_min = 450;
            Gain_target = 500;
        }
        Logger.addDebug(TAG, "Gain_min = " + Gain_min + " Gain_target = " + Gain_target);


        for (int idY = 0; idY < jRow; idY++) {
            for (int iX = 0; iX < kColumn; iX++) {
                int indexI = (idY * kColumn) + iX;
                if (indexI != indexP) {
                    float[] resultColor = pa_fColor.get(indexI);
                    float mColorMax = 0;
                    for (int m = 3; m < 6; m++) {
                        if (mColorMax < resultColor[m]) {
                            mColorMax = resultColor[m];
                        }
                    }
                    Logger.addDebug(TAG, "mColorMax = " + mColorMax);

                    // Example on the 512 scale: a maximum gain of 400 is at most 450, so each
                    // channel is multiplied by 500/400, and a backlight of 80 becomes
                    // (int)(80/500*400 + 0.5) = 64.
                    if (mColorMax <= Gain_min) {
                        for (int m = 3; m < 6; m++) {
                            Logger.addDebug(TAG, "mColor = " + resultColor[m]);
                            resultColor[m] = (resultColor[m] / mColorMax) * Gain_target;
                            Logger.addDebug(TAG, "mColor New = " + resultColor[m]);
                        }
                        Logger.addDebug(TAG, " <= Gain_min ");

                        // The backlight is looked up through getItemID, while the colour loops in
                        // this class use getItemToID.
                        int tId = dManager.getIDToRowColmn(idY, iX);
                        Item item = null;
                        item = dManager.getItemID(tId);
                        if (item != null) {
                            int tBacklight = (int) ((item.getBackLight() / Gain_target) * mColorMax + 0.5);
                            item.setBackLight(tBacklight);
                        }

                        pa_fColor.set(indexI, resultColor);
                    }
                }
            }
        }
    }

    /**
     * Runs one step of the auto-exposure loop on a preview frame and returns true once brightness
     * has converged. The luminance is measured in mCalibrationRect, so SetLocation must have run
     * first.
     */
    public boolean Adjust(Bitmap pImage2Bitmap, MCCamera mcCam) {
        Logger.addDebug(TAG, " Adjust ++ ");

        boolean mIsSuccess = false;
        if (pImage2Bitmap == null || pImage2Bitmap.isRecycled()) {
            Logger.addDebug(TAG, "paramBitmap null or recyc 1");
            return mIsSuccess;
        }

        mCurrentBright = cameraCalibration.getLuminance(mBrightThreshold, pImage2Bitmap, mCalibrationRect);

        if (mCurrentBright < 0.0f) {
            return mIsSuccess;
        }

        mCurrentExposure = mcCam.GetExposureTime();
        // Frames above 230 cut exposure by 20%; others scale it proportionally. Example:
        // brightness 120, target 162 and exposure 10,000,000 give 13,500,000.
        mcCam.SetExposureTime((long) (mCurrentBright > 230.0f ? mCurrentExposure * 0.8
                : mCurrentExposure * ((double) mTargetBright / mCurrentBright)));

        // Passes when brightness is within 5% of the target, for example 153.9 to 170.1 for 162;
        // four consecutive passes are needed before success is reported.
        if (Math.abs(mCurrentBright - mTargetBright) <= mTargetBright * 0.05f) {
            mPassCount++;

            if (mPassCount >= 4) {
                mIsSuccess = true;
            }

            mCurrentExposure = mcCam.GetExposureTime();
        } else {
            mPassCount = 0;
        }

        return mIsSuccess;
    }

    /**
     * Snaps mCurrentExposure to one of five fixed steps, sets the matching mAESet index and
     * applies it to the camera.
     */
    public void Adjust2(MCCamera mcCam) {
        Logger.addDebug(TAG, "Adjust2 : ");

        // With exposure in nanoseconds, f is its reciprocal per second. Example: 3,000,000 gives
        // about 333, which falls in the >= 250 band and picks 4,000,000 with set 3. A zero
        // exposure gives infinity and picks the first band. Exposures longer than about 16.7 ms
        // match no band, leaving exposure and mAESet unchanged.
        float f = (1000.0f * 1000.0f * 1000.0f) / mCurrentExposure;
        if (f >= 500) {
            mCurrentExposure = 2000000L;
            mcCam.mAESet = 1;
        } else if (f >= 350) {
            mCurrentExposure = 2857142L;
            mcCam.mAESet = 2;
        } else if (f >= 250) {
            mCurrentExposure = 4000000L;
            mcCam.mAESet = 3;
        } else if (f >= 120) {
            mCurrentExposure = 8333333L;
            mcCam.mAESet = 4;
        } else if (f >= 60) {
            mCurrentExposure = 16666667L;
            mcCam.mAESet = 5;
        }
        mcCam.mAESetD = mcCam.mAESet;

        mcCam.SetExposureTime(mCurrentExposure);
    }

    /**
     * Builds four vignetting maps from one frame by running vigFunc on separate copies with modes
     * 1 to 4 and the given level. VignettingOff later picks one of them by exposure set.
     */
    public void SetVignetting(Bitmap pImage2Bitmap, int level) {
        Logger.addDebug(TAG, "SetVignetting : ");

        if (pImage2Bitmap == null || pImage2Bitmap.isRecycled()) {
            Logger.addDebug(TAG, "pImgSrc null or recyc.. ");
            return;
        }

        Mat srcMat = new Mat();

        Utils.bitmapToMat(pImage2Bitmap, srcMat);

        if (srcMat.empty()) {
            Logger.addDebug(TAG, "srcMat null or empty .... ");
            return;
        }

        vigMat = srcMat.clone();
        cameraCalibration.vigFunc(vigMat.getNativeObjAddr(), 1, level);

        vigMat2 = srcMat.clone();
        cameraCalibration.vigFunc(vigMat2.getNativeObjAddr(), 2, level);

        vigMat3 = srcMat.clone();
        cameraCalibration.vigFunc(vigMat3.getNativeObjAddr(), 3, level);

        vigMat4 = srcMat.clone();
        cameraCalibration.vigFunc(vigMat4.getNativeObjAddr(), 4, level);

        Logger.addDebug(TAG, "SetVignetting -- ");
    }

    /**
     * Removes vignetting from a frame in place, using the map that matches the camera's current
     * mAESet. If that map has not been built yet, no correction runs and the unchanged copy is
     * written back.
     */
    public void VignettingOff(Bitmap pImage2Bitmap, MCCamera pMcCam) {
        Logger.addDebug(TAG, "VignettingOff : ");
        if (pImage2Bitmap == null || pImage2Bitmap.isRecycled()) {
            Logger.addDebug(TAG, "pImgSrc null or recyc ");
            return;
        }

        Mat srcMat = new Mat();

        Utils.bitmapToMat(pImage2Bitmap, srcMat);

        if (srcMat.empty()) {
            Logger.addDebug(TAG, "srcMat null or empty ");
            return;
        }

        Mat resultMat = srcMat.clone();

        if (pMcCam.mAESet == 1) {
            if (vigMat != null) {
                cameraCalibration.vigOff(srcMat.getNativeObjAddr(), resultMat.getNativeObjAddr(), vigMat.getNativeObjAddr());
            }
        } else if (pMcCam.mAESet == 2) {
            if (vigMat2 != null) {
                cameraCalibration.vigOff(srcMat.getNativeObjAddr(), resultMat.getNativeObjAddr(), vigMat2.getNativeObjAddr());
            }
        } else if (pMcCam.mAESet == 3) {
            if (vigMat3 != null) {
                cameraCalibration.vigOff(srcMat.getNativeObjAddr(), resultMat.getNativeObjAddr(), vigMat3.getNativeObjAddr());
            }
        } else {
            if (vigMat4 != null) {
                cameraCalibration.vigOff(srcMat.getNativeObjAddr(), resultMat.getNativeObjAddr(), vigMat4.getNativeObjAddr());
            }
        }

        Utils.matToBitmap(resultMat, pImage2Bitmap);

    }

    /**
     * Changes the target used by Adjust; the consecutive pass counter is not reset.
     */
    public void SetTargetBright(int bright) {
        Logger.addDebug(TAG, "SetTargetBright : ");

        mTargetBright = bright;
    }

    /**
     * Draws the guide rectangle and a labelled grid over the frame, green during calibration and
     * red otherwise. It needs mGuideRect from SetLocation; any exception, including a missing
     * rectangle, is caught and logged.
     */
    public void DrawGuidLine(Bitmap paramBitmap, boolean isCalibration) {
        Logger.addDebug(TAG, "DrawGuidLine +++ " + dManager.getItrStep());
        Logger.addDebug(TAG, "::: paramBitmap  " + paramBitmap.getWidth() + ", he : " + paramBitmap.getHeight());

        try {
            if (paramBitmap.isRecycled())
                Logger.addDebug(TAG, "DrawGuidLine else 0   ");
            else {
                Canvas canvas = new Canvas(paramBitmap);

                Paint paint = null;
                if (isCalibration)
                    paint = mCalibrationPaint;
                else
                    paint = mGuidPaint;

                canvas.drawRect(mGuideRect, paint);

                // Cell sizes use integer division, so leftover pixels stay uncovered at the right
                // and bottom. Example: a 1000-pixel width over 3 columns gives 333-pixel cells
                // ending one pixel short.
                int ww = (mGuideRect.right - mGuideRect.left) / dManager.getColumn();
                int hh = (mGuideRect.bottom - mGuideRect.top) / dManager.getRow();
                for (int iCol = 0; iCol < dManager.getColumn(); iCol++) {
                    for (int jRow = 0; jRow < dManager.getRow(); jRow++) {
                        int index = dManager.getIDToRowColmn(jRow, iCol);
                        Rect rect = new Rect();

                        rect.left = mGuideRect.left + iCol * ww;
                        rect.right = rect.left + ww;
                        rect.top = mGuideRect.top + jRow * hh;
                        rect.bottom = rect.top + hh;
                        canvas.drawRect(rect, paint);

                        int px = rect.left + (rect.right - rect.left) / 2;
                        int py = rect.top + (rect.bottom - rect.top) / 2;
                        canvas.drawText(dManager.getContext().getString(R.string.ID) + " " + index, px, py, txtPaint);
                    }
                }
            }
        } catch (Exception e) {
            Logger.addDebug(TAG, "DrawGuidLine Exception   ");
        }

        Logger.addDebug(TAG, "DrawGuidLine --- ");
    }

    /**
     * Draws only the red outline and grid lines, without labels, recycle check or exception
     * handling, so a null mGuideRect or zero rows or columns throws to the caller.
     */
    public void DrawGuidLine(Bitmap paramBitmap) {
        Logger.addDebug(TAG, "::: paramBitmap  " + paramBitmap.getWidth() + ", he : " + paramBitmap.getHeight());

        Canvas canvas = new Canvas(paramBitmap);

        canvas.drawRect(mGuideRect, mGuidPaint);

        int ww = (mGuideRect.right - mGuideRect.left) / dManager.getColumn();
        int hh = (mGuideRect.bottom - mGuideRect.top) / dManager.getRow();
        for (int iCol = 0; iCol < dManager.getColumn(); iCol++) {
            for (int jRow = 0; jRow < dManager.getRow(); jRow++) {
                dManager.getIDToRowColmn(jRow, iCol);
                Rect rect = new Rect();

                rect.left = mGuideRect.left + iCol * ww;
                rect.right = rect.left + ww;
                rect.top = mGuideRect.top + jRow * hh;
                rect.bottom = rect.top + hh;
                canvas.drawRect(rect, mGuidPaint);
            }
        }
    }

    /**
     * Draws the grid with each cell's ID and the delta E at element 6 of its row-major result, 50
     * pixels below the ID. The delta E is hidden once iteration step 3 has reached the complete
     * state.
     */
    public void drawResultdE(Bitmap paramBitmap, ArrayList<float[]> paramArrayList) {
        Logger.addDebug(TAG, "drawResultdE ++ " + dManager.getItrStep() + " step = " + calProcess.mCurrentState);
        Logger.addDebug(TAG, "drawResultdE rows ++ " + dManager.getRow());
        Logger.addDebug(TAG, "drawResultdE cols ++ " + dManager.getColumn());
        try {
            Canvas canvas = new Canvas(paramBitmap);
            String sText = "";
            if (paramBitmap.isRecycled())
                Logger.addDebug(TAG, "drawResultdE else 0   ");
            else {
                int ww = (mGuideRect.right - mGuideRect.left) / dManager.getColumn();
                int hh = (mGuideRect.bottom - mGuideRect.top) / dManager.getRow();
                for (int iCol = 0; iCol < dManager.getColumn(); iCol++) {
                    for (int jRow = 0; jRow < dManager.getRow(); jRow++) {
                        int index = dManager.getIDToRowColmn(jRow, iCol);
                        Rect rect = new Rect();

                        rect.left = mGuideRect.left + iCol * ww;
                        rect.right = rect.left + ww;
                        rect.top = mGuideRect.top + jRow * hh;
                        rect.bottom = rect.top + hh;
                        canvas.drawRect(rect, mCalibrationPaint);
                        int px = (rect.left + (rect.right - rect.left) / 2);
                        int py = rect.top + (rect.bottom - rect.top) / 2;

                        Item itm = dManager.getItemToID(index);
                        if (itm != null)
                            sText = dManager.getContext().getString(R.string.ID) + " " + index;
                        else
                            break;

                        canvas.drawText(sText, px, py, txtPaint);

                        String deltaE = "";

                        if (paramArrayList != null) {
                            // Rebuilds the row-major index that getColorArea used, so the list
                            // must hold at least rows * columns entries.
                            int iR = jRow * dManager.getColumn() + iCol;
                            float[] pArray = paramArrayList.get(iR);

                            deltaE = String.format(Locale.getDefault(), "%.1f", pArray[6]);

                            if (dManager.getItrStep() != 3 || calProcess.mCurrentState != CalibrationProcess.State.STATE_COMPLET) {
                                Logger.addDebug(TAG, "drawResultdE ++ exclude DE::: " + deltaE);
                                sText = dManager.getContext().getString(R.string.delta_e) + " " + deltaE;

                                canvas.drawText(sText, px, py + 50, txtPaint2);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.addDebug(TAG, "drawResultdE Exception   ");
        }

        Logger.addDebug(TAG, "drawResultdE --- ");
    }

    /**
     * Draws each cell's ID and the smallest delta E stored for it by the data manager. When the
     * grid has more than one cell, the reference item is shown as 0.0.
     */
    public void drawMinDE(Bitmap canvasBitmap) {
        Logger.addDebug(TAG, " drawMinDE +++  ");
        try {
            if (canvasBitmap == null || canvasBitmap.isRecycled()) {
                Logger.addDebug(TAG, "drawMinDE else 0   ");
            } else {
                Canvas canvas = new Canvas(canvasBitmap);
                String sText;
                int ww = (mGuideRect.right - mGuideRect.left) / dManager.getColumn();
                int hh = (mGuideRect.bottom - mGuideRect.top) / dManager.getRow();
                for (int iCol = 0; iCol < dManager.getColumn(); iCol++) {
                    for (int jRow = 0; jRow < dManager.getRow(); jRow++) {
                        int cRow = dManager.getIDToRowColmn(jRow, iCol);
                        Rect rect = new Rect();

                        rect.left = mGuideRect.left + iCol * ww;
                        rect.right = rect.left + ww;
                        rect.top = mGuideRect.top + jRow * hh;
                        rect.bottom = rect.top + hh;
                        canvas.drawRect(rect, mCalibrationPaint);
                        int px = (rect.left + (rect.right - rect.left) / 2);
                        int py = rect.top + (rect.bottom - rect.top) / 2;

                        Item itm = dManager.getItemMinForCalibration(cRow);
                        if (itm != null) {
                            Logger.addDebug(TAG, "drawMinDE ::::: 2 ");
                            sText = dManager.getContext().getString(R.string.ID) + " " + cRow;
                            canvas.drawText(sText, px, py, txtPaint);

                            String deltaE = String.format(Locale.getDefault(), "%.1f", itm.getDeltaE());

                            if ((dManager.getColumn() * dManager.getRow()) > 1) {
                                if (dManager.getDefaultId() == itm.getItemId()) {
                                    deltaE = String.format(Locale.getDefault(), "%.1f", 0f);
                                }
                            }

                            Logger.addDebug(TAG, "drawMinDE ::::: =  " + deltaE);

                            sText = dManager.getContext().getString(R.string.delta_e) + " " + deltaE;

                            canvas.drawText(sText, px, py + 50, txtPaint2);
                        } else
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Logger.addDebug(TAG, "drawMinDE Exception   ");
        }

        Logger.addDebug(TAG, "drawMinDE ---  ");
    }

    /**
     * Sizes the guide grid at 82% of the frame, or 90% for a 5x1 grid, then fixes one cell
     * dimension from the other by the wall type and rotation. It centres the grid and places the
     * calibration rectangle, a quarter of the grid's size, at the frame centre.
     */
    public void SetLocation(Size paramSize) {
        Logger.addDebug(TAG, "SetLocation ++  ");

        float UI_RATIO = 0.82f;
        float cW = paramSize.getWidth() * UI_RATIO / dManager.getColumn();
        float cH = paramSize.getHeight() * UI_RATIO / dManager.getRow();

        if (dManager.getColumn() == 5 && dManager.getRow() == 1) {
            cW = paramSize.getWidth() * 0.9f / dManager.getColumn();
            cH = paramSize.getHeight() * 0.9f / dManager.getRow();
        }

        // Rotation 0 with wall type 0 keeps the width-based cell size and derives height from it,
        // discarding the height computed above.
        if (dManager.currentRotation == 0) {
            if (dManager.getWallType() != 0) {
                if (dManager.getColumn() < dManager.getRow()) {
                    cW = cH * 0.56f;
                } else
                    cH = cW * 1.77f;
            } else
                cH = cW * 0.56f;
        } else {
            if (dManager.getWallType() != 0) {
                cW = cH * 0.56f;
            } else if (dManager.getColumn() < dManager.getRow()) {
                cW = cH * 1.77f;
            } else {
                cH = cW * 0.56f;
            }
        }

        // Example: 1920x1080, 3 columns, 2 rows, rotation 0, wall type 0 give cW 524.8, cH 293.9
        // and a grid of 1574x587 at left 173, top 246. The calibration rectangle is then 393x146
        // at left 763, top 467.
        int tW = (int) (cW * dManager.getColumn());
        int tH = (int) (cH * dManager.getRow());

        mGuideRect = new Rect();

        mGuideRect.left = ((paramSize.getWidth() - tW) / 2);
        mGuideRect.right = mGuideRect.left + tW;

        mGuideRect.top = ((paramSize.getHeight() - tH) / 2);
        mGuideRect.bottom = mGuideRect.top + tH;

        int calW = tW / 4;
        int calH = tH / 4;

        mCalibrationRect = new Rect();

        mCalibrationRect.left = ((paramSize.getWidth() - calW) / 2);
        mCalibrationRect.right = mCalibrationRect.left + calW;

        mCalibrationRect.top = ((paramSize.getHeight() - calH) / 2);
        mCalibrationRect.bottom = mCalibrationRect.top + calH;

        Logger.addDebug(TAG, "SetLocation :::   ");
    }

    static {
        // Loads the OpenCV native library when the class is first initialised, before any Mat or
        // Utils call in this class can run.
        System.loadLibrary("opencv_java3");
    }

}
