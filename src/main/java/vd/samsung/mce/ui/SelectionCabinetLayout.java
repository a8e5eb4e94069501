/*
 * Draws an SBox's cabinet layout into a 1920x1080 bitmap and one cabinet's modules into an
 * 810x1080 bitmap, then maps touches on those images back to a cabinet or module. The hit-test
 * methods reuse the same image sizes as the drawing methods, so a touch at a view position lands
 * on what was drawn there. Touch selection of a module also cycles that module's
 * SpotAdjust/SpotActive state, and the remaining static methods bulk-reset or count those states.
 * The static debugActive flag is shared by all of them: it enables the yellow and green colors and
 * adds one extra step to the module toggle cycle.
 */
package vd.samsung.mce.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;

import vd.samsung.mce.Process.WorkParameter;
import vd.samsung.mce.Process.WorkParameter.WORK_MODE;
import vd.samsung.mce.layout.Cabinet;
import vd.samsung.mce.layout.Common;
import vd.samsung.mce.layout.Common.SpotActiveType;
import vd.samsung.mce.layout.Common.SpotAdjustType;
import vd.samsung.mce.layout.Module;
import vd.samsung.mce.layout.SBox;

public class SelectionCabinetLayout {

    private static String TAG = "SelectionCabinetLayout";

    /**
     * Fixed bitmap sizes; imgvSelectCabient and imgvSelectModule divide by the same constants, so
     * changing one size here changes both drawing and picking together.
     */
    private static final int CabinetImageWidth = 1920;
    private static final int CabinetImageHeight = 1080;
    private static final int ModuleImageWidth = 810;
    private static final int ModuleImageHeight = 1080;

    /**
     * Shared by every drawing and selection method; while false, SpotActive never affects fill
     * color and imgvSelectModule never sets SpotActive to ON.
     */
    private static boolean debugActive = false;


