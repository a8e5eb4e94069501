/*
 * Holds a rectangular grid of workgroups, each holding a grid of cabinets that in turn hold grids
 * of modules, and maps positions counted across the whole box down to the owning workgroup,
 * cabinet and module. setLayoutWorkgroup sizes the slot array, so it has to run before
 * setWorkgroup can store anything. Overall cabinet and module grid sizes are summed along the
 * first workgroup row and column. The coordinate lookups are then reused by the bulk getters,
 * which pack per-cabinet or per-module values into flat row-major int arrays. Rectangle-based
 * methods work in module coordinates and pack results from index 0 relative to the rectangle.
 */
package vd.samsung.mce.layout;

import android.graphics.Rect;
import android.util.Size;

import java.util.ArrayList;

import vd.samsung.mce.Log;

public class SBox {
    static private final String TAG = "LayoutSBox";

    /**
     * Workgroup grid dimensions; width times height gives the length of mWorkgroup.
     */
    private Size mLayoutWorkgroup = null;
    private String  mIP = null;
    /**
     * Workgroups stored row-major, so slot width * y + x holds grid cell (x, y); slots can stay
     * null until filled.
     */
    private Workgroup[] mWorkgroup = null;
    public void SBox() {

    }

    /**
     * Bounding box of the workgroup rectangles, built from the minimum left/top and maximum
     * right/bottom. For example, (0,0,100,50) and (100,0,200,50) give (0,0,200,50). A zero-length
     * array leaves the initial values and yields (Integer.MAX_VALUE, Integer.MAX_VALUE, 0, 0).
     */
    public Rect getRect(){
        int left = Integer.MAX_VALUE;
        int top =  Integer.MAX_VALUE;
        int  right = 0;
        int bottom = 0;

        if(mWorkgroup == null){
            return new Rect(0, 0, 0, 0);
        }

        for(Workgroup wg : mWorkgroup){

            if (left > wg.getRectInSBox().left){
                left = wg.getRectInSBox().left;
            }

            if (top > wg.getRectInSBox().top){
                top = wg.getRectInSBox().top;
            }

            if (right < wg.getRectInSBox().right){
                right = wg.getRectInSBox().right;
            }

            if (bottom < wg.getRectInSBox().bottom){
                bottom = wg.getRectInSBox().bottom;
            }
        }

        return new Rect(left, top, right, bottom);
    }

    public void setIP(String strIP){
        mIP = strIP;
    }

    public String getIP(){
        return mIP;
    }

    /**
     * The slot array is rebuilt only when the dimensions change, and every stored workgroup is
     * dropped then. A 3x2 layout allocates 6 empty slots. With the same width and height the
     * method returns early, keeping both the array and the previously stored Size object. Passing
     * null twice changes nothing.
     */
    public void setLayoutWorkgroup(Size layout) {
        if(mLayoutWorkgroup != null && layout == null){
            mWorkgroup = null;
        }
        else if(mLayoutWorkgroup == null && layout != null) {
            mWorkgroup = new Workgroup[layout.getWidth() * layout.getHeight()];
        }
        else if(mLayoutWorkgroup != null && layout != null) {
            if(mLayoutWorkgroup.getWidth() == layout.getWidth() && mLayoutWorkgroup.getHeight() == layout.getHeight()){
                return;
            }
            mWorkgroup = new Workgroup[layout.getWidth() * layout.getHeight()];
        }
        mLayoutWorkgroup = layout;
    }
    public Size getLayoutWorkgroup() {
        return mLayoutWorkgroup;
    }

    /**
     * Row-major index: with layout width 3, (1, 2) maps to 3 * 2 + 1 = 7. The index uses
     * mLayoutWorkgroup before the array check, so the layout must already be set.
     */
    public Workgroup getWorkgroup(int x, int y) {
        int nIdx = mLayoutWorkgroup.getWidth() * y + x;
        if (mWorkgroup == null) {
            Log.e(TAG, "getWorkgroup(), Workgroup null reference");
            return null;
        }
        if (mWorkgroup.length <= nIdx) {
            Log.e(TAG, "getWorkgroup(), Over range Workgroup index, size: " + mWorkgroup.length + ", request index: " + nIdx + "(X: " + x + ", Y: " + y + ")");
            return null;
        }
        return mWorkgroup[nIdx];
    }

