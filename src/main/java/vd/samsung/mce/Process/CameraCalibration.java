/*
 * Wraps native image-processing calls for camera-based display calibration. It measures frame
 * brightness and saturation, offers vignetting and luminance helpers, averages several frames, and
 * computes per-module, per-sub-block RGB gains. AdjustImageBrightness is called once per captured
 * frame. It keeps its progress between calls in mBrightCountFlag and mDisplayRGBLevel and moves
 * the camera's shutter index, until three frames pass without an adjustment in between.
 * GetSubModuleGain turns the flat float array from calibrateSubModule into one int array per
 * module and records the largest colour difference in mColorDiff. Reset clears the brightness loop
 * state so a new run starts again from level 10.
 */
package vd.samsung.mce.Process;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;

import org.opencv.core.Mat;

import vd.samsung.mce.Camera.TCamera;
import vd.samsung.mce.Log;
import vd.samsung.process.ImageProcManager;

public class CameraCalibration{

    private static final String TAG = "CameraCalibration";
    private static final String TAGtmp = "TESTtmp";
    /**
     * Stays null when the no-argument constructor is used, so AdjustImageBrightness needs an
     * instance built with a camera.
     */
    private TCamera camera;
    /**
     * Fetched from the ImageProcManager singleton. The small wrapper methods fetch it on demand,
     * but AdjustImageBrightness, evaluateImage, GetSubModuleGain and GetAverage use it directly.
     */
    private ImageProcManager imageProcManager;

    // low byte: buffer count, second byte: pass count
    private int mBrightCountFlag = 0;

    /**
     * Stepped down by one each time a frame is too bright and kept within 1..10. Reset puts it
     * back to 10.
     */
    public int mDisplayRGBLevel = 10;
    public int mDisplayRGBLevelbfr = 10;
    public float mBrightCurrent = (float)0;
    public float mBrightRef = (float)0;
    /**
     * Passed as the first argument to getBrightness2 in both AdjustImageBrightness and
     * evaluateImage.
     */
    public float mBrightThreshold = (float)0.98;
    /**
     * Upper brightness limit. It is lowered once the camera reports a lower ISO under 50, and
     * Reset does not restore it.
     */
    public float mTargetImageBright = (float)57655;
    /**
     * Frames darker than this try a longer shutter step instead of counting as a plain pass.
     */
    public float mTargetImageBrightLow = (float)25624;
    public float rSaturation = 0;
    public float rMoire = 0;

    /**
     * Largest colour difference from the last GetSubModuleGain call. It is reset to 0 at the start
     * of each call and only grows from there.
     */
    public float mColorDiff = -1;

    public CameraCalibration(TCamera camera) {
        this.camera = camera;
        imageProcManager = ImageProcManager.getInstance();

    }

    /**
     * Leaves both camera and imageProcManager null. Only vigOff, vigFunc, getLuminance and
     * getAreaColor recover from this by fetching the manager themselves.
     */
    public CameraCalibration() {

    }

    /**
     * The long arguments are native Mat addresses, as returned by Mat.getNativeObjAddr. This
     * wrapper and the three below only forward to the manager.
     */
    public void vigOff(long imgAddr, long outputAddr, long vigAddr){
        if (imageProcManager == null){
            imageProcManager = ImageProcManager.getInstance();
        }

        imageProcManager.vigOff(imgAddr, outputAddr, vigAddr);
    }

    public void vigFunc(long imgAddr, int width, int height){
        if (imageProcManager == null){
            imageProcManager = ImageProcManager.getInstance();
        }
        imageProcManager.vigFunc(imgAddr, width, height);
    }

    public int getLuminance(float mul, Bitmap img, Rect rect){
        if (imageProcManager == null){
            imageProcManager = ImageProcManager.getInstance();
        }
        return imageProcManager.getLuminance(mul, img, rect);
    }

    public float[] getAreaColor(long srcImg, int matWidth, int matHeight, int channel,
           int pWidth, long pattern, float rScale, boolean doClipping,
            int[] pColor, int[] pBcolorinfo, float rLimit, int[] pPixelLoc,  int clip){
        if (imageProcManager == null){
            imageProcManager = ImageProcManager.getInstance();
        }
        return imageProcManager.getAreaColor(srcImg, matWidth, matHeight, channel,
                pWidth, pattern, rScale, doClipping,
                pColor, pBcolorinfo, rLimit, pPixelLoc,  clip);
    }

