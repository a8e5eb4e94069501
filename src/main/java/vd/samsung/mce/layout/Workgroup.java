package vd.samsung.mce.layout;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

/**
 * Workgroup refers to its parent SBox instance.<br>
 * Workgroup includes 2D Cabinet itself.<br>
 * <br>
 * [Hierarchy]
 * 		- SBox * n_sbox
 * 			- Workgroup * n_workgroup
 * 				- Cabinet * >0
 */
public class Workgroup {

	/**
	 * For debug TAG.
	 */
	private static final String TAG = "LayoutWorkgroup";

	/**
	 * Its parent SBox instance object.<br>
	 * It is set by setParentSBox.
	 */
	private transient SBox mSBox = null;

	/**
	 * IP address of Workgroup's first SBox.
	 */
	private String mIP = null;

	/**
	 * The position of current Workgroup's effective area in SBox Virtual Screen.
	 */
	private Rect mPosition = null;

	/**
	 * It is the beginning point of current Workgroup's effective area in Virtual Screen of SBox.
	 */
	private Point mPoint = null;

	/**
	 * The 2D Cabinet array, indexed as [y][x].
	 */
	private Cabinet[][] mCabinets = null;

	/**
	 * Workgroup number.
	 */
	private int mID;

	/**
	 * @param id Workgroup number.
	 */
	public Workgroup(int id) {
		mID = id;
	}