    public void setWorkgroup(int idx, Workgroup wg) {
        if(mWorkgroup == null){
            Log.e(TAG, "setWorkgroup(), Workgroup null reference");
            return;
        }
        if(mWorkgroup.length <= idx) {
            Log.e(TAG, "setWorkgroup(), Over range Workgroup index, size: " + mWorkgroup.length + ", request index: " + idx);
            return;
        }

        // The workgroup gets a back-reference to this box before it is stored.
        wg.setParentSBox(this);

        mWorkgroup[idx] = wg;
    }

    /**
     * Linear scan that returns the first workgroup with the given ID, or null when none matches.
     */
    public Workgroup getWorkgroupFromID(int id){
        if(mWorkgroup == null){
            Log.e(TAG, "getWorkgroup(), Workgroup null reference");
            return null;
        }
        for(Workgroup wg : mWorkgroup) {
            // The array may contain null slots. Null entries are skipped until a match is found.
            if(wg != null && wg.getID() == id)
                return wg;
        }

        return null;
     }

    public Workgroup getWorkgroup(int idx) {
        if(mWorkgroup == null){
            Log.e(TAG, "getWorkgroup(), Workgroup null reference");
            return null;
        }
        if(mWorkgroup.length <= idx) {
            Log.e(TAG, "getWorkgroup(), Over range Workgroup index, size: " + mWorkgroup.length + ", request index: " + idx);
            return null;
        }
        return mWorkgroup[idx];
    }

    /**
     * Despite its name, this stores wg at idx, with the same checks as setWorkgroup but without
     * calling setParentSBox.
     */
    public void getWorkgroup(int idx, Workgroup wg) {
        if(mWorkgroup == null){
            Log.e(TAG, "getWorkgroup(), Workgroup null reference");
            return;
        }
        if(mWorkgroup.length <= idx) {
            Log.e(TAG, "getWorkgroup(), Over range Workgroup index, size: " + mWorkgroup.length + ", request index: " + idx);
            return;
        }
        mWorkgroup[idx] = wg;
    }

    /**
     * Returns the first non-null slot in array order, or null when every slot is empty.
     */
    public Workgroup getWorkgroup() {
        for(Workgroup wg : mWorkgroup) {
            if(wg != null)
                return wg;
        }
        return null;
    }

    public Workgroup[] getWorkgroups() {
        return mWorkgroup;
    }

    /**
     * Takes (x, y) in cabinet units across the whole box. Walking down column 0, it adds each
     * workgroup's cabinet rows until the sum passes y, then makes y local to that row. It then
     * walks across that row the same way for x. Example: row heights 2 and 3 with y = 3 give 2
     * (not past 3) and then 5, so local y = 3 - (5 - 2) = 1. A missing workgroup or a coordinate
     * past the end returns null.
     */
    public Cabinet getCabinet(int x, int y) {
        if (mWorkgroup == null) {
            Log.e(TAG, "getCabinet(), Cabinet null reference");
            return null;
        }

        Size layoutGirdSBox = getLayoutWorkgroup();
        int cabintHeight = 0;

        for(int i = 0; i < layoutGirdSBox.getHeight(); i++) {
            Workgroup wg = getWorkgroup(0, i);
            if(wg==null)
                return null;

            Size layoutCabinetInWorkgroup = wg.getLayoutCabinetInWorkgroup();
            cabintHeight += layoutCabinetInWorkgroup.getHeight();
            if(cabintHeight > y) {
                // Subtracts the rows of all earlier workgroup rows, so y becomes the row inside
                // the matched workgroup.
                y -= (cabintHeight - layoutCabinetInWorkgroup.getHeight());

                int width = 0;
                for(int j = 0; j < layoutGirdSBox.getWidth(); j++) {
                    wg = getWorkgroup(j, i);
                    if(wg==null)
                        return null;

                    layoutCabinetInWorkgroup = wg.getLayoutCabinetInWorkgroup();
                    width += layoutCabinetInWorkgroup.getWidth();
                    if(width > x) {
                        x -= (width - layoutCabinetInWorkgroup.getWidth());
                        return wg.getCabinet(x, y);
                    }
                }

                // Once the matching row is found, a failed column search ends the lookup instead
                // of trying later rows.
                break;
            }
        }
        return null;
    }

