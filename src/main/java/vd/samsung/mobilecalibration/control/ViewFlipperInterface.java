/*
 * Declares the pause and resume calls that an implementing view provides.
 */
package vd.samsung.mobilecalibration.control;

public interface ViewFlipperInterface {
    public void viewPause();
    public void viewResume();
}
