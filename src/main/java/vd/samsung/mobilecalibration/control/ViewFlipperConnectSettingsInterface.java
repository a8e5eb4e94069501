/*
 * Declares pause, resume and a save call that reports success as a boolean.
 */
package vd.samsung.mobilecalibration.control;

public interface ViewFlipperConnectSettingsInterface {

    public void viewPause();
    public void viewResume();
    public boolean saveConnectInfo();
}
