/*
 * Switches the on-screen ID of a set of monitors on and then off by sending an MDC command to each
 * item in turn over its socket. start() picks the item at currentItemStep and its socket,
 * getDisplayByteCode() builds the show and hide frames, and sendDisplayON() sends the one chosen
 * by currentONOFFIdx. The reply comes back through deviceInfoRecever, and nextSendCmd() moves to
 * the next item and calls start() again. In show mode the passes repeat with a one-second pause;
 * end() switches to hide mode, after which one hide pass runs and the listener gets message 16
 * with obj 1. A send timeout is forwarded to the DataManager's activity handler as message 16 with
 * obj 0.
 */
package vd.samsung.mobilecalibration.mdc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import vd.samsung.mobilecalibration.control.DataManager;
import vd.samsung.mobilecalibration.control.Item;
import vd.samsung.mobilecalibration.control.SocketControlPCLess;
import vd.samsung.mobilecalibration.util.Logger;

/**
 * The state below is read and changed from the caller's thread, the send threads, the timer thread
 * and the main-looper timeout handler.
 */
public class DisplayIDOfMonitorControl
{
    private String                              TAG                         = "DisplayIDOfMointorControl";
    
    private DataManager                         dManager;
    private SocketControlPCLess                 sPcControl;
    private ArrayList<Item>                     itemArr;
    private Item                                item;

    /**
     * Index into itemArr of the item being sent to; end(), stop handling and each wrap-around
     * reset it to 0.
     */
    private int                                 currentItemStep             = 0;
    /**
     * Holds the two frames for the current item; getDisplayByteCode() rebuilds it for each item.
     */
    private ArrayList<byte[]>                   DisplayIDArr                = new ArrayList<byte[]>();
    private final byte                          DISPLAYING_ID_OF_MONITOR    = (byte) 0xB9;
    /**
     * False while IDs are shown and passes repeat, true after end() for the hide pass;
     * setConnectItems sets it back to false.
     */
    public boolean                              isShowIDStop                = false;
    /**
     * Selects the frame in DisplayIDArr: 0 sends the show frame and 1 sends the hide frame.
     * setConnectItems sets 0 and end() sets 1.
     */
    private int                                 currentONOFFIdx             = 0;
    private String                              connectIP;
    /**
     * Port passed to both socketConnect and socketConnectSecurePin.
     */
    private int                                 connectPort                 = 1515;

    /**
     * Gets message 16 with obj 1 when a hide pass finishes or when a reply fails in hide mode.
     */
    private WeakReference<Handler>              listener;
    /**
     * A new Timer is made for each full show pass, and its task cancels it after the one-second
     * delay.
     */
    private Timer                               mTimer;
    /**
     * True from start() until the cycle ends in hide mode; isShowing() returns it.
     */
    private boolean                             isShowing                   = false;
    /**
     * Marks that the hide pass after end() has begun, so the later wrap to item 0 ends the cycle
     * instead of starting the hide pass again.
     */
    private boolean                             isHidePassStarted           = false;
    
    /**
     * Fills itemArr with four items with ids 0 to 3, each with its own connect address, for use
     * when start() finds no items set.
     */
    private void testSetItemArr ()
    {
        itemArr = new ArrayList<Item>();

        Item r1c1 = new Item(0);
        r1c1.setConnectIP("192.168.0.12");
        itemArr.add(r1c1);
                
        Item r1c2 = new Item(1);
        r1c2.setConnectIP("192.168.0.11");
        itemArr.add(r1c2);

        Item r2c1 = new Item(2);
        r2c1.setConnectIP("192.168.0.9");
        itemArr.add(r2c1);

        Item r2c2 = new Item(3);
        r2c2.setConnectIP("192.168.0.8");
        itemArr.add(r2c2);
        TestItemNet.apply(itemArr);
    }
    
    /**
     * The DataManager supplies the shared socket, the checksum, the connect state and the activity
     * handler used below.
     */
    public DisplayIDOfMonitorControl(DataManager dm)
    {
        dManager = dm;
    }

