/*
 * Builds an outgoing control frame from a command byte, an ID, an optional sub-command and a
 * payload, then serialises it to bytes. The static factories differ only in which flags they set,
 * and the private constructor forces every instance through them or through clone. toByteArrary
 * lays the frame out as 0xAA, command, ID, a one- or two-byte length, the optional sub-command,
 * the data and finally a checksum. The Rx length flag is never used in serialisation here and is
 * only exposed through its getter.
 */
package vd.samsung.mce.MDC_Control;

/*
 * 因为SubCommand的存在与否 和 Length的字节数，使packet内容多样化
 */
public class MDCTxPacket{
	private byte   mCmd;
	private byte   mID;
	private byte   mSubCmd;
	private byte[] mData;

	/**
	 * When true, the length field is written as two big-endian bytes instead of one.
	 */
	private boolean mEnable2LengthTx;
	/**
	 * Not read by toByteArrary; it is only returned by isEnable2ByteLengthRx.
	 */
	private boolean mEnable2LengthRx;
	private boolean mEnableSubCmd;

	private MDCTxPacket(){
		mCmd 		= 0;
		mID  		= 0;
		mSubCmd 	= 0;
		mData  		= null;

		mEnable2LengthTx = false;
		mEnable2LengthRx = false;
		mEnableSubCmd 	 = false;
	}

	public static MDCTxPacket build_default(byte cmd, int id){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		// 0xFF is stored but never written to the frame because mEnableSubCmd is false, though
		// getSubCommand still returns it.
		pac.mSubCmd = (byte)(-1);
		pac.mData  = null;
		
		pac.mEnable2LengthTx = false;
		pac.mEnable2LengthRx = false;
		pac.mEnableSubCmd    = false;

		return pac;
	}
	
	public static MDCTxPacket build_default(byte cmd, int id, byte[] data){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		pac.mSubCmd = (byte)(-1);
		pac.mData   = data;
		
		pac.mEnable2LengthTx = false;
		pac.mEnable2LengthRx = false;
		pac.mEnableSubCmd    = false;

		return pac;
	}
	
	public static MDCTxPacket build_subCmd(byte cmd, int id, byte SubCmd){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		pac.mSubCmd = SubCmd;
		pac.mData    = null;
		
		pac.mEnable2LengthTx = false;
		pac.mEnable2LengthRx = false;
		pac.mEnableSubCmd    = true;
		
		return pac;
	}

	public static MDCTxPacket build_subCmd(byte cmd, int id, byte subCmd, byte[] data){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		pac.mSubCmd = subCmd;
		pac.mData  = data;
		
		pac.mEnable2LengthTx = false;
		pac.mEnable2LengthRx = false;
		pac.mEnableSubCmd    = true;

		return pac;
	}
	
	public static MDCTxPacket build_TxLength2_RxLength1(byte cmd, int id, byte subCmd, byte[] data){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		pac.mSubCmd = subCmd;
		pac.mData  = data;
		
		pac.mEnable2LengthTx = true;
		pac.mEnable2LengthRx = false;
		pac.mEnableSubCmd    = true;
		
		return pac;
	}
	
	public static MDCTxPacket build_TxRxLength2(byte cmd, int id, byte subCmd, byte[] data){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd = cmd;
		pac.mID  = (byte)id;
		pac.mSubCmd = subCmd;
		pac.mData  = data;
		
		pac.mEnable2LengthTx = true;
		pac.mEnable2LengthRx = true;
		pac.mEnableSubCmd    = true;
		
		return pac;
	}
	
	@Override
	public MDCTxPacket clone(){
		MDCTxPacket pac = new MDCTxPacket();

		pac.mCmd   	  = this.mCmd;
		pac.mID    	  = this.mID;
		pac.mSubCmd   = this.mSubCmd;
		pac.mData     = this.mData == null ? null : (byte[])this.mData.clone();
		
		pac.mEnable2LengthTx = this.mEnable2LengthTx;
		pac.mEnable2LengthRx = this.mEnable2LengthRx;
		pac.mEnableSubCmd    = this.mEnableSubCmd;

		return pac;
	}

	public byte[] toByteArrary(){
		// The five fixed bytes are header, command, ID, one length byte and checksum, so two data
		// bytes plus a sub-command in one-byte mode give 5+2+1=8.
		int packet_length = (mData == null ? 0 : mData.length) + 5;
		if(mEnable2LengthTx) packet_length += 1;
		if(mEnableSubCmd) packet_length += 1;

		byte[] buf = new byte[packet_length];

		buf[0] = (byte) 0xAA;
		buf[1] = mCmd;
		buf[2] = mID;

		int data_length = (mData == null ? 0 : mData.length);
		// The length value counts the sub-command and data only, not the header, command, ID or
		// checksum.
		if(mEnableSubCmd) data_length += 1;
		
		int pos = 4;
		if(mEnable2LengthTx){
			buf[3] = (byte)((data_length >> 8) & 0xFF);
			buf[4] = (byte)(data_length & 0xFF);
			pos = 5;
		} else {
			// Only the low 8 bits are kept, so a length of 300 is written as 44.
			buf[3] = (byte)(data_length);
		}

		if(mEnableSubCmd) buf[pos++] = (byte)(mSubCmd & 0xFF);
		if (mData != null) {
			for (int i = 0; i < mData.length; i++) {
				buf[pos++] = mData[i];
			}
		}

		int check_sum = 0;
		// Sums from index 1 to skip the 0xAA header; signed byte addition still gives the right
		// low byte. For command 0x11, ID 0x01 and no data the result is AA 11 01 00 12.
		for (int i = 1; i < pos; i++) {
			check_sum += buf[i];
		}

		buf[pos] = (byte) (check_sum & 0xFF);
		return buf;
	}
	
	/**
	 * Each byte becomes two uppercase hex digits and a space, and a null or empty input gives an
	 * empty string.
	 */
	public static String toString(byte[] recv){
		String s = "";

		if(recv == null || recv.length == 0) return s;

		for (byte b : recv) {
			s += String.format("%02X ", b);
		}

		return s;
	}
		
	public byte getCommand(){
		return this.mCmd;
	}
	public byte[] getData(){
		return this.mData;
	}
	public byte getID(){
		return this.mID;
	}
	public byte getSubCommand(){
		return this.mSubCmd;
	}
	public boolean isEnable2ByteLengthRx(){
		return this.mEnable2LengthRx;
	}
	public boolean isEnable2ByteLengthTx(){
		return this.mEnable2LengthTx;
	}
	public boolean isEnableSubCommand(){
		return this.mEnableSubCmd;
	}

	public void setData(byte[] data){
		// Keeps the caller's array reference, and the length is recomputed on the next
		// toByteArrary call.
		this.mData = data;
	}
	public void setID(byte id){
		this.mID = id;
	}
	public void setSubCommand(byte SubCmd){
		this.mSubCmd = SubCmd;
	}
}