    /**
     * Returns the background-filled bitmap unchanged when the SBox is null or has no cabinets, so
     * callers always get a drawable image.
     */
    public static Bitmap cabientLayoutDrawing( SBox mSBox, WorkParameter.WORK_MODE mWorkMode, Cabinet SelectedCabinet)
    {
        Bitmap mBitmap = Bitmap.createBitmap(CabinetImageWidth, CabinetImageHeight, Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(mBitmap);
        mCanvas.drawColor(Color.parseColor("#99ADD3EE"));

        boolean bSubModuleChecking = false;

        if( mSBox == null ) return mBitmap;

        Cabinet[] mCabinets = mSBox.getCabinets();
        if( mCabinets == null || mCabinets.length == 0 ) return mBitmap;

        Paint mfillPaint = new Paint();
        mfillPaint.setStyle(Paint.Style.FILL);

        Paint mBorderPaint = new Paint();
        mBorderPaint.setColor(0xFF999999);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(10);

        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(60);
        mTextPaint.setTextAlign(Align.CENTER);

        Paint mTextPaintState = new Paint();
        mTextPaintState.setColor(Color.WHITE);
        mTextPaintState.setTextSize(40);
        mTextPaintState.setTextAlign(Align.CENTER);

        Rect SBoxRect = mSBox.getRect();



        // The +1 treats right and bottom as inclusive; for an SBox rect from 0 to 959 wide, the
        // width is 960 and RatioX = 1920 / 960 = 2.0.
        float RatioX = (float) CabinetImageWidth /(SBoxRect.right - SBoxRect.left + 1);
        float RatioY = (float) CabinetImageHeight /(SBoxRect.bottom - SBoxRect.top + 1);

        // In SubModuleCal mode the modules are drawn first and the cabinets are drawn over them
        // with fills of alpha 0x4F, so the modules stay visible through the cabinets.
        bSubModuleChecking = mWorkMode == WORK_MODE.SubModuleCal? true : false;

        if( bSubModuleChecking )
            moduleLayoutDrawingInCabinetArea(mSBox, mCanvas, RatioX, RatioY);

        for(Cabinet mCab : mCabinets) {
            if( mCab == null ) continue;

            // Branches are checked in order and the first match wins; with debugActive false only
            // Target gives blue and everything else is gray. The paints are reused across
            // iterations, so every branch must set both the color and the typeface.
            if( !bSubModuleChecking ) {          // def cabinet draw
                if (mCab.SpotAdjust == Common.SpotAdjustType.None
                        && mCab.SpotActive == Common.SpotActiveType.ON && debugActive) {
                    mfillPaint.setColor(Color.parseColor("#FFF7B633")); // yellow
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else if (mCab.SpotAdjust == Common.SpotAdjustType.Target
                        && mCab.SpotActive == Common.SpotActiveType.ON && debugActive) {
                    mfillPaint.setColor(Color.parseColor("#FF95DD95")); // green
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else if (mCab.SpotAdjust == Common.SpotAdjustType.Target) {
                    mfillPaint.setColor(Color.parseColor("#FF3695DD")); // blue
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    mfillPaint.setColor(Color.parseColor("#FFAAAAAA")); // gray
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }
            }
            else {
                // Only the cabinet passed in as SelectedCabinet gets the tinted fill; with a null
                // selection every cabinet is gray.
                if( SelectedCabinet != null && SelectedCabinet.equals(mCab) ) {
                    mfillPaint.setColor(Color.parseColor("#4F4D82B8")); // selected Cabinet
                }
                else {  // 선택한 Cabinet 이 아닌 것.
                    mfillPaint.setColor(Color.parseColor("#4FAAAAAA")); // gray
                }
            }


            Rect mRectInSbox = mCab.getRectInSBox();
            // Translates the cabinet rect to the SBox origin and then scales it; with SBox left 0
            // and RatioX 2.0, a cabinet left edge of 480 is drawn at x 960.
            Rect mDrawRect = new Rect((int)((mRectInSbox.left - SBoxRect.left) * RatioX), (int)((mRectInSbox.top - SBoxRect.top) * RatioY),
                                      (int)((mRectInSbox.right - SBoxRect.left) * RatioX), (int)((mRectInSbox.bottom - SBoxRect.top) * RatioY));
            mCanvas.drawRect( mDrawRect , mfillPaint);
            // The ID is drawn 10 px below the center, and the SpotAdjust name 70 px below it, but
            // only outside sub-module mode.
            mCanvas.drawText("c" + mCab.getID(), mDrawRect.centerX(), mDrawRect.centerY() + 10, mTextPaint);
            if( !bSubModuleChecking )
                mCanvas.drawText(mCab.SpotAdjust.toString(), mDrawRect.centerX(), mDrawRect.centerY() + 70, mTextPaintState);
            // The border is drawn after the fill and the text, so it stays on top of the fill.
            mCanvas.drawRect(mDrawRect, mBorderPaint);
        }

        return mBitmap;
    }

    /**
     * Reverses the drawing transform from view coordinates of size twidth x tHeight to SBox
     * coordinates. Example: a 960x540 view, an SBox of 0..959 by 0..539, and a touch at (480, 270)
     * give pixelX 2, SBoxRatioX 0.5, and SBox x = 480*2*0.5 + 0 = 480. Returns null when there is
     * no layout, no workgroup, no cabinets, or no hit.
     */
    public static Cabinet imgvSelectCabient(int twidth, int tHeight, float x, float y )
    {
        Cabinet mSelectCabinet = null;
        WorkParameter inst = WorkParameter.getInstance();

        // A layout without a workgroup is treated like a missing layout.
        if( inst.SBoxLayout == null || inst.SBoxLayout.getWorkgroup() == null )
            return null;

        Rect SBoxRect = inst.SBoxLayout.getRect();
        float SBoxRatioX = (float) (SBoxRect.right - SBoxRect.left + 1) / CabinetImageWidth;
        float SBoxRatioY = (float) (SBoxRect.bottom - SBoxRect.top + 1) / CabinetImageHeight;

        float pixelX = (float)CabinetImageWidth /twidth;
        float pixelY = (float)CabinetImageHeight /tHeight;
        float SboxMapX = x*pixelX*SBoxRatioX + SBoxRect.left;
        float SboxMapY = y*pixelY*SBoxRatioY + SBoxRect.top;

        Cabinet[] CabArray = inst.SBoxLayout.getCabinets();
        if( CabArray == null )
            return null;

        // The first cabinet whose rect contains the point is chosen, so the array order decides
        // between overlapping rects.
        for( Cabinet object : CabArray ){
            Rect mRectInSbox = object.getRectInSBox();
            // Android's Rect.contains includes left and top but excludes right and bottom, and the
            // float coordinates are truncated toward zero first.
            if( mRectInSbox.contains( (int) SboxMapX, (int) SboxMapY) ) {
                mSelectCabinet = object;
                break;
            }
        }

        if( mSelectCabinet == null ) return null;

        return mSelectCabinet;
    }

    /**
     * Draws every non-null module of the SBox into the caller's canvas with the caller's ratios,
     * so the modules line up with the cabinets drawn afterwards. It uses the same color precedence
     * as the cabinet fills, but without any text.
     */
    public static void moduleLayoutDrawingInCabinetArea( SBox mSBox, Canvas canvas, float RatioX, float RatioY  ) {
        Paint mfillPaint = new Paint();
        Paint mBorderPaint = new Paint();
        Paint mTextPaint = new Paint();

        mfillPaint.setStyle(Paint.Style.FILL);

        mBorderPaint.setColor(0xFFCCCCCC);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(5);

        mTextPaint.setColor(Color.LTGRAY);
        mTextPaint.setTextSize(70);
        mTextPaint.setTextAlign(Align.CENTER);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));

        Rect SBoxRect = mSBox.getRect();

        Module[] mModules = mSBox.getModules();
        // A null module list leaves the canvas as it was, and the cabinets are still drawn over
        // it.
        if( mModules == null ) return;

        for( Module mModule : mModules) {
            if( mModule == null ) continue;
            if (mModule.SpotAdjust == Common.SpotAdjustType.None
                    && mModule.SpotActive == Common.SpotActiveType.ON && debugActive) {
                mfillPaint.setColor(Color.parseColor("#FFF7B633")); // yellow
            } else if (mModule.SpotAdjust == Common.SpotAdjustType.Target
                    && mModule.SpotActive == Common.SpotActiveType.ON && debugActive) {
                mfillPaint.setColor(Color.parseColor("#FF95DD95")); // green
            } else if (mModule.SpotAdjust == Common.SpotAdjustType.Target) {
                mfillPaint.setColor(Color.parseColor("#FF3695DD")); // blue
            } else {
                mfillPaint.setColor(Color.parseColor("#FFAAAAAA")); // gray
            }

            Rect mRectInSbox = mModule.getRectInSBox();
            Rect mDrawRect = new Rect((int)((mRectInSbox.left - SBoxRect.left) * RatioX), (int)((mRectInSbox.top - SBoxRect.top) * RatioY),
                                      (int)((mRectInSbox.right - SBoxRect.left) * RatioX), (int)((mRectInSbox.bottom - SBoxRect.top) * RatioY));
            canvas.drawRect(mDrawRect, mfillPaint);
            canvas.drawRect(mDrawRect, mBorderPaint);
        }
    }

    /**
     * Draws the selected cabinet's module grid scaled to fill 810x1080. A null cabinet gives a
     * plain white bitmap.
     */
    public static Bitmap moduleLayoutDrawing(Cabinet SelectedCabinet)
    {

        Bitmap mBitmap = Bitmap.createBitmap(ModuleImageWidth, ModuleImageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.parseColor("#FFFFFFFF"));

        if( SelectedCabinet == null ) return mBitmap;

        Paint mfillPaint = new Paint();
        mfillPaint.setStyle(Paint.Style.FILL);

        Paint mBorderPaint = new Paint();
        mBorderPaint.setColor(0xFFCCCCCC);
        mBorderPaint.setStyle(Paint.Style.STROKE);

        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(90);
        mTextPaint.setTextAlign(Align.CENTER);

        Paint mTextPaintState = new Paint();
        mTextPaintState.setColor(Color.WHITE);
        mTextPaintState.setTextSize(40);
        mTextPaintState.setTextAlign(Align.CENTER);

        Paint mImgTextPaint = new Paint();
        mImgTextPaint.setColor(Color.BLACK);
        mImgTextPaint.setAlpha(50);
        mImgTextPaint.setTextSize(150);
        mImgTextPaint.setAntiAlias(true);
        mImgTextPaint.setUnderlineText(false);

        Rect CabRectInWorkGroup = SelectedCabinet.getRectInWorkgroup();
        int mWidth = CabRectInWorkGroup.right - CabRectInWorkGroup.left + 1;
        int mHeight = CabRectInWorkGroup.bottom - CabRectInWorkGroup.top + 1;

        // Module rects are relative to the cabinet, so they are scaled without an origin offset; a
        // cabinet 270 wide gives PitchX = 810 / 270 = 3.0, and a module left edge of 90 is drawn
        // at x 270.
        float PitchX = (float)ModuleImageWidth/mWidth;
        float PitchY = (float)ModuleImageHeight/mHeight;

        Module[][] mModuleArray =  SelectedCabinet.getModules();

        for( int x=0; x < mModuleArray.length ; x++ ) {
            for( int y = 0; y < mModuleArray[x].length ; y++ ) {
                Rect mRectInCabinet = mModuleArray[x][y].getRectInCabinet();
                Rect mDrawRect = new Rect((int)(mRectInCabinet.left*PitchX), (int)(mRectInCabinet.top*PitchY), (int)(mRectInCabinet.right*PitchX), (int)(mRectInCabinet.bottom*PitchY));

                SpotAdjustType SpotType = mModuleArray[x][y].SpotAdjust;
                SpotActiveType ActiveT = mModuleArray[x][y].SpotActive;

                // Same color and typeface precedence as the cabinet drawing; the shared paints are
                // reset in each branch for every module.
                if (SpotType == SpotAdjustType.None
                        && ActiveT == SpotActiveType.ON && debugActive) {
                    mfillPaint.setColor(Color.parseColor("#FFF7B633")); // yellow
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else if (SpotType == SpotAdjustType.Target
                        && ActiveT == SpotActiveType.ON && debugActive) {
                    mfillPaint.setColor(Color.parseColor("#FF95DD95")); // green
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else if (SpotType == SpotAdjustType.Target) {
                    mfillPaint.setColor(Color.parseColor("#FF3695DD")); // blue
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
                } else {
                    mfillPaint.setColor(Color.parseColor("#FFAAAAAA")); // gray
                    mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                    mTextPaintState.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
                }

                canvas.drawRect(mDrawRect, mfillPaint);
                // The module ID is drawn at the rect center, and the SpotAdjust name 70 px lower.
                canvas.drawText("M" + mModuleArray[x][y].getID(), mDrawRect.centerX(), mDrawRect.centerY(), mTextPaint);
                canvas.drawText(SpotType.toString(), mDrawRect.centerX(), mDrawRect.centerY() + 70, mTextPaintState);
                canvas.drawRect(mDrawRect, mBorderPaint);
            }
        }
        // A translucent black label (alpha 50) drawn last at a fixed position, so it overlays the
        // modules.
        canvas.drawText("Module", 202, 540, mImgTextPaint );

        return mBitmap;
    }


    /**
     * Maps a touch on a twidth x tHeight view of the module image into cabinet-relative
     * coordinates, then cycles the state of the hit module. With debugActive false, None goes to
     * Target and Target goes back to None. With it true, None/OFF goes to None/ON, then
     * Target/OFF, then None/OFF. Returns null on a null cabinet or a miss, and mutates the module
     * in place otherwise.
     */
    public static Module imgvSelectModule( Cabinet SelectedCabinet, int twidth, int tHeight, float x, float y )
    {
        Module mSelectModule = null;

        if( SelectedCabinet == null ) return null;

        Rect CabinetRect = SelectedCabinet.getRectInWorkgroup();
        float ModulePitchX = (float)(CabinetRect.right - CabinetRect.left + 1)/ModuleImageWidth;
        float ModulePitchY = (float)(CabinetRect.bottom - CabinetRect.top + 1)/ModuleImageHeight;

        float pixelX = (float)ModuleImageWidth/twidth;
        float pixelY = (float)ModuleImageHeight/tHeight;
        // Truncated to whole cabinet units before the containment test, so fractional positions
        // fall into the module on their left or upper side.
        float ModuleMapX = (int)( x*pixelX*ModulePitchX );
        float ModuleMapY = (int)( y*pixelY*ModulePitchY );

        Module[][] ModuleArray = SelectedCabinet.getModules();

        for( int i=0; i<ModuleArray.length; i++ ) {
            for( int j=0; j<ModuleArray[i].length; j++ ) {
                Rect mRectInCabinet = ModuleArray[i][j].getRectInCabinet();
                if( mRectInCabinet.contains( (int) ModuleMapX, (int) ModuleMapY) ) {
                    mSelectModule = ModuleArray[i][j];
                    // The break leaves only the inner loop; the outer loop keeps scanning, so a
                    // later module that also contains the point would replace this one.
                    break;
                }
            }
        }

        if( mSelectModule == null ) return null;

        // The debug branch only catches None with OFF; None with ON falls to the next branch and
        // becomes Target/OFF, which closes the debug cycle.
        if ( mSelectModule.SpotAdjust == SpotAdjustType.None
                && mSelectModule.SpotActive == SpotActiveType.OFF && debugActive ) {
            mSelectModule.SpotAdjust = SpotAdjustType.None;
            mSelectModule.SpotActive = SpotActiveType.ON;
        } else if (mSelectModule.SpotAdjust == SpotAdjustType.None) {
            mSelectModule.SpotAdjust = SpotAdjustType.Target;
            mSelectModule.SpotActive = SpotActiveType.OFF;
        } else {
            mSelectModule.SpotAdjust = SpotAdjustType.None;
            mSelectModule.SpotActive = SpotActiveType.OFF;
        }

        return mSelectModule;
    }

    /**
     * Sets SpotActive on the modules of one cabinet in row order. It stops at the first null
     * entry, so modules after that entry keep their previous value.
     */
    public static void setActiveTypeCabinet(Cabinet SelectedCabinet, SpotActiveType set)
    {
        if( SelectedCabinet == null ) return;

        Module[][] mModules = SelectedCabinet.getModules();
        for(int i=0; i < mModules.length; i++) {
            for (int j = 0; j < mModules[i].length; j++) {
                Module mMod = mModules[i][j];
                if(mMod == null ) return;
                mMod.SpotActive = set;
            }
        }
    }

    /**
     * Same traversal and early stop as setActiveTypeCabinet, but writes SpotAdjust.
     */
    public static void setAdjustTypeCabinet(Cabinet SelectedCabinet, SpotAdjustType set)
    {
        if( SelectedCabinet == null ) return;

        Module[][] mModules = SelectedCabinet.getModules();
        for(int i=0; i < mModules.length; i++) {
            for (int j = 0; j < mModules[i].length; j++) {
                Module mMod = mModules[i][j];
                if (mMod == null) return;
                mModules[i][j].SpotAdjust = set;
            }
        }
    }

    /**
     * Works on the cabinets of the WorkParameter singleton's layout and touches only cabinet-level
     * SpotActive; module states have their own reset methods.
     */
    public static void setActiveTypeOFFAllCabinet( )
    {
        WorkParameter inst = WorkParameter.getInstance();

        if( inst.SBoxLayout == null ) return;

        Cabinet[] mCabinets = inst.SBoxLayout.getCabinets();
        if( mCabinets == null ) return;

        for( Cabinet mCabinet : mCabinets ) {
            mCabinet.SpotActive = SpotActiveType.OFF;
        }
    }

    /**
     * Clears cabinet-level SpotAdjust to None for every cabinet in the singleton's layout, and
     * does nothing if the layout or cabinet list is missing.
     */
    public static void setAdjustTypeNoneAllCabinet( ) {
        WorkParameter inst = WorkParameter.getInstance();

        if (inst.SBoxLayout == null) return;

        Cabinet[] mCabinets = inst.SBoxLayout.getCabinets();
        if (mCabinets == null) return;

        for (Cabinet mCabinet : mCabinets) {
            mCabinet.SpotAdjust = SpotAdjustType.None;
        }
    }

    /**
     * Walks the flat module list of the whole SBox, not a single cabinet's grid, and sets each
     * module's SpotActive to OFF.
     */
    public static void setActiveTypeOFFAllModule( )
    {
        WorkParameter inst = WorkParameter.getInstance();

        if( inst.SBoxLayout == null ) return;

        Module[] mModules = inst.SBoxLayout.getModules();
        if( mModules == null ) return;

        for( Module mModule : mModules ) {
            mModule.SpotActive = SpotActiveType.OFF;
        }
    }

    /**
     * Resets SpotAdjust to None across the SBox's flat module list; the caller chooses whether to
     * pair it with setActiveTypeOFFAllModule.
     */
    public static void setAdjustTypeNoneAllModule( )
    {
        WorkParameter inst = WorkParameter.getInstance();

        if( inst.SBoxLayout == null ) return;

        Module[] mModules = inst.SBoxLayout.getModules();
        if( mModules == null ) return;

        for( Module mModule : mModules ) {
            mModule.SpotAdjust = SpotAdjustType.None;
        }
    }

    /**
     * Counts the modules in the SBox's flat list whose SpotActive equals the argument; it returns
     * 0 when the layout or the list is missing.
     */
    public static int getCountActiveTypeModule(SpotActiveType active)
    {
        int count=0;
        WorkParameter inst = WorkParameter.getInstance();

        if( inst.SBoxLayout == null ) return 0;

        Module[] mModules = inst.SBoxLayout.getModules();
        if( mModules == null ) return 0;

        for( Module mModule : mModules ){
            if( mModule.SpotActive == active )
                count++;
        }
        return count;
    }

    /**
     * The SpotAdjust counterpart of getCountActiveTypeModule, with the same zero result when there
     * is nothing to scan.
     */
    public static int getCountAdjustTypeModule(SpotAdjustType adjust) {
        int count = 0;
        WorkParameter inst = WorkParameter.getInstance();

        if (inst.SBoxLayout == null) return 0;

        Module[] mModules = inst.SBoxLayout.getModules();
        if (mModules == null) return 0;

        for (Module mModule : mModules) {
            if (mModule.SpotAdjust == adjust) {
                count++;
            }
        }
        return count;
    }
    public static boolean getActiveMode(){
        return debugActive;
    }
    /**
     * Affects only later drawing and selection calls; bitmaps that were already made are not
     * redrawn.
     */
    public static void setActiveMode(boolean active){
        debugActive = active;
    }
}
