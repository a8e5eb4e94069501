/*
 * Holds the state of one display during calibration: its grid row and column, measured RGB, gains,
 * backlight, deltaE, connection details, raw device info bytes and secure mode flags. Most picture
 * settings are kept three times: as a plain value, a Cur value and a previous value, each with its
 * own setter. Nothing in this class copies one of these into another, so callers decide when to
 * take a snapshot. Besides plain getters and setters, setCalibrationData derives two other fields
 * and setModifiedNonACM resets the gains. clone() is shallow, so copies share the byte arrays and
 * the SocketControlPCLess reference.
 */
package vd.samsung.mobilecalibration.control;

import java.io.Serializable;

public class Item implements Cloneable, Serializable {
    private int itemId;
    private int itemViewId;
	private int cColumn = 0;
	private int cRow = 0;
	private boolean isDisplayVisible = false;
	/**
	 * The measured colour values are doubles while the gains are ints, and all of them start at 0
	 * until set.
	 */
	private double RED = 0;
	private double GREEN = 0;
	private double BLUE = 0;
	/**
	 * The gains start at 512 here, and setModifiedNonACM overwrites all three with 255.
	 */
	private int RGain = 512; // 0x200
	private int GGain = 512;
	private int BGain = 512;
	/**
	 * Starts at the largest float, so any deltaE stored later compares as smaller.
	 */
	private float deltaE = Float.MAX_VALUE;
	private int BackLight = 100;
	private boolean isRGBLinked = false;
	/**
	 * The controller for this item's socket, null until setsPcControl is called and shared with
	 * any clone.
	 */
	private SocketControlPCLess sPcControl;
	private byte[] deviceStatus;
	private byte[] devicePlatForm;
    private byte[] deviceModelName;
    private byte[] deviceModelNumber;
    private byte[] deviceSerialNumber;
    private byte[] deviceSWVersion;
    private byte[] deviceMDCConnectType;
    private byte[] deviceInputSource;
    /**
     * Raw bytes from the device; setCalibrationData decodes the first four into WhiteLevelData and
     * CalCoeffData.
     */
    private byte[] deviceCalibrationData;
    private String pinNumber = "";
    private String connectIP = "";
    /**
     * This class has no setter for this field, so getConnectPort always returns 1515.
     */
    private int connectPort = 1515;
    /**
     * Both stay -1 until setCalibrationData receives a non-null array, so -1 shows that no
     * calibration data has been decoded yet.
     */
    private int WhiteLevelData = -1;
    private float CalCoeffData = (float)-1;
    private boolean isPictureEnhancement = false; // 초기 상태 OFF
    private boolean isDynamicBacklight = false;// 초기 상태 OFF
    private boolean isEcoSensor = false; // 초기 상태 OFF
    private boolean isColorExpert = false;
    private int HDRBlackEqualizer = 0;
    private int GammaControl = 0;
    private int Contrast = 0;
    private int Brightness = 0;
    private int HDMIBlackLevel = 0;
    private boolean NoSigOSDType = false;
    private boolean MdcOSDType = false; // 초기 상태 OFF
    
    /**
     * From here on, each setting has a Cur copy and a previous copy next to its plain field above,
     * and each setter writes only its own field.
     */
    private boolean isCurPictureEnhancement = false;
    private boolean isPreviousPictureEnhancement = false;
    
    private boolean isCurColorExpert = false;
    private boolean isPreviousColorExpert = false;
    
    private int CurHDRBlackEqualizer = 0;    
    private int previousHDRBlackEqualizer = 0;
    
    private int CurGammaControl = 0;    
    private int previousGammaControl = 0;
    
    private int CurContrast = 0;    
    private int previousContrast = 0;
    
    private int CurBrightness = 0; 
    private int previousBrightness = 0;
    
    private int CurHDMIBlackLevel = 0;
    private int previousHDMIBlackLevel = 0;
    
    private boolean CurNoSigOSDType = false;
    private boolean previousNoSigOSDType = false;
    
