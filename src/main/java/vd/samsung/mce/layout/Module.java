package vd.samsung.mce.layout;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Module refers to its parent Cabinet instance and holds the calibration data read from and
 * written to it.<br>
 * The Current arrays are sent to the device; the Initial arrays keep what was first read, to
 * restore it. A null array means no data yet.
 */
public class Module {

	/**
	 * Module ID inside its Cabinet.
	 */
	public final int ID;

	/**
	 * Spot calibration mode of the Module.
	 */
	public Common.SpotAdjustType SpotAdjust = Common.SpotAdjustType.None;

	/**
	 * Spot calibration state of the Module.
	 */
	public Common.SpotActiveType SpotActive = Common.SpotActiveType.OFF;

	/**
	 * Color correction matrix, 3x3 row-major.
	 */
	public int[] CurrentMatrix = new int[9];

	/**
	 * Gradation color correction, 12 levels x 3 channels (36 values).
	 */
	public int[] CurrentGradationCC = null;
	public int[] InitialGradationCC = null;

	/**
	 * R2R gain, 6 values; 1024 is neutral.
	 */
	public int[] CurrentR2RGain = new int[]{1024, 1024, 1024, 1024, 1024, 1024};
	/**
	 * Unlike CurrentR2RGain, which starts as six neutral 1024s, the Initial copy stays null until
	 * data is read.
	 */
	public int[] InitialR2RGain = null;

	/**
	 * R2R gain at 9 points, 54 values; 1024 is neutral.
	 */
	public int[] CurrentR2RGain9Points = null;
	public int[] InitialR2RGain9Points = null;

	/**
	 * Its parent Cabinet instance object.<br>
	 * It is set by setParentCabinet.
	 */
	private transient Cabinet mCabinet = null;

	/**
	 * The position of Module in its Cabinet, right and bottom inclusive.
	 */
	private Rect mPosition = null;

	/**
	 * The column and row of Module in its Cabinet.
	 */
	private Point mPoint = null;

	/**
	 * @param id Module ID.
	 */
	public Module(int id) {
		ID = id;
	}

	/**
	 * Get Module ID.
	 *
	 * @return Module ID.
	 */
	public int getID() {
		return ID;
	}

	public Cabinet getParentCabinet() {
		return mCabinet;
	}

	/**
	 * mCabinet is transient, so Java serialization skips it. After deserialization it is null
	 * until this is called again, and getRectInSBox then gives Cabinet coordinates.
	 */
	public void setParentCabinet(Cabinet cabinet) {
		mCabinet = cabinet;
	}

	/**
	 * Returns the stored Rect itself, not a copy; only getRectInSBox copies.
	 */
	public Rect getRectInCabinet() {
		return mPosition;
	}

	/**
	 * Keeps the given Rect itself, so later changes to it move the Module too.
	 */
	public void setRectInCabinet(Rect position) {
		mPosition = position;
	}

	public Point getPointInCabinet() {
		return mPoint;
	}

	public void setPointInCabinet(Point point) {
		mPoint = point;
	}

	/**
	 * Get the position of Module in Virtual Screen of SBox: its rectangle in the Cabinet moved by
	 * the Cabinet's beginning in the SBox.
	 *
	 * @return The position, or null while the rectangle in the Cabinet is not set.
	 */
	public Rect getRectInSBox() {
		if (mPosition == null) {
			return null;
		}
		// Copied so that offsetting does not move the stored rectangle in the Cabinet.
		Rect rect = new Rect(mPosition);
		// Without a parent Cabinet or its SBox rectangle, the result stays in Cabinet coordinates.
		// For example, (0,0,99,99) in a Cabinet starting at (200,100) gives (200,100,299,199).
		Rect cabinetRect = mCabinet == null ? null : mCabinet.getRectInSBox();
		if (cabinetRect != null) {
			rect.offset(cabinetRect.left, cabinetRect.top);
		}
		return rect;
	}
}
