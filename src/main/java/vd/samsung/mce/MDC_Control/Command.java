/*
 * Collects byte constants named as MDC command and sub-command codes, grouped by name prefix, for
 * callers to put in packets or compare with received bytes. The class has no methods and no state.
 * Many values repeat under different names, so a byte by itself cannot be mapped back to one name.
 */
package vd.samsung.mce.MDC_Control;

/**
 * Every field is cast to byte, so values of 0x80 and above are stored as negatives. For example,
 * (byte)0xE1 is -31, and rx[i] == 0xE1 is always false because the byte widens to the int -31.
 * Compare against the constant itself, or mask the byte with & 0xFF first.
 */
final public class Command
{
	/**
	 * 0x36 is used by no other constant in this class.
	 */
	public static final byte RMC_CONTROL					= (byte)0x36;

	/**
	 * The codes 0x00 to 0x03 in this group are repeated by PICTURE_RESET, SOUND_RESET, SETUP_RESET
	 * and ALL_RESET. Java rejects duplicate constant case labels, so the two sets cannot both
	 * appear as cases in one switch.
	 */
	public static final byte STATUS							= (byte)0x00;
	public static final byte TIME_STATUS                    = (byte)0x01;
	public static final byte ON_TIMER						= (byte)0x02;
	public static final byte OFF_TIMER						= (byte)0x03;
	public static final byte VIDEO_STATUS                   = (byte)0x04;
	public static final byte AUDIO_STATUS					= (byte)0x05;
	public static final byte RGB_STATUS						= (byte)0x06;
	/**
	 * ON_TIME_OF_AMPM shares 0x1B with SYSTEMCONFIGURATION, and ON_TIME_OF_MINUTE shares 0x1D with
	 * HOST_LFD_STATUS. Declarations are not in numeric order, so search the whole class for a
	 * value before adding it.
	 */
	public static final byte ON_TIME_OF_AMPM                = (byte)0x1B;
	public static final byte ON_TIME_OF_HOUR                = (byte)0x1C;
	public static final byte ON_TIME_OF_MINUTE              = (byte)0x1D;
	public static final byte PIP_STATUS                     = (byte)0x07;
	public static final byte SVC_STATUS						= (byte)0x08;
	public static final byte SND_STATUS						= (byte)0x09;
	public static final byte TIMER_STATUS                   = (byte)0x0A;
	public static final byte SERIALNUMBER					= (byte)0x0B;
	public static final byte SOFTWARE_VERSION				= (byte)0x0E;
	/**
	 * SYSTEM_HEALTH is 0x0D, the same byte as LED_FEATURE_SUB_DIAGNOSISINFO_SMPS.
	 */
	public static final byte SYSTEM_HEALTH					= (byte)0x0D;
	public static final byte MODELNUMBER					= (byte)0x10;
	public static final byte POWER							= (byte)0x11;
	public static final byte VOLUME							= (byte)0x12;
	public static final byte MUTE                           = (byte)0x13;
	public static final byte INPUT_SOURCE					= (byte)0x14;
	public static final byte ASPECT_RATIO					= (byte)0x15;
	public static final byte DIRECT_CHANNEL                 = (byte)0x17;
	public static final byte SCREEN_MODE					= (byte)0x18;
	public static final byte ON_TIME_VOLUME					= (byte)0x1E;
	public static final byte HOST_LFD_STATUS				= (byte)0x1D;
	public static final byte CHANNEL_UPDOWN                 = (byte)0x61;
	public static final byte VOLUME_UD						= (byte)0x62;
	public static final byte DEVICE_NAME					= (byte)0x67;

