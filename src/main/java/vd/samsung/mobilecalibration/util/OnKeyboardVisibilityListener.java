/*
 * Declares a single callback that receives true or false when a visibility state changes.
 */
package vd.samsung.mobilecalibration.util;

public interface OnKeyboardVisibilityListener {

	void onVisibilityChanged(boolean visible);
}