    /**
     * Splits a row-major cabinet index using the total cabinet width. With width 4, index 9
     * becomes x = 1, y = 2.
     */
    public Cabinet getCabinet(int idx) {
        if (mWorkgroup == null) {
            Log.e(TAG, "getCabinet(), Cabinet null reference");
            return null;
        }

        Size sizeLayout = getLayoutCabinetInSBox();
        int y = idx / sizeLayout.getWidth();
        int x = idx % sizeLayout.getWidth();
        return getCabinet(x, y);
    }

    /**
     * Width is summed over the workgroups in row 0 and height over those in column 0. Other rows
     * and columns are assumed to line up with them. Returns null if any of those workgroups is
     * missing.
     */
    public Size getLayoutCabinetInSBox(){
        Size sizeLayoutCabinet;
        Size sizeLayoutWorkgroup = getLayoutWorkgroup();

        int nCabinetWidth = 0;
        for (int gx = 0; gx < sizeLayoutWorkgroup.getWidth(); gx++) {
            Workgroup wg = getWorkgroup(gx, 0);
            if (wg == null)
                return null;

            sizeLayoutCabinet = wg.getLayoutCabinetInWorkgroup();
            int nWidth = sizeLayoutCabinet.getWidth();
            nCabinetWidth += nWidth;
        }

        int nCabinetHeight = 0;
        for (int gy = 0; gy < sizeLayoutWorkgroup.getHeight(); gy++) {
            Workgroup wg = getWorkgroup(0, gy);
            if (wg == null)
                return null;

            sizeLayoutCabinet = wg.getLayoutCabinetInWorkgroup();
            int nHeight = sizeLayoutCabinet.getHeight();
            nCabinetHeight += nHeight;
        }
        return new Size(nCabinetWidth, nCabinetHeight);
    }

    /**
     * Cabinet k of the result is at (k % width, k / width); a slot is null wherever getCabinet
     * finds no cabinet.
     */
    public Cabinet[]  getCabinets(){
        if(mWorkgroup==null){
            Log.e(TAG, "getCabinet(), Cabinet null reference");
            return null;
        }

        Size layoutCabinetSBox  = getLayoutCabinetInSBox();
        Cabinet []cab = new Cabinet[layoutCabinetSBox.getWidth()*layoutCabinetSBox.getHeight()];
        for(int y = 0; y<layoutCabinetSBox.getHeight(); y++){
            for(int x = 0; x<layoutCabinetSBox.getWidth(); x++){
                Cabinet c= getCabinet(x, y);
                cab[y* layoutCabinetSBox.getWidth()+x] = c;
            }
        }
        return cab;
    }

    /**
     * One int per cabinet in row-major order, taken from the cabinet's SpotAdjust value through
     * toInt.
     */
    public int[] getSpotAdjustTypeCabinets(){
        if(mWorkgroup==null){
            Log.e(TAG, "getSpotAdjustTypeCabinets(), Cabinet null reference");
            return null;
        }

        Size layoutCabinetSBox  = getLayoutCabinetInSBox();
        int [] type = new int[layoutCabinetSBox.getWidth()*layoutCabinetSBox.getHeight()];
        for(int y = 0; y<layoutCabinetSBox.getHeight(); y++){
            for(int x = 0; x<layoutCabinetSBox.getWidth(); x++){
                Cabinet c= getCabinet(x, y);
                type[y* layoutCabinetSBox.getWidth()+x] = c.SpotAdjust.toInt();
            }
        }
        return type;
    }

    public int[] getSpotActiveTypeCabinets(){
        if(mWorkgroup==null){
            Log.e(TAG, "getSpotActiveTypeCabinets(), Cabinet null reference");
            return null;
        }

        Size layoutCabinetSBox  = getLayoutCabinetInSBox();
        int [] type = new int[layoutCabinetSBox.getWidth()*layoutCabinetSBox.getHeight()];
        for(int y = 0; y<layoutCabinetSBox.getHeight(); y++){
            for(int x = 0; x<layoutCabinetSBox.getWidth(); x++){
                Cabinet c= getCabinet(x, y);
                type[y* layoutCabinetSBox.getWidth()+x] = c.SpotActive.toInt();
            }
        }
        return type;
    }

