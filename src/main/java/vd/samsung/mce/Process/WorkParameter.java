/*
 * Holds process-wide settings for a calibration run in a lazily created single instance. These are
 * the work mode, the module-read flag, the layout object, the colour type and the IP address
 * string read by getSBoxIP.
 */
package vd.samsung.mce.Process;

import vd.samsung.mce.layout.SBox;

public class WorkParameter {
    public enum WORK_MODE
    {
        SubModuleCal,
        None;
    }
    public enum GROUP_LAYOUT{
        Auto, Z_Order, N_Order
    }

    private static WorkParameter ourInstance;
    public WORK_MODE Mode = WORK_MODE.SubModuleCal;
    public boolean MDC_ModuleRead = false;
    /**
     * Read from the system property mce.sbox.ip when the instance is created, with a fixed
     * fallback otherwise.
     */
    public String SBoxIP = System.getProperty("mce.sbox.ip", "192.168.0.4");
    public SBox SBoxLayout;
    public int colorType = -1;

    public static WorkParameter getInstance(){
        if (ourInstance == null){
            ourInstance = new WorkParameter();
        }
        return ourInstance;
    }

    private WorkParameter(){

    }

    /**
     * The next getInstance call then builds a fresh instance with default values.
     */
    public static void deleteInstance(){
        ourInstance = null;
    }



    public String getSBoxIP() {
        return SBoxIP;
    }

    public void setSBoxIP(String SBoxIP) {
        this.SBoxIP = SBoxIP;
    }
}
