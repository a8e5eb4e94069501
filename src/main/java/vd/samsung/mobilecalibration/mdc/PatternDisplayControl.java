/*
 * Runs a display sequence over a list of items, one item at a time. For each item it takes or
 * opens an MDC socket, builds pattern packets from fixed byte templates, sends one on a worker
 * thread and waits for the reply before moving on. Replies arrive in deviceInfoRecever and advance
 * through nextSendCmd, connect results arrive in handleMessage, and timeouts arrive in
 * timeout_CallbackHandler. setInit must run before start; the listener gets what 9 when
 * patternStatus is 0 and 10 otherwise, with obj 1 when every item is done and obj 0 on failure.
 */
package vd.samsung.mobilecalibration.mdc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.SocketControlPCLess;
import vd.samsung.mobilecalibration.util.Logger;

public class PatternDisplayControl implements Handler.Callback {


	private String TAG = "PatternDisplayControl";
	/**
	 * Index into itemArr of the item being handled; it returns to 0 in setInit, after the last
	 * item, and when a stop is honored.
	 */
	private int currentItemStep = 0;
	private Item item;

	/**
	 * With 0, each item gets two sends (a first packet, then index 0); any other value sends the
	 * single packet at that index, one lower for modified non-ACM items.
	 */
	private int patternStatus = 0;
	/**
	 * Progress of the two-send flow used when patternStatus is 0: 0 before the first send, 1 after
	 * it, 2 after the second, and back to 0 when the next item starts.
	 */
	private int offAndWhiteCnt = 0;

	public SocketControlPCLess sPcControl;

	private DataManager dManager;
	private WeakReference<Handler> listener;
	
	private String connectIP;

	private ArrayList<Item> itemArr;

	/**
	 * Rebuilt for every item by getPatternDisplayByte; sendPatternDisplay chooses an entry by
	 * index.
	 */
	private ArrayList<byte[]> patternByteArr = new ArrayList<byte[]>();

    /**
     * The templates are changed in place: byte 2 gets the item id and the last byte gets the
     * checksum. Each build therefore overwrites what the previous item wrote, and the list holds
     * these same arrays.
     */
    private final byte[] PATTERN_DISPLAY_CODE_WHITE = new byte[] {
			(byte) 0xAA, (byte) 0xE1, 0x00, 0x21, (byte) 0x90, 0x00, (byte) 0xE5, 0x00, //8
			0x00, 0x00, (byte) 0xE6, 0x03, (byte) 0xC0, 0x00, (byte) 0xE7, 0x00, //16
			0x00, 0x00, (byte) 0xE8, 0x04, 0x38, 0x00, 0x51, 0x03, //24
			(byte) 0xFC, 0x00, 0x5E, 0x03, (byte) 0xFC, 0x00, 0x5F, 0x03, //32
			(byte) 0xFC, 0x00, 0x50, 0x00, 0x04, 0x00};//38

	private final byte[] PATTERN_DISPLAY_CODE_GRAY = new byte[] {
			(byte) 0xAA, (byte) 0xE1, 0x00, 0x21, (byte) 0x90, 0x00, (byte) 0xE5, 0x00, //8
			0x00, 0x00, (byte) 0xE6, 0x03, (byte) 0xC0, 0x00, (byte) 0xE7, 0x00, //16
			0x00, 0x00, (byte) 0xE8, 0x04, 0x38, 0x00, 0x51, 0x02, //24
			(byte) 0xC4, 0x00, 0x5E, 0x02, (byte) 0xC4, 0x00, 0x5F, 0x02, //32
			(byte) 0xC4, 0x00, 0x50, 0x00, 0x0D, 0x00};//38
	  
	private final byte[] PATTERN_DISPLAY_CODE_OFF = new byte[] {
			(byte) 0xAA, (byte) 0xE1, 0x00, 0x21, (byte) 0x90, 0x00, (byte) 0xE5, 0x00, //8
			0x00, 0x00, (byte) 0xE6, 0x03, (byte) 0xC0, 0x00, (byte) 0xE7, 0x00, //16
			0x00, 0x00, (byte) 0xE8, 0x04, 0x38, 0x00, 0x51, 0x00, //24
			0x00, 0x00, 0x5E, 0x00, 0x00, 0x00, 0x5F, 0x00, //32
			0x00, 0x00, 0x50, 0x00, 0x00, 0x00 };//38

