/*
 * Sends commands to cabinets and their modules over one MDC connection and decodes the replies.
 * The commands read and write colour-gain matrices, gradation gains and R2R gains, show or clear a
 * solid test colour, and read cabinet counts, product data, position and firmware name strings.
 * Most methods follow the same path: check that the connection exists and is open, build parameter
 * bytes, wrap them with an MDCTxPacket builder, and send them with MDCNetwork2.sendCommand. A null
 * reply or a NACK is treated as failure, and the reply data is then unpacked as 16-bit big-endian
 * values. NetworkException is passed on unchanged, while other exceptions are logged and replaced
 * with a PacketException. Apart from the connection, the only state is a per-cabinet cache of the
 * last solid-colour pattern, which the two setColorDisplay methods write and getColorDisplay
 * reads.
 */
package vd.samsung.mce.MDC_Control;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import vd.samsung.mce.Log;
import vd.samsung.mce.layout.Cabinet;

/**
 * Each instance carries an integer ID and either owns or borrows one MDCNetwork2. Which of the two
 * it does decides whether connect and disconnect touch the network at all.
 */
public class Workgroup {
    /**
     * Log tag passed as the first argument to every Log call in this class.
     */
    private static String TAG = "Workgroup";
    /**
     * Set once by each constructor and returned by getID; no command in this class reads it.
     */
    private int mID = 0;
    /**
     * Every command in this class goes through this connection. The first two constructors create
     * a new one; the third stores the caller's.
     */
    private MDCNetwork2 mGroupMDC = null;
    /**
     * True only for the constructor that takes an existing MDCNetwork2. While it is true, connect
     * refuses to open and disconnect leaves the link open, so opening and closing stay with
     * whoever passed the connection in.
     */
    private boolean mIsExternMDCSocket = false;
    /**
     * Maps a cabinet or sbox ID to {pattern, red, green, blue}. It is written only after an ACK
     * from setColorDisplay or setColorDisplay_off, and a pattern of -1 marks the off state.
     */
    private Map<Integer, int[]> mPatternLevel = new HashMap<Integer, int[]>();

    /**
     * Creates a connection of its own and leaves its socket id and secure mode as MDCNetwork2 sets
     * them. connect must be called before any command, or the connection checks throw
     * NetworkException.
     */
    public Workgroup(int ID){
        this.mID = ID;

        mGroupMDC = new MDCNetwork2();
        mIsExternMDCSocket = false;

    }

    /**
     * Socket id and secure mode are applied here, before connect opens this same object, so that
     * open sees them.
     */
    public Workgroup(int ID, int MDCsocketCount, boolean secureIsON){
        this.mID = ID;
        mGroupMDC = new MDCNetwork2();
        mGroupMDC.setSocketId(MDCsocketCount);
        mGroupMDC.setSecureMode(secureIsON);
        mIsExternMDCSocket = false;
    }

    /**
     * Uses a connection supplied by the caller, which may already be open; commands work right
     * away if it is.
     */
    public Workgroup(int ID, MDCNetwork2 socket){
        this.mID = ID;
        mGroupMDC = socket;
        mIsExternMDCSocket = true;

    }
    /**
     * For an owned connection, passes ip, port, timeout and number straight to MDCNetwork2.open
     * and returns its result. For a borrowed connection it returns false without any network
     * action, so false does not always mean the device was unreachable.
     */
    public boolean connect(String ip, int port, int timeout, String number){
        boolean result = false;
        if(mIsExternMDCSocket == true)      result = false;
        else                                result = mGroupMDC.open(ip, port, timeout, number);

        return result;
    }

    /**
     * Reports the state of whichever connection is held, owned or borrowed.
     */
    public boolean isConnected(){
        return  mGroupMDC.isConnected();
    }

    /**
     * Closes only an owned connection; a borrowed one stays open for its owner.
     */
    public void disconnect(){
        if(mIsExternMDCSocket == false)     mGroupMDC.close();
    }

    public int getID(){
        return mID;
    }


    // diagonal (R, G, B) gains of the 9-gain matrix
    public int[] getCCMatrixModule(int sboxid, int moduleid, boolean isControlCard, boolean btimeSave) throws NetworkException, PacketException {
        // The 9-gain matrix is stored row-major as a 3x3, so the diagonal sits at indices 0, 4 and
        // 8. For example, a read of {1000,0,0,0,900,0,0,0,800} returns {1000,900,800}. Exceptions
        // from the 9-gain read pass straight through.
        int[] result = new int[3];
        int[] result9 = getCCMatrixModule9(sboxid, moduleid, isControlCard, btimeSave);

        result[0] = result9[0];
        result[1] = result9[4];
        result[2] = result9[8];
        return result;
    }

