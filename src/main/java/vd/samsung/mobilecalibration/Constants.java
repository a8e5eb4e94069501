/*
 * Holds the app's shared constants: the version string and log tag, orientation and network type
 * codes, and Handler message codes for connection, calibration and PC-less command results. It
 * also holds the calibration grid limits and model identifiers. The message codes from 0x00 up to
 * 0x15 are all distinct. The SUCCESS and FAIL result values reuse 0x00 and 0x01, so a receiver can
 * tell them from message codes only by which field it reads.
 */
package vd.samsung.mobilecalibration;

public class Constants {
	public final static String VERSION = "Ver A-CEPMSCA-1006.1";
	
	public final static String TAG = "MobileCalibration";
	public final static int ORIENTATION_PORTRAIT = 0;
	public final static int ORIENTATION_LANDSCAPE = 1;
	
	public final static int TYPE_NONE = -1;
	/**
	 * TYPE_WIFI and TYPE_ETHERNET carry the same values, 1 and 9, as Android's ConnectivityManager
	 * network types.
	 */
	public final static int TYPE_WIFI = 1;
	public final static int TYPE_ETHERNET = 9;
			
		
	public final static int Handler_Connect_Result = 0x00; 			
	public final static int Handler_Connect_FAIL = 0x00; 
	public final static int Handler_Connect_SUCCESS = 0x01; 	
	public final static int Handler_Connect_SECUREMODE_PIN = 0x02; 
		
    public final static int Handler_Socket_Receive = 0x01;
    public final static int Handler_Calibration_Complete = 0x02;
    public final static int Handler_Calibration_SUCCESS = 0x01;
    public final static int Handler_Calibration_FAIL = 0x00;
    public final static int Handler_Camera_Capture = 0x03;
    public final static int Handler_Camera_Process = 0x04;
    public final static int Handler_Calibration_Retry = 0x05;
    public final static int Handler_Disconnect_ColorExpert = 0x06;
    public final static int Handler_Calibration_Ready = 0x07;
    
    static final public int Handler_Cmd_Result = 0x13;
    static final public int Handler_Cmd_Success = 0x14;
    static final public int Handler_Cmd_Fail = 0x15;
    
    public final static int Handler_PCLess_AutoReset_Complete = 0x0f;	//15
	public final static int Handler_PCLess_DeviceInfo_Complete = 0x08;	//8
	public final static int Handler_PCLess_PatternDisplay_Complete = 0x09; // 9
	public final static int Handler_PCLess_PatternDisplay_OFF_Complete = 0x0a;	// 10 
	public final static int Handler_PCLess_Write_Complete = 0x0b;		// 11
	public final static int Handler_PCLess_Read_Complete = 0x0c;		// 12
	public final static int Handler_PCLess_Write_BackLight_Complete = 0x0d;		// 13
	public final static int Handler_PCLess_TimeOut = 0x0e;		// 14
	public final static int Handler_PCLess_ShowStop_Complete = 0x10;	// 16
	public final static int Handler_PCLess_VMRNUCheck_Complete = 0x11;	// 17
	public final static int Handler_PCLess_Read_Fail = 0x12;			// 18
    
    public final static int NOTHING = -1;
	/**
	 * Together with MAX_CAL_COL this bounds a 3 x 3 calibration grid, at most 9 cells.
	 */
	public final static int MAX_CAL_ROW = 3;
	public final static int MAX_CAL_COL = 3;	
	
	public final static int VMRNU = 107;
	public final static int VHR_VMT_VHT_VMT = 110;
	public final static int VMBU = 116;
	public final static int UH46F5 = 97;
	/**
	 * Shares -1 with NOTHING and TYPE_NONE, so testing for -1 cannot show which of these a value
	 * came from.
	 */
	public final static int UNSUPPORTED_MODEL = -1;
}