    private boolean CurMdcOSDType = false;
    private boolean previousMdcOSDType = false;
    
    private int curSeeColorMode = 0;
    private int curSeeColorLevel = 0;
    private int previousSeeColorMode = 0;
    private int previousSeeColorLevel = 0;
    private int SeeColorMode = 0;
    private int SeeColorLevel = 0;    
    
    // SecureMode Item
    private boolean isSecureItem = false;
    private boolean isConnected = false;
    /**
     * Stays -1 until setSecureServerID assigns a server.
     */
    private int secureServerID = -1;
    
    // Non ACM
    private boolean isModifiedNonACM = false;
    
	
    /**
     * Leaves itemId at 0, so use setItemId or the other constructor to give the item an ID.
     */
    public Item() {
    	
    }
    
    public Item(int itemId) {
    	this.itemId = itemId;        
    }
    
    /**
     * Object.clone copies the fields one by one. Primitives and Strings are independent
     * afterwards, but the byte arrays and sPcControl are shared with the original, so changing an
     * array's contents affects both objects.
     */
    @Override
    public Item clone() throws CloneNotSupportedException{
        return (Item) super.clone();
    }
    
    /**
     * Stores the array itself, not a copy, and decodes it only when it is non-null. A null array
     * leaves WhiteLevelData and CalCoeffData at their earlier values. A non-null array needs at
     * least four bytes, or indexing throws ArrayIndexOutOfBoundsException.
     */
    public void setCalibrationData(byte[] deviceCalibrationData) {
    	this.deviceCalibrationData = deviceCalibrationData;
    	
    	if (this.deviceCalibrationData != null) {
			int ZERO = (int)deviceCalibrationData[0] & 0xFF;
			int ONE = (int)deviceCalibrationData[1] & 0xFF;
			// Bytes 0 and 1 form an unsigned big-endian 16-bit value: for 0x01 and 0x2C this gives
			// (1 << 8) | 44 = 300.
			WhiteLevelData = (ZERO << 8) | ONE;
			
			// byte 3 holds the fractional digits of the coefficient
			int THREE = (int)deviceCalibrationData[3];
			String tmpThree = Integer.toString(THREE);
			int THREE_length = tmpThree.length();
			int TWO = (int)deviceCalibrationData[2];
			// Byte 3 is scaled down by one power of ten per decimal digit, then byte 2 is added as
			// the integer part. For example, bytes 2 and 35 give 35 * 0.01 = 0.35, so CalCoeffData
			// becomes 2.35.
			float finalThree = (float)THREE * (float)Math.pow(0.1, THREE_length);
			CalCoeffData = TWO + finalThree;
		}
    }
    
    @Override
    public String toString() {
    	// Prints only the ID, the three gains, the backlight and the grid position, with the
    	// position on a second, indented line.
    	return	"ID : [" + itemId + "] RGain : [" + RGain + "] GGain : [" + GGain + "] BGain : [" + BGain + "] BackLight : [" + BackLight + "] \n" + 
    			"    Row : [" + cRow + "] Column : [" + cColumn + "]";
    }
    
    public int getBGain() {
		return BGain;
	}
	public double getBLUE() {
		return BLUE;
	}
	public int getBackLight() {
		return BackLight;
	}
	public int getBrightness() {
		return Brightness;
	}
	public float getCalCoeffData() {
		return CalCoeffData;
	}
	/**
	 * Returns the stored array itself, so changes the caller makes alter this item's data.
	 */
	public byte[] getCalibrationData() {
		return deviceCalibrationData;
	}
	public int getColumn() {
		return cColumn;
	}
	public String getConnectIP() {
		return connectIP;
	}
	public int getConnectPort() {
		return connectPort;
	}
	public int getContrast() {
		return Contrast;
	}
	public int getCurBrightness() {
		return CurBrightness;
	}
	public int getCurContrast() {
		return CurContrast;
	}
	public int getCurGammaControl() {
		return CurGammaControl;
	}
	public int getCurHDMIBlackLevel() {
		return CurHDMIBlackLevel;
	}
	public int getCurHDRBlackEqualizer() {
		return CurHDRBlackEqualizer;
	}
	public boolean getCurMdcOSDType() {
		return CurMdcOSDType;
	}
	public boolean getCurNoSigOSDType() {
		return CurNoSigOSDType;
	}
	