    //9 points requires 9 numbers -> using int[] of size 9
    public int[] getCCMatrixModule9(int sboxid, int moduleid, boolean isControlCard, boolean btimeSave) throws NetworkException, PacketException {

        // Reads a module's 3x3 gain matrix with main command 0xD0 and sub-command 0x92 sent to
        // sboxid. With btimeSave it uses one request for all nine gains; otherwise it sends three
        // requests of one row each. The connection check comes first, so a closed link fails with
        // NetworkException before any packet is built.
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getCCMatrixModule9, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        // Starts zero-filled. It is returned only when every gain has been parsed; any short or
        // failed reply throws instead of returning a partial matrix.
        int[] read9 = new int [9];

        try{
            if(btimeSave == true){
                MDCTxPacket txPacket;
                MDCRxPacket rxPacket;

                byte[] param;

                // The control-card header packs the module ID into bits 4..6 with
                // (moduleid<<4)&0x70, so only module IDs 0..7 stay distinct. Module 3 gives
                // 0x30|0x0F = 0x3F, while module 9 gives 0x90&0x70 = 0x10 and so the same byte as
                // module 1.
                if (isControlCard){ // control card
                    byte[] temp = {(byte)(0x0f | ((moduleid<<4)&0x70))}; // packet header + all rows
                    param = temp;
                }
                else{// OWC(receiver card)
                    // The OWC form sends the module ID in its own byte, masked to 0..127, then
                    // 0x33 where the per-row reads send 0x03, 0x13 or 0x23.
                    byte[] temp = {(byte)(moduleid & 0x7f), (byte)0x33}; // module + all rows
                    param = temp;
                }

                // Reads and writes of the module matrix use the same 0xD0/0x92 pair; only the
                // parameter length and content tell them apart.
                txPacket = MDCTxPacket.build_subCmd((byte) 0xD0,sboxid,(byte) 0x92, param );
                rxPacket = mGroupMDC.sendCommand(txPacket);

                // A null reply (nothing came back) and a NACK are both failures. Any other
                // response is accepted and its data parsed.
                if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                    Log.e(TAG, "getCCMatrixModule9, Cabinet:%d, Module:%d, Response Fail", sboxid, moduleid);
                    throw new PacketException("getCCMatrixModule9, MDC No Response");
                }

                byte[] buff = rxPacket.getData();

                int dataIndex = 0;
                // Gains in the reply start after as many leading bytes as the header sent: 1 for a
                // control card, 2 for OWC.
                dataIndex = (isControlCard)?1:2;

                // Nine gains need 18 bytes after the offset, so the reply must be at least 19
                // bytes for a control card or 20 for OWC. Anything shorter, or null data, throws
                // PacketException.
                if((buff != null) && (buff.length >= (dataIndex+18))){
                    // Each gain is an unsigned big-endian 16-bit value. The masks undo Java's sign
                    // extension of bytes. For example, bytes 0x83 and 0x20: (byte)0x83 is -125,
                    // -125<<8 is -32000, and masking with 0xFF00 leaves 0x8300 = 33536; OR-ing
                    // 0x20 gives 33568.
                    read9[0] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[0] |= (int)(buff[dataIndex++]&0xff);
                    read9[1] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[1] |= (int)(buff[dataIndex++]&0xff);
                    read9[2] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[2] |= (int)(buff[dataIndex++]&0xff);
                    read9[3] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[3] |= (int)(buff[dataIndex++]&0xff);
                    read9[4] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[4] |= (int)(buff[dataIndex++]&0xff);
                    read9[5] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[5] |= (int)(buff[dataIndex++]&0xff);
                    read9[6] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[6] |= (int)(buff[dataIndex++]&0xff);
                    read9[7] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[7] |= (int)(buff[dataIndex++]&0xff);
                    read9[8] = (int)((buff[dataIndex++] << 8)&0xff00);
                    read9[8] |= (int)(buff[dataIndex++]&0xff);
                }
                else{
                    Log.e(TAG, "getCCMatrixModule9, Cabinet:%d, Module:%d, Response Fail", sboxid, moduleid);
                    throw new PacketException("getCCMatrixModule9, MDC Rx Packet Error");
                }
            }
            else {
                // Row n fills read9[n*3] to read9[n*3+2]. A failure on a later row throws, and the
                // rows already read are discarded with the local array.
                for (int n = 0; n < 3; ++n) {
                    MDCTxPacket txPacket;
                    MDCRxPacket rxPacket;

                    byte[] param;

                    if (isControlCard) { // control card
                        // Per-row control-card headers use low bits 0x03|(n<<2), which gives 0x03,
                        // 0x07 and 0x0B for rows 0..2. These are the same values setCCMatrixModule
                        // writes, with the module ID in bits 4..6 as in the batch header.
                        byte[] temp = {(byte) ((0x03 | (n << 2)) | ((moduleid << 4) & 0x70))}; // packet header + color ID
                        param = temp;
                    } else {// OWC(receiver card)
                        // The OWC row selector (n<<4)|0x03 gives 0x03, 0x13 and 0x23 for rows 0, 1
                        // and 2, after the 7-bit module byte.
                        byte[] temp = {(byte) (moduleid & 0x7f), (byte) ((n << 4) | 0x03)}; // module + color ID
                        param = temp;
                    }

                    txPacket = MDCTxPacket.build_subCmd((byte) 0xD0, sboxid, (byte) 0x92, param);
                    rxPacket = mGroupMDC.sendCommand(txPacket);

                    if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                        Log.e(TAG, "getCCMatrixModule9, Response Fail");
                        throw new PacketException("getCCMatrixModule9, MDC No Response");
                    }

                    byte[] buff = rxPacket.getData();


                    int dataIndex = 0;
                    dataIndex = (isControlCard) ? 1 : 2;

                    // One row is three gains, or 6 bytes, after the offset, so the reply must be
                    // at least 7 bytes for a control card or 8 for OWC.
                    if ((buff != null) && (buff.length >= (dataIndex + 6))) {
                        // With n = 1 the three values land at indices 3, 4 and 5, the middle row
                        // of the matrix.
                        read9[n * 3 + 0] = (int) ((buff[dataIndex++] << 8) & 0xff00);
                        read9[n * 3 + 0] |= (int) (buff[dataIndex++] & 0xff);
                        read9[n * 3 + 1] = (int) ((buff[dataIndex++] << 8) & 0xff00);
                        read9[n * 3 + 1] |= (int) (buff[dataIndex++] & 0xff);
                        read9[n * 3 + 2] = (int) ((buff[dataIndex++] << 8) & 0xff00);
                        read9[n * 3 + 2] |= (int) (buff[dataIndex++] & 0xff);
                    } else {
                        Log.e(TAG, "getCCMatrixModule9, Read Buffer Error, %s", (buff == null) ? "null" : String.valueOf(buff.length));
                        throw new PacketException("getCCMatrixModule9, MDC Rx Packet Error");
                    }
                }
            }
        } catch (NetworkException e) {
            // NetworkException is rethrown unchanged so callers can tell a lost link apart from a
            // bad reply.
            Log.e(TAG, "getCCMatrixModule9, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            // Other exceptions are logged with their stack trace and replaced with a
            // PacketException with a fixed message, so the original detail survives only in the
            // log.
            Log.e(TAG, "getCCMatrixModule9, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getCCMatrixModule9");
        }
        return read9;
    }

    // set 3gain
    public boolean setCCMatrixModule(int sboxid, int moduleid, int redgain, int greengain, int bluegain, boolean isControlCard, boolean btimeSave) throws NetworkException, PacketException {
        // Builds a diagonal matrix with every off-diagonal entry set to 0, so any cross terms
        // already on the module are overwritten by zeros. For example, (1000, 900, 800) becomes
        // {1000,0,0,0,900,0,0,0,800}.
        int[] gain9 = new int[9];
        gain9[0] = redgain;
        gain9[1] = 0;
        gain9[2] = 0;
        gain9[3] = 0;
        gain9[4] = greengain;
        gain9[5] = 0;
        gain9[6] = 0;
        gain9[7] = 0;
        gain9[8] = bluegain;

        return setCCMatrixModule(sboxid, moduleid, gain9, isControlCard, btimeSave);
    }

    //9 points requires 9 numbers -> using int[] of size 9
    public boolean setCCMatrixModule(int sboxid, int moduleid, int[] gains9, boolean isControlCard, boolean btimeSave) throws NetworkException, PacketException {

        // The size check runs before the connection check. A null array or one whose length is not
        // 9 raises NullPointerException, which is not one of the declared exceptions, so callers
        // catching only those will not see it.
        if (gains9 == null || gains9.length != 9) {
            Log.e(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, Gain size error", sboxid, moduleid);
            throw new NullPointerException("Gain size error");
        }

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, Network Disconnect", sboxid, moduleid);
            throw new NetworkException("Network Disconnect");
        }

        try{
            // The three-packet path sends one row per request and reaches the final return only
            // after three accepted replies. Rows sent before a failing row are not rolled back
            // here.
            if(btimeSave == false){
                for(int n = 0; n < 3; ++n) {   // one packet per color row
                MDCTxPacket txPacket;
                MDCRxPacket rxPacket;

                byte param[];
                // Used only to label the log lines of this row.
                String strColor = "";

                if (!isControlCard){    // OWC(receiver card)
                    // OWC row packet of 8 bytes: module byte, row selector, then two bytes for
                    // each of the row's three gains.
                    byte[] t = new byte[8];
                    param = t; // packet header + color ID

                    t[0] = (byte)(moduleid & 0x7f); // packet header
                    // Row selectors 0x03, 0x13 and 0x23 match those the per-row read sends.
                    if (n == 0)         {t[1] = 0x03; strColor = ""; }
                    else if (n == 1)    {t[1] = 0x13; strColor = "GG"; }
                    else if (n == 2)    {t[1] = 0x23; strColor = "BB"; }
                }
                else{                  // control card
                    // Control-card row packet of 7 bytes: one header byte with module and row
                    // bits, then 6 gain bytes.
                    byte[] t = new byte[7];
                    param = t;

                    // Header low bits 0x03, 0x07 and 0x0B for rows 0..2, OR-ed with the module ID
                    // in bits 4..6, as in the read path.
                    if (n == 0)         {t[0] = (byte)(0x03 | ((moduleid<<4)&0x70)); strColor = ""; } // packet header + color ID
                    else if (n == 1)    {t[0] = (byte)(0x07 | ((moduleid<<4)&0x70)); strColor = "GG"; } // packet header + color ID
                    else if (n == 2)    {t[0] = (byte)(0x0b | ((moduleid<<4)&0x70)); strColor = "BB"; } // packet header + color ID

                }

                // Gain bytes follow the header at offset 1 for a control card or 2 for OWC, high
                // byte first. Only the low 16 bits of each gain survive: 1000 becomes 0x03, 0xE8,
                // while 70000 (0x11170) is sent as 0x11, 0x70.
                param[(isControlCard)?1:2] = (byte)(gains9[(n * 3) + 0]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?2:3] = (byte)(gains9[(n * 3) + 0]); // packet header + color ID + gain_lsb
                param[(isControlCard)?3:4] = (byte)(gains9[(n * 3) + 1]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?4:5] = (byte)(gains9[(n * 3) + 1]); // packet header + color ID + gain_lsb
                param[(isControlCard)?5:6] = (byte)(gains9[(n * 3) + 2]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?6:7] = (byte)(gains9[(n * 3) + 2]); // packet header + color ID + gain_lsb

                // Same 0xD0/0x92 pair as the read; the device sees a row write through the longer
                // parameter.
                txPacket = MDCTxPacket.build_subCmd((byte) 0xD0,sboxid,(byte) 0x92, param );
                rxPacket = mGroupMDC.sendCommand(txPacket);

                if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                        Log.e(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, %s, Response Fail", sboxid, moduleid, strColor);
                        throw new PacketException("setCCMatrixModule, MDC No Response");
                }
                else{
                    // Logged once per accepted row, so a partial write shows up in the log as one
                    // or two Pass lines before the failure.
                    Log.i(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, %s, Response Pass", sboxid, moduleid, strColor);
                }
            }
            }
            else {
                // Batch path: all nine gains go in one request, so either every gain is sent or
                // none is.
                MDCTxPacket txPacket;
                MDCRxPacket rxPacket;

                byte param[];

                if (isControlCard){    // control card
                    // 19 bytes: the header byte (0x0F with module bits, as in the batch read) plus
                    // 18 gain bytes.
                    byte[] t = new byte[19];
                    param = t; // packet header + color ID

                    t[0] = (byte)(0x0f | ((moduleid<<4)&0x70)); // packet header + color ID
                }
                else{                   // OWC(receiver card)
                    // 20 bytes: module byte, 0x33, then 18 gain bytes.
                    byte[] t = new byte[20];
                    param = t;

                    t[0] = (byte)(moduleid & 0x7f);
                    t[1] = (byte)0x33;
                }

                // gains9[i] goes to offset+2i and offset+2i+1. For example, gains9[4] lands in
                // param[9] and param[10] for a control card, or in param[10] and param[11] for
                // OWC.
                param[(isControlCard)?1:2] = (byte)(gains9[0]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?2:3] = (byte)(gains9[0]); // packet header + color ID + gain_lsb
                param[(isControlCard)?3:4] = (byte)(gains9[1]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?4:5] = (byte)(gains9[1]); // packet header + color ID + gain_lsb
                param[(isControlCard)?5:6] = (byte)(gains9[2]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?6:7] = (byte)(gains9[2]); // packet header + color ID + gain_lsb
                param[(isControlCard)?7:8] = (byte)(gains9[3]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?8:9] = (byte)(gains9[3]); // packet header + color ID + gain_lsb
                param[(isControlCard)?9:10] = (byte)(gains9[4]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?10:11] = (byte)(gains9[4]); // packet header + color ID + gain_lsb
                param[(isControlCard)?11:12] = (byte)(gains9[5]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?12:13] = (byte)(gains9[5]); // packet header + color ID + gain_lsb
                param[(isControlCard)?13:14] = (byte)(gains9[6]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?14:15] = (byte)(gains9[6]); // packet header + color ID + gain_lsb
                param[(isControlCard)?15:16] = (byte)(gains9[7]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?16:17] = (byte)(gains9[7]); // packet header + color ID + gain_lsb
                param[(isControlCard)?17:18] = (byte)(gains9[8]>>8); // packet header + color ID + gain_msb
                param[(isControlCard)?18:19] = (byte)(gains9[8]); // packet header + color ID + gain_lsb

                txPacket = MDCTxPacket.build_subCmd((byte) 0xD0,sboxid,(byte) 0x92, param );
                rxPacket = mGroupMDC.sendCommand(txPacket);

                // Only null and NACK fail; the write is not read back, so an accepted reply counts
                // as success.
                if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                    Log.e(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, Response Fail", sboxid, moduleid);
                    throw new PacketException("setCCMatrixModule, MDC No Response");
                }
                else{
                    Log.i(TAG, "setCCMatrixModule, Cabinet:%d, Module:%d, Response Pass", sboxid, moduleid);
                }
            }
        } catch (NetworkException e) {
            Log.e(TAG, "setCCMatrixModule, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setCCMatrixModule, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setCCMatrixModule");
        }
        // Reached only after every request was accepted. Failures throw rather than return false.
        return true;
    }

    // get 3gain
    public int[] getCCMatrixCabinet(int cabinetId, boolean btimeSave) throws NetworkException, PacketException {
        // Same diagonal pick as the module version, indices 0, 4 and 8 of the cabinet matrix.
        int[] result = new int[3];
        int[] result9 = getCCMatrixCabinet9(cabinetId, btimeSave);

        result[0] = result9[0];
        result[1] = result9[4];
        result[2] = result9[8];
        return result;
    }
    //9 points requires 9 numbers -> using int[] of size 9
    public int[] getCCMatrixCabinet9(int cabinetId, boolean btimeSave) throws NetworkException, PacketException {

        // Cabinet-level version of the module matrix read. It uses sub-command 0x9C addressed by
        // cabinetId, sends no module byte, and reads gains from a fixed offset of 1.
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getCCMatrixCabinet9, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        int[] read9 = new int[9];

        try{
            if(btimeSave == true){
                MDCTxPacket txPacket;
                MDCRxPacket rxPacket;

                // 0x33 asks for the whole matrix in one reply; the per-row branch sends 0x03, 0x13
                // or 0x23 instead.
                byte[] param = {(byte) 0x33, };

                txPacket = MDCTxPacket.build_subCmd((byte) 0xD0,cabinetId,(byte) 0x9C, param );
                rxPacket = mGroupMDC.sendCommand(txPacket);

                if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                        Log.e(TAG, "getCCMatrixCabinet9, Read Fail");
                        throw new PacketException("getCCMatrixCabinet9, MDC No Response");
                }

                byte[] buff = rxPacket.getData();

                // 19 = one leading byte plus 18 gain bytes. The gains are read from fixed indices
                // 1 to 18 instead of a running index.
                if((buff != null) && (buff.length >= 19)){
                    read9[0] = (int)((buff[1] << 8)&0xff00);
                    read9[0] |= (int)(buff[2]&0xff);
                    read9[1] = (int)((buff[3] << 8)&0xff00);
                    read9[1] |= (int)(buff[4]&0xff);
                    read9[2] = (int)((buff[5] << 8)&0xff00);
                    read9[2] |= (int)(buff[6]&0xff);
                    read9[3] = (int)((buff[7] << 8)&0xff00);
                    read9[3] |= (int)(buff[8]&0xff);
                    read9[4] = (int)((buff[9] << 8)&0xff00);
                    read9[4] |= (int)(buff[10]&0xff);
                    read9[5] = (int)((buff[11] << 8)&0xff00);
                    read9[5] |= (int)(buff[12]&0xff);
                    read9[6] = (int)((buff[13] << 8)&0xff00);
                    read9[6] |= (int)(buff[14]&0xff);
                    read9[7] = (int)((buff[15] << 8)&0xff00);
                    read9[7] |= (int)(buff[16]&0xff);
                    read9[8] = (int)((buff[17] << 8)&0xff00);
                    read9[8] |= (int)(buff[18]&0xff);
                }
                else{
                    Log.e(TAG, "getCCMatrixCabinet9, Read Buffer Error, %s", (buff != null)? String.valueOf(buff.length):"null");
                    throw new PacketException("getCCMatrixCabinet9, MDC Rx Packet Error");
                }
            }
            else {
                for (int n = 0; n < 3; ++n) {
                    MDCTxPacket txPacket;
                    MDCRxPacket rxPacket;

                    // Row selector (n<<4)|0x03: 0x03, 0x13 and 0x23 for rows 0, 1 and 2.
                    byte[] param = {(byte) ((n << 4) | 0x03), };

                    txPacket = MDCTxPacket.build_subCmd((byte) 0xD0, cabinetId, (byte) 0x9C, param);
                    rxPacket = mGroupMDC.sendCommand(txPacket);

                    if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                            Log.e(TAG, "getCCMatrixCabinet9, Read Fail");
                            throw new PacketException("getCCMatrixCabinet9, MDC No Response");
                    }

                    byte[] buff = rxPacket.getData();

                    // 7 = one leading byte plus one row of three 2-byte gains.
                    if ((buff != null) && (buff.length >= 7)) {
                        read9[n * 3 + 0] = (int) ((buff[1] << 8) & 0xff00);
                        read9[n * 3 + 0] |= (int) (buff[2] & 0xff);
                        read9[n * 3 + 1] = (int) ((buff[3] << 8) & 0xff00);
                        read9[n * 3 + 1] |= (int) (buff[4] & 0xff);
                        read9[n * 3 + 2] = (int) ((buff[5] << 8) & 0xff00);
                        read9[n * 3 + 2] |= (int) (buff[6] & 0xff);
                    } else {
                        Log.e(TAG, "getCCMatrixCabinet9, Read Buffer Error, %s", (buff != null) ? String.valueOf(buff.length) : "null");
                        throw new PacketException("getCCMatrixCabinet9, MDC Rx Packet Error");
                    }
                }
            }
        } catch (NetworkException e) {
            Log.e(TAG, "getCCMatrixCabinet9, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getCCMatrixCabinet9, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("getCCMatrixCabinet9");
        }
        return read9;
    }

    // set 3gain
    public boolean setCCMatrixCabinet(int cabinetId, int redgain, int greengain, int bluegain, boolean btimeSave) throws NetworkException, PacketException {
        // Diagonal cabinet matrix with zeros off the diagonal, passed to the 9-gain write below.
        int[] gain9 = new int[9];
        gain9[0] = redgain;
        gain9[1] = 0;
        gain9[2] = 0;
        gain9[3] = 0;
        gain9[4] = greengain;
        gain9[5] = 0;
        gain9[6] = 0;
        gain9[7] = 0;
        gain9[8] = bluegain;

        return setCCMatrixCabinet(cabinetId, gain9, btimeSave);
    }

    //9 points requires 9 numbers -> using int[] of size 9
    public boolean setCCMatrixCabinet(int cabinetId, int[] gains9, boolean btimeSave) throws NetworkException, PacketException {

        // A null array or one whose length is not 9 raises NullPointerException before the
        // connection is checked.
        if (gains9 == null || gains9.length != 9) {
            Log.e(TAG, "setCCMatrixCabinet, Gain size error");
            throw new NullPointerException("Gain size error");
        }

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setCCMatrixCabinet, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            // One request per row. A failure on row 1 or 2 leaves earlier rows already written on
            // the device.
            if(btimeSave == false){
                for(int colorID = 0; colorID < 3; ++colorID) {
                    MDCTxPacket txPacket;
                    MDCRxPacket rxPacket;

                    byte[] param = new byte[7];

                    // Selector byte (colorID<<4)|0x03, then the row's three gains high byte first.
                    // For colorID 2 with gains9[6] = 300, param[1] is 0x01 and param[2] is 0x2C.
                    param[0] = (byte) ((colorID << 4) | 0x03); // color ID
                    param[1] = (byte) (gains9[(colorID * 3) + 0] >> 8); // gain_msb
                    param[2] = (byte) (gains9[(colorID * 3) + 0]); // gain_lsb
                    param[3] = (byte) (gains9[(colorID * 3) + 1] >> 8); // gain_msb
                    param[4] = (byte) (gains9[(colorID * 3) + 1]); // gain_lsb
                    param[5] = (byte) (gains9[(colorID * 3) + 2] >> 8); // gain_msb
                    param[6] = (byte) (gains9[(colorID * 3) + 2]); // gain_lsb

                    txPacket = MDCTxPacket.build_subCmd((byte) 0xD0, cabinetId, (byte) 0x9C, param);
                    rxPacket = mGroupMDC.sendCommand(txPacket);

                    if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                        Log.e(TAG, "setCCMatrixCabinet, cabinet: %d, RGB Gain Write, Fail", cabinetId);
                        throw new PacketException("setCCMatrixCabinet, MDC No Response");
                    } else {
                        Log.i(TAG, "setCCMatrixCabinet, cabinet: %d, RGB Gain Write", cabinetId);
                    }
                }
            }
            else {
                // Single request carrying the full matrix, selected by 0x33 in the first byte.
                MDCTxPacket txPacket;
                MDCRxPacket rxPacket;

                // 19 bytes: the 0x33 selector followed by 9 gains x 2 bytes, in row-major order.
                byte[] param = new byte[19];                // Packet header + byte[1]~byte[18]

                param[0] = (byte) (0x33);
                param[1] = (byte) (gains9[0] >> 8); // color ID + gain_msb
                param[2] = (byte) (gains9[0]); // color ID + gain_lsb
                param[3] = (byte) (gains9[1] >> 8); // color ID + gain_msb
                param[4] = (byte) (gains9[1]); // color ID + gain_lsb
                param[5] = (byte) (gains9[2] >> 8); // color ID + gain_msb
                param[6] = (byte) (gains9[2]); // color ID + gain_lsb
                param[7] = (byte) (gains9[3] >> 8); // color ID + gain_msb
                param[8] = (byte) (gains9[3]); // color ID + gain_lsb
                param[9] = (byte) (gains9[4] >> 8); // color ID + gain_msb
                param[10] = (byte) (gains9[4]); // color ID + gain_lsb
                param[11] = (byte) (gains9[5] >> 8); // color ID + gain_msb
                param[12] = (byte) (gains9[5]); // color ID + gain_lsb
                param[13] = (byte) (gains9[6] >> 8); // color ID + gain_msb
                param[14] = (byte) (gains9[6]); // color ID + gain_lsb
                param[15] = (byte) (gains9[7] >> 8); // color ID + gain_msb
                param[16] = (byte) (gains9[7]); // color ID + gain_lsb
                param[17] = (byte) (gains9[8] >> 8); // color ID + gain_msb
                param[18] = (byte) (gains9[8]); // color ID + gain_lsb

                txPacket = MDCTxPacket.build_subCmd((byte) 0xD0, cabinetId, (byte) 0x9C, param);
                rxPacket = mGroupMDC.sendCommand(txPacket);

                // An accepted reply is not parsed or compared with what was sent.
                if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                    Log.e(TAG, "setCCMatrixCabinet, cabinet: %d, RGB Gain Write, Fail", cabinetId);
                    throw new PacketException("setCCMatrixCabinet, MDC No Response");
                } else {
                    Log.i(TAG, "setCCMatrixCabinet, cabinet: %d, RGB Gain Write", cabinetId);
                }

            }
        } catch (NetworkException e) {
            Log.e(TAG, "setCCMatrixCabinet, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setCCMatrixCabinet, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setCCMatrixCabinet");
        }
        // Reached only after every request was accepted.
        return true;
    }

    /**
     * Reads 36 gradation gains, 12 blocks of 3, for one module with 0xD0 and sub-command 0xA2. The
     * single parameter byte is the module ID masked to 8 bits. A successful call always returns an
     * array of 36.
     */
    public int[] getGradationCCModule(int cabinetId, int moduleId) throws NetworkException, PacketException{

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getCCMatrixModule9, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket = null;

            byte[] param={(byte)(moduleId&0xff)};

            // Built once and reused by both tries, so a retry sends the same bytes.
            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId,(byte)0xA2, param);

            // up to 2 tries while there is no response
            for(int i=0;i<2;i++)
            {
                // Only a null reply is retried. A NACK ends the loop at once and fails below, and
                // two null replies in a row also fail. Example: null on the first try, ACK on the
                // second, and parsing goes ahead.
                rxPacket = mGroupMDC.sendCommand(txPacket);
                if(rxPacket!=null){
                    break;
                }
            }

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "getGradationCCModule, Response Fail");
                throw new PacketException("getGradationCCModule, MDC No Response");
            }

            byte[] buff = rxPacket.getData();

            // 85 = one leading byte plus 12 blocks x (1 ID byte + 6 gain bytes) = 1 + 84.
            if((buff != null) && (buff.length >= 85)){
                int n = 0;
                int index = 1;
                int index2 = 0;
                // Indexed by block ID, not by position in the reply, so blocks may arrive in any
                // order.
                int[] r2rg9 = new int[36];

                // 12 blocks: block ID (1..12) followed by 3 gains
                while(n < 12) {
                    // The block ID is the byte before each group of gains; only 1..12 is accepted.
                    // ID 5 becomes block 4, so its gains land at indices 12, 13 and 14.
                    int block = buff[index++];
                    if((block > 12) || (block < 1)) {
                        Log.e(TAG, "getGradationCCModule, Read, input block ID number error: %d(buffer index %d)", block, index-1);
                        throw new PacketException("getGradationCCModule, MDC Rx Packet Error");
                    }
                    block -= 1;
                    index2 = block * 3;
                    // Each gain is big-endian. The post-increment on index2 in the OR line moves
                    // to the next slot only once both bytes are in.
                    for(int i=0; i < 3; ++i){   // read 3 gains
                        r2rg9[index2] = (int)((buff[index++] << 8)&0xff00);
                        r2rg9[index2++] |= (int)(buff[index++]&0xff);
                    }
                    // A block ID repeated in the reply overwrites the earlier gains, and an ID
                    // that never appears leaves its three slots at 0.
                    n++;
                }

                return r2rg9;
            }
            else{
                Log.e(TAG, "getGradationCCModule, Read Buffer Error, %s", (buff != null)? String.valueOf(buff.length):"null");
                throw new PacketException("getGradationCCModule, MDC Rx Packet Error");
            }

        } catch (NetworkException e) {
            Log.e(TAG, "getGradationCCModule, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getGradationCCModule, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getGradationCCModule");
        }
    }

    /**
     * Writes all 36 gradation gains for one module in one request, then requires the reply to echo
     * them back exactly. A null array or one whose length is not 36 raises NullPointerException
     * before the connection check.
     */
    public boolean setGradationCCModule(int cabinetId, int moduleId, int[] r2rg9) throws NetworkException, PacketException{

        if(r2rg9 == null || r2rg9.length != 36){
            Log.e(TAG, "setGradationCCModule, Cabinet:%d, Module:%d, Gain size error", cabinetId, moduleId);
            throw new NullPointerException("Gain size error");
        }

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setGradationCCModule, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            // Layout: param[0] is the module ID, then for each block 1..12 an ID byte followed by
            // its three gains high byte first. Block 2's ID sits at param[8], and r2rg9[3..5] fill
            // param[9..14].
            byte[] param = new byte[85];

            int block;
            int index = 0;
            int index2 = 1;
            int gainIndex = 0;
            param[index++] = (byte)(moduleId&0xff);
            // index2 is the block ID running from 1 to 12, and gainIndex moves three places per
            // block, ending at 36 after block 12.
            while(index2 < (12+1)){
                param[index++] = (byte)(index2++&0xff);

                for(int i = 0; i< 3; ++i){   // write 3 gains to (R,G,B)
                    param[index++] = (byte) ((r2rg9[gainIndex] >> 8) & 0xff);
                    param[index++] = (byte) (r2rg9[gainIndex++]& 0xff);
                }
            }
            // Same 0xD0/0xA2 pair as the read and the reset; the 85-byte length marks this as a
            // full write, while the reset sends 2 bytes.
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId,(byte)0xA2, param);
            MDCRxPacket rxPacket = null;
            // Same null-only retry as the read: at most two sends, and a NACK is not retried.
            for(int i=0;i<2;i++)
            {
                rxPacket = mGroupMDC.sendCommand(txPacket);
                if(rxPacket!=null){
                    break;
                }
            }

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "setGradationCCModule, Response Fail");
                throw new PacketException("setGradationCCModule, MDC No Response");
            }

            byte[] buff = rxPacket.getData();

            // The reply is parsed like getGradationCCModule's, into a separate array, so it can be
            // compared with the input.
            if((buff != null) && (buff.length >= 85)){
                int n = 0;
                int index3 = 1;
                int index4 =0;
                int[] read9 = new int[36];

                while (n < 12){
                    // Block ID from the reply; its gains go to read9 at (ID-1)*3.
                    block = buff[index3++];
                    if(block > 12){
                        Log.e(TAG, "setGradationCCModule, Read, input block ID number error: %d(buffer index %d)", block, index3-1);
                        throw new PacketException("setGradationCCModule, MDC Rx Packet Error");
                    }
                    block -= 1;
                    index4 = block * 3;
                    for(int i = 0; i < 3; ++i){   // read 3 gains of (R,G,B)
                        read9[index4] = (int) ((buff[index3++] << 8) & 0xff00);
                        read9[index4++] |= (int) (buff[index3++] & 0xff);
                    }
                    n++;
                }

                // All 36 values are compared and the first mismatch throws. A true result
                // therefore means the device echoed every gain that was sent. A mismatch is
                // reported after the device has already accepted the write.
                for(int j = 0; j < 12; j++){
                    for(int m = 0; m < 3; m++){
                        if(r2rg9[j*3+m]!= read9[j*3+m]){    //gain value read from MCU is not equal to gain from MCP - Error

                            Log.e(TAG, "setGradationCCModule, Verify error, block ID: %d, color: %d", j, m);
                            throw new PacketException("setGradationCCModule, MDC Rx Packet Error");

                        }
                    }
                }
            }
            else{
                Log.e(TAG, "setGradationCCModule, Read Buffer Error, %s", (buff != null)? String.valueOf(buff.length):"null");
                throw new PacketException("setGradationCCModule, MDC Rx Packet Error");
            }
        } catch (NetworkException e) {
            Log.e(TAG, "setGradationCCModule, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setGradationCCModule, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setGradationCCModule");
        }
        return true;
    }

    /**
     * Sends the module ID and value, each masked to 8 bits, with 0xD0/0xA2, making up to two
     * attempts. The reply must carry at least 2 bytes, but their content is not checked.
     */
    public boolean setGradationCCResetAllModule(int cabinetId, int moduleId, int value) throws NetworkException, PacketException{

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setGradationCCResetAllModule, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        int repeat = 0;
        // A successful attempt breaks out. Any failure on the first attempt falls through to
        // repeat++ and retries. On the second attempt PacketException and NetworkException are
        // rethrown as they are, and other exceptions as a new PacketException, so true comes back
        // only after an accepted attempt.
        while (repeat < 2) {
            try {
                byte[] param = {(byte) (moduleId & 0xff), (byte) (value & 0xff),
                };

                MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte) 0xD0
                        , cabinetId, (byte) 0xA2, param);
                MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

                if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                    Log.e(TAG, "setGradationCCResetAllModule, Response Fail");
                    throw new PacketException("setGradationCCResetAllModule, MDC No Response");
                }

                byte[] buff = rxPacket.getData();

                // Two or more bytes count as success; nothing in them is read.
                if ((buff != null) && (buff.length >= 2)) {

                } else {
                    Log.e(TAG, "setGradationCCResetAllModule, Read Buffer Error, %s"
                            , (buff != null) ? String.valueOf(buff.length) : "null");
                    throw new PacketException("setGradationCCResetAllModule, MDC Rx, Read Buffer Error");
                }
                // Leaves the loop on the first accepted reply, so a good first attempt is never
                // repeated.
                break;
            } catch (PacketException e) {
                // A PacketException on the first attempt is dropped without a log line before the
                // retry.
                if (repeat < 1) {
                } else {
                    throw e;
                }
            } catch (NetworkException e) {
                Log.e(TAG, "setGradationCCResetAllModule, NetworkException, " + e.toString());
                if (repeat < 1) {
                } else {
                    throw e;
                }
            } catch (Exception e) {
                Log.e(TAG, "setGradationCCResetAllModule, Exception, " + e.toString());
                e.printStackTrace();
                if (repeat < 1) {

                } else {
                    throw new PacketException("MDC Packet parsing fail: setGradationCCResetAllModule");
                }
            }
            repeat++;
        }
        return true;

    }


    /**
     * Reads 6 R2R gains with 0xD0 and sub-command 0x91. The int isControlCard is sent as a single
     * byte (its low 8 bits), not as a boolean. The reply needs 13 bytes: one leading byte and 6
     * gains of 2 bytes starting at index 1.
     */
    public int[] getR2RGainModule(int cabinetId, int isControlCard) throws NetworkException, PacketException{
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getR2RGainModule, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            int n = 0;
            int index = 0;
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            byte[] param = {(byte)(isControlCard&0xff),
            };

            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId,(byte)0x91, param);

            rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "getR2RGainModule, Response Fail");
                throw new PacketException("getR2RGainModule, MDC No Response");
            }

            byte[] buff = rxPacket.getData();

            if((buff != null) && (buff.length >= 13)){
                index = 1;
                int[] r2rg9 = new int[6];

                while(n < 6){
                    // Big-endian decode: reply bytes 0x01 and 0x00 give 256 for the first gain.
                    r2rg9[n] = (int)((buff[index++] << 8)&0xff00);
                    r2rg9[n++] |= (int)(buff[index++]&0xff);
                }

                return r2rg9;
            }
            else{
                Log.e(TAG, "getR2RGainModule, Read Buffer Error, %s", (buff != null)? String.valueOf(buff.length):"null");
                throw new PacketException("getR2RGainModule, MDC Rx Packet Error");
            }
        } catch (NetworkException e) {
            Log.e(TAG, "getR2RGainModule, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getR2RGainModule, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getR2RGainModule");
        }
    }

    /**
     * Same request as getR2RGainModule, but it expects 54 gains: the reply must be at least 109
     * bytes (1 + 108). Its log lines use the getR2RGainModule name.
     */
    public int[] getR2RGainModule9points(int cabinetId, int isControlCard) throws NetworkException, PacketException {
        if (mGroupMDC == null || !mGroupMDC.isConnected()) {
            Log.e(TAG, "getR2RGainModule, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try {
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            byte[] param = {(byte) (isControlCard & 0xff),
            };


            txPacket = MDCTxPacket.build_subCmd((byte) 0xD0
                    , cabinetId, (byte) 0x91, param);
            rxPacket = mGroupMDC.sendCommand(txPacket);

            if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                Log.e(TAG, "getR2RGainModule, Response Fail");
                throw new PacketException("getR2RGainModule, MDC No Response");
            }

            byte[] buff = rxPacket.getData();


            if ((buff != null) && (buff.length >= 109)) {//1byte+108byte
                int n = 0;
                int index = 1;
                int[] r2rg9 = new int[54];

                // Reads 54 big-endian pairs starting at index 1, ending at byte 108.
                while (n < 54) {
                    r2rg9[n] = (int) ((buff[index++] << 8) & 0xff00);
                    r2rg9[n++] |= (int) (buff[index++] & 0xff);
                }

                return r2rg9;
            } else {
                Log.e(TAG, "getR2RGainModule, Read Buffer Error, %s", (buff != null) ? String.valueOf(buff.length) : "null");
                throw new PacketException("getR2RGainModule, MDC Rx Packet Error");
            }
        } catch (NetworkException e) {
            Log.e(TAG, "getR2RGainModule, NetworkException, " + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getR2RGainModule, Exception, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getR2RGainModule");
        }
    }

    /**
     * Writes 6 R2R gains with 0xD0/0x91 and then compares the gains decoded from the reply with
     * those sent. A null array or one whose length is not 6 raises NullPointerException before the
     * connection check.
     */
    public boolean setR2RGainModule(int cabinetId, int isControlCard, int[] gains ) throws NetworkException, PacketException{

        if(gains == null || gains.length != 6){
            Log.e(TAG, "setR2RGainModule, Cabinet:%d, Module:%d, Gain size error", cabinetId, isControlCard);
            throw new NullPointerException("Gain size error");
        }

        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setR2RGainModule, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            // param[0] is the selector byte, then each gain high byte first: gains[0] = 0x0123
            // gives param[1] = 0x01 and param[2] = 0x23. Gains above 0xFFFF lose their upper bits.
            byte[] param = new byte[13]; // 1byte + 12byte(6 gains)
            int index = 0;
            param[index++] = (byte)(isControlCard&0xff); // ctrl,Owc CC
            for(int i=0; i<gains.length; ++i ){
                param[index++] = (byte)((gains[i]>>8)&0xff);
                param[index++] = (byte)((gains[i])&0xff);

            }

            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId,(byte)0x91, param);

            rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "setR2RGainModule, Response Fail");
                throw new PacketException("setR2RGainModule, MDC No Response");
            }

            byte[] buff = rxPacket.getData();

            if((buff != null) && (buff.length >= 7)){
                int index2 = 1;
                int[] read9 = new int[6];

                // Decodes six big-endian values starting at index 1, the same layout as
                // getR2RGainModule.
                for(int j=0; j<read9.length; ++j){
                    read9[j] = (int)((buff[index2++] << 8)&0xff00);
                    read9[j] |= (int)(buff[index2++]&0xff);
                }

                // The first index where the echo differs throws PacketException. The write has
                // already reached the device at that point.
                for(int n = 0; n < read9.length; ++n){
                    if(gains[n] != read9[n]){   //gain value read from MCU is not equal to gain from MCP - Error

                        Log.e(TAG, "setR2RGainModule, Verify error, Cabinet: %d, module: %d, index: %d", cabinetId, isControlCard, n);
                        throw new PacketException("setR2RGainModule, MDC Rx Packet Error");

                    }
                }
            }
            else{
                Log.e(TAG, "setR2RGainModule, Read Buffer Error, %s", (buff != null)? String.valueOf(buff.length):"null");
                throw new PacketException("setR2RGainModule, MDC Rx Packet Error");
            }
        } catch (NetworkException e) {
            Log.e(TAG, "setR2RGainModule, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setR2RGainModule, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setR2RGainModule");
        }
        return true;
    }

    /**
     * Writes 54 R2R gains in one 109-byte request. A null array or one whose length is not 54
     * raises NullPointerException before the connection check.
     */
    public boolean setR2RGainModule9points(int cabinetId, int isControlCard, int[] gains) throws NetworkException, PacketException {

        if (gains == null || gains.length != 54) {  // r,g,b for 9points
            Log.e(TAG, "setR2RGainModule_9point, Cabinet:%d, Module:%d, Gain size error", cabinetId, isControlCard);
            throw new NullPointerException("Gain size error");
        }

        if (mGroupMDC == null || !mGroupMDC.isConnected()) {
            Log.e(TAG, "setR2RGainModule_9point, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try {
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            // param[0] is the selector byte, then the 54 gains high byte first, filling
            // param[1..108].
            byte[] param = new byte[109]; //1 byte + 108 byte(54 gains)
            int index = 0;
            param[index++] = (byte) (isControlCard & 0xff); // ctrl,Owc CC
            for (int i = 0; i < gains.length; ++i) {
                param[index++] = (byte) ((gains[i] >> 8) & 0xff);
                param[index++] = (byte) ((gains[i]) & 0xff);

            }

            // Uses build_TxLength2_RxLength1 and main command 0xD1 instead of 0xD0 with
            // build_subCmd. No readback follows: any reply that is neither null nor NACK returns
            // true.
            txPacket = MDCTxPacket.build_TxLength2_RxLength1((byte) 0xD1
                    , cabinetId, (byte) 0x92, param);

            rxPacket = mGroupMDC.sendCommand(txPacket);

            if (rxPacket == null) {
                Log.e(TAG, "setR2RGainModule_9point, Response Fail");
                throw new PacketException("");
            } else if (rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                // On NACK the first data byte, read as a signed value, is logged as the device's
                // error code when one is present.
                byte[] error = rxPacket.getData();
                if (error != null && error.length >= 1) {
                    Log.e(TAG, "setR2RGainModule_9point, Response Fail(NACK), Error code:%d", (int) error[0]);
                    throw new PacketException("setR2RGainModule_9point, MDC No Response(NACK)");
                } else {
                    Log.e(TAG, "setR2RGainModule_9point, Response Fail(NACK)");
                    throw new PacketException("setR2RGainModule_9point, MDC No Response(NACK)");
                }
            } else {
                return true;
            }
        }   catch (NetworkException e) {
            Log.e(TAG, "setR2RGainModule_9point, NetworkException, " + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setR2RGainModule_9point, Exception, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setR2RGainModule_9point");
        }
    }

    /**
     * Shows a solid colour on sboxId: pattern 10 plus the red, green and blue levels, each masked
     * to 8 bits, sent with 0xD0/0xA0. A null reply or NACK returns false rather than throwing,
     * unlike the gain writes.
     */
    public boolean setColorDisplay(int sboxId, int redLevel, int greenLevel, int blueLevel) throws NetworkException, PacketException{
        if(mGroupMDC == null || (mGroupMDC.isConnected() == false)){
            Log.e(TAG, "setColorDisplay, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            int pattern = 10;   // pattern type sent with the RGB levels

            byte[] param = {(byte)(pattern&0xff),
                    (byte)(redLevel&0xff), (byte)(greenLevel&0xff), (byte)(blueLevel&0xff) };

            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, sboxId, (byte )0xa0, param);

            rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK){
                // The cached array is updated in place. getColorDisplay hands out clones, so
                // copies callers already hold do not change.
                if (mPatternLevel.containsKey(sboxId)) {
                    int[] level = mPatternLevel.get(sboxId);
                    level[0] = pattern;
                    level[1] = redLevel;
                    level[2] = greenLevel;
                    level[3] = blueLevel;
                } else {
                    // First pattern for this ID, so a new cache entry is created.
                    int[] level = {pattern, redLevel, greenLevel, blueLevel};
                    mPatternLevel.put(sboxId, level);
                }
                Log.i(TAG, "setColorDisplay, PatternType:%d, R:%d, G:%d, B:%d", pattern, redLevel, greenLevel, blueLevel);
            }
            else
            {
                Log.e(TAG, "setColorDisplay, Fail");
                return false;
            }

        } catch (NetworkException e) {
            Log.e(TAG, "setColorDisplay, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setColorDisplay, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("setColorDisplay");
        }

        return true;
    }

    public boolean setColorDisplay_off(int sboxId) throws NetworkException, PacketException{
        if(mGroupMDC == null || (mGroupMDC.isConnected() == false)){
            Log.e(TAG, "setColorDisplay_off, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            MDCTxPacket txPacket;
            MDCRxPacket rxPacket;

            // A single 0 byte with the same 0xD0/0xA0 pair clears the pattern.
            byte[] param = {(byte) 0 };

            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, sboxId, (byte )0xa0, param);

            rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK){
                if (mPatternLevel.containsKey(sboxId)) {
                    // Only the pattern slot is set to -1; the last levels stay. After
                    // setColorDisplay(4, 255, 0, 0) and then this call, the entry reads {-1, 255,
                    // 0, 0}.
                    mPatternLevel.get(sboxId)[0] = -1;
                } else {
                    // An ID never set before gets {-1, 0, 0, 0}, the same value getColorDisplay
                    // returns for unknown IDs.
                    int[] level = {-1, 0, 0, 0};
                    mPatternLevel.put(sboxId, level);
                }
                Log.i(TAG, "setColorDisplay_off");
            }
            else
            {
                Log.e(TAG, "setColorDisplay_off, Fail");
                return false;
            }

        } catch (NetworkException e) {
            Log.e(TAG, "setColorDisplay_off, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setColorDisplay_off, Exception, " + e.toString());
            e.printStackTrace();
            throw new PacketException("setColorDisplay_off, " + e.toString());
        }

        return true;
    }

    /**
     * Answers from the cache only and sends nothing. It returns a clone so callers cannot change
     * the cached array. An ID with no entry yields {-1, 0, 0, 0}, so it cannot be told apart from
     * one whose pattern was switched off before any colour was set.
     */
    public int[] getColorDisplay(int cabinetId){
        try {
            if (mPatternLevel.containsKey(cabinetId)) {
                return (mPatternLevel.get(cabinetId)).clone();
            }
        } catch(Exception e){
            Log.e(TAG, "getColorDisplay, " + e.toString());
            e.printStackTrace();
        }
        return new int[]{-1, 0, 0, 0};
    }

    /**
     * Sends 0xD0/0xC3 with no parameter to fixed ID 2 and treats buff[1] as the last cabinet ID.
     * It then creates one Cabinet for each ID from 2 to that last ID, each marked as existing with
     * no module layout. A last ID of 5 gives cabinets 2, 3, 4 and 5, while a last ID below 2 gives
     * an empty list. Failures return null rather than throwing.
     */
    public ArrayList<Cabinet> getCabinetCount() throws NetworkException, PacketException{
        ArrayList<Cabinet> cabinetArray = new ArrayList<>();

        try {
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, 2, (byte)0xC3);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                Log.e(TAG, "Cabinet Count Read fail");
                return null;
            }

            byte[] buff = rxPacket.getData();

            if(buff != null && buff.length >= 2) {
                int CabinetEndID = buff[1];

                int offset = 2;

                // The logged count is last ID - 2 + 1; for a last ID of 5 that is 4.
                Log.i(TAG, "Cabinet Last ID: %d, Count: %d", CabinetEndID, CabinetEndID - offset + 1);

                for(int i=offset;i<CabinetEndID+1;i++) {
                    Cabinet cabinet = new Cabinet(i);
                    cabinet.setLayoutModuleInCabinet(null);
                    cabinet.setExist(true);
                    cabinetArray.add(cabinet);
                }
                return cabinetArray;
            }
            else{
                Log.e(TAG, "Cabinet Count Read fail");
                return null;
            }
        } catch (NetworkException e) {
            Log.e(TAG, e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getCabinetLayoutInfo, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getCabinetLayoutInfo");
        }
    }

    /**
     * Same query as getCabinetCount, but it returns buff[1] as read (a signed byte widened to int)
     * and throws PacketException on no reply, NACK or short data instead of returning null.
     */
    public int getLastDeviceID_D0_C3() throws NetworkException, PacketException{
        try {
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, 2, (byte)0xC3);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                Log.e(TAG, "Cabinet Count Read fail");
                throw new PacketException("MDC Packet parsing fail: rxPacket null");
            }

            byte[] buff = rxPacket.getData();

            if(buff != null && buff.length >= 2) {
                int CabinetEndID = buff[1];
                Log.i(TAG, "Cabinet Last ID: %d", CabinetEndID);
                return CabinetEndID;
            }
            else{
                Log.e(TAG, "Cabinet Count Read fail");
                throw new PacketException("MDC Packet parsing fail: buffer length < 2");
            }
        } catch (NetworkException e) {
            Log.e(TAG, e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getCabinetLayoutInfo, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getCabinetLayoutInfo");
        }
    }

    /**
     * Decodes a cabinet's product data from 0xD0/0x83: byte 0 selects the pitch, byte 1 the
     * resolution and byte 4 the module layout, each through a fixed table. Codes not in a table
     * leave the default: Pitch 0, Resolution null, Layout null. No reply or a NACK returns null.
     */
    public PRODUCTINFO_D0_83 getProductInfo_D0_83(int cabinetId) throws NetworkException, PacketException{
        try
        {
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId, (byte)0x83);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK)
            {
                Log.e(TAG, "Cabinet Info, ID:%d, Read fail", cabinetId);
                return null;
            }

            PRODUCTINFO_D0_83 productInfo = new PRODUCTINFO_D0_83();
            byte[] buff = rxPacket.getData();

            // Pitch table, for example code 3 gives 2 and code 9 gives 0.84.
            if (buff[0] == 1)           productInfo.Pitch = 1.15f;
            else if (buff[0] == 2)      productInfo.Pitch = 1.5f;
            else if (buff[0] == 3)      productInfo.Pitch = 2;
            else if (buff[0] == 4)      productInfo.Pitch = 2.5f;
            else if (buff[0] == 5)      productInfo.Pitch = 3;
            else if (buff[0] == 6)      productInfo.Pitch = 4;
            else if (buff[0] == 7)      productInfo.Pitch = 6;
            else if (buff[0] == 8)      productInfo.Pitch = 8;
            else if (buff[0] == 9)      productInfo.Pitch = 0.84f;
            else if (buff[0] == 10)     productInfo.Pitch = 1.26f;
            else if (buff[0] == 11)     productInfo.Pitch = 1.68f;
            else if (buff[0] == 12)     productInfo.Pitch = 2.1f;
            else if (buff[0] == 13)     productInfo.Pitch = 8.5f;
            else if (buff[0] == 14)     productInfo.Pitch = 0.57f;
            else if (buff[0] == 15)     productInfo.Pitch = 0.63f;
            else if (buff[0] == 16)     productInfo.Pitch = 2.52f;
            else if (buff[0] == 17)     productInfo.Pitch = 4.2f;
            else if (buff[0] == 18)     productInfo.Pitch = 0.945f;
            else if (buff[0] == 19)     productInfo.Pitch = 6.16f;
            else if (buff[0] == 20)     productInfo.Pitch = 8.21f;
            else if (buff[0] == 21)     productInfo.Pitch = 10.78f;
            else if (buff[0] == 22)     productInfo.Pitch = 16.43f;
            else if (buff[0] == 23)     productInfo.Pitch = 0.508f;

            // Codes 0x80..0x84 are compared after a (byte) cast because buff holds signed bytes:
            // 0x80 reads as -128, and comparing it with the int 128 would never match.
            if (buff[1] == 0x01) {  productInfo.Resolution = new Size(320, 360); }
            else if (buff[1] == 0x02) {  productInfo.Resolution = new Size(240, 270); }
            else if (buff[1] == 0x03) {  productInfo.Resolution = new Size(192, 216); }
            else if (buff[1] == 0x04) {  productInfo.Resolution = new Size(160, 180); }
            else if (buff[1] == 0x05) {  productInfo.Resolution = new Size(120, 135); }
            else if (buff[1] == 0x06) {  productInfo.Resolution = new Size(0, 0); } // invalid
            else if (buff[1] == 0x11) {  productInfo.Resolution = new Size(192, 288); }
            else if (buff[1] == 0x12) {  productInfo.Resolution = new Size(120, 180); }
            else if (buff[1] == 0x13) {  productInfo.Resolution = new Size(80, 120); }
            else if (buff[1] == 0x14) {  productInfo.Resolution = new Size(56, 84); }
            else if (buff[1] == 0x21) {  productInfo.Resolution = new Size(384, 216); }
            else if (buff[1] == 0x22) {  productInfo.Resolution = new Size(240, 135); }
            else if (buff[1] == 0x23) {  productInfo.Resolution = new Size(160, 90); }
            else if (buff[1] == 0x24) {  productInfo.Resolution = new Size(240, 270); }
            else if (buff[1] == 0x25) {  productInfo.Resolution = new Size(320, 180); }
            else if (buff[1] == 0x26) {  productInfo.Resolution = new Size(192, 108); }
            else if (buff[1] == 0x31) {  productInfo.Resolution = new Size(960, 540); }
            else if (buff[1] == 0x32) {  productInfo.Resolution = new Size(480, 540); }
            else if (buff[1] == 0x33) {  productInfo.Resolution = new Size(640, 360); }
            else if (buff[1] == 0x34) {  productInfo.Resolution = new Size(320, 360); }
            else if (buff[1] == 0x35) {  productInfo.Resolution = new Size(480, 270); }
            else if (buff[1] == 0x41) {  productInfo.Resolution = new Size(96, 216); }
            else if (buff[1] == 0x42) {  productInfo.Resolution = new Size(60, 135); }
            else if (buff[1] == 0x43) {  productInfo.Resolution = new Size(40, 90); }
            else if (buff[1] == 0x44) {  productInfo.Resolution = new Size(120, 270); }
            else if (buff[1] == 0x45) {  productInfo.Resolution = new Size(160, 360); }
            else if (buff[1] == 0x46) {  productInfo.Resolution = new Size(240, 540); }
            else if (buff[1] == 0x47) {  productInfo.Resolution = new Size(192, 432); }
            else if (buff[1] == 0x51) {  productInfo.Resolution = new Size(1920, 1080); }
            else if (buff[1] == 0x52) {  productInfo.Resolution = new Size(1280, 720); }
            else if (buff[1] == 0x53) {  productInfo.Resolution = new Size(960, 2160); }
            else if (buff[1] == 0x54) {  productInfo.Resolution = new Size(640, 720); }
            else if (buff[1] == 0x55) {  productInfo.Resolution = new Size(480, 360); }
            else if (buff[1] == 0x56) {  productInfo.Resolution = new Size(480, 720); }
            else if (buff[1] == 0x61) {  productInfo.Resolution = new Size(112, 168); }
            else if (buff[1] == 0x62) {  productInfo.Resolution = new Size(112, 112); }
            else if (buff[1] == 0x63) {  productInfo.Resolution = new Size(56, 168); }
            else if (buff[1] == 0x64) {  productInfo.Resolution = new Size(56, 112); }
            else if (buff[1] == 0x65) {  productInfo.Resolution = new Size(84, 126); }
            else if (buff[1] == 0x66) {  productInfo.Resolution = new Size(84, 84); }
            else if (buff[1] == 0x67) {  productInfo.Resolution = new Size(42, 126); }
            else if (buff[1] == 0x68) {  productInfo.Resolution = new Size(42, 84); }
            else if (buff[1] == 0x69) {  productInfo.Resolution = new Size(64, 96); }
            else if (buff[1] == 0x6A) {  productInfo.Resolution = new Size(64, 64); }
            else if (buff[1] == 0x6B) {  productInfo.Resolution = new Size(32, 96); }
            else if (buff[1] == 0x6C) {  productInfo.Resolution = new Size(32, 64); }
            else if (buff[1] == 0x6D) {  productInfo.Resolution = new Size(42, 63); }
            else if (buff[1] == 0x6E) {  productInfo.Resolution = new Size(42, 42); }
            else if (buff[1] == 0x6F) {  productInfo.Resolution = new Size(21, 63); }
            else if (buff[1] == 0x70) {  productInfo.Resolution = new Size(21, 42); }
            else if (buff[1] == (byte) 0x80) {  productInfo.Resolution = new Size(1656, 2184); }
            else if (buff[1] == (byte) 0x81) {  productInfo.Resolution = new Size(2208, 2184); }
            else if (buff[1] == (byte) 0x82) {  productInfo.Resolution = new Size(2208, 2496); }
            else if (buff[1] == (byte) 0x83) {  productInfo.Resolution = new Size(552, 2808); }
            else if (buff[1] == (byte) 0x84) {  productInfo.Resolution = new Size(2208, 2808); }

            // Layout code 0..25 maps to a Size pair; for example, code 3 gives Size(4, 3).
            if (buff[4] == 0) {  productInfo.Layout = new Size(4, 7); }
            else if (buff[4] == 1) {  productInfo.Layout = new Size(2, 3); }
            else if (buff[4] == 2) {  productInfo.Layout = new Size(2, 4); }
            else if (buff[4] == 3) {  productInfo.Layout = new Size(4, 3); }
            else if (buff[4] == 4) {  productInfo.Layout = new Size(8, 3); }
            else if (buff[4] == 5) {  productInfo.Layout = new Size(1, 3); }
            else if (buff[4] == 6) {  productInfo.Layout = new Size(8, 6); }
            else if (buff[4] == 7) {  productInfo.Layout = new Size(4, 6); }
            else if (buff[4] == 8) {  productInfo.Layout = new Size(4, 12); }
            else if (buff[4] == 9) {  productInfo.Layout = new Size(2, 2); }
            else if (buff[4] == 10) {  productInfo.Layout = new Size(1, 2); }
            else if (buff[4] == 11) {  productInfo.Layout = new Size(3, 7); }
            else if (buff[4] == 12) {  productInfo.Layout = new Size(4, 8); }
            else if (buff[4] == 13) {  productInfo.Layout = new Size(1, 9); }
            else if (buff[4] == 14) {  productInfo.Layout = new Size(4, 9); }
            else if (buff[4] == 15) {  productInfo.Layout = new Size(6, 6); }
            else if (buff[4] == 16) {  productInfo.Layout = new Size(7, 7); }
            else if (buff[4] == 17) {  productInfo.Layout = new Size(8, 8); }
            else if (buff[4] == 18) {  productInfo.Layout = new Size(9, 9); }
            else if (buff[4] == 19) {  productInfo.Layout = new Size(2, 6); }
            else if (buff[4] == 20) {  productInfo.Layout = new Size(3, 3); }
            else if (buff[4] == 21) {  productInfo.Layout = new Size(3, 6); }
            else if (buff[4] == 22) {  productInfo.Layout = new Size(3, 2); }
            else if (buff[4] == 23) {  productInfo.Layout = new Size(4, 2); }
            else if (buff[4] == 24) {  productInfo.Layout = new Size(5, 6); }
            else if (buff[4] == 25) {  productInfo.Layout = new Size(5, 4); }

            return productInfo;
        } catch (NetworkException e) {
            Log.e(TAG, "getProductInfo, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getProductInfo, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("getProductInfo");
        }
    }

    /**
     * Holds the decoded results of getProductInfo_D0_83. The enclosing class writes the private
     * Resolution field directly, which Java allows between a class and its nested classes; other
     * code goes through getResolution and setResolution.
     */
    static class PRODUCTINFO_D0_83
    {
        public float Pitch = 0;
        private Size Resolution = null;

        public Size Layout = null;

        public Size getResolution() {
            return Resolution;
        }

        public void setResolution(Size resolution) {
            Resolution = resolution;
        }
    }

    /**
     * Filled by getLrregularVideAllPosition_8C_A0. The rotations are signed bytes; Position and
     * Resolution come from unsigned 16-bit values.
     */
    static class LRREGULAR_VIDEOWALL_POSITION_8C_A0
    {
        public int Rotation = 0;
        public int VideowallRotation = 0;

        public Point Position = null;
        public Size Resolution = null;
    }
    /**
     * Sends 0x8C/0xA0 with no parameter and decodes the reply: byte 0 is the rotation, byte 1 the
     * videowall rotation, then x, y, width and height as big-endian pairs in bytes 2..9. No reply
     * or a NACK returns null.
     */
    public LRREGULAR_VIDEOWALL_POSITION_8C_A0 getLrregularVideAllPosition_8C_A0(int cabinetId) throws NetworkException, PacketException{
        try
        {
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0x8C , cabinetId, (byte)0xA0/*LRREGULAR_VIDEOWALL_POSITION*/);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK)
            {
                Log.e(TAG, "Cabinet Info, ID:%d, LRREGULAR_VIDEOWALL_POSITION command fail", cabinetId);
                return null;
            }

            LRREGULAR_VIDEOWALL_POSITION_8C_A0 lrRegularVideoWallPo = new LRREGULAR_VIDEOWALL_POSITION_8C_A0();
            byte[] buff = rxPacket.getData();

            lrRegularVideoWallPo.Rotation = buff[0];
            lrRegularVideoWallPo.VideowallRotation = buff[1];
            // Here each byte is masked before the shift, which gives the same unsigned result as
            // the other decodes: bytes 0x07 and 0x80 give 1920.
            int x = ((buff[2]&0xFF) << 8) | (buff[3]&0xFF);
            int y = ((buff[4]&0xFF) << 8) | (buff[5]&0xFF);
            lrRegularVideoWallPo.Position = new Point(x, y);
            int width = ((buff[6]&0xFF) << 8) | (buff[7]&0xFF);
            int height = ((buff[8]&0xFF) << 8) | (buff[9]&0xFF);
            lrRegularVideoWallPo.Resolution = new Size(width, height);

            Log.i(TAG, "LRREGULAR_VIDEOWALL_POSITION, ID:%d, Rotation:%d, VideowallRotation:%d, Position:%d %d, Resolution:%d %d", cabinetId,lrRegularVideoWallPo.Rotation,
                    lrRegularVideoWallPo.VideowallRotation,lrRegularVideoWallPo.Position.x,lrRegularVideoWallPo.Position.y,
                    lrRegularVideoWallPo.Resolution.getWidth(), lrRegularVideoWallPo.Resolution.getHeight());

            return lrRegularVideoWallPo;
        } catch (NetworkException e) {
            Log.e(TAG, "getLrregularVideAllPosition_8C_A0, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getLrregularVideAllPosition_8C_A0, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("getProductInfo");
        }
    }


    /**
     * Builds a Cabinet for physicalId from two queries: 0xD0/0x83 for pitch, resolution and module
     * layout, then 0x8C/0xA0 for position and size. If either query gets no reply or a NACK, the
     * result is null. cabinetId is used only to convert the position for layouts other than MICRO,
     * PRO and UNKNOW.
     */
    public Cabinet getProductInfo(int cabinetId, int physicalId, Sbox.LAYOUT_TYPE layout, boolean reset) throws NetworkException, PacketException{
        try
        {
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, physicalId, (byte)0x83);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK)
            {
                Log.e(TAG, "Cabinet Info, ID:%d, Read fail", physicalId);
                return null;
            }

            Cabinet cabinet = new Cabinet(physicalId);
            byte[] buff = rxPacket.getData();

            // Same pitch table as getProductInfo_D0_83, applied through cabinet.setPitch.
            if (buff[0] == 1)           cabinet.setPitch(1.15f);
            else if (buff[0] == 2)      cabinet.setPitch(1.5f);
            else if (buff[0] == 3)      cabinet.setPitch(2);
            else if (buff[0] == 4)      cabinet.setPitch(2.5f);
            else if (buff[0] == 5)      cabinet.setPitch(3);
            else if (buff[0] == 6)      cabinet.setPitch(4);
            else if (buff[0] == 7)      cabinet.setPitch(6);
            else if (buff[0] == 8)      cabinet.setPitch(8);
            else if (buff[0] == 9)      cabinet.setPitch(0.84f);
            else if (buff[0] == 10)     cabinet.setPitch(1.26f);
            else if (buff[0] == 11)     cabinet.setPitch(1.68f);
            else if (buff[0] == 12)     cabinet.setPitch(2.1f);
            else if (buff[0] == 13)     cabinet.setPitch(8.5f);
            else if (buff[0] == 14)     cabinet.setPitch(0.57f);
            else if (buff[0] == 15)     cabinet.setPitch(0.63f);
            else if (buff[0] == 16)     cabinet.setPitch(2.52f);
            else if (buff[0] == 17)     cabinet.setPitch(4.2f);
            else if (buff[0] == 18)     cabinet.setPitch(0.945f);
            else if (buff[0] == 19)     cabinet.setPitch(6.16f);
            else if (buff[0] == 20)     cabinet.setPitch(8.21f);
            else if (buff[0] == 21)     cabinet.setPitch(10.78f);
            else if (buff[0] == 22)     cabinet.setPitch(16.43f);
            else if (buff[0] == 23)     cabinet.setPitch(0.508f);

            // The resolution table is consulted only when reset is true; otherwise this step is
            // skipped.
            if(reset == true) {
                if (buff[1] == 0x01) {  cabinet.setResolution(new Size(320, 360)); }// 1.15mm mmtol
                else if (buff[1] == 0x02) {  cabinet.setResolution(new Size(240, 270)); }// 1.5mm mmtol
                else if (buff[1] == 0x03) {  cabinet.setResolution(new Size(192, 216)); } // 2mm mm tol~
                else if (buff[1] == 0x04) {  cabinet.setResolution(new Size(160, 180)); } // 2.5mm mm tol~
                else if (buff[1] == 0x05) {  cabinet.setResolution(new Size(120, 135)); } // 3.0mm mm tol~
                else if (buff[1] == 0x06) {  cabinet.setResolution(new Size(0, 0)); } // invalid
                else if (buff[1] == 0x11) {  cabinet.setResolution(new Size(192, 288)); } //1.5 mmtolc
                else if (buff[1] == 0x12) {  cabinet.setResolution(new Size(120, 180)); } //2.5 mm tolc
                else if (buff[1] == 0x13) {  cabinet.setResolution(new Size(80, 120)); } //3.75 mm tolc
                else if (buff[1] == 0x14) {  cabinet.setResolution(new Size(56, 84)); } //5.36 mm(cob pitch) tolc
                else if (buff[1] == 0x21) {  cabinet.setResolution(new Size(384, 216)); } //1.0 mm mm fold
                else if (buff[1] == 0x22) {  cabinet.setResolution(new Size(240, 135)); } //1.6 mm mmfold
                else if (buff[1] == 0x23) {  cabinet.setResolution(new Size(160, 90)); } //2.4 mm mm fold
                else if (buff[1] == 0x24) {  cabinet.setResolution(new Size(240, 270)); } //1.2 mm mm horiz
                else if (buff[1] == 0x25) {  cabinet.setResolution(new Size(320, 180)); } //1.6 mm mm horiz
                else if (buff[1] == 0x26) {  cabinet.setResolution(new Size(192, 108)); } //2.6 mm mm horiz
                else if (buff[1] == 0x31) {  cabinet.setResolution(new Size(960, 540)); } //0.74 mm mm hdr
                else if (buff[1] == 0x32) {  cabinet.setResolution(new Size(480, 540)); } //1.0 mm mm hdr
                else if (buff[1] == 0x33) {  cabinet.setResolution(new Size(640, 360)); } //1.2 mm mm hdr
                else if (buff[1] == 0x34) {  cabinet.setResolution(new Size(320, 360)); } //1.8 mm mm hdr
                else if (buff[1] == 0x35) {  cabinet.setResolution(new Size(480, 270)); } //2.8 mm mm hdr
                else if (buff[1] == 0x41) {  cabinet.setResolution(new Size(96, 216)); } //1.2 mm twist
                else if (buff[1] == 0x42) {  cabinet.setResolution(new Size(60, 135)); } //1.92 mm twist
                else if (buff[1] == 0x43) {  cabinet.setResolution(new Size(40, 90)); } //2.88 mm twist
                else if (buff[1] == 0x44) {  cabinet.setResolution(new Size(120, 270)); } //0.96 mm rega
                else if (buff[1] == 0x45) {  cabinet.setResolution(new Size(160, 360)); } //1.2 mm rega
                else if (buff[1] == 0x51) {  cabinet.setResolution(new Size(1920, 1080)); } //2, 1080p
                else if (buff[1] == 0x52) {  cabinet.setResolution(new Size(1280, 270)); }
                else if (buff[1] == 0x53) {  cabinet.setResolution(new Size(960, 160)); }
                else if (buff[1] == 0x54) {  cabinet.setResolution(new Size(640, 720)); } //640 x 720
                else if (buff[1] == 0x61) {  cabinet.setResolution(new Size(112, 168)); } //2.4mm
                else if (buff[1] == 0x62) {  cabinet.setResolution(new Size(112, 112)); } //3.6mm
                else if (buff[1] == 0x63) {  cabinet.setResolution(new Size(46, 168)); }
                else if (buff[1] == 0x64) {  cabinet.setResolution(new Size(46, 112)); }
                else if (buff[1] == 0x65) {  cabinet.setResolution(new Size(42, 126)); }
                else if (buff[1] == 0x66) {  cabinet.setResolution(new Size(84, 84)); } // 4.8
                else if (buff[1] == 0x67) {  cabinet.setResolution(new Size(42, 126)); } //6.4mm
                else if (buff[1] == 0x68) {  cabinet.setResolution(new Size(42, 84)); } //9.6mm
                else if (buff[1] == 0x69) {  cabinet.setResolution(new Size(64, 96)); } //4
                else if (buff[1] == 0x6A) {  cabinet.setResolution(new Size(64, 64)); } //6
                else if (buff[1] == 0x6B) {  cabinet.setResolution(new Size(32, 96)); } // 8
                else if (buff[1] == 0x6C) {  cabinet.setResolution(new Size(32, 64)); } //12
                else if (buff[1] == 0x6D) {  cabinet.setResolution(new Size(42, 63)); } //2.1
                else if (buff[1] == 0x6E) {  cabinet.setResolution(new Size(42, 42)); } //3
                else if (buff[1] == 0x6F) {  cabinet.setResolution(new Size(21, 63)); } //4.2
                else if (buff[1] == 0x70) {  cabinet.setResolution(new Size(21, 42)); } //6.0
                else if (buff[1] == (byte) 0x80) {  cabinet.setResolution(new Size(1656, 2184)); }
                else if (buff[1] == (byte) 0x81) {  cabinet.setResolution(new Size(2208, 2184)); }
                else if (buff[1] == (byte) 0x82) {  cabinet.setResolution(new Size(2208, 2496)); }
                else if (buff[1] == (byte) 0x83) {  cabinet.setResolution(new Size(552, 2808)); }
                else if (buff[1] == (byte) 0x84) {  cabinet.setResolution(new Size(2208, 2808)); }
            }

            // Module layout codes 0..14 are mapped here; any other code leaves the cabinet's
            // layout as Cabinet sets it.
            if (buff[4] == 0) {  cabinet.setLayoutModuleInCabinet(new Size(4, 7)); }// 4.7
            else if (buff[4] == 1) {  cabinet.setLayoutModuleInCabinet(new Size(2, 3)); } //2.3
            else if (buff[4] == 2) {  cabinet.setLayoutModuleInCabinet(new Size(2, 4)); } //2.4
            else if (buff[4] == 3) {  cabinet.setLayoutModuleInCabinet(new Size(4, 3)); } //4.3
            else if (buff[4] == 4) {  cabinet.setLayoutModuleInCabinet(new Size(8, 3)); } //8.3
            else if (buff[4] == 5) {  cabinet.setLayoutModuleInCabinet(new Size(1, 3)); } //1.3
            else if (buff[4] == 6) {  cabinet.setLayoutModuleInCabinet(new Size(8, 6)); } //8.6
            else if (buff[4] == 7) {  cabinet.setLayoutModuleInCabinet(new Size(4, 6)); } //4.6
            else if (buff[4] == 8) {  cabinet.setLayoutModuleInCabinet(new Size(4, 12)); } //4.12
            else if (buff[4] == 9) {  cabinet.setLayoutModuleInCabinet(new Size(2, 2)); } //2.2
            else if (buff[4] == 10) {  cabinet.setLayoutModuleInCabinet(new Size(1, 2)); } //1.2
            else if (buff[4] == 11) {  cabinet.setLayoutModuleInCabinet(new Size(3, 7)); } //3.7
            else if (buff[4] == 12) {  cabinet.setLayoutModuleInCabinet(new Size(4, 8)); } //4.8
            else if (buff[4] == 13) {  cabinet.setLayoutModuleInCabinet(new Size(1, 9)); } //1.9
            else if (buff[4] == 14) {  cabinet.setLayoutModuleInCabinet(new Size(4, 9)); } //4.9

            // Second query to the same physicalId; its reply supplies the position and size.
            MDCTxPacket txPacket2 = MDCTxPacket.build_subCmd((byte)0x8C , physicalId, (byte)0xA0/*LRREGULAR_VIDEOWALL_POSITION*/);
            MDCRxPacket rxPacket2 = mGroupMDC.sendCommand(txPacket2);

            if(rxPacket2 == null || rxPacket2.getResponse() == MDCRxPacket.Response.NACK)
            {
                Log.e(TAG, "Cabinet Info, ID:%d, LRREGULAR_VIDEOWALL_POSITION command fail", physicalId);
                return null;
            }
            byte[] buff2 = rxPacket2.getData();
            Log.e(TAG, "Cabinet Info, ID:%d, DEBUG 8, buff size %d", physicalId,buff2.length);

            // position of the cabinet, depending on the Sbox layout type
            int x = 0;
            int y = 0;
            // MICRO and PRO/UNKNOW take x and y straight from reply bytes 2..5. Every other layout
            // passes those values with the logical cabinetId to Sbox.convertPositionTo8K and uses
            // the Point it returns.
            if (layout == Sbox.LAYOUT_TYPE.MICRO)
            {
                x = ((buff2[2]&0xFF) << 8) | (buff2[3]&0xFF);
                y = ((buff2[4]&0xFF) << 8) | (buff2[5]&0xFF);
            }
            else if (layout == Sbox.LAYOUT_TYPE.PRO || layout == Sbox.LAYOUT_TYPE.UNKNOW)
            {
                x = ((buff2[2]&0xFF) << 8) | (buff2[3]&0xFF);
                y = ((buff2[4]&0xFF) << 8) | (buff2[5]&0xFF);
            }
            else
            {
                int orgX = ((buff2[2]&0xFF) << 8) | (buff2[3]&0xFF);
                int orgY = ((buff2[4]&0xFF) << 8) | (buff2[5]&0xFF);

                Point point = Sbox.convertPositionTo8K(cabinetId, orgX, orgY, layout);
                x = point.x;
                y = point.y;
            }
            // Width and height from bytes 6..9 of the second reply are applied as the cabinet's
            // resolution.
            int width = ((buff2[6]&0xFF) << 8) | (buff2[7]&0xFF);
            int height = ((buff2[8]&0xFF) << 8) | (buff2[9]&0xFF);
            cabinet.setResolution(new Size(width, height));

            // The Rect is left, top, right, bottom, so right = x + width and bottom = y + height.
            // x = 960, y = 270, width = 480 and height = 270 give Rect(960, 270, 1440, 540).
            cabinet.setRectInWorkgroup(new Rect(x, y, (width+x), (height+y)));

            return cabinet;
        } catch (NetworkException e) {
            Log.e(TAG, "getProductInfo, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getProductInfo, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("getProductInfo");
        }
    }

    /**
     * Switches module RGB colour correction on or off with 0xD0/0x99 and a single 1 or 0 byte. No
     * reply or a NACK throws PacketException.
     */
    public boolean setModuleRGBCCEnable(int cabinetId, boolean enable) throws NetworkException, PacketException{
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setModuleRGBCCControl, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{

            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId, (byte)0x99, new byte[]{(byte)(enable ? 1 : 0)});
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "setModuleRGBCCEnable, cabinet: %d, moduleCCOnOff Fail", cabinetId);
                throw new PacketException("setCCMatrixCabinet, MDC No Response");
            }
            else{
                Log.i(TAG, "setModuleRGBCCEnable, cabinet: %d, moduleCCOnOff Write", cabinetId);
            }
        } catch (NetworkException e) {
            Log.e(TAG, "setModuleRGBCCEnable, NetworkException, "  + e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "setModuleRGBCCEnable, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setModuleRGBCCEnable");
        }
        return true;
    }

    //Software Version 새로운 Version으로 read 하는 부분
    public String[] getSWNameVersion_1B_A4(int cabinetId) throws NetworkException, PacketException
    {
        // Reads firmware name strings with 0x1B/0xA4 into a 20-slot array indexed by entry type.
        // Empty data returns null. A NACK or an exception is only logged and the array is still
        // returned, possibly with every slot null, so callers must handle both null and null
        // slots.
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getSWNameVersion2, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        // Display names used only in log lines, indexed by entry type.
        final String[] label = {
                "Cabinet Main FW Data",
                "Cabinet FPGA FW Data",
                "Cabinet Calibration Data",
                "",
                "SBOX Valens FW Data",
                "IG Valens FW Data",
                "SBOX/MBOX FPGA2 FW Data",
                "Cabinet Peripheral1(Sub Micom)",
                "Cabinet Peripheral2(Cal Data of device itself)",
                "Cabinet Peripheral3(Cal Data of other device backup)",
                "Cabinet Peripheral4(Cal Data of service)",
                "Cabinet Peripheral5(Cabinet Device Gamma and Factory Data)",
                "Cabinet Peripheral6(Reserved)",
                "Cabinet Peripheral7(Reserved)",
                "Cabinet Peripheral8(Reserved)",
                "Cabinet Peripheral9(Reserved)",
                "Cabinet Peripheral10(Reserved)",
                "SBOX/MBOX FPGA3 FW Data"
        };
        // 20 slots; an entry whose type is 20 or more is logged and not stored.
        String[] sw = new String[20];

        try{
            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0x1B, cabinetId, (byte)0xA4);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK)
            {
                byte[] data = rxPacket.getData();
                int ver_length = 0;
                int type = 0;
                int len   = 0;
                int index = 0;

                if(data == null || data.length < 1){
                    Log.e(TAG, "getSWNameVersion2, response data error");
                    return null;
                }

                // count, then per entry: type, length, name bytes
                ver_length = data[index++];

                // The reply is a count byte followed by entries of type, length and UTF-8 text.
                // For example, the data {2, 0, 3, the bytes of "abc", 1, 2, the bytes of "xy"}
                // fills sw[0] with "abc" and sw[1] with "xy".
                for (int n=0; n<ver_length; ++n) {
                    type = data[index++];
                    len = data[index++];

                    // A declared length that runs past the end is cut to the bytes left; if none
                    // are left, parsing stops.
                    if((index+len) > data.length) {
                        Log.i(TAG, "getSWNameVersion2, RxLength: %d, Type: %d, Length:%d ", data.length, type, len);
                        len = data.length - index;
                        if(len == 0)    break;
                    }

                    if(type >= 20){
                        Log.i(TAG, "getSWNameVersion2, names buffer error: type %d, name %s", type,
                                new String(data, index, len, StandardCharsets.UTF_8));
                    }else {
                        // Decodes the entry as UTF-8, then moves index past it to the next type
                        // byte.
                        sw[type] = new String(data, index, len, StandardCharsets.UTF_8);
                        index += len;

                        Log.i(TAG, "getSWNameVersion2, %s: %s", label[type], (type >= 20)?"Unknow": sw[type]);
                    }
                }
            }
            else{
                Log.e(TAG, "getSWNameVersion2, NAck");
            }
        } catch (NetworkException e) {
            Log.e(TAG, "getSWNameVersion2, " + e.toString());
        } catch (Exception e) {
            Log.e(TAG, "getSWNameVersion2, " + e.toString());
            e.printStackTrace();
        }

        return sw;
    }

    /**
     * Reads firmware name strings with build_TxRxLength2, 0xD2/0x32 and no parameter, into a
     * 30-slot array indexed by type, using the same count-type-length layout as
     * getSWNameVersion_1B_A4. Unlike that method, a NACK or empty data returns null, and other
     * exceptions are thrown as PacketException rather than swallowed.
     */
    public String[] getSoftwareVersionByDevice_D2_32(int cabinetId) throws NetworkException, PacketException {
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "getSoftwareVersionByDevice2, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try {
            MDCTxPacket txPacket = MDCTxPacket.build_TxRxLength2((byte) 0xD2
                    , cabinetId, (byte) 0x32, null);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if (rxPacket == null || rxPacket.getResponse() == MDCRxPacket.Response.NACK) {
                Log.e(TAG, "getSoftwareVersionByDevice2, response NACK");
                return null;
            }

            byte[] data = rxPacket.getData();
            int ver_length = 0;
            int type = 0;
            int len = 0;
            int index = 0;

            if (data == null || data.length < 1) {
                Log.e(TAG, "getSoftwareVersionByDevice2, response data error");
                return null;
            }

            // Display names for log lines only; index is the entry type.
            final String[] label = {
                    "Cabinet Main FW Data",
                    "Cabinet FPGA FW Data",
                    "Cabinet Calibration Data",
                    "SBOX/MBOX FPGA FW Data(Video1)",
                    "Valens TX1 FW Data",
                    "Valens RX1 FW Data",
                    "Valens TX2 FW Data",
                    "Valens RX2 FW Data",
                    "Valens TX3 FW Data",
                    "Valens RX3 FW Data",
                    "Valens TX4 FW Data",
                    "Valens RX4 FW Data",
                    "SBOX/MBOX/Signage Main FW Data (Video2)",
                    "SBOX/Signage Submicom FW Data",
                    "SBOX/MBOX FPGA2 FW Data",
                    "Cabinet Peripheral1(SubMicom)",
                    "Cabinet Peripheral2(Cal Data of device itself)",
                    "Cabinet Peripheral3(Cal Data of other device backup)",
                    "Cabinet Peripheral4(Cal Data of service)",
                    "Cabinet Peripheral5(Cabinet Device Gamma and Factory Data)",
                    "Cabinet Peripheral6(Reserved)",
                    "Cabinet Peripheral7(Reserved)",
                    "Cabinet Peripheral8(Reserved)",
                    "Cabinet Peripheral9(Reserved)",
                    "Cabinet Peripheral10(Reserved)",
                    "SBOX/MBOX FPGA3 FW Data (Control)"
            };
            String[] sw = new String[30];

            // count, then per entry: type, length, name bytes
            ver_length = data[index++];

            // Same parsing as getSWNameVersion_1B_A4, including cutting a length that runs past
            // the data and stopping when no bytes remain.
            for (int n = 0; n < ver_length; ++n) {
                type = data[index++];
                len = data[index++];

                if ((index + len) > data.length) {
                    Log.i(TAG, "getSoftwareVersionByDevice2, RxLength: %d, Type: %d, Length:%d ", data.length, type, len);
                    len = data.length - index;
                    if (len == 0) break;
                }

                if (type >= 30) {
                    Log.i(TAG, "getSoftwareVersionByDevice2, names buffer error: type %d, name %s", type, new String(data, index, len, StandardCharsets.UTF_8));
                } else {
                    sw[type] = new String(data, index, len, StandardCharsets.UTF_8);
                    index += len;

                    Log.i(TAG, "getSoftwareVersionByDevice2, %s: %s", label[type], (type >= 30) ? "Unknow" : sw[type]);
                }
            }

            return sw;
        } catch (NetworkException e) {
            Log.e(TAG, e.toString());
            throw e;
        } catch (Exception e) {
            Log.e(TAG, "getSoftwareVersionByDevice2, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getSoftwareVersionByDevice2");
        }
    }

    /**
     * Turns gradation colour correction on or off with 0xD0/0xA3 and a 1 or 0 byte. A null reply
     * becomes NetworkException, while a NACK becomes GradationCCSupportException, so callers can
     * tell an unsupported cabinet apart from a lost link.
     */
    public boolean setGradationCCEnable(int cabinetId, boolean enable) throws  NetworkException, PacketException, GradationCCSupportException{
        if(mGroupMDC == null || !mGroupMDC.isConnected()){
            Log.e(TAG, "setGradationCCControl, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }

        try{
            byte[] temp = {(byte)(enable ? 1 : 0)};

            MDCTxPacket txPacket = MDCTxPacket.build_subCmd((byte)0xD0, cabinetId, (byte)0xA3, temp);
            MDCRxPacket rxPacket = mGroupMDC.sendCommand(txPacket);

            if(rxPacket == null){
                Log.e(TAG, "setGradationCCEnable, cabinet: %d, gradationCCOnOff Fail", cabinetId);
                throw new NetworkException("setGradationCCEnable, MDC No Response");
            }
            else if(rxPacket.getResponse() == MDCRxPacket.Response.NACK){
                Log.e(TAG, "setGradationCCEnable, cabinet: %d, gradationCCOnOff Fail", cabinetId);
                throw new GradationCCSupportException("setGradationCCEnable, not support");
            }
            else{
                Log.i(TAG, "setGradationCCEnable, cabinet: %d, gradationCCOnOff Write", cabinetId);
            }
        } catch (NetworkException e) {
            Log.e(TAG, "setGradationCCEnable, NetworkException, "  + e.toString());
            throw e;
        } catch (GradationCCSupportException e) {
            Log.e(TAG, "setGradationCCEnable, GradationCCSupportException, "  + e.toString());
            e.printStackTrace();
            // Replaced with a new exception whose message is just not support, so the cabinet ID
            // survives only in the log.
            throw new GradationCCSupportException( "not support");
        }catch (Exception e) {
            Log.e(TAG, "setGradationCCEnable, Exception, "  + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setGradationCCEnable");
        }

        return true;
    }

    /**
     * Returns false for any cabinet ID without looking at it.
     */
    private boolean isNullData(int cabinetId) {
        return false;
    }
}