    /** Start Showing ID of Monitor **/
    public void start()
    {
        Logger.addDebug(TAG, ">> start<< ");
        // When setConnectItems was never called, the built-in four-item list is used.
        if(itemArr == null){
            testSetItemArr();
        }
        // A pending stop() is honoured here before anything is sent: the step resets, the flag
        // clears, and the current socket is destroyed and dropped from the DataManager.
        if (isStop)
        {
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null)
            {
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }

        isShowing = true;

        // currentItemStep must be inside itemArr; nextSendCmd wraps it to 0 before calling
        // start().
        item = itemArr.get(currentItemStep);
        

        // With all items connected, each item keeps its own socket; otherwise one shared socket on
        // the DataManager serves whichever item is current.
        if (dManager.isAllConnect())
        {
            if (item.getsPcControl() != null)
            {
                sPcControl = item.getsPcControl();
                getDisplayByteCode();
            }
            else
            {
                Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                // The field still holds the previous item's socket, which stays with that item.
                sPcControl = null;
                // Opens a new socket; the frames are sent only when
                // displayIdMonitorControlCallback gets the connect result.
                socketResetConnect();
                // Stores the new socket on the item so later passes reuse it.
                item.setsPcControl(sPcControl);
            }
        }
        else
        {

            if (dManager.sPcControl != null)
            {
                sPcControl = dManager.sPcControl;
                sPcControl.callbackDelay = 0;
                getDisplayByteCode();
            }
            else
            {
                Logger.addDebug(TAG, ">> item.getsPcControl() NULL Re Connect!!!!!<< ");
                socketResetConnect();
                // Stores the new socket as the shared one for the following items.
                dManager.sPcControl = sPcControl;
            }
        }
    }

    /**
     * Replaces sPcControl with a new socket to the current item's address on connectPort,
     * destroying any socket still in the field first. An item marked secure that has a non-empty
     * PIN connects with that PIN.
     */
    private void socketResetConnect()
    {
        Logger.addDebug(TAG, "socketResetConnect ++ ");
        if (sPcControl != null)
        {
            sPcControl.onDestroy();
            sPcControl = null;
        }
        sPcControl = new SocketControlPCLess(weakRefDisplayIdMonitorControlCallback, dManager);
        if (item.isSecureItem() && !item.getPinNumber().equals(""))
        {
            sPcControl.socketConnectSecurePin(item.getConnectIP(), connectPort, item.getPinNumber());
        }
        else
        {
            sPcControl.socketConnect(item.getConnectIP(), connectPort);
        }
    }

    /** Stop Showing ID of Monitor **/
    public void end()
    {
        // Only sets flags. The hide pass starts on the next reply, or when the timer fires if
        // end() comes during the one-second pause. currentONOFFIdx 1 makes every later send use
        // the hide frame, and currentItemStep 0 starts that pass at the first item.
        Logger.addDebug(TAG, ">> end<< " + dManager.getCurrentStep());
        isHidePassStarted = false;
        isShowIDStop = true;
        currentONOFFIdx = 1;
        currentItemStep = 0;
    }

    /**
     * Handles the socket's connect result: message 0 with obj 1 sends the frames to the current
     * item, and other results are only logged. It is held in this field because the socket gets
     * only a weak reference to it.
     */
    private final Handler.Callback displayIdMonitorControlCallback = new Handler.Callback()
          {
              @Override
              public boolean handleMessage(Message msg)
              {
                  Logger.addDebug(TAG, ">> handleMessage  << ");
                  switch (msg.what)
                  {
                      case 0:
                          Logger.addDebug(TAG, ">> Handler_Connect_Result  :: " + msg.obj);
                          switch ((int) msg.obj)
                          {
                              case 1:
                                  getDisplayByteCode();
                                  break;

                          }
                          break;
                      default:
                          Logger.addDebug(TAG, ">> handleMessage  << default2");
                          break;
                  }
                  return false;
              }
          };

    public WeakReference<Handler.Callback> weakRefDisplayIdMonitorControlCallback = new WeakReference<Handler.Callback>(displayIdMonitorControlCallback);

    /** GET Device Info **/
    SocketControlPCLess.SocketPCLReceiveData deviceInfoRecever = new SocketControlPCLess.SocketPCLReceiveData()
          {
              @Override
              public void onReceiveData(byte[] data)
              {
                  Logger.addDebug(TAG, "onReceiveData ++ ");
                  sPcControl.cancelTimeout();
                  Logger.addDebug(TAG, "diplayCallback checkSuccess");
                  // A null reply or one that checkSuccess rejects counts as a failure.
                  if (data != null && checkSuccess(data))
                  {
                      nextSendCmd();
                  }
                  else
                  {
                      Logger.addDebug(TAG, "Nak");
                      // A failed reply ends the cycle in stop mode. In show mode the cycle moves
                      // on to the next item.
                      if (isShowIDStop)
                      {
                          isShowing = false;
                          if (listener != null && listener.get() != null)
                          {
                              Message msg = new Message();
                              msg.what = 16;
                              msg.obj = 1;

                              listener.get().handleMessage(msg);
                          }
                      }
                      else
                      {
                          nextSendCmd();
                      }
                  }
              }

              @Override
              public void onReceiveTLSData(String receiveData)
              {
                  Logger.addDebug(TAG, "onReceiveTLSData ++ ");

              }

              @Override
              public void onReceiveDataException(IOException e)
              {
                  Logger.addDebug(TAG, "onReceiveDataException ++ ");

              }

          };