	public static final byte PICTURE_RESET                  = (byte)0x00;
	public static final byte SOUND_RESET                    = (byte)0x01;
	public static final byte SETUP_RESET					= (byte)0x02;
	public static final byte ALL_RESET						= (byte)0x03;
	public static final byte ERROR_RECOVERY					= (byte)0x35;
	public static final byte BRIGHTNESS					    = (byte)0x25;
	public static final byte CONTRAST						= (byte)0x24;
	public static final byte SHARPNESS						= (byte)0x26;
	public static final byte COLOR						    = (byte)0x27;
	public static final byte TINT						    = (byte)0x28;
	public static final byte RED_GAIN						= (byte)0x29;
	public static final byte GREEN_GAIN						= (byte)0x2A;
	public static final byte BLUE_GAIN						= (byte)0x2B;
	public static final byte TREBLE						    = (byte)0x2C;
	public static final byte COLORTEMP                      = (byte)0x3F;
	/**
	 * These three carry the same bytes as RGB_CONTRAST, RGB_BRIGHTNESS and RGB_COLORTONE (0x37,
	 * 0x38 and 0x75). A change to one name of a pair leaves the other on the old value.
	 */
	public static final byte CONTRAST_TEXT                  = (byte)0x37;
	public static final byte BRIGHTNESS_TEXT                = (byte)0x38;
	public static final byte COLORTONE_TEXT                 = (byte)0x75;
	/**
	 * DYNAMIC_CONTRAST is 0x87, equal to LED_FEATURE_SUB_LODRECHECK.
	 */
	public static final byte DYNAMIC_CONTRAST               = (byte)0x87;
	public static final byte PIXEL_SHIFT					= (byte)0x4C;
	public static final byte CLEAR_MENU						= (byte)0x34;
	public static final byte SOUND_SELECT					= (byte)0x47;
	public static final byte AUTO_VOLUME					= (byte)0x48;
	public static final byte MELODY							= (byte)0x49;
	public static final byte SRS							= (byte)0x78;
	public static final byte PHASE						    = (byte)0x30;
	/**
	 * EQ_100HZ shares 0x51 with WB_PATTERN_DISPLAY_SUB_DISPLAY, and EQ_10KHZ shares 0x55 with
	 * LED_FEATURE_SUB_AUTOPOWERCONTROL.
	 */
	public static final byte EQ_100HZ                       = (byte)0x51;
	public static final byte EQ_300HZ                       = (byte)0x52;
	public static final byte EQ_1KHZ                        = (byte)0x53;
	public static final byte EQ_3KHZ                        = (byte)0x54;
	public static final byte EQ_10KHZ                       = (byte)0x55;
	public static final byte COLORTONE                      = (byte)0x3E;
	public static final byte AUTO_POWER                     = (byte)0x33;

	public static final byte AUTO_ADJUST                    = (byte)0x3D;
	public static final byte H_POSITION                     = (byte)0x31;
	public static final byte V_POSITION                     = (byte)0x32;
	public static final byte FREQUENCY						= (byte)0x2F;
	public static final byte BALANCE						= (byte)0x2E;

	public static final byte RGB_CONTRAST                   = (byte)0x37;
	public static final byte RGB_BRIGHTNESS                 = (byte)0x38;
	public static final byte RGB_COLORTONE                  = (byte)0x75;
	public static final byte RGB_ZOOM                       = (byte)0x39;
	public static final byte RGB_SHARPNESS                  = (byte)0x7F;

	public static final byte H_PANNING                      = (byte)0x3A;
	public static final byte V_PANNING                      = (byte)0x3B;

	public static final byte TICKER                         = (byte)0x63;
	public static final byte SCROLL							= (byte)0x5B;

	public static final byte PIP_ONOFF                      = (byte)0x3C;
	public static final byte PIP_SOURCE                     = (byte)0x40;
	public static final byte PIP_SWAP						= (byte)0x41;
	public static final byte PIP_SIZE                       = (byte)0x42;
	public static final byte PIP_LOCATE                     = (byte)0x43;
	/**
	 * PIP_HPANNING and PIP_VHPANNING reuse 0x44 and 0x45, the values of FAN_SPEED and AUTO_COLOR
	 * declared further down.
	 */
	public static final byte PIP_HPANNING					= (byte)0x44;
	public static final byte PIP_VHPANNING					= (byte)0x45;

	public static final byte AUTO_LAMP                      = (byte)0x57;
	public static final byte VIDEO_WALL                     = (byte)0x4F;
	/**
	 * PSEUDO_STEREO and STANDBY_CONTROL below are both 0x4A.
	 */
	public static final byte PSEUDO_STEREO					= (byte)0x4A;
	public static final byte BBE							= (byte)0x56;
	public static final byte AUTO_COLOR						= (byte)0x45;
	public static final byte VIRTUAL_SURR					= (byte)0x4B;
	public static final byte BASS							= (byte)0x2D;
	public static final byte VIRTUAL_DOLBY					= (byte)0x46;
	public static final byte WIPER							= (byte)0x4D;
	public static final byte STANDBY_CONTROL				= (byte)0x4A;
	public static final byte ALL_WHITE						= (byte)0x4E;
	public static final byte MANUAL_LAMP				  	= (byte)0x58;
	public static final byte SAFETY_SCR					    = (byte)0x59;
	public static final byte INVERSE						= (byte)0x5A;
	public static final byte SAFETY_LOCK                    = (byte)0x5D;
	public static final byte VIDEO_WALL_MODE                = (byte)0x5C;
	public static final byte OFF_TIME_OF_AMPM               = (byte)0x20;
	public static final byte OFF_TIME_OF_HOUR               = (byte)0x21;
	public static final byte OFF_TIME_OF_MINUTE             = (byte)0x22;
	public static final byte OFF_TIME_ON_OFF                = (byte)0x23;