	/**
	 * Returns total modules size of Workgroup.<br>
	 * The height is the sum of the module heights of the first-column Cabinets,
	 * the width is the sum of the module widths of the first-row Cabinets.
	 *
	 * @return The result size.
	 */
	public Size getLayoutModuleInWorkgroup() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			return new Size(0, 0);
		}

		int w = 0, h = 0;
		// Height is summed down column 0 and width across row 0, so the result is exact only when
		// all Cabinets in a row share a height and all in a column share a width.
		for (int i = 0; i < mCabinets.length; i++)
			h += mCabinets[i][0].getLayoutModuleInCabinet().getHeight();
		for (int i = 0; i < mCabinets[0].length; i++)
			w += mCabinets[0][i].getLayoutModuleInCabinet().getWidth();

		return new Size(w, h);
	}

	/**
	 * Returns the number of Cabinets of Workgroup in columns (width) and rows (height).
	 *
	 * @return The result size.
	 */
	public Size getLayoutCabinetInWorkgroup() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			return new Size(0, 0);
		}

		int w, h;
		w = mCabinets[0].length;
		h = mCabinets.length;

		return new Size(w, h);
	}

	/**
	 * Set the number of Cabinets of Workgroup from parameter.<br>
	 * The Cabinet array is reallocated when the size changes; a null or empty size clears it.
	 *
	 * @param size Cabinet count in columns (width) and rows (height)
	 */
	public void setLayoutCabinetInWorkgroup(Size size) {
		// A zero width or height clears the grid, so every accessor then takes its empty branch.
		if(size == null || size.getHeight() == 0 || size.getWidth() == 0){
			mCabinets = null;
		}else if (mCabinets == null || mCabinets.length != size.getHeight() ||
				mCabinets[0].length != size.getWidth()) {
			mCabinets = new Cabinet[size.getHeight()][size.getWidth()];
		}
	}

	/**
	 * Get Caninet from current Workgroup.<br>
	 * When selecting a Cabinet, it is expressed by using row and column like Grapgh.<br>
	 * (0, 0) is the first point.
	 *
	 * @param x Cabinet position of x.
	 * @param y Cabinet position of y.
	 *
	 * @return Cabinet information.
	 */
	public Cabinet getCabinet(int x, int y) {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getCabinet(), Cabinet null reference");
			return null;
		}
		// Only upper bounds are checked; a negative x or y is not caught here.
		if (mCabinets.length <= y || mCabinets[y].length <= x) {
			Log.e(TAG, "getCabinet(), Over range Cabinet index,"
					+ " size(X:" + mCabinets[0].length + " Y:" + mCabinets.length + ")"
					+ ", select(X: " + x + ", Y: " + y + ")");
			return null;
		}
		return mCabinets[y][x];
	}

	/**
	 * Set Caninet to current Workgroup from parameter.
	 *
	 * @param x Cabinet position of x
	 * @param y Cabinet position of y
	 * @param cabinet Modified Cabinet object
	 */
	public void setCabinet(int x, int y, Cabinet cabinet) {
		if (mCabinets == null || mCabinets.length == 0
				|| mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "setCabinet(), Cabinet null reference");
			return;
		}
		if (mCabinets.length <= y || mCabinets[y].length <= x) {
			Log.e(TAG, "setCabinet(), Over range Cabinet index,"
					+ " size(X:" + mCabinets[0].length + " Y:" + mCabinets.length + ")"
					+ ", select(X: " + x + ", Y: " + y + ")");
			return;
		}

		// The Cabinet gets its parent link before it is stored; a null cabinet throws here,
		// leaving the slot unchanged.
		cabinet.setParentWorkgroup(this);
		mCabinets[y][x] = cabinet;
	}

	/**
	 * Get Caninet from current Workgroup.<br>
	 * When selecting a Cabinet, it is expressed by using 1D index.<br>
	 * 0 is the first point.
	 *
	 * @param index Cabinet position of index. It counts from top-left to the right, then row by row downwards.
	 * @return Cabinet information.
	 */
	public Cabinet getCabinet(int index) {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getCabinet(), Cabinet null reference");
			return null;
		}

		int w, size;
		w = mCabinets[0].length;
		size = mCabinets.length * w;
		// Only the upper bound is checked. Example: 3 columns, 2 rows give size 6, and index 4
		// maps to row 1, column 1.
		if (size <= index) {
			Log.e(TAG, "getCabinet(), Over range Cabinet index, size: " + size + ", select: " + index);
			return null;
		}

		return mCabinets[index / w][index % w];
	}

	/**
	 * Set Caninet to current Workgroup from parameter.
	 *
	 * @param index Cabinet position of index. It counts from top-left to the right, then row by row downwards.
	 * @param cabinet Modified Cabinet object
	 */
	public void setCabinet(int index, Cabinet cabinet) {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "setCabinet(), Cabinet null reference");
			return;
		}

		int w, size;
		w = mCabinets[0].length;
		size = mCabinets.length * w;
		if (size <= index) {
			Log.e(TAG, "setCabinet(), Over range Cabinet index, size: " + size + ", select: " + index);
			return;
		}

		// The Cabinet gets its parent link before it is stored; a null cabinet throws here.
		cabinet.setParentWorkgroup(this);
		mCabinets[index / w][index % w] = cabinet;
	}

	/**
	 * Returns all Cabinet set of current Workgroup.<br>
	 * The all Cabinet consists 2D array.
	 *
	 * @return All Cabinets.
	 */
	public Cabinet[][] getCabinets() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getCabinets(), Cabinet null reference");
			return null;
		}

		// The live array is returned, so writes by the caller change this Workgroup and skip
		// setParentWorkgroup.
		return mCabinets;
	}

	/**
	 * Get all spot adjust data at all Cabinet in Workgroup.<br>
	 * The collection starts from the index[0][0] of the mCabinets array variable and iterates through the x space.
	 *
	 * @return the spot adjust data set from all Cabinet in Workgroup.
	 */
	public int[] getSpotAdjustTypeCabinets() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getSpotAdjustTypeCabinets(), Cabinet null reference");
			return null;
		}

		// One value per Cabinet, row by row from [0][0]; every slot must hold a Cabinet or the
		// read throws.
		int[] out = new int[mCabinets.length * mCabinets[0].length];
		int n = 0;
		for (int y = 0; y < mCabinets.length; y++)
			for (int x = 0; x < mCabinets[0].length; x++) {
				out[n++] = mCabinets[y][x].SpotAdjust.toInt();
			}

		return out;
	}

	/**
	 * Get all spot active status data at all Cabinet in Workgroup.<br>
	 * The collection starts from the index[0][0] of the mCabinets array variable and iterates through the x space.
	 *
	 * @return the spot active status data set from all Cabinet in Workgroup.
	 */
	public int[] getSpotActiveTypeCabinets() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getSpotActiveTypeCabinets(), Cabinet null reference");
			return null;
		}

		// One value per Cabinet, row by row from [0][0]; every slot must hold a Cabinet or the
		// read throws.
		int[] out = new int[mCabinets.length * mCabinets[0].length];
		int n = 0;
		for (int y = 0; y < mCabinets.length; y++)
			for (int x = 0; x < mCabinets[0].length; x++) {
				out[n++] = mCabinets[y][x].SpotActive.toInt();
			}

		return out;
	}

	/**
	 * Get color correction matrix data at all Cabinet in Workgroup.<br>
	 * The collection starts from the index[0][0] of the mCabinets array variable and iterates through the x space.
	 *
	 * @return the color correction data set from all Cabinet in Workgroup.
	 */
	public int[] getCCMatrixCabinets() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getCCMatrixCabinets(), Cabinet null reference");
			return null;
		}

		int n = 0;
		// Three values per Cabinet, in [y][x] order, taken from the diagonal of its 3x3 matrix.
		int[] out = new int[mCabinets.length * mCabinets[0].length * 3];
		for (int y = 0; y < mCabinets.length; y++)
			for (int x = 0; x < mCabinets[0].length; x++) {
				// diagonal entries of the 3x3 matrix
				out[n++] = mCabinets[y][x].CurrentMatrix[0];
				out[n++] = mCabinets[y][x].CurrentMatrix[4];
				out[n++] = mCabinets[y][x].CurrentMatrix[8];
			}

		return out;
	}

	/**
	 * Get Module from current Workgroup and Cabinet.<br>
	 * The (0,0) in modules, the position is absolute.<br>
	 * The position converting to relative position based in Cabinet and the index send to getting Module method.
	 *
	 * @param x Module position of x.
	 * @param y Module position of y.
	 * @return Module information.
	 */
	public Module getModule(int x, int y) {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getModule(), Module null reference");
			return null;
		}

		// Walks Cabinet rows, summing first-column module heights until the running total passes
		// y; mh keeps y minus the height before that row. Example: row heights 4 and 4, y = 5
		// gives row 1 and mh = 1. If y is past the total, i ends at mCabinets.length.
		int _h = 0, mh = 0, _w = 0, mw = 0, i, n;
		for (i = 0; i < mCabinets.length; i++) {
			mh = y - _h;
			_h += mCabinets[i][0].getLayoutModuleInCabinet().getHeight();
			if (_h > y)
				break;
		}
		// n is the Cabinet row that holds y; the width search then runs along that row only, so
		// its Cabinets may have widths unlike row 0.
		n = i;
		for (i = 0; i < mCabinets[n].length; i++) {
			mw = x - _w;
			_w += mCabinets[n][i].getLayoutModuleInCabinet().getWidth();
			if (_w > x)
				break;
		}

		// The Cabinet is found by (column, row) and the Module inside it by the offsets left over,
		// (mw, mh), relative to that Cabinet.
		return getCabinet(i, n).getModule(mw, mh);
	}

	/**
	 * Get Module from current Workgroup and Cabinet.<br>
	 * The (0,0) in modules, the position is absolute.<br>
	 * A 1D search is performed in the Cabinets 2D array and searches by relative position based on the index value.
	 *
	 * @param index Module position of index.
	 * @return Module information.
	 */
	public Module getModule(int index) {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getModule(), Module null reference");
			return null;
		}

		// l counts Modules in screen raster order: each module line of a Cabinet row is crossed
		// through every Cabinet in that row before the next line. Example: two Cabinets of 2x2
		// modules side by side give index 2 as Cabinet (1,0), module (0,0).
		int l = 0;
		for (int y = 0; y < mCabinets.length; y++) {
			// The row height is taken from the first Cabinet of the row, so every Cabinet in a row
			// is read as having that many module lines.
			int cmh = mCabinets[y][0].getLayoutModuleInCabinet().getHeight();
			for (int mh = 0; mh < cmh; mh++) {
				for (int x = 0; x < mCabinets[y].length; x++) {
					int cmw = mCabinets[y][x].getLayoutModuleInCabinet().getWidth();
					for (int mw = 0; mw < cmw; mw++) {
						if (l++ == index)
							return mCabinets[y][x].getModule(mw, mh);
					}
				}
			}
		}

		// Reached when index is negative or not below the total Module count.
		Log.e(TAG, "getModule(), Over range Module index, " + index);
		return null;
	}

	/**
	 * Returns all Module set of current Workgroup in newly rearranged.<br>
	 * The Modules are collected row by row into a 1D array.
	 */
	public Module[] getModules() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getModule(), Module null reference");
			return null;
		}

		// The array length comes from first-row widths and first-column heights, while the loops
		// below use each Cabinet's own width; the count written matches the length only when all
		// rows are as wide as row 0.
		Size wg=getLayoutModuleInWorkgroup();
		Module[] modules = new Module[wg.getHeight() * wg.getWidth()];
		int n = 0;
		// Same raster order as getModule(int), so modules[i] equals getModule(i).
		for (int y = 0; y < mCabinets.length; y++) {
			int cmh = mCabinets[y][0].getLayoutModuleInCabinet().getHeight();
			for (int mh = 0; mh < cmh; mh++) {
				for (int x = 0; x < mCabinets[y].length; x++) {
					int cmw = mCabinets[y][x].getLayoutModuleInCabinet().getWidth();
					for (int mw = 0; mw < cmw; mw++) {
						modules[n++] = mCabinets[y][x].getModule(mw, mh);
					}
				}
			}
		}

		return modules;
	}

	/**
	 * All Modules are searched in the mCabinets variable of the Workgroup.<br>
	 * Get spot adjust data at all Module in Workgroup.
	 *
	 * @return the spot adjust data set from all Module in Workgroup.
	 */
	public int[] getSpotAdjustTypeModules() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getSpotAdjustTypeModules(), Module null reference");
			return null;
		}

		Size wg=getLayoutModuleInWorkgroup();
		// Filled in the same raster order as getModules, one value per Module.
		int[] out = new int[wg.getHeight() * wg.getWidth()];
		int n = 0;
		for (int y = 0; y < mCabinets.length; y++) {
			int cmh = mCabinets[y][0].getLayoutModuleInCabinet().getHeight();
			for (int mh = 0; mh < cmh; mh++) {
				for (int x = 0; x < mCabinets[y].length; x++) {
					int cmw = mCabinets[y][x].getLayoutModuleInCabinet().getWidth();
					for (int mw = 0; mw < cmw; mw++) {
						out[n++] = mCabinets[y][x].getModule(mw, mh).SpotAdjust.toInt();
					}
				}
			}
		}

		return out;
	}

	/**
	 * All Modules are searched in the mCabinets variable of the Workgroup. Get spot active status data at all Module in Workgroup.
	 *
	 * @return the spot active status data set from all Module in Workgroup.
	 */
	public int[] getSpotActiveTypeModules() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getSpotActiveTypeModules(), Module null reference");
			return null;
		}

		Size wg=getLayoutModuleInWorkgroup();
		// Filled in the same raster order as getModules, one value per Module.
		int[] out = new int[wg.getHeight() * wg.getWidth()];
		int n = 0;
		for (int y = 0; y < mCabinets.length; y++) {
			int cmh = mCabinets[y][0].getLayoutModuleInCabinet().getHeight();
			for (int mh = 0; mh < cmh; mh++) {
				for (int x = 0; x < mCabinets[y].length; x++) {
					int cmw = mCabinets[y][x].getLayoutModuleInCabinet().getWidth();
					for (int mw = 0; mw < cmw; mw++) {
						out[n++] = mCabinets[y][x].getModule(mw, mh).SpotActive.toInt();
					}
				}
			}
		}

		return out;
	}

	/**
	 * Get color correction matrix data at all Module in Workgroup.<br>
	 * It iterates over the module size from getLayoutModuleInWorkgroup and gets each Module by getModule.
	 *
	 * @return the color correction data set from all Module in Workgroup.
	 */
	public int[] getCCMatrixModules() {
		if (mCabinets == null || mCabinets.length == 0 ||
				mCabinets[0] == null || mCabinets[0].length == 0) {
			Log.e(TAG, "getCCMatrixModules(), Module null reference");
			return null;
		}

		Size wg=getLayoutModuleInWorkgroup();
		int n = 0;
		// Three values per Module: entries 0, 4 and 8 of the row-major 3x3 matrix. Example: 4x2
		// modules give 24 ints.
		int[] out = new int[wg.getWidth() * wg.getHeight() * 3];
		// Each Module is looked up again by absolute (x, y) through getModule(int, int), which
		// rescans the Cabinet rows on every call.
		for (int y = 0; y < wg.getHeight(); y++)
			for (int x = 0; x < wg.getWidth(); x++) {
				int[] out2 = getModule(x, y).CurrentMatrix;
				// diagonal entries of the 3x3 matrix
				out[n++] = out2[0];
				out[n++] = out2[4];
				out[n++] = out2[8];
			}

		return out;
	}

	/**
	 * Get workgroup number.
	 *
	 * @return workgroup number.
	 */
	public int getID() {
		return mID;
	}

	/**
	 * Get IP address of Workgroup's first SBox.
	 *
	 * @return SBox IP address.
	 */
	public String getIP() {
		return mIP;
	}

	/**
	 * Get its parent SBox instance object.
	 *
	 * @return SBox object
	 */
	public SBox getParentSBox() {
		return mSBox;
	}

	/**
	 * Get the beginning point of current Workgroup's effective area in Virtual Screen of SBox.
	 *
	 * @return The beginning point
	 */
	public Point getPointInSBox() {
		return this.mPoint;
	}

	/**
	 * Get the position of Workgroup's effective area in Virtual Screen of SBox.
	 *
	 * @return The positon of Workgroup in SBox Virtual screen.
	 */
	public Rect getRectInSBox() {
		return this.mPosition;
	}

	/**
	 * Set IP address of Workgroup's first SBox.
	 *
	 * @param ip SBox of first IP address
	 */
	public void setIP(String ip) {
		mIP = ip;
	}

	/**
	 * Set its parent SBox instance object.
	 *
	 * @param sBox parent SBox
	 */
	public void setParentSBox(SBox sBox) {
		mSBox = sBox;
	}

	/**
	 * Set the beginning point of current Workgroup's effective area in Virtual Screen of SBox.
	 *
	 * @param point The beginning point
	 */
	public void setPointInSBox(Point point) {
		mPoint = point;
	}

	/**
	 * Set the position of Workgroup's effective area in Virtual Screen of SBox.
	 *
	 * @param position The positon of Workgroup in SBox Virtual screen.
	 */
	public void setRectInSBox(Rect position) {
		this.mPosition = position;
	}
}