    /**
     * Accepts a reply whose first byte is the ACK value. In hide mode an ACK whose third byte is
     * 0x01 still counts as a failure, which ends the cycle in onReceiveData. An ACK reply must be
     * at least three bytes long because index 2 is read.
     */
    private boolean checkSuccess(byte[] data)
    {
        Logger.addDebug(TAG, "checkSuccess ++ ");

        // 0x41 = ACK
        if (data[0] == 0x41)
        {
            if (data[2] == 0x01 && isShowIDStop)
            {
                return false;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Builds the show and hide frames for the current item and sends the one chosen by
     * currentONOFFIdx. start() calls it when a socket already exists, and the connect callback
     * calls it once a new socket connects.
     */
    public void getDisplayByteCode()
    {
        Logger.addDebug(TAG, "getDisplayByteCode ++ ");
        int itemId = item.getItemId();

        Logger.addDebug(TAG, ">> getDeviceInfo " + itemId + " << ");
        Logger.addDebug(TAG, ">> getDeviceInfo " + item.getConnectIP() + " << ");

        // Routes this socket's replies to deviceInfoRecever, which drives the next step.
        sPcControl.setReceiveCallback(deviceInfoRecever);
        
        // index 0: show ID, index 1: hide ID
        DisplayIDArr = new ArrayList<byte[]>();
        // The frame is the 0xAA header, the command byte, the low byte of the item id (id 3 gives
        // 0x03, id 258 gives 0x02), 0x01, the on/off value and a checksum slot. The checksum is
        // computed while that slot is still 0.
        byte[] data = { (byte) 0xAA, DISPLAYING_ID_OF_MONITOR, (byte) (itemId & 0x000000FF), 0x01, 0x01, 0x00 };
        data[5] = dManager.getChecksum(data);
        DisplayIDArr.add(data);
        data = new byte[] { (byte) 0xAA, DISPLAYING_ID_OF_MONITOR, (byte) (itemId & 0x000000FF), 0x01, 0x00, 0x00 };
        data[5] = dManager.getChecksum(data);
        DisplayIDArr.add(data);

        sendDisplayON();
    }

    /**
     * Moves the cycle on after a reply. A pending stop tears down the socket. In hide mode it
     * starts the hide pass, or it moves to the next item and ends the cycle on the wrap to 0. In
     * show mode it moves to the next item and pauses one second after each full pass.
     */
    private void nextSendCmd()
    {
        Logger.addDebug(TAG, "nextSendCmd ++ ");
        if (isStop)
        {
            Logger.addDebug(TAG, "isStop ++");
            currentItemStep = 0;
            isStop = false;
            if (sPcControl != null)
            {
                sPcControl.onDestroy();
                dManager.forgetSocket(item, sPcControl);
                sPcControl = null;
            }
            return;
        }

        Logger.addDebug(TAG, "nextSendCmd isShowIDStop " + isShowIDStop);

        if (isShowIDStop == true)
        {
            Logger.addDebug(TAG, "isShowIDStop step0");
            if (!isHidePassStarted)
            {
                // The first reply after end() starts the hide pass at the first item.
                isHidePassStarted = true;
                currentItemStep = 0;
                start();
                return;
            }
            // With four items, replies from items 0, 1 and 2 lead to sends to items 1, 2 and 3.
            // The reply from item 3 wraps the step to 0 and ends the cycle.
            if (++currentItemStep >= itemArr.size())
            {
                currentItemStep = 0;
            }

            item = itemArr.get(currentItemStep);


            if (currentItemStep != 0)
            {
                Logger.addDebug(TAG, "isShowIDStop start0");
                start();
            }
            else
            {
                Logger.addDebug(TAG, "isShowIDStop step1");
                isShowing = false;
                // Message 16 with obj 1 tells the listener that the hide pass is done.
                if (listener != null && listener.get() != null)
                {
                    Message msg = new Message();
                    msg.what = 16;
                    msg.obj = 1;

                    listener.get().handleMessage(msg);
                }
            }
        }
        else
        {
            Logger.addDebug(TAG, "isShowIDStop step2");
            // With four items, the reply from item 3 wraps the step to 0 and starts the pause
            // before item 0 is shown again.
            ++currentItemStep;

            isShowing = true;
            if (currentItemStep >= itemArr.size())
            {
                Logger.addDebug(TAG, "isShowIDStop step3");
                currentItemStep = 0;
            }

            item = itemArr.get(currentItemStep);

            // In show mode, one full pass over the items is followed by a one-second pause before
            // the next pass. This repeats until end() sets isShowIDStop, and then the hide pass
            // starts from the first item instead.
            if (currentItemStep == 0)
            {
                mTimer = new Timer();
                TimerTask task = new TimerTask()
                {

                    @Override
                    public void run()
                    {
                        Logger.addDebug(TAG, "nextSendCmd mTimer " + isShowIDStop);
                        // A Timer cannot be rescheduled once cancelled, so each pause gets its own
                        // Timer, and it is cancelled when its only task runs.
                        mTimer.cancel();
                        if (isShowIDStop == false)
                        {
                            Logger.addDebug(TAG, "isShowIDStop step4");
                            start();
                        }
                        else if (!isHidePassStarted)
                        {
                            // end() came during the pause. The hide pass starts at item 0, which
                            // end() already selected.
                            isHidePassStarted = true;
                            start();
                        }
                        else
                        {
                            // Hide mode with the hide pass already started ends the cycle here.
                            isShowing = false;
                            Logger.addDebug(TAG, "isShowIDStop step5");
                            if (listener != null && listener.get() != null)
                            {
                                Logger.addDebug(TAG, "isShowIDStop step6");
                                Message msg = new Message();
                                msg.what = 16;
                                msg.obj = 1;
                                listener.get().handleMessage(msg);
                            }
                        }
                    }
                };
                mTimer.schedule(task, 1000);
            }
            else
            {
                start();
            }
        }
    }

    // Display ON/OFF
    private void sendDisplayON()
    {
        // Registers the timeout handler before sending, then writes the chosen frame on a new
        // thread instead of the caller's thread.
        Logger.addDebug(TAG, " sendDisplayON ++ ");
        if (sPcControl != null)
        {

            
            sPcControl.setTimeOut(timeout_CallbackHandler);
            
            new Thread()
            {
                public void run()
                {
                    // currentONOFFIdx is read only when the thread runs, so an end() before then
                    // makes it send the hide frame.
                    sPcControl.sendMDC(DisplayIDArr.get(currentONOFFIdx));
                }
            }.start();

        }
        else
        {
            Logger.addDebug(TAG, "sPcControl null");
        }
    }

    /// TIME OUT Response

    private final Handler timeout_CallbackHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            Logger.addDebug(TAG, "timeout_CallbackHandler step0" + msg.what);
            if (msg.what == 14)
            {// 0x0e == 14
                // The same Message is rewritten to 16 with obj 0 and passed to the DataManager's
                // activity handler, not to the listener. Other message codes are ignored.
                msg.what = 16;
                msg.obj = 0;
                DataManager data = dManager;
                Handler.Callback handler = data.mCalibrationActivityHandler.get();
                handler.handleMessage(msg);
                Logger.addDebug(TAG, " timeout_CallbackHandler -- ");
            }
        }
    };

    public boolean isShowing()
    {
        Logger.addDebug(TAG, ">> isShowing = " + isShowing);
        return isShowing; 
    }

    /**
     * Sets up a new cycle in show mode with the show frame. currentItemStep is not reset here;
     * end() and stop handling reset it.
     */
    public void setConnectItems(ArrayList<Item> connectItems)
    {
        itemArr = connectItems;
        currentONOFFIdx = 0;
        isShowIDStop = false;
        connectIP = null;
    }

    public void setListener(WeakReference<Handler> diplayshowIDListener)
    {
        listener = diplayshowIDListener;
    }

    /**
     * Set by stop() and checked at the top of start() and nextSendCmd(), so the stop takes effect
     * at the next send or reply. The flag is then cleared.
     */
    private boolean isStop = false;
    public void stop()
    {
        isStop = true;
    }
    
}