	public int getCurSeeColorLevel() {
		return curSeeColorLevel;
	}
	
	public int getCurSeeColorMode() {
		return curSeeColorMode;
	}
	public float getDeltaE() {
		return deltaE;
	}
	
	public byte[] getDeviceModelNumber() {
		return deviceModelNumber;
	}
	
	public int getGGain() {
		return GGain;
	}
	public double getGREEN() {
		return GREEN;
	}
	public int getGammaControl() {
		return GammaControl;
	}
	public int getHDMIBlackLevel() {
		return HDMIBlackLevel;
	}
	public int getHDRBlackEqualizer() {
		return HDRBlackEqualizer;
	}
	public int getItemId() {
		return itemId;
	}
	
	public int getItemViewId() {
		return itemViewId;
	}
	
	public boolean getMdcOSDType() {
		return MdcOSDType;
	}
	public boolean getNoSigOSDType() {
		return NoSigOSDType;
	}
	
	public String getPinNumber() {
		return pinNumber;
	}
	
	public int getPreviousBrightness() {
		return previousBrightness;
	}
	public int getPreviousContrast() {
		return previousContrast;
	}
	public int getPreviousGammaControl() {
		return previousGammaControl;
	}
	public int getPreviousHDMIBlackLevel() {
		return previousHDMIBlackLevel;
	}
	public int getPreviousHDRBlackEqualizer() {
		return previousHDRBlackEqualizer;
	}
	public int getPreviousSeeColorLevel() {
		return previousSeeColorLevel;
	}
	public int getPreviousSeeColorMode() {
		return previousSeeColorMode;
	}
	public double getRED() {
		return RED;
	}
	public int getRGain() {
		return RGain;
	}
	public int getRow() {
		return cRow;
	}
	
	public int getSecureServerID() {
		return secureServerID;
	}
	
	public int getSeeColorLevel() {
		return SeeColorLevel;
	}
	public int getSeeColorMode() {
		return SeeColorMode;
	}
	public int getWhiteLevelData() {
		return WhiteLevelData;
	}
	/**
	 * Returns the shared controller reference, which is null until setsPcControl is called.
	 */
	public SocketControlPCLess getsPcControl() {
		return sPcControl;
	}
	public boolean isColorExpert() {
		return isColorExpert;
	}
	public boolean isConnected() {
		return isConnected;
	}
	public boolean isCurColorExpert() {
		return isCurColorExpert;
	}
	public boolean isCurPictureEnhancement() {
		return isCurPictureEnhancement;
	}
	public boolean isDisplayVisible() {
		return isDisplayVisible;
	}
	public boolean isDynamicBacklight() {
		return isDynamicBacklight;
	}
	public boolean isEcoSensor() {
		return isEcoSensor;
	}
	
	public boolean isModifiedNonACM() {
		return isModifiedNonACM;
	}
	
	public boolean isPictureEnhancement() {
		return isPictureEnhancement;
	}
	public boolean isPreviousColorExpert() {
		return isPreviousColorExpert;
	}
	
	public boolean isPreviousMdcOSDType() {
		return previousMdcOSDType;
	}
	public boolean isPreviousNoSigOSDType() {
		return previousNoSigOSDType;
	}
	
	public boolean isPreviousPictureEnhancement() {
		return isPreviousPictureEnhancement;
	}
	public boolean isRGBLinked() {
		return isRGBLinked;
	}
	
	public boolean isSecureItem() {
		return isSecureItem;
	}
	
	public void setBGain(int bGain) {
		BGain = bGain;
	}
	public void setBLUE(double bLUE) {
		BLUE = bLUE;
	}
	public void setBackLight(int backLight) {
		BackLight = backLight;
	}
	public void setBrightness(int brightness) {
		Brightness = brightness;
	}
	public void setColorExpert(boolean isColorExpert) {
		this.isColorExpert = isColorExpert;
	}
	public void setColumn(int cColumn) {
		this.cColumn = cColumn;
	}
	