	private final byte[] PATTERN_DISPLAY_CODE_VMR = new byte[] {
			(byte) 0xAA, (byte) 0xE1, 0x00, 0x21, (byte) 0x90, 0x00, (byte) 0xE5, 0x00, //8
			0x00, 0x00, (byte) 0xE6, 0x03, (byte) 0xC0, 0x00, (byte) 0xE7, 0x00, //16
			0x00, 0x00, (byte) 0xE8, 0x04, 0x38, 0x00, 0x51, 0x00, //24
			0x00, 0x00, 0x5E, 0x00, 0x00, 0x00, 0x5F, 0x00, //32
			0x00, 0x00, 0x50, 0x00, 0x0D, 0x00};//38


	private final byte[] PATTERN_DISPLAY_CODE_VMR2 = new byte[] {
			(byte) 0xAA, (byte) 0xE1, 0x00, 0x21, (byte) 0x90, 0x00, (byte) 0xE5, 0x00, //8
			0x00, 0x00, (byte) 0xE6, 0x03, (byte) 0xC0, 0x00, (byte) 0xE7, 0x00, //16
			0x00, 0x00, (byte) 0xE8, 0x04, 0x38, 0x00, 0x51, 0x03, //24
			(byte) 0xFC, 0x00, 0x5E, 0x03, (byte) 0xFC, 0x00, 0x5F, 0x03, //32
			(byte) 0xFC, 0x00, 0x50, 0x00, 0x0E, 0x00};//38


	private final byte[] PATTERN_DISPLAY_CODE_VMBU_OFF = new byte[] {
			(byte) 0xAA, (byte) 0xFE, 0x00, 0x03, (byte) 0x52, (byte) 0xFF, (byte) 0xFF, 0x00 };

	private final byte[] PATTERN_DISPLAY_CODE_VMBU_WHITE = new byte[] {
			(byte) 0xAA, (byte) 0xFE, 0x00, 0x03, (byte) 0x52, 0x00, (byte) 0xFF, 0x00 };


	/**
	 * Byte 5 is set to 0x01 before this packet is queued.
	 */
	private final byte[] DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE = new byte[] {
			(byte) 0xAA, (byte) 0xFE, 0x00, 0x02, 0x62, 0x00, 0x00 };

	/**
	 * Stays false until a full pass over the items ends in start. While false, items that are not
	 * modified non-ACM also get this packet at index 2, and it is sent first. setInit does not
	 * reset it.
	 */
	private boolean isCEModeOn = false;