	/**
	 * As bytes these become -31 (0xE1) and -2 (0xFE), while WB_PATTERN_DISPLAY_SUB_DISPLAY stays
	 * positive.
	 */
	public static final byte MAND_PATTERN                   = (byte)0xE1;
	public static final byte WB_PATTERN_DISPLAY             = (byte)0xFE;
	public static final byte WB_PATTERN_DISPLAY_SUB_DISPLAY = (byte)0x51;

	/**
	 * APPLY_TO_ALL_SOURCE is 0xC3, the same byte as LED_FEATURE_SUB_CONTROLAUTOID.
	 */
	public static final byte APPLY_TO_ALL_SOURCE            = (byte)0xC3;

	public static final byte SUPPORTED_FUNCTION_CONTROL		= (byte)0xC4;

	public static final byte LRREGULAR_VIDEOWALL_POSITION = (byte)0x8C;
	/**
	 * 0xA0 is also the value of LED_FEATURE_SUB_PATTERN_DISPLAY and
	 * LED_FEATURE_SUB_CABINETFWPROGRESS.
	 */
	public static final byte LRREGULAR_VIDEOWALL_POSITION_GET = (byte)0xA0;

	public static final byte FAN_CONTROL = (byte)0x8F;
	public static final byte VIDEO_WALL_CONTROL = (byte)0x89;
	/**
	 * BRIGHTNESS_SENSOR is 0x86, equal to LED_FEATURE_SUB_SCANNINGRATE.
	 */
	public static final byte BRIGHTNESS_SENSOR = (byte)0x86;

	public static final byte MODEL_NAME = (byte)0x8A;

	/**
	 * Three names hold 0x84: VIDEO_WALL_ON, SYSTEMCONFIGURATION_SUB_IP and
	 * LED_FEATURE_SUB_MONITORING.
	 */
	public static final byte VIDEO_WALL_ON = (byte)0x84;

	public static final byte NETWORK_STANDBY = (byte)0xB5;
	/**
	 * VIRTUAL_REMOTR is 0xB0, the same as LED_FEATURE_SUB_STM32.
	 */
	public static final byte VIRTUAL_REMOTR = (byte)0xB0;

	/**
	 * TEMPERATURE is 0x85, equal to LED_FEATURE_SUB_ABL.
	 */
	public static final byte TEMPERATURE = (byte)0x85;

	public static final byte FAN_SPEED = (byte)0x44;

	/**
	 * The SYSTEMCONFIGURATION sub values overlap the LED_FEATURE sub values below at 0x81, 0x82,
	 * 0x84, 0x91, 0x92, 0x95, 0x96, 0xA2 and 0xA4. Only the name prefix tells the two groups
	 * apart, never the byte.
	 */
	public static final byte SYSTEMCONFIGURATION = (byte)0x1B;
	public static final byte SYSTEMCONFIGURATION_SUB_FANET = (byte)0xA1;
	public static final byte SYSTEMCONFIGURATION_SUB_SBOXFPGAOUTMODE = (byte)0x96;
	public static final byte SYSTEMCONFIGURATION_SUB_IP = (byte)0x84;
	public static final byte SYSTEMCONFIGURATION_SUB_LEDSCREENINSTALLMODE = (byte)0x95;
	public static final byte SYSTEMCONFIGURATION_SUB_NWCONFIG = (byte)0x82;
	public static final byte SYSTEMCONFIGURATION_SUB_MACADDRESS = (byte)0x81;
	public static final byte SYSTEMCONFIGURATION_SUB_UART = (byte)0x91;
	public static final byte SYSTEMCONFIGURATION_SUB_SYSRESTARTINT = (byte)0xA2;
	public static final byte SYSTEMCONFIGURATION_SUB_SOFTWAREVERSION = (byte)0xA4;
	public static final byte SYSTEMCONFIGURATION_SUB_ABL = (byte)0x92;