    /**
     * Returns true only once the pass count reaches 3. Every other path returns false after
     * updating the display level, the shutter index or the packed counters. It is meant to be
     * called again with each new frame until it returns true.
     */
    public boolean AdjustImageBrightness(Mat img){
        int buffercount;
        float brightness;
        int passed;

        if (camera.getLowerIso() < 50)
            mTargetImageBright = (float)47655;

        // A negative brightness means the measurement failed. The method returns before touching
        // the counters, so that frame is simply ignored.
        mBrightCurrent = (float) imageProcManager.getBrightness2(mBrightThreshold, img.getNativeObjAddr(), img.cols(), img.rows());
        if (mBrightCurrent < 0)
            return false;

        // Unpacks the flag. For example, 0x0201 gives buffercount 1 and passed 2.
        buffercount = mBrightCountFlag & 0xFF;
        passed = (mBrightCountFlag & 0xFF00) >> 8;

        Log.i(TAGtmp, "BrightnessCal control 0 buffercount : " + String.valueOf(buffercount) + " passcount : " + String.valueOf(passed));

        if (buffercount < 1)
        {
            // The first frame after a reset only sets buffercount to 1 and returns, so no decision
            // is made on it. A later call then passes this check.
            mBrightCountFlag = ((buffercount + 1) | passed);
            return false;
        }

        Log.i(TAGtmp, "BrightnessCal control 1 brightness: " + mBrightCurrent + " high:" + mTargetImageBright + " pattern: " + mDisplayRGBLevel);

        brightness = mBrightCurrent;

        if (brightness > mTargetImageBright)
        {
            mDisplayRGBLevel = mDisplayRGBLevel -1;

            Log.i(TAGtmp, "BrightnessCal control 2(x) brightness: " + mBrightCurrent + " high:" + mTargetImageBright + " pattern:" + mDisplayRGBLevel);

            // For example, level 10 drops to 9. At level 1 the decrement gives 0, and the clamp
            // keeps it at 1.
            mDisplayRGBLevel = Math.max(Math.min(mDisplayRGBLevel, 10), 1);
            // Clearing both counters means the next frame is skipped again and the pass count
            // restarts from zero.
            mBrightCountFlag = 0;

            return false;
        }
        else if (brightness < mTargetImageBrightLow)
        {
            // The shutter is only changed while the index is below the camera's maximum. At the
            // maximum, a dark frame still counts as a pass.
            if (camera.GetShutterSpeedIdx() < camera.GetShutterSpeedIdxMax()){
                // Number of whole doublings needed to reach the upper target,
                // floor(log2(target/brightness)). With target 57655 and brightness 20000, the
                // ratio is 2.88, so the step is 1.
                int iShutter = (int)Math.floor(Math.log10(mTargetImageBright / brightness)/Math.log10(2.0));


                // The step can only be 0 when brightness is more than half the target. With the
                // lowered target 47655 and a brightness of 24000, the ratio is 1.99 and the step
                // is 0, so the frame counts as a pass.
                if (iShutter != 0)
                {
                    camera.SetShutterSpeedIdx(camera.GetShutterSpeedIdx() + iShutter);
                    Log.i(TAG, "BrightnessCal control(Current < LowLimit), iShutter:" + camera.GetShutterSpeedIdx() + ", ShutterSpeed" + camera.GetShutterSpeed());
                    mBrightCountFlag = 0;
                    return false;
                }
                else
                {
                    passed = passed + 1;
                    Log.i(TAG, "BrightnessCal control(Current < LowLimit) Maintain, iShutter:" + camera.GetShutterSpeedIdx() + ", ShutterSpeed" + camera.GetShutterSpeed());
                }
            }
            else
            {
                passed = passed + 1;
                Log.i(TAG, "BrightnessCal control(Current < LowLimit) Fail but Maintain, iShutter:" + camera.GetShutterSpeedIdx() + ", ShutterSpeed" + camera.GetShutterSpeed());
            }
        }
        else
        {
            passed = passed + 1;
        }

        // Repacks both counters, for example buffercount 1 and passed 2 become 0x0201.
        mBrightCountFlag = (buffercount | (passed << 8));

        Log.i(TAGtmp, "BrightnessCal control f buffercount : " + String.valueOf(buffercount) + " passcount : " + String.valueOf(passed));

        if (passed < 3)
            return false;

        return true;
    }