	public void setConnectIP(String connectIP) {
		this.connectIP = connectIP;
	}
	/**
	 * Only stores the flag; nothing in this class updates it from the socket's state.
	 */
	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}
	public void setContrast(int contrast) {
		Contrast = contrast;
	}
	public void setCurBrightness(int curBrightness) {
		CurBrightness = curBrightness;
	}
	public void setCurColorExpert(boolean isCurColorExpert) {
		this.isCurColorExpert = isCurColorExpert;
	}
	public void setCurContrast(int curContrast) {
		CurContrast = curContrast;
	}
	public void setCurGammaControl(int curGammaControl) {
		CurGammaControl = curGammaControl;
	}
	public void setCurHDRBlackEqualizer(int curHDRBlackEqualizer) {
		CurHDRBlackEqualizer = curHDRBlackEqualizer;
	}
	public void setCurMdcOSDType(boolean curMdcOSDType) {
		CurMdcOSDType = curMdcOSDType;
	}
	public void setCurNoSigOSDType(boolean curNoSigOSDType) {
		CurNoSigOSDType = curNoSigOSDType;
	}
	public void setCurPictureEnhancement(boolean isCurPictureEnhancement) {
		this.isCurPictureEnhancement = isCurPictureEnhancement;
	}
	public void setCurSeeColorLevel(int curSeeColorLevel) {
		this.curSeeColorLevel = curSeeColorLevel;
	}
	public void setCurSeeColorMode(int curSeeColorMode) {
		this.curSeeColorMode = curSeeColorMode;
	}
	
	public void setDeltaE(float deltaE) {
		this.deltaE = deltaE;
	}
	/**
	 * The device info setters store arrays by reference, without copying them or checking their
	 * length.
	 */
	public void setDeviceInputSource(byte[] deviceInputSource) {
		this.deviceInputSource = deviceInputSource;
	}
	
	public void setDeviceMDCConnectType(byte[] deviceMDCConnectType) {
		this.deviceMDCConnectType = deviceMDCConnectType;
	}
	
	public void setDeviceModelName(byte[] deviceModelName) {
		this.deviceModelName = deviceModelName;
	}

	public void setDeviceModelNumber(byte[] deviceModelNumber) {
		this.deviceModelNumber = deviceModelNumber;
	}
	
	public void setDevicePlatForm(byte[] devicePlatForm) {
		this.devicePlatForm = devicePlatForm;
	}
	
	public void setDeviceSerialNumber(byte[] deviceSerialNumber) {
		this.deviceSerialNumber = deviceSerialNumber;
	}
	
	public void setDeviceStatus(byte[] deviceStatus) {
		this.deviceStatus = deviceStatus;
	}
	
	public void setDeviceSWVersion(byte[] deviceSWVersion) {
		this.deviceSWVersion = deviceSWVersion;
	}
	public void setDisplayVisible(boolean isDisplayVisible) {
		this.isDisplayVisible = isDisplayVisible;
	}
	public void setDynamicBacklight(boolean isDynamicBacklight) {
		this.isDynamicBacklight = isDynamicBacklight;
	}
	
	public void setEcoSensor(boolean isEcoSensor) {
		this.isEcoSensor = isEcoSensor;
	}
	public void setGGain(int gGain) {
		GGain = gGain;
	}
	public void setGREEN(double gREEN) {
		GREEN = gREEN;
	}
	public void setGammaControl(int gammaControl) {
		GammaControl = gammaControl;
	}
	public void setHDMIBlackLevel(int hDMIBlackLevel) {
		HDMIBlackLevel = hDMIBlackLevel;
	}
	public void setHDRBlackEqualizer(int hDRBlackEqualizer) {
		HDRBlackEqualizer = hDRBlackEqualizer;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public void setItemViewId(int itemViewId) {
		this.itemViewId = itemViewId;
	}
	public void setMdcOSDType(boolean mdcOSDType) {
		MdcOSDType = mdcOSDType;
	}
	
	/**
	 * Besides storing the flag, this resets RGain, GGain and BGain to 255 whatever the argument
	 * is. Even setModifiedNonACM(false) moves the gains from their default 512 to 255, so set the
	 * gains after this call, or they are overwritten.
	 */
	public void setModifiedNonACM(boolean isModifiedNonACM) {
		this.isModifiedNonACM = isModifiedNonACM;
		RGain = 255;
        BGain = 255;
        GGain = 255;
		
	}
	public void setNoSigOSDType(boolean noSigOSDType) {
		NoSigOSDType = noSigOSDType;
	}
	public void setPictureEnhancement(boolean isPictureEnhancement) {
		this.isPictureEnhancement = isPictureEnhancement;
	}
	public void setPinNumber(String pinNumber) {
		this.pinNumber = pinNumber;
	}
	public void setPreviousBrightness(int previousBrightness) {
		this.previousBrightness = previousBrightness;
	}
	public void setPreviousColorExpert(boolean isPreviousColorExpert) {
		this.isPreviousColorExpert = isPreviousColorExpert;
	}
	public void setPreviousContrast(int previousContrast) {
		this.previousContrast = previousContrast;
	}
	public void setPreviousGammaControl(int previousGammaControl) {
		this.previousGammaControl = previousGammaControl;
	}
	public void setPreviousHDMIBlackLevel(int previousHDMIBlackLevel) {
		this.previousHDMIBlackLevel = previousHDMIBlackLevel;
	}
	public void setPreviousHDRBlackEqualizer(int previousHDRBlackEqualizer) {
		this.previousHDRBlackEqualizer = previousHDRBlackEqualizer;
	}
	public void setPreviousMdcOSDType(boolean previousMdcOSDType) {
		this.previousMdcOSDType = previousMdcOSDType;
	}
	public void setPreviousNoSigOSDType(boolean previousNoSigOSDType) {
		this.previousNoSigOSDType = previousNoSigOSDType;
	}
	public void setPreviousPictureEnhancement(boolean isPreviousPictureEnhancement) {
		this.isPreviousPictureEnhancement = isPreviousPictureEnhancement;
	}
	public void setPreviousSeeColorLevel(int previousSeeColorLevel) {
		this.previousSeeColorLevel = previousSeeColorLevel;
	}
	public void setPreviousSeeColorMode(int previousSeeColorMode) {
		this.previousSeeColorMode = previousSeeColorMode;
	}
	public void setRED(double rED) {
		RED = rED;
	}
	
	/**
	 * Only stores the flag; this class does not keep the three gains equal while it is set.
	 */
	public void setRGBLinked(boolean isRGBLinked) {
		this.isRGBLinked = isRGBLinked;
	}
	public void setRGain(int rGain) {
		RGain = rGain;
	}
	public void setRow(int cRow) {
		this.cRow = cRow;
	}
	
	public void setSecureItem(boolean isSecureItem) {
		this.isSecureItem = isSecureItem;
	}
	public void setSecureServerID(int secureServerID) {
		this.secureServerID = secureServerID;
	}
	
	public void setSeeColorLevel(int seeColorLevel) {
		SeeColorLevel = seeColorLevel;
	}
	public void setSeeColorMode(int seeColorMode) {
		SeeColorMode = seeColorMode;
	}
	
	
	/**
	 * Writes CurHDMIBlackLevel, which getCurHDMIBlackLevel reads. Note the lowercase c, which sets
	 * this name apart from the other Cur setters when searching.
	 */
	public void setcurHDMIBlackLevel(int curHDMIBlackLevel) {
		CurHDMIBlackLevel = curHDMIBlackLevel;
	}
	
	/**
	 * The reference stored here is shared by any clone made afterwards.
	 */
	public void setsPcControl(SocketControlPCLess sPcControl) {
		this.sPcControl = sPcControl;
	}
    
	
	
}