	//LED Feature
	public static final byte LED_FEATURE = (byte)0xD0;
	/**
	 * LED_FEATURE_D1 is one above LED_FEATURE. Its two sub values, 0xA4 and 0x92, also appear
	 * under SYSTEMCONFIGURATION and LED_FEATURE_SUB.
	 */
	public static final byte LED_FEATURE_D1 = (byte)0xD1;
	public static final byte LED_FEATURE_D1_SUB_FIRMWARE = (byte)0xA4;
	public static final byte LED_FEATURE_D1_SUB_R2RGAIN = (byte)0x92;
	public static final byte LED_FEATURE_SUB_DATA_RELOAD = (byte)0x9A;
	public static final byte LED_FEATURE_SUB_DIAGNOSISINFO = (byte)0x88;
	public static final byte LED_FEATURE_SUB_R2RGAIN = (byte)0x91;
	public static final byte LED_FEATURE_SUB_READYSTATUSFORFWUPDATE = (byte)0xC0;
	public static final byte LED_FEATURE_SUB_STARTFWUPDATE = (byte)0xC1;
	public static final byte LED_FEATURE_SUB_MODULERGBCC = (byte)0x99;
	public static final byte LED_FEATURE_SUB_CABINETRGBCC = (byte)0x95;
	public static final byte LED_FEATURE_SUB_FIRMWARE = (byte)0x90;
	public static final byte LED_FEATURE_SUB_MONITORING = (byte)0x84;
	public static final byte LED_FEATURE_SUB_SCANNINGRATE = (byte)0x86;
	public static final byte LED_FEATURE_SUB_CABINETBACKLIGHT = (byte)0x94;
	public static final byte LED_FEATURE_SUB_DEVICETYPE = (byte)0x81;
	public static final byte LED_FEATURE_SUB_SRCINFO = (byte)0x82;
	public static final byte LED_FEATURE_SUB_PRODUCTINFO = (byte)0x83;
	//STM32
	public static final byte LED_FEATURE_SUB_STM32 = (byte)0xB0;
	//LED_CONTROL_D2
	public static final byte LED_CONTROL_D2 = (byte)0xD2;
	/**
	 * The D2 sub values 0x32 and 0x40 equal V_POSITION and PIP_SOURCE.
	 */
	public static final byte LED_CONTROL_D2_SUB_SOFTWAREVERSION = (byte)0x32;
	public static final byte LED_CONTROL_D2_SUB_CABINETLAYOUTINFO = (byte)0x40;
	public static final byte LED_FEATURE_SUB_MODULEEDGECORRECTION = (byte)0x97;
	/**
	 * PATTERN_DISPLAY and CABINETFWPROGRESS on the next line share 0xA0, even though both are in
	 * the same LED_FEATURE_SUB set.
	 */
	public static final byte LED_FEATURE_SUB_PATTERN_DISPLAY = (byte)0xA0;
	public static final byte LED_FEATURE_SUB_CABINETFWPROGRESS = (byte)0xA0;
	public static final byte LED_FEATURE_SUB_GradationCC = (byte)0xA2;
	public static final byte LED_FEATURE_SUB_Gradation_OnOff = (byte)0xA3;
	public static final byte LED_FEATURE_SUB_MODULEEC = (byte)0x98;
	/**
	 * MODULEWBRGB is 0x92, the same as LED_FEATURE_D1_SUB_R2RGAIN and SYSTEMCONFIGURATION_SUB_ABL.
	 */
	public static final byte LED_FEATURE_SUB_MODULEWBRGB = (byte)0x92;
	public static final byte LED_FEATURE_SUB_CABINETRGB = (byte)0x9C;
	public static final byte LED_FEATURE_SUB_CABINETWBRGB = (byte)0x93;
	public static final byte LED_FEATURE_SUB_CABINETGAMUT = (byte)0x96;

	public static final byte LED_FEATURE_SUB_AUTOPOWERCONTROL = (byte)0x55;

	public static final byte LED_FEATURE_SUB_CONTROLAUTOID = (byte)0xC3;

	public static final byte LED_FEATURE_SUB_ABL = (byte)0x85;
	public static final byte LED_FEATURE_SUB_LODRECHECK = (byte)0x87;
	/**
	 * These are 0x0D and 0x0C, while LED_FEATURE_SUB_DIAGNOSISINFO itself is 0x88.
	 */
	public static final byte LED_FEATURE_SUB_DIAGNOSISINFO_SMPS = (byte)0x0D;
	public static final byte LED_FEATURE_SUB_DIAGNOSISINFO_OVCOUNT = (byte)0x0C;

	/**
	 * 0x9F is used by no other constant, and it is separate from the four *_RESET codes 0x00 to
	 * 0x03.
	 */
	public static final byte RESET = (byte) 0x9F;
}
