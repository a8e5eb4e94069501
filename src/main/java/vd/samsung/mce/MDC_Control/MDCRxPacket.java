/*
 * Decodes one reply frame into its fields. parsing checks the 0xAA start byte and the length, then
 * reads command, ID, length, the ACK flag, reply command, optional sub-command, data and the
 * trailing checksum. It also stores a checksum computed from the received bytes for isTrueCheckSum
 * to compare. No setters exist, so a packet is fixed once built.
 */
package vd.samsung.mce.MDC_Control;

import android.util.Log;

import com.samsung.android.log.SLog;

public class MDCRxPacket {
	private static String TAG = "MDCRxPacket";

	private byte mCmd = 0;
	private byte mID = 0;
	private Response mResponse = Response.NACK;
	private byte mRCmd = 0;
	private byte mSubCmd = 0;
	private byte[] mData = null;
	private boolean mEnable2Length = false;
	private boolean mEnableSubCmd = false;
	private byte mRxCheckSum = 0;
	private byte mCaCheckSum = 0;

	private byte[] mPacketBuffer = null;
	private MDCRxPacket() {
	}
	
	/**
	 * Example with both flags off: AA FF 01 03 41 11 07 5C has length field 3, so the data is 3 -
	 * 2 = 1 byte, because the ACK byte and reply command are counted in the field. That gives data
	 * {07} and received checksum 5C. The computed checksum is (FF+01+03+41+11+07) & 0xFF = 5C.
	 */
	public static MDCRxPacket parsing(byte[] rx, int length, boolean enable2Length, boolean enableSubCmd) {
		int rxDataLength = (rx == null) ? 0 : rx.length;
		int validLength = Math.min(rxDataLength, length);
		int add = 0;
		if (validLength > 0) {
			StringBuilder sb = new StringBuilder();
			for (int n = 0; n < validLength; n++) {
				sb.append(String.format("%02X ", rx[n]));
			}
			// Every input is logged, including frames rejected just below.
			Log.i(TAG, "Rx: " + sb.toString());
			SLog.addLogMonitoring("MDC Commands", sb.toString(), Sbox.getInstance().ip, true);
		}
		if ((rx == null) || (length < 5) || (rx.length < 5) || (rx[0] != (byte) 0xAA)) {
			Log.i(TAG, "Parsing, It is no MDC packet");
			return null;
		}
		MDCRxPacket pkt = new MDCRxPacket();
		pkt.mPacketBuffer = new byte[validLength];
		for (int i = 0; i < validLength; i++)
			pkt.mPacketBuffer[i] = rx[i];
		int idx = 1;
		pkt.mEnable2Length = enable2Length;
		pkt.mEnableSubCmd = enableSubCmd;
		pkt.mCmd = rx[idx++];
		pkt.mID = rx[idx++];
		int dataLen = (rx[idx++] & 0xFF);
		if (enable2Length) {
			dataLen = (dataLen << 8) | (rx[idx++] & 0xFF);
			dataLen -= enableSubCmd ? 3 : 2;
		} else {
			dataLen -= enableSubCmd ? 3 : 2;
		}
		int headerEnd = idx + (enableSubCmd ? 3 : 2);
		// Rejects a length field smaller than the header bytes it counts. It also rejects a frame
		// whose checksum byte, one past the data, would fall at or beyond validLength.
		if (dataLen < 0 || headerEnd + dataLen >= validLength) {
			Log.i(TAG, "Parsing, invalid MDC packet length");
			return null;
		}
		pkt.mResponse = (rx[idx++] == 'A') ? Response.ACK : Response.NACK;
		pkt.mRCmd = rx[idx++];
		// 0xFF stands in the field when sub-commands are disabled.
		pkt.mSubCmd = (enableSubCmd ? rx[idx++] : (byte) 0xFF);
		pkt.mData = new byte[dataLen];
		for (int i = 0; i < dataLen; i++) {
			pkt.mData[i] = rx[idx++];
		}
		pkt.mRxCheckSum = rx[idx];
		// Sums the bytes from the command through the last data byte, leaving out the start byte
		// and the checksum. The signed sum keeps the same low 8 bits as an unsigned one.
		for (int i = 1; i < idx; i++) {
			add += rx[i];
		}
		pkt.mCaCheckSum = (byte) (add & 0x00ff);
		return pkt;
	}

	@Override
	public MDCRxPacket clone() {
		MDCRxPacket p = new MDCRxPacket();
		p.mCmd = this.mCmd;
		p.mID = this.mID;
		p.mResponse = this.mResponse;
		p.mRCmd = this.mRCmd;
		p.mSubCmd = this.mSubCmd;
		p.mData = (this.mData != null) ? this.mData.clone() : null;
		p.mEnable2Length = this.mEnable2Length;
		p.mEnableSubCmd = this.mEnableSubCmd;
		p.mRxCheckSum = this.mRxCheckSum;
		p.mCaCheckSum = this.mCaCheckSum;
		p.mPacketBuffer = (this.mPacketBuffer != null) ? this.mPacketBuffer.clone() : null;
		return p;
	}

	@Override
	public String toString() {
		String info = "";
		if (mPacketBuffer == null || mPacketBuffer.length == 0) {
			return info;
		}
		for (byte b : mPacketBuffer) {
			info += String.format(" %02X", b);
		}
		return info;
	}
	
	public static String toString(byte[] data) {
		String info = "";
		if (data == null || data.length == 0) {
			return info;
		}
		for (byte b : data) {
			info += String.format(" %02X", b);
		}
		return info;
	}

	public byte getCommand() {
		return this.mCmd;
	}

	/**
	 * Returns the internal array, so a caller that modifies it changes this packet.
	 */
	public byte[] getData() {
		return this.mData;
	}

	public byte getID() {
		return this.mID;
	}

	public byte getRCommand() {
		return this.mRCmd;
	}

	public Response getResponse() {
		return this.mResponse;
	}

	public byte getSubCommand() {
		return this.mSubCmd;
	}

	public boolean isEnableSubCommand() {
		return this.mEnableSubCmd;
	}

	public boolean isTrueCheckSum() {
		return (this.mCaCheckSum == this.mRxCheckSum);
	}
	
	/**
	 * Gives the whole received frame, start byte and checksum included, cut to validLength.
	 */
	public byte[] toByteArrary() {
		return this.mPacketBuffer;
	}

	public enum Response {
		ACK,
		NACK;
	}
}