    /**
     * Three ints per cabinet, so cabinet k fills indices 3k to 3k + 2 with elements 0, 4 and 8 of
     * its CurrentMatrix.
     */
    public int[] getCCMatrixCabinets(){
        if (mWorkgroup == null) {
            Log.e(TAG, "getCCMatrixCabinets(), Cabinet null reference");
            return null;
        }

        Size layoutCabinetSBox = getLayoutCabinetInSBox();
        int[] RGBMatrix = new int[layoutCabinetSBox.getWidth() * layoutCabinetSBox.getHeight() * 3];
        for(int nIdx = 0, y = 0; y < layoutCabinetSBox.getHeight(); y++){
            for(int x = 0; x < layoutCabinetSBox.getWidth(); x++){
                int[] CCMatrix = getCabinet(x, y).CurrentMatrix;
                RGBMatrix[nIdx++] = CCMatrix[0];
                RGBMatrix[nIdx++] = CCMatrix[4];
                RGBMatrix[nIdx++] = CCMatrix[8];
            }
        }
        return RGBMatrix;
    }

    //Module
    public Module getModule(int x, int y) {
        if(mWorkgroup==null){
            Log.e(TAG, "getModule(), Module null reference");
            return null;
        }
        Size  layoutGirdSBox = getLayoutWorkgroup();
        // outcy first sums module rows, then is reused to sum module columns of the matched row
        int outcy = 0;
        Module module = null;
        for(int outwy = 0; outwy < layoutGirdSBox.getHeight(); outwy ++){
            Workgroup wg = getWorkgroup(0, outwy);
            if(wg == null)
                return null;

            Size sbxLayoutWG = wg.getLayoutCabinetInWorkgroup();
            for(int icy = 0; icy <sbxLayoutWG.getHeight(); icy++){
                Cabinet cab = wg.getCabinet(0, icy);
                Size sbxLayoutCab = cab.getLayoutModuleInCabinet();
                outcy += sbxLayoutCab.getHeight();
                if(outcy > y ){
                    int moduleY = y - (outcy - sbxLayoutCab.getHeight());
                    // The counter is reset so the same variable can sum module columns along the
                    // matched cabinet row.
                    outcy = 0;
                    for(int outwx = 0; outwx < layoutGirdSBox.getWidth(); outwx ++){
                        wg = getWorkgroup(outwx,  outwy);
                        if(wg == null)
                            return null;
                        sbxLayoutWG = wg.getLayoutCabinetInWorkgroup();
                        for(int in_cx = 0; in_cx < sbxLayoutWG.getWidth(); in_cx ++){
                            cab = wg.getCabinet(in_cx,  icy);
                            if(cab == null)
                                return null;
                            sbxLayoutCab = cab.getLayoutModuleInCabinet();

                            outcy += sbxLayoutCab.getWidth();
                            if(outcy > x){
                                // Removes the current cabinet's width again, leaving the column
                                // offset where this cabinet starts. x minus that offset is the
                                // column inside the cabinet.
                                outcy -= sbxLayoutCab.getWidth();
                                module = cab.getModule(x - outcy, moduleY);
                                break;
                            }
                        }
                        if(module != null)
                            break;
                    }
                }
                // A found module must break out of both enclosing loops, so the check is repeated
                // at each level.
                if(module != null)
                    break;
            }
            if(module != null)
                return module;
        }

        return module;
    }

    /**
     * Row-major module index split by the total module width from getLayoutModuleInSBox.
     */
    public Module getModule(int idx) {
        if(mWorkgroup==null){
            Log.e(TAG, "getModule(), Module null reference");
            return null;
        }

        Size sizeLayout = getLayoutModuleInSBox();
        int y = idx / sizeLayout.getWidth();
        int x = idx % sizeLayout.getWidth();
        return getModule(x, y);
    }