	private Handler timeout_CallbackHandler = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {

			// Armed by sendPatternDisplay through setTimeOut. Only what 14 is handled, and it
			// reports the same failure as a rejected reply.
			if (msg.what == 14  && listener != null && listener.get() != null)
			{
				Message msgreturn = new Message();
				if (patternStatus == 0) {
						msgreturn.what = 9;
				} else {
						msgreturn.what = 10;
				}
				msgreturn.obj = 0;
				listener.get().handleMessage(msgreturn);
				onDestroy();
			}

		};
	};
	
	
	SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData(){
		@Override
		public void onReceiveData(byte[] resultData) {
			Logger.addDebug(TAG,"onReceiveData : deviceInfoRecever");
			
			// Cancelled first so a packet that already got an answer cannot also be reported as a
			// timeout.
			sPcControl.cancelTimeout();
			
			if (resultData != null && setDeviceInfo(resultData)) {
				nextSendCmd();
			}else{
				Logger.addDebug(TAG,"Nak");

				if(listener != null && listener.get() != null){
					Message msg = new Message();
					if (patternStatus==0) {
						msg.what = 9;
					}else{
						msg.what = 10;
					}
					msg.obj = 0;
					Bundle bundle = new Bundle();
					bundle.putString("error", "error MDC Nak");
					msg.setData(bundle);
					listener.get().handleMessage(msg);
					
					onDestroy();
				}
			}
		}
		@Override
		public void onReceiveTLSData(String tlsdata) {
			
		}
		@Override
		public void onReceiveDataException(IOException e) {
			
		}
		
	};

	/**
	 * Port used for every connection opened here.
	 */
	private int connectPort = 1515;
	
	public PatternDisplayControl(DataManager dataMg){

		dManager = dataMg;
	}
	
	/**
	 * Fills a fixed list of four items, each with one gain or backlight value, when start finds no
	 * list from setInit.
	 */
	private void testSetItemArr(){
		
		itemArr = new ArrayList<Item>();
			
			
			Item it = new Item(0);

			it.setRGain(300);
			
			it.setConnectIP("192.168.0.12");
			itemArr.add(it);
		
			it = new Item(1);
			it.setBGain(300);
			it.setConnectIP("192.168.0.11");
			itemArr.add(it);
			
			it = new Item(2);
			it.setGGain(300);
			it.setConnectIP("192.168.0.9");
			itemArr.add(it);
			
			it = new Item(3);
			it.setBackLight(30);
			it.setConnectIP("192.168.0.8");
			itemArr.add(it);
			TestItemNet.apply(itemArr);


			
	}
	
	
	/**
	 * Handles the item at currentItemStep, or reports success once the index passes the end. It is
	 * re-entered from nextSendCmd after each item, so the loop over items runs through replies
	 * rather than a for loop.
	 */
	public void start(){
		Logger.addDebug(TAG, ">> start<< ");
		
		if (itemArr ==null) {
			testSetItemArr();
			Logger.addDebug(TAG, ">> itemArr NULL !!!!!!!!<< ");
		}
		// A stop request is honored here: the index resets and the current socket is destroyed
		// without notifying the listener.
		if (isStop) {
			currentItemStep = 0;
			isStop = false;
			if (sPcControl != null) {
				sPcControl.onDestroy();
			}
			return;
		}
		Logger.addDebug(TAG, ">> start<<: currentItemStep ="+currentItemStep +"   " + itemArr.size());
		if (currentItemStep < itemArr.size()) {
			Logger.addDebug(TAG, ">> Next Item << ");
			item = itemArr.get(currentItemStep);

			Logger.addDebug(TAG, "dManager.getCurrentStep() = " + dManager.getCurrentStep());
			// When the data manager is at step 4, modified non-ACM items are skipped and the next
			// item is tried at once.
			if(item.isModifiedNonACM() && dManager.getCurrentStep() == 4)
			{
				Logger.addDebug(TAG, "VMBU: White Pattern again not needed");
				currentItemStep++;
				start();
				return;
			}


			// When all are connected, each item keeps its own socket. Otherwise one socket stored
			// in the data manager is reused for every item.
			if (dManager.isAllConnect()) {
				Logger.addDebug(TAG,"isAllConnect step 1");
				if (item.getsPcControl() != null) {
					sPcControl = item.getsPcControl();
					
					sPcControl.callbackDelay = 0;
					
					getPatternDisplayByte();
					
				}else{
					Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
           			// The previous item keeps its own socket, so it is not destroyed here.
           			// A new socket replies through handleMessage with what 0: step 1 builds and
           			// sends the packets, and any other step reports failure to the listener.
           			sPcControl = new SocketControlPCLess(new WeakReference<>(this),dManager);

					Logger.addDebug(TAG," !isAllConnect step 2"+ item.isSecureItem()+" :"+item.getPinNumber());
					// A PIN connect is used only for a secure item whose PIN is non-empty; all
					// other items connect plainly.
					if (item.isSecureItem() && !item.getPinNumber().equals("")) {
           				sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
					}else{
           				sPcControl.socketConnect(item.getConnectIP(), connectPort);
           			}
           			item.setsPcControl(sPcControl);
           			
				}
			}else{
				
				Logger.addDebug(TAG, ">> dManager.isAllConnect() False << ");
				
				
				if (dManager.sPcControl != null) {
           			sPcControl = dManager.sPcControl;
					
					sPcControl.callbackDelay = 0;
					
					getPatternDisplayByte();
					
       			}else{
       				Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
       			// The shared path keeps a single socket, so the old one is destroyed before it is
       			// replaced.
       			if (sPcControl != null) {
       				sPcControl.onDestroy();
       				sPcControl = null;
       			}
       			sPcControl = new SocketControlPCLess(new WeakReference<>(this),dManager);

				Logger.addDebug(TAG," sPcControl null step 3"+ item.isSecureItem()+" :"+item.getPinNumber());
				if (item.isSecureItem() && !item.getPinNumber().equals("")) {
           				sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
				}else{
           				sPcControl.socketConnect(item.getConnectIP(), connectPort);
           			}
				dManager.sPcControl = sPcControl;
       			
       			}
			}
		}else{
			Logger.addDebug(TAG, ">> Finish Item << ");
			currentItemStep = 0;
			// Set after the first full pass, so later builds leave out the color expert packet.
			isCEModeOn = true;
			if (listener != null && listener.get() != null) {
				Message msg = new Message();
				if (patternStatus == 0) {
					msg.what = 9;
				}else{
					msg.what = 10;
				}
				msg.obj = 1;
				listener.get().handleMessage(msg);
			}
		}
	}
	
	/**
	 * A reply counts as accepted only when its first byte is 0x41.
	 */
	private boolean setDeviceInfo(byte[] data){

		if (data[0] ==  0x41) {
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Layout for an item that is not modified non-ACM: [0] gray or white, [1] off, [2] color
	 * expert while isCEModeOn is false. A modified non-ACM item gets [0] gray (for the model match
	 * only) followed by the VMBU off packet.
	 */
	public void getPatternDisplayByte() {
		
		int id = item.getItemId();
		Logger.addDebug(TAG,">> getDeviceInfo "+ id + " << ");	
		Logger.addDebug(TAG,">> getDeviceInfo "+ item.getConnectIP() + " << ");	

		sPcControl.setReceiveCallback(deviceInfoRecever);
		
		// checksum is computed with the last byte cleared, then stored there
		patternByteArr = new ArrayList<byte[]>();
		// The second character of the model number selects the gray template over white. A
		// modified non-ACM item gets gray only through this check.
		if (item.getDeviceModelNumber() != null && (item.getDeviceModelNumber()[1]== 'a'||item.getDeviceModelNumber()[1]=='n')) {
			byte[] packet = PATTERN_DISPLAY_CODE_GRAY;
			packet[2] = (byte) ((id) & (0xFF));
			packet[packet.length-1] = 0x00;
			packet[packet.length-1] = dManager.getChecksum(packet);
			patternByteArr.add(packet);

		}else if (item.isModifiedNonACM()==false) {
			byte[] packet = PATTERN_DISPLAY_CODE_WHITE;
			packet[2] = (byte) ((id) & (0xFF));
			packet[packet.length-1] = 0x00;
			packet[packet.length-1] = dManager.getChecksum(packet);
			patternByteArr.add(packet);

		}


		if (item.isModifiedNonACM())
		{
			byte[] packet2 = PATTERN_DISPLAY_CODE_VMBU_OFF;
			packet2[2] = (byte) ((id) & (0xFF));

			packet2[packet2.length-1] = 0x00;
			packet2[packet2.length-1] = dManager.getChecksum(packet2);
			patternByteArr.add(packet2);
		}
		else
		{

			byte[] packet2 = PATTERN_DISPLAY_CODE_OFF;
			packet2[2] = (byte) ((id) & (0xFF));

			packet2[packet2.length-1] = 0x00;
			packet2[packet2.length-1] = dManager.getChecksum(packet2);
			patternByteArr.add(packet2);

			if (isCEModeOn == false) {
				byte[] packetBB = DEVICE_INFO_CODE_SET_COLOR_EXPERT_MODE;
				packetBB[2] = (byte) ((id) & (0xFF));
				packetBB[5] = 0x01;
				item.setCurColorExpert(true);

				packetBB[packetBB.length - 1] = 0x00;
				packetBB[packetBB.length - 1] = dManager.getChecksum(packetBB);
				patternByteArr.add(packetBB);

				Logger.addDebug(TAG, "CEMode Cmd " + id +" " + patternByteArr.size());
			}
		}


		sendPatternDisplay();

	}
	
	
	/**
	 * Called after each accepted reply. It either sends the second packet of the patternStatus 0
	 * flow or finishes the item and starts the next one.
	 */
	private void nextSendCmd(){
		
		if (isStop) {
			currentItemStep = 0;
			isStop = false;
			if (sPcControl != null) {
				sPcControl.onDestroy();
				dManager.forgetSocket(item, sPcControl);
				sPcControl = null;
			}
			return;
		}
				
		Logger.addDebug(TAG, "nextSendCmd " + patternStatus +","+offAndWhiteCnt);
		// Example with patternStatus 0: the first send sets the count to 1, the reply here sets it
		// to 2 and sends again, and the next reply goes to the else branch, which advances the
		// item.
		if (patternStatus == 0 && offAndWhiteCnt==1) {
			offAndWhiteCnt =2;
			sendPatternDisplay();
		}else{
			currentItemStep++;
			if (patternStatus == 0) {
				offAndWhiteCnt = 0;
			}
			onDestroy();

			start();
		}

	
	}

	
	/**
	 * Arms the timeout, then sends one packet from a new thread so the write does not run on the
	 * caller's thread.
	 */
	private void sendPatternDisplay(){
		Logger.addDebug(TAG, "sendPatternDisplay ++");
		if (sPcControl != null) {

			sPcControl.setTimeOut(timeout_CallbackHandler);
			
			new Thread(){
				public void run(){
					// For a non-modified item, the first send in the patternStatus 0 flow is the
					// color expert packet while isCEModeOn is false; otherwise it is index 0.
					if (patternStatus == 0 && offAndWhiteCnt == 0) {
						Logger.addDebug(TAG, "sendPatternDisplay Off CHECK");
						offAndWhiteCnt = 1;
						if (isCEModeOn == false && item.isModifiedNonACM() == false) {
							sPcControl.sendMDC(patternByteArr.get(2));
						} else {
							sPcControl.sendMDC(patternByteArr.get(0));
						}

					} else if (dManager.getCurrentStep()==1) {
						Logger.addDebug(TAG, "sendPatternDisplay On neednot ");
						sPcControl.sendMDC(patternByteArr.get(0));

					}else{
						if (item.isModifiedNonACM() == false) {
							sPcControl.sendMDC(patternByteArr.get(patternStatus));
						} else {
							if (patternByteArr.size() > 1) {
								// Modified non-ACM items have no white packet, so the list starts
								// one entry early and the index shifts down by one, but not below
								// 0; with a single entry, index 0 is the only choice.
								sPcControl.sendMDC(patternByteArr.get(Math.max(0, patternStatus - 1)));
							} else {
								sPcControl.sendMDC(patternByteArr.get(0));
							}
						}
					}
				}
			}.start();;
			
		}else{
			Logger.addDebug(TAG, "sPcControl null");
		}
	}






	@Override
	public boolean handleMessage(Message msg) {
		// Connect result from a socket created in start: obj 1 means build and send for the
		// current item, and any other value is reported to the listener as a failure.
		if (msg.what == 0) {
			int step = (Integer)msg.obj;
			
			if (step ==1) {
				getPatternDisplayByte();
			}else{
				
				
				Message msgreturn = new Message();
				if (patternStatus == 0) {
						msgreturn.what = 9;
				} else {
						msgreturn.what = 10;
				}
				msgreturn.obj = 0;
				listener.get().handleMessage(msgreturn);
				onDestroy();
			}
		}
		return false;
	}

	private boolean isStop = false;
	
	/**
	 * Only sets a flag, which start or the next accepted reply checks. A packet already sent still
	 * completes.
	 */
	public void stop(){
		
		isStop = true;
	}
	
	private void onDestroy() {
		
		
	}

	/**
	 * Must run before start. It supplies the listener, the item list and the pattern mode, and it
	 * rewinds to the first item.
	 */
	public void setInit(WeakReference<Handler> calListener, ArrayList<Item> arr, int patternStatusSet){
		
		listener = calListener;
		itemArr = arr;		
		connectIP = null;
		currentItemStep = 0;
		patternStatus = patternStatusSet;
     		// The send counter is reset only for mode 0, the only mode that reads it.
     		if (patternStatusSet == 0 ) {
     			offAndWhiteCnt = 0;
     		}
		
		isStop = false;
	}
}