    /**
     * Refreshes mBrightCurrent and, when asked, rSaturation from the native code. Failures are
     * only logged.
     */
    public void evaluateImage(Mat img, boolean bSaturation){
        float iSaturation = 0;

        // Cleared before the null check, so a null image leaves both ratios at 0.
        rSaturation = 0;
        rMoire = 0;

        if (img == null)
            return;

        try {
            mBrightCurrent = (float) imageProcManager.getBrightness2(mBrightThreshold, img.getNativeObjAddr(), img.cols(), img.rows());
            if (bSaturation){
                iSaturation = (float) imageProcManager.countSaturation(img.getNativeObjAddr());
                rSaturation = iSaturation;
            }
        }  catch (Exception e) {
            Log.e(TAG, "evaluateImage exception, "+ e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns one int array per module, holding R, G and B for each sub block. It returns null if
     * the native call yields nothing or throws before the list is created.
     */
    public ArrayList<int[]> GetSubModuleGain(int mLcdRGB_stage, Mat img, Mat newGainMat, int[] currentGain, int[] mBcolorinfo, Size Center_info, Size SubBlock_info, float GainTarget, int iMode, boolean bReg, boolean bColor, int iColor)
    {
        mColorDiff = (float)0.0;

        ArrayList<int[]> arrayList = null;
        float [] rValue = null;
        try {
            int iValue;
            int iValue1;
            int iValue2;
            int iAlpha;

            // R, G, B per sub block
            iAlpha = 3;

            // Number of modules, so the list gets one entry per module.
            int BCOLORSIZE = Center_info.getWidth() * Center_info.getHeight();

            // Sub blocks per module. Each module's buffer holds three ints per sub block, and
            // rValue holds four floats per sub block.
            iValue = (int)(SubBlock_info.getHeight() * SubBlock_info.getWidth());
            iValue1 = iValue;
            iValue2 = ((iValue) * (int) (iAlpha));

            Log.i(TAGtmp , " GetSubModuleGain currentGain : "+ currentGain[0] + " " + currentGain[1] + " " + currentGain[2]);
            Log.i(TAGtmp , " GetSubModuleGain display: " +mLcdRGB_stage + ", mh: " + Center_info.getWidth() + " x mv: " + Center_info.getHeight() + ", iMode:" + iMode + ", bReg:" + bReg + ", bColor:" + bColor + ", iColor:" + iColor);

            // Without a gain Mat, address 0 is passed and the gain target is forced to 1.0,
            // whatever GainTarget holds.
            if(newGainMat == null)
            {
                rValue = imageProcManager.calibrateSubModule(img.getNativeObjAddr(), 0,
                        currentGain, mBcolorinfo, Center_info.getWidth(), Center_info.getHeight(), SubBlock_info.getWidth(), SubBlock_info.getHeight(), mLcdRGB_stage, (float)1.0, iMode, bReg, bColor, iColor);
            }
            else
            {
                rValue = imageProcManager.calibrateSubModule(img.getNativeObjAddr(),
                        newGainMat.getNativeObjAddr(), currentGain, mBcolorinfo, Center_info.getWidth(), Center_info.getHeight(), SubBlock_info.getWidth(), SubBlock_info.getHeight(), mLcdRGB_stage, GainTarget, iMode, bReg, bColor, iColor);
            }

            if(rValue!=null)
            {
                arrayList = new ArrayList<>();
                for(int i=0;i<BCOLORSIZE ;i++){
                    // iColor 0 or -1 takes all three channels from rValue. 1, 2 and 3 take only R,
                    // only G or only B from rValue and copy the other two from currentGain. Any
                    // other value leaves the buffer all zeros.
                    int buffer[] = new int[iValue2];

                    // rValue holds 4 floats per sub block: R, G, B gain and color difference
                    if(iColor == 0 || iColor == -1)
                    {
                        for(int j=0;j<iValue1; j++) {
                            // Example with 4 sub blocks per module, module i=1 and sub block j=2:
                            // rValue indices 24..27, buffer indices 6..8, currentGain indices
                            // 18..20.
                            buffer[j * 3] = (int) rValue[j * 4 + iValue1 * 4 * i];
                            buffer[j * 3 + 1] = (int) rValue[j * 4 + iValue1 * 4 * i + 1];
                            buffer[j * 3 + 2] = (int) rValue[j * 4 + iValue1 * 4 * i + 2];
                            mColorDiff =  (float)Math.max((double)mColorDiff, (double)rValue[j * 4 + iValue1 * 4 * i + 3]);
                        }
                    }
                    else if(iColor == 1)
                    {
                        for(int j=0;j<iValue1; j++) {
                            buffer[j * 3] = (int) rValue[j * 4 + iValue1 * 4 * i];
                            buffer[j * 3 + 1] = currentGain[j * 3 + iValue2 * i + 1];
                            buffer[j * 3 + 2] = currentGain[j * 3 + iValue2 * i + 2];
                            mColorDiff =  (float)Math.max((double)mColorDiff, (double)rValue[j * 4 + iValue1 * 4 * i + 3]);
                        }
                    }
                    else if(iColor == 2)
                    {
                        for(int j=0;j<iValue1; j++) {
                            buffer[j * 3] = currentGain[j * 3 + iValue2 * i ];
                            buffer[j * 3 + 1] = (int) rValue[j * 4 + iValue1 * 4 * i + 1];
                            buffer[j * 3 + 2] = currentGain[j * 3 + iValue2 * i + 2];
                            mColorDiff =  (float)Math.max((double)mColorDiff, (double)rValue[j * 4 + iValue1 * 4 * i + 3]);
                        }
                    }
                    else if(iColor == 3)
                    {
                        for(int j=0;j<iValue1; j++) {
                            buffer[j * 3] = currentGain[j * 3 + iValue2 * i ];
                            buffer[j * 3 + 1] = currentGain[j * 3 + iValue2 * i + 1];
                            buffer[j * 3 + 2] = (int) rValue[j * 4 + iValue1 * 4 * i + 2];
                            mColorDiff =  (float)Math.max((double)mColorDiff, (double)rValue[j * 4 + iValue1 * 4 * i + 3]);
                        }
                    }

                    // Math.max carries a NaN forward, so it is replaced by 99 after each module to
                    // keep mColorDiff numeric.
                    if(Float.isNaN(mColorDiff))
                    {
                        mColorDiff = 99;
                    }

                    arrayList.add(buffer);
                }

                saveDebugLogColor(currentGain, rValue, Center_info, SubBlock_info, mBcolorinfo, true);
            }
        } catch (Exception e) {
            // If an exception occurs after the list was created, the partly filled list is still
            // returned.
            Log.e(TAG, "GetNewSubModuleGain, exception, " + e.getMessage());
            e.printStackTrace();
        }
        return  arrayList;
    }

    /**
     * Logs new gain against current gain and the colour difference for up to four sub blocks.
     * These are the first sub block, the centre sub block of the centre module, the last sub block
     * of the last module, and the first module flagged in mBcolorinfo.
     */
    private void saveDebugLogColor(int[] currentGain, float[] newSubgain, Size Center_info, Size SubBlock_info, int[] mBcolorinfo, boolean flag){

        if (!flag){
            return;
        }

        // Here this counts sub blocks per module, unlike the module count of the same name in
        // GetSubModuleGain.
        int BCOLORSIZE = SubBlock_info.getHeight()*SubBlock_info.getWidth();
        int nColorH, nColorV, bcoloridx, RGB_Conidx;

        int mVIdxHalf;
        int mHIdxHalf;
        int mVIdxMax;
        int mHIdxMax;

            // Index 0 is the first sub block of the first module, whose four floats are R, G, B
            // and difference.
            Log.i(TAGtmp, " calculateSMCGain@Camcal (h"+ 0 + " v"+0 +") " + newSubgain[0] +"/" + currentGain[0] + " " + newSubgain[1] + "/"+  currentGain[1] + " "+ newSubgain[2] + "/"+ currentGain[2] + " dE " + newSubgain[3]);

            // center module, center sub block
            mVIdxHalf = Math.max(Center_info.getHeight() / 2, 0);
            mHIdxHalf = Math.max(Center_info.getWidth() / 2, 0);

            nColorH = SubBlock_info.getWidth() / 2;
            nColorV = SubBlock_info.getHeight() / 2;

            // Sub blocks are indexed as height*column + row inside a module. For example, with 2x2
            // modules of 4x4 sub blocks, centre module (1,1) and centre sub block (2,2), the index
            // is 4*2+2+(2*1+1)*16 = 58.
            bcoloridx = SubBlock_info.getHeight() * nColorH + nColorV + (Center_info.getWidth() * mVIdxHalf + mHIdxHalf) * BCOLORSIZE;
            RGB_Conidx = 4 * bcoloridx;
            Log.i(TAGtmp, " calculateSMCGain@Camcal (h" + (mHIdxHalf * SubBlock_info.getHeight() + nColorV) + " v" + (mVIdxHalf * SubBlock_info.getWidth() + nColorH) + ") " + newSubgain[RGB_Conidx] + "/" + currentGain[3 * bcoloridx] +
                    " " + newSubgain[RGB_Conidx + 1] + "/" + currentGain[3 * bcoloridx + 1] + " " + newSubgain[RGB_Conidx + 2] + "/" + currentGain[3 * bcoloridx + 2] +
                    " dE " + newSubgain[RGB_Conidx + 3]);

            // last module, last sub block
            mVIdxMax = Math.max(Center_info.getHeight() - 1, 0);
            mHIdxMax = Math.max(Center_info.getWidth() - 1, 0);

            nColorH = SubBlock_info.getWidth() - 1;
            nColorV = SubBlock_info.getHeight() - 1;

            bcoloridx = SubBlock_info.getHeight() * nColorH + nColorV + (Center_info.getWidth() * mVIdxMax + mHIdxMax) * BCOLORSIZE;
            RGB_Conidx = 4 * bcoloridx;
            Log.i(TAGtmp, " calculateSMCGain@Camcal (h" + (mHIdxMax * SubBlock_info.getHeight() + nColorV) + " v" + (mVIdxMax * SubBlock_info.getWidth() + nColorH) + ") " + newSubgain[RGB_Conidx] + "/" + currentGain[3 * bcoloridx] +
                    " " + newSubgain[RGB_Conidx + 1] + "/" + currentGain[3 * bcoloridx + 1] + " " + newSubgain[RGB_Conidx + 2] + "/" + currentGain[3 * bcoloridx + 2] +
                    " dE " + newSubgain[RGB_Conidx + 3]);

            // first module marked in the color info
            int nModuleV = 0;
            int nModuleH = 0;
            for (nModuleV = 0; nModuleV < Center_info.getHeight(); nModuleV++){
                for (nModuleH = 0; nModuleH < Center_info.getWidth(); nModuleH++){
                    // Only the value 1 selects a module. Nothing is logged here when no module is
                    // flagged.
                    if(mBcolorinfo[nModuleV * Center_info.getWidth() + nModuleH] == 1){
                        bcoloridx = (nModuleV * Center_info.getWidth() + nModuleH) * BCOLORSIZE;
                        RGB_Conidx = 4 * bcoloridx;
                        Log.i(TAGtmp, " calculateSMCGain@Camcal (h" + nModuleH * SubBlock_info.getHeight() + " v" + nModuleV * SubBlock_info.getWidth() + ") " + newSubgain[RGB_Conidx] + "/" + currentGain[3 * bcoloridx] +
                                " " + newSubgain[RGB_Conidx + 1] + "/" + currentGain[3 * bcoloridx + 1] + " " + newSubgain[RGB_Conidx + 2] + "/" + currentGain[3 * bcoloridx + 2] +
                                " dE " + newSubgain[RGB_Conidx + 3]);

                        // Moving nModuleV past its bound, followed by break, exits both loops
                        // after the first match.
                        nModuleV = Center_info.getHeight();
                        break;
                    }
                }
            }
    }
    /**
     * Averages the frames in native code into a new Mat. It returns null if an exception is
     * thrown, for example when an element of the array is null.
     */
    public Mat GetAverage(Mat[] img){

        try {

            Mat avgMat = new Mat();
            long[] imgAddr = new long[img.length];

            for (int i = 0; i < img.length; i++){
                imgAddr[i] = img[i].getNativeObjAddr();
            }
            // The native side writes its result into avgMat through avgMat's address, and the
            // length tells it how many addresses to read.
            imageProcManager.Average(imgAddr, img.length, avgMat.getNativeObjAddr());

            return avgMat;
        } catch (Exception e) {
            Log.e(TAG, "GetAverage, exception, " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Restarts the brightness loop. The target limits and the camera shutter index are left
     * unchanged.
     */
    public void Reset(){
        mBrightCountFlag = 0;

        mBrightRef = (float)0;
        mBrightCurrent = (float)0;
        mDisplayRGBLevel = 10;
    }
}