    /**
     * Width adds the module widths of the cabinets in cabinet row 0 of every workgroup in
     * workgroup row 0; the loop variable outwy runs over columns here. Height adds the module
     * heights of the column-0 cabinets of every workgroup in column 0. Returns null if one of
     * those workgroups is missing.
     */
    public Size getLayoutModuleInSBox() {
        Size layoutGirdSBox = getLayoutWorkgroup();
        int outwx = 0;
        for(int outwy = 0; outwy < layoutGirdSBox.getWidth(); outwy ++){
            Workgroup wg = getWorkgroup(outwy,  0);
            if(wg == null)
                return null;

            Size sbxLayoutWG = wg.getLayoutCabinetInWorkgroup();
            for(int icx =0; icx <sbxLayoutWG.getWidth(); icx++) {
                Cabinet cab = wg.getCabinet(icx, 0);
                Size sbxLayoutCab = cab.getLayoutModuleInCabinet();
                outwx += sbxLayoutCab.getWidth();
            }
        }

        int outwy = 0;
        for(int gy = 0; gy < layoutGirdSBox.getHeight(); gy ++){
            Workgroup wg = getWorkgroup(0, gy);
            if(wg == null)
                return null;

           Size sbxLayoutWG = wg.getLayoutCabinetInWorkgroup();
            for(int icx =0; icx <sbxLayoutWG.getHeight(); icx++) {
                Cabinet cab = wg.getCabinet(0, icx);
                Size sbxLayoutCab = cab.getLayoutModuleInCabinet();
                outwy += sbxLayoutCab.getHeight();
            }
        }

        return  new Size(outwx,  outwy);
    }

    /**
     * Uses no instance state and scans a row-major type array of size width * height. It returns
     * the bounding box of cells equal to 1, with right and bottom exclusive. Example: 1s at (1,0)
     * and (2,1) give left 1, top 0, right 3, bottom 2. When no cell is 1, a 4x3 size leaves left
     * 3, top 2, right 1, bottom 1.
     */
    public Rect getRectActiveModule(Size size, int[] type) {
        int minY = size.getHeight() - 1;
        int minX = size.getWidth() - 1;
        int maxY = 0;
        int maxX = 0;

        for (int y = 0; y < size.getHeight(); y++) {
            for (int x = 0; x < size.getWidth(); x++) {
                if (type[y * size.getWidth() + x] == 1) {
                    minY = Math.min(minY, y);
                    minX = Math.min(minX, x);
                    maxY = Math.max(maxY, y);
                    maxX = Math.max(maxX, x);
                }
            }
        }

        Rect rect = new Rect();
        rect.left = minX;
        rect.right = maxX + 1;
        rect.top = minY;
        rect.bottom = maxY + 1;

        return rect;
    }

    /**
     * Module k of the result is at (k % width, k / width); null entries appear wherever getModule
     * finds nothing.
     */
    public Module[] getModules(){
        if(mWorkgroup==null){
            Log.e(TAG, "getModule(), Module null reference");
            return null;
        }

        Size layoutModuleSBox = getLayoutModuleInSBox();
        Module[] module = new Module[layoutModuleSBox.getWidth()*layoutModuleSBox.getHeight()];
        for(int y = 0; y<layoutModuleSBox.getHeight(); y++){
            for(int x = 0; x<layoutModuleSBox.getWidth(); x++){
                Module m = getModule(x, y);
                module[y* layoutModuleSBox.getWidth()+x] = m;
            }
        }
        return module;
    }

    /**
     * Three ints per module in row-major order, taken from CurrentMatrix elements 0, 4 and 8.
     */
    public int[] getCCMatrixModules(){
        if(mWorkgroup==null){
            Log.e(TAG, "getCCMatrixModules(), Module null reference");
            return null;
        }

        Size layoutModuleSBox  = getLayoutModuleInSBox();
        int[] CCMatrixModules = new int[layoutModuleSBox.getWidth() * layoutModuleSBox.getHeight() * 3];
        for(int nIdx = 0, y = 0; y < layoutModuleSBox.getHeight(); y++){
            for(int x = 0; x < layoutModuleSBox.getWidth(); x++){
                Module m = getModule(x, y);
                int[] CCMatrix = m.CurrentMatrix;
                CCMatrixModules[nIdx++] = CCMatrix[0];
                CCMatrixModules[nIdx++] = CCMatrix[4];
                CCMatrixModules[nIdx++] = CCMatrix[8];
            }
        }
        return CCMatrixModules;
    }

