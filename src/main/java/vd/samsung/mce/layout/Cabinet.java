package vd.samsung.mce.layout;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

/**
 * Cabinet refers to its parent Workgroup instance.<br>
 * Cabinet includes 2D Module itself.<br>
 * <br>
 * [Hierarchy]
 * 		- SBox * n_sbox
 * 			- Workgroup * n_workgroup
 * 				- Cabinet * >0
 * 					- Module * >0
 */
public class Cabinet {

	/**
	 * For debug TAG.
	 */
	private static final String TAG = "LayoutCabinet";

	/**
	 * Cabinet ID on its channel (the MDC device ID of the cabinet).
	 */
	public final int ID;

	/**
	 * Spot calibration mode of the Cabinet.
	 */
	public Common.SpotAdjustType SpotAdjust = Common.SpotAdjustType.None;

	/**
	 * Spot calibration state of the Cabinet.
	 */
	public Common.SpotActiveType SpotActive = Common.SpotActiveType.OFF;

	/**
	 * Color correction matrix, 3x3 row-major.
	 */
	public int[] CurrentMatrix = new int[9];

	/**
	 * Its parent Workgroup instance object.<br>
	 * It is set by setParentWorkgroup.
	 */
	private transient Workgroup mWorkgroup = null;

	/**
	 * Whether the cabinet answered (is powered and present on the channel).
	 */
	private boolean mExist = false;

	/**
	 * Pixel pitch in mm.
	 */
	private float mPitch = 0;

	/**
	 * Resolution of the cabinet in pixels.
	 */
	private Size mResolution = null;

	/**
	 * Number of Modules in columns (width) and rows (height).
	 */
	private Size mLayoutModule = null;

	/**
	 * The position of the Cabinet in the Workgroup's area, right and bottom exclusive.
	 */
	private Rect mPosition = null;

	/**
	 * The beginning point of the Cabinet in its Workgroup.
	 */
	private Point mPoint = null;

	/**
	 * The 2D Module array, indexed as [y][x].
	 */
	private Module[][] mModules = null;

	/**
	 * @param id Cabinet ID.
	 */
	public Cabinet(int id) {
		ID = id;
	}

	/**
	 * Get Cabinet ID.
	 *
	 * @return Cabinet ID.
	 */
	public int getID() {
		return ID;
	}

	public boolean isExist() {
		return mExist;
	}

	public void setExist(boolean exist) {
		mExist = exist;
	}

	/**
	 * The float is boxed, so this never returns null.
	 */
	public Float getPitch() {
		return mPitch;
	}

	public void setPitch(float pitch) {
		mPitch = pitch;
	}

	public Size getResolution() {
		return mResolution;
	}

	public void setResolution(Size resolution) {
		mResolution = resolution;
	}

	/**
	 * Returns the number of Modules of Cabinet in columns (width) and rows (height).
	 *
	 * @return The Module layout, null until it is set.
	 */
	public Size getLayoutModuleInCabinet() {
		return mLayoutModule;
	}

	/**
	 * Set the number of Modules of Cabinet from parameter.<br>
	 * The Module array is reallocated when the size changes; a null or empty size clears it.
	 *
	 * @param size Module count in columns (width) and rows (height)
	 */
	public void setLayoutModuleInCabinet(Size size) {
		mLayoutModule = size;
		// A size with zero width or height is treated like null, so getModule and setModule report
		// no Modules.
		if (size == null || size.getHeight() == 0 || size.getWidth() == 0) {
			mModules = null;
		} else if (mModules == null || mModules.length != size.getHeight() ||
				mModules[0].length != size.getWidth()) {
			mModules = new Module[size.getHeight()][size.getWidth()];
		}
	}

	/**
	 * Get Module from current Cabinet.<br>
	 * (0, 0) is the top-left Module.
	 *
	 * @param x Module position of x.
	 * @param y Module position of y.
	 * @return Module information, null when out of range.
	 */
	public Module getModule(int x, int y) {
		if (mModules == null || mModules.length == 0 ||
				mModules[0] == null || mModules[0].length == 0) {
			Log.e(TAG, "getModule(), Module null reference");
			return null;
		}
		// Rows are checked one by one, so a row shorter than row 0 is also caught.
		if (x < 0 || y < 0 || mModules.length <= y || mModules[y].length <= x) {
			Log.e(TAG, "getModule(), Over range Module index,"
					+ " size(X:" + mModules[0].length + " Y:" + mModules.length + ")"
					+ ", select(X: " + x + ", Y: " + y + ")");
			return null;
		}
		return mModules[y][x];
	}

	/**
	 * Set Module to current Cabinet from parameter.
	 *
	 * @param index Module position of index. It counts from top-left to the right, then row by row downwards.
	 * @param module Module object
	 */
	public void setModule(int index, Module module) {
		if (mModules == null || mModules.length == 0 ||
				mModules[0] == null || mModules[0].length == 0) {
			Log.e(TAG, "setModule(), Module null reference");
			return;
		}

		int w = mModules[0].length;
		int size = mModules.length * w;
		if (index < 0 || size <= index) {
			Log.e(TAG, "setModule(), Over range Module index, size: " + size + ", select: " + index);
			return;
		}

		// Every stored Module points back to this Cabinet.
		module.setParentCabinet(this);
		// Row-major: with 4 Modules per row, index 6 goes to y = 1, x = 2.
		mModules[index / w][index % w] = module;
	}

	/**
	 * Returns all Modules of current Cabinet as a 2D array indexed [y][x].<br>
	 * The live array is returned; it is null until the Module layout is set.
	 *
	 * @return All Modules.
	 */
	public Module[][] getModules() {
		return mModules;
	}

	public Workgroup getParentWorkgroup() {
		return mWorkgroup;
	}

	public void setParentWorkgroup(Workgroup workgroup) {
		mWorkgroup = workgroup;
	}

	public Rect getRectInWorkgroup() {
		return mPosition;
	}

	public void setRectInWorkgroup(Rect position) {
		mPosition = position;
	}

	public Point getPointInWorkgroup() {
		return mPoint;
	}

	public void setPointInWorkgroup(Point point) {
		mPoint = point;
	}

	/**
	 * Get the position of Cabinet in Virtual Screen of SBox: its rectangle in the Workgroup moved by
	 * the Workgroup's beginning in the SBox.
	 *
	 * @return The position, or null while the rectangle in the Workgroup is not set.
	 */
	public Rect getRectInSBox() {
		if (mPosition == null) {
			return null;
		}
		// Works on a copy, so mPosition is left unchanged. Without a parent Workgroup rectangle,
		// the position in the Workgroup is returned.
		Rect rect = new Rect(mPosition);
		Rect workgroupRect = mWorkgroup == null ? null : mWorkgroup.getRectInSBox();
		if (workgroupRect != null) {
			// Example: (0,0)-(100,50) in a Workgroup starting at (200,0) gives (200,0)-(300,50).
			rect.offset(workgroupRect.left, workgroupRect.top);
		}
		return rect;
	}
}