    public int[] getCCGradationModules(){
        if(mWorkgroup==null){
            Log.e(TAG, "getCCGradationModules(), Module null reference");
            return null;
        }

        Size layoutModuleSBox  = getLayoutModuleInSBox();
        // Each module contributes a block of 36 ints, so module k fills indices 36k to 36k + 35.
        int[] CCGradationModules = new int[layoutModuleSBox.getWidth() * layoutModuleSBox.getHeight() * 36];
        for(int y = 0; y<layoutModuleSBox.getHeight(); y++){
            for(int x = 0; x<layoutModuleSBox.getWidth(); x++){
                Module m = getModule(x, y);
                int[] CCGradations = m.CurrentGradationCC;
                for (int nIdx = 0; nIdx < 36; nIdx++)
                    CCGradationModules[(y * layoutModuleSBox.getWidth() + x) * 36 + nIdx] = CCGradations[nIdx];
            }
        }
        return CCGradationModules;
    }

    /**
     * rect is in module coordinates and the output is packed relative to it. Six values per module
     * are copied from CurrentR2RGain, so a 2x2 rect gives 24 ints and the module at (rect.left +
     * 1, rect.top) fills indices 6 to 11.
     */
    public int[] getR2RGainModules(Rect rect){
        if(mWorkgroup==null){
            Log.e(TAG, "getR2RGainModules(), Module null reference");
            return null;
        }

        int[] R2RGainModules = new int[rect.width() * rect.height() * 6];
        for(int nIdx = 0, y = rect.top; y < rect.top + rect.height(); y++){
            for(int x = rect.left; x < rect.left + rect.width(); x++){
                Module m = getModule(x, y);
                int [] R2RGain = m.CurrentR2RGain;
                for (int nIdx2 = 0; nIdx2 < 6; nIdx2++) {
                    R2RGainModules[nIdx * 6 + nIdx2] = R2RGain[nIdx2];
                }
                nIdx++;
            }
        }
        return R2RGainModules;
    }

    /**
     * Same packing as getR2RGainModules, but with 54 values per module taken whole from
     * CurrentR2RGain9Points.
     */
    public int[] getR2R9PointsModules(Rect rect){
        if(mWorkgroup==null){
            Log.e(TAG, "getR2RGainModules(), Module null reference");
            return null;
        }

        int[] R2R9PointsModules = new int[rect.width() * rect.height() * 54];
        for(int nIdx = 0, y = rect.top; y < rect.top + rect.height(); y++){
            for(int x = rect.left; x < rect.left + rect.width(); x++){
                Module m = getModule(x, y);
                int [] R2RGain = m.CurrentR2RGain9Points;
                for (int nIdx2 = 0; nIdx2 < 54; nIdx2++) {
                    R2R9PointsModules[nIdx * 54 + nIdx2] = R2RGain[nIdx2];
                }
                nIdx++;
            }
        }
        return R2R9PointsModules;
    }

    /**
     * Writes one source's half of the interleaved 9-point gains. Each of the 9 points owns 6
     * slots, and source 0 uses the even slots while any other source uses the odd ones. The list
     * needs one 27-value array per cell of rect in row-major order, including cells it skips. The
     * method returns true whenever the slot array exists.
     */
    public boolean setR2R9PointsModules(int nSource, Rect rect, ArrayList<int[]> R2R9PointsMatrix){
        if(mWorkgroup==null){
            Log.e(TAG, "setR2R9PointsModules(), Module null reference");
            return false;
        }

        int nPatternOffset = nSource == 0 ? 0 : 1;
        for(int y = rect.top; y < rect.top + rect.height(); y++){
            for(int x = rect.left; x < rect.left + rect.width(); x++){
                Module m = getModule(x, y);
                // Modules whose SpotAdjust is None keep their current values, but their list entry
                // is still consumed by position.
                if(m.SpotAdjust != Common.SpotAdjustType.None) {
                    int[] R2R9Points = R2R9PointsMatrix.get(rect.width() * (y - rect.top) + (x - rect.left));
                    for (int cc = 0; cc < 9; cc++) {
                        for (int cnt = 0 ; cnt < 3; cnt++) {
                            // Example: point 2, component 1, odd source writes slot 6 * 2 + 2 * 1
                            // + 1 = 15 from input index 2 * 3 + 1 = 7.
                            m.CurrentR2RGain9Points[6 * cc + 2 * cnt + nPatternOffset] = R2R9Points[cc * 3 + cnt];
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Reverses the interleaving in setR2R9PointsModules. For each module in rect it reads the 27
     * slots of one source into a 27-int block at nIdx * 27. Unlike the setter, it reads every
     * module regardless of SpotAdjust.
     */
    public int[] getR2R9PointsModules(int nSource, Rect rect){
        if(mWorkgroup==null){
            Log.e(TAG, "getR2RGainModules(), Module null reference");
            return null;
        }

        int[] R2R9PointsModules = new int[rect.width() * rect.height() * 27];
        int nPatternOffset = nSource == 0 ? 0 : 1;
        for(int nIdx = 0, y = rect.top; y < rect.top + rect.height(); y++){
            for(int x = rect.left; x < rect.left + rect.width(); x++){
                Module m = getModule(x, y);
                int [] R2RGain = m.CurrentR2RGain9Points;
                for (int wg9 = 0; wg9 < 9; wg9++) {
                    for (int cnt = 0 ; cnt < 3; cnt++) {
                        R2R9PointsModules[nIdx*27 + 3 * wg9 + cnt] = R2RGain[6 * wg9 + 2 * cnt + nPatternOffset];
                    }
                }
                nIdx++;
            }
        }
        return R2R9PointsModules;
    }

    /**
     * One SpotAdjust value per module of rect, packed row-major from index 0 relative to rect.left
     * and rect.top.
     */
    public int[] getSpotAdjustTypeModules(Rect rect){
        if(mWorkgroup==null){
            Log.e(TAG, "getSpotAdjustTypeModules(), Module null reference");
            return null;
        }

        int[] type = new int[rect.width() * rect.height()];
        for(int nIdx = 0, y = rect.top; y < rect.top + rect.height(); y++){
            for(int x = rect.left; x < rect.left + rect.width(); x++){
                Module m = getModule(x, y);
                type[nIdx++] = m.SpotAdjust.toInt();
            }
        }
        return type;
    }

    /**
     * One SpotAdjust value per module over the whole box, at index y * width + x of the module
     * layout.
     */
    public int[] getSpotAdjustTypeModules(){
        if(mWorkgroup==null){
            Log.e(TAG, "getSpotAdjustTypeModules(), Module null reference");
            return null;
        }

        Size layoutModuleSBox = getLayoutModuleInSBox();
        int[] type = new int[layoutModuleSBox.getWidth() * layoutModuleSBox.getHeight()];
        for(int y = 0; y<layoutModuleSBox.getHeight(); y++){
            for(int x = 0; x<layoutModuleSBox.getWidth(); x++){
                Module m = getModule(x, y);
                type[y* layoutModuleSBox.getWidth()+x] = m.SpotAdjust.toInt();
            }
        }

        return type;
    }

    /**
     * Same layout as getSpotAdjustTypeModules, but each entry comes from the module's SpotActive
     * value.
     */
    public int[] getSpotActiveTypeModules(){
        if(mWorkgroup==null){
            Log.e(TAG, "getSpotActiveTypeModules(), Module null reference");
            return null;
        }

        Size layoutModuleSBox = getLayoutModuleInSBox();
        int[] type = new int[layoutModuleSBox.getWidth() * layoutModuleSBox.getHeight()];
        for(int y = 0; y<layoutModuleSBox.getHeight(); y++){
            for(int x = 0; x<layoutModuleSBox.getWidth(); x++){
                Module m = getModule(x, y);
                type[y* layoutModuleSBox.getWidth()+x] = m.SpotActive.toInt();
            }
        }

        return type;
    }
}
