/*
 * Discovers how a video-wall control box is laid out and builds an SBox model of its workgroups,
 * cabinets and modules, all over MDC command packets. connect either opens the box socket or
 * adopts an existing socket id, reads the device type, the per-channel IP list, the names and the
 * versions, and then hands off to makeLayout_microLED, makeLayout_New_LED or makeLayout_LED. Each
 * builder connects a Workgroup per channel and reads cabinet positions. It shifts the cabinet
 * rects to the workgroup origin and orders cabinets and workgroups into row-major grids through
 * sortCabinetLayout and sortWorkgroupLayout, which share the 50-pixel clustering in
 * getLayoutPosition. Workgroups that were built are kept in mWorkgroups for getWorkgroup and
 * disconnect. The object is a lazily created singleton, and ip, ipType, pin, serverId and
 * socketIds must be filled in before connect.
 */
package vd.samsung.mce.MDC_Control;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import vd.samsung.mce.Log;
import vd.samsung.mce.layout.Cabinet;
import vd.samsung.mce.layout.SBox;

/**
 * Shared holder of the box connection and of the per-channel Workgroup connections, reached
 * through getInstance; the remaining methods each send one MDC request on the box connection and
 * parse its reply.
 */
public class Sbox {
    public static final String TAG = "Sbox";
    /**
     * Log tag used only by the debug lines in getPatternDisplay, which call android.util.Log
     * directly rather than the project Log wrapper.
     */
    private String TAGtmp = "TESTtmp";
    private static Object mLogHandleSync = new Object();
    /**
     * Created on the first getInstance call and cleared by deleteInstance, so the next getInstance
     * starts again from default field values.
     */
    private static Sbox ourInstance = null;
    /**
     * Link to the box itself; every box-level query checks isConnected on it first, and the micro
     * LED layout also runs its single workgroup over this same link.
     */
    private MDCNetwork2 mSBoxMDC = null;
    /**
     * Mirrors the flag last passed to setSocketId(boolean), which also pushes it to mSBoxMDC.
     */
    private boolean isSecureMode;

    /**
     * Indexed by channel, meaning the position of the channel's IP in the list from
     * getMasterCabinetIP; a slot is filled only after that channel's layout was built completely,
     * and disconnect clears every slot.
     */
    private Workgroup[] mWorkgroups; // 16 channels
    /**
     * While this stays below 0, getPatternDisplay queries the box; once it is 0 or more, that
     * value is returned without sending anything.
     */
    private int mLastPatternNumber = -1;

    /**
     * Address used by connect to open the box link on port 1515 together with ipType and pin, and
     * copied onto the returned SBox.
     */
    public String ip;
    /**
     * When greater than 0, connect adopts this existing socket id instead of opening a new
     * connection.
     */
    public int serverId;
    public int ipType;
    public String pin;
    /**
     * Keyed by channel IP; holds an existing socket id and a flag that are handed to the Workgroup
     * constructor, so that channel reuses that socket instead of a fresh one.
     */
    public HashMap<String, Pair<Integer, Boolean>> socketIds = new HashMap<String, Pair<Integer, Boolean>>();
    
    /**
     * Parsed from the first byte of the 0x1B/0x95 reply: 0 gives Cable, 1 gives Pillar, any other
     * value gives Unknow, and a failed or empty reply gives Error.
     */
    public enum SCREEN_INSTALL_MODE {
        Cable,
        Pillar,
        Unknow,
        Error,
    }

    /**
     * Parsed from the first byte of the 0x1B/0x96 reply: 0 gives HOR_Z_order, 1 gives
     * VER_reversedN_order, and every other case gives Error, so getSBoxFPGAOutMode does not
     * produce Unknow.
     */
    public enum SBOX_FPGA_OUT_MODE {
        HOR_Z_order,
        VER_reversedN_order,
        Unknow,
        Error,
    }

    /**
     * The CABLE and PILLAR variants come from getLayoutType; PRO, LUX and PILLAR are also picked
     * from the device type in makeLayout_LED, and MICRO is set for ULED boxes. The value selects
     * the offset table in convertPositionTo8K.
     */
    public enum LAYOUT_TYPE {
        UNKNOW,
        PRO,
        LUX,
        CABLE,
        CABLE_DUAL,
        PILLAR,
        PILLAR_DUAL,
        MICRO,
        IAB
    }
    /**
     * Written by connect and makeLayout_LED, and left at UNKNOW when the New LED builder runs.
     */
    public LAYOUT_TYPE mLayoutType = LAYOUT_TYPE.UNKNOW;
    /**
     * Number of entries in the box's channel IP list, or 1 for a ULED box; read through
     * getIPCount.
     */
    public int mIPNum = 0;
    // Create a private constructor
    private Sbox()
    {
        // Sixteen slots cover channel indices 0 to 15, the highest ones used by the dual layouts
        // and by the SBB-SNOWAAE start table.
        mWorkgroups = new Workgroup[16];
        mSBoxMDC = new MDCNetwork2();
        // serverId still holds its default 0 at this point; connect later either opens a new
        // socket or applies the real serverId.
        mSBoxMDC.setSocketId(serverId);
    }

    // Create a static method to get instance.
    public static Sbox getInstance()
    {
        if (ourInstance == null) {
            ourInstance = new Sbox();
        }
        return ourInstance;
    }

    /**
     * Closes the channel and box links if the box is still connected, then drops the instance so
     * that ip, pin and the other settings must be set again on the next instance.
     */
    public static void deleteInstance() {
        if (ourInstance != null) {
            if (ourInstance.isConnected()) {
                ourInstance.disconnect();
            }
            ourInstance = null;
        }
    }
    /**
     * Sets the socket id of the shared instance's box link to -1 without closing anything; it acts
     * on ourInstance rather than on this.
     */
    public void disableConnectionFlag()
    {
        if (ourInstance != null) {
            if (ourInstance.mSBoxMDC != null)
            {
                ourInstance.mSBoxMDC.setSocketId(-1);

            }
        }
    }

    /**
     * Returns the discovered layout, or null when the box link cannot be opened or a builder gives
     * up. Exceptions from the box queries, and LayoutException or GradationCCSupportException from
     * a builder that built no channel, reach the caller.
     */
    public SBox connect() throws NetworkException, PacketException, LayoutException, GradationCCSupportException {
        SBox mSBox = null;
        // A serverId of 0 or less means no socket exists yet, so one is opened with ip, ipType,
        // port 1515 and pin; a failed open returns null straight away.
        if (serverId <= 0) {
            if (mSBoxMDC.open(ip, ipType, 1515, pin) == false) {
                return mSBox;
            }
        } else {
            mSBoxMDC.setSocketId(serverId);
        }

        // The device type alone picks the micro LED builder; getDeviceType_D0_81 returns an empty
        // string on any failure, which leads to the LED paths.
        String deviceType = getDeviceType_D0_81();

        // A ULED box is handled as one channel with layout MICRO, and its cabinets are read over
        // the box link itself.
        if (deviceType == "ULED") {
            setIPCount(1);
            mLayoutType = LAYOUT_TYPE.MICRO;
            Log.e(TAG,"connect, Layout type: %s", mLayoutType.toString());
            mSBox = makeLayout_microLED();
        } else {
            String[] mIP = getMasterCabinetIP();
            setIPCount(mIP.length);
            int IPNumberCnt = mIP.length;
            String deviceName = getDeviceName_67();
            String modelName = getModelName_8A();
            // Array of 30 slots indexed by version type; a slot stays null when the box reported
            // no entry of that type.
            String[] bootswVer = getSoftwareVersionByDevice_D2_32();
            String[] swVer = null;
            String[] groupVer = null;
            // only the first reachable channel is queried for its version info
            for (int i = 0; i < IPNumberCnt; i++) {
                // Unused channels carry no workgroup, so the search moves on to the next IP.
                if (mIP[i] == null || mIP[i].equals("0.0.0.0")) continue;
                Workgroup workgroup;
                if (hasSocketId(mIP[i])) {
                    workgroup = new Workgroup(i, socketIds.get(mIP[i]).first, socketIds.get(mIP[i]).second);
                } else {
                    workgroup = new Workgroup(i);
                }
                // A channel that refuses the connection is skipped, so the version strings come
                // from the first channel that answers.
                if (!workgroup.connect(mIP[i], ipType, 1515 , pin)) continue;
                try {
                    // Waits one second after connecting before asking for versions; both queries
                    // use argument 2, and a failure here is only logged, leaving groupVer and
                    // swVer null.
                    Thread.sleep(1000);
                    groupVer = workgroup.getSWNameVersion_1B_A4(2);
                    swVer = workgroup.getSoftwareVersionByDevice_D2_32(2);
                } catch (Exception e) {
                    Log.e(TAG, "getInfomationAll, Exception, " + e.toString());
                    e.printStackTrace();
                }
                // The temporary channel connection is closed again because the chosen builder
                // reconnects every channel itself.
                workgroup.disconnect();
                break;
            }
            // The New LED builder is used when any one of these holds: a group version starting
            // with "L-IWR" on exactly 8 channels; a model name starting with "IA" with "B-H" or
            // "B-U" at index 5 (for example "IAxxxB-H..."); a model containing "SBB-SNOWAAE", or
            // "SBB-SNOW" without "RAF"; or a model containing "MM136FA".
            if ((groupVer != null && groupVer[0] != null && groupVer[0].indexOf("L-IWR") == 0 && IPNumberCnt == 8)
                || (modelName != null && modelName.indexOf("IA") == 0 && (modelName.indexOf("B-H") == 5 || modelName.indexOf("B-U") == 5))
                || (modelName != null && (modelName.indexOf("SBB-SNOWAAE") >= 0 || (modelName.contains("SBB-SNOW") && !modelName.contains("RAF"))))
                || (modelName != null && (modelName.contains("MM136FA")))
            ) {
                mSBox = makeLayout_New_LED(deviceName,modelName,deviceType,bootswVer,groupVer,swVer,mIP);
            } else {
                // Every other box goes through the older builder, which takes cabinet positions
                // from the position listing and the workgroup queries.
                mSBox = makeLayout_LED(deviceName,modelName,deviceType,mIP);
            }
        }

        // The box address is attached only to a real result, so a null layout stays null.
        if (mSBox != null) {
            mSBox.setIP(ip);
        }

        return mSBox;
    }
    private boolean hasSocketId(String ip) {
        return socketIds.containsKey(ip);
    }

    /**
     * Only stores the secure-mode flag and forwards it to the box link; socket ids and existing
     * Workgroup objects are not changed here.
     */
    public void setSocketId(boolean value) {
        isSecureMode = value;
        mSBoxMDC.setSecureMode(value);
    }
    /**
     * Builds the layout for boxes whose channels report cabinets through the position listing or
     * getCabinetCount. Each channel is handled on its own, so one failing channel does not stop
     * the rest, and an exception is thrown only when no channel could be built at all.
     */
    public SBox makeLayout_LED(String deviceName,String modelName, String deviceType, String[] mIP) throws NetworkException, PacketException, LayoutException, GradationCCSupportException {
        Log.i(TAG, "makeLayout_LED ");
        // Without a box link there is nothing to query, so null is returned rather than an
        // exception.
        if (!mSBoxMDC.isConnected()) {
            return null;
        }

        // isConnect turns true once any channel is built; isSortOK and isResOK remember a
        // LayoutException or a GradationCCSupportException from any channel, and they matter only
        // when no channel succeeded.
        boolean isConnect = false;
        boolean isSortOK = true;
        boolean isResOK = true;

        int IPNumberCnt = mIP.length;
        // Combines the install mode reply with the channel count: up to 8 channels gives CABLE or
        // PILLAR, more gives the DUAL variant, and a failed query gives UNKNOW.
        mLayoutType = getLayoutType(IPNumberCnt);

        // Only the install-mode layouts are kept as they are; otherwise the type comes from the
        // device type string, for example "CABINET IWR" contains "IWR" and so becomes LUX.
        if (mLayoutType == LAYOUT_TYPE.PILLAR ||
                mLayoutType == LAYOUT_TYPE.PILLAR_DUAL ||
                mLayoutType == LAYOUT_TYPE.CABLE ||
                mLayoutType == LAYOUT_TYPE.CABLE_DUAL) {
            // is SBox DVI
        } else {
            // by IP Count
            if (deviceType.indexOf("IWA") >= 0) {
                // In this branch mLayoutType can only be UNKNOW, since getLayoutType returns
                // UNKNOW or a CABLE or PILLAR variant, so an IWA cabinet always ends up as PILLAR.
                mLayoutType = (mLayoutType == LAYOUT_TYPE.UNKNOW) ? LAYOUT_TYPE.PILLAR : mLayoutType;
            } else if (deviceType.indexOf("IWR") >= 0) {
                mLayoutType = LAYOUT_TYPE.LUX;
            } else if (deviceType.indexOf("IWJ") >= 0) {
                mLayoutType = LAYOUT_TYPE.PRO;
            } else {
                // Fallback by channel count: with 4 IPs the box is PRO, and with 8 or more it is
                // LUX.
                mLayoutType = IPNumberCnt < 8 ? LAYOUT_TYPE.PRO : LAYOUT_TYPE.LUX;
            }

        }
        Log.i(TAG,"connect, Layout type: %s", mLayoutType.toString());

        ArrayList<vd.samsung.mce.layout.Workgroup> WorkgroupArray = new ArrayList<vd.samsung.mce.layout.Workgroup>();
        for (int i = 0; i < IPNumberCnt; i++) {
            if (mIP[i] == null || mIP[i].equals("0.0.0.0")) continue;

            try {
                // A one-second pause comes before each channel connection; an interrupt only
                // shortens the wait and is logged.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "connect, channel connect, Exception, " + e.toString());
            }

            Workgroup workgroup;
            // A channel whose IP already has a socket id reuses that socket and passes its flag
            // along.
            if (hasSocketId(mIP[i])) {
                int socketId = socketIds.get(mIP[i]).first;
                boolean isSnowUFlag = socketIds.get(mIP[i]).second;
                workgroup = new Workgroup(i, socketId, isSnowUFlag);
            } else {
                workgroup = new Workgroup(i);
            }

            // A refused connection skips the channel silently; it is then neither in
            // WorkgroupArray nor in mWorkgroups.
            if(workgroup.connect(mIP[i], ipType, 1515 , pin)){
                ArrayList<Cabinet> cabinetArray = null;
                try {
                    // With fewer than 8 channels, cabinet ids and existence come from the box's
                    // 0xD2/0x40 listing for this channel, and the workgroup is asked only if that
                    // listing returns null; with 8 or more channels the workgroup is asked
                    // directly.
                    if (IPNumberCnt < 8) {
                        cabinetArray = getCabinetLayoutInfo(i, mLayoutType, 1);
                        if (cabinetArray == null) {
                            cabinetArray = workgroup.getCabinetCount();
                        }
                    } else {
                        cabinetArray = workgroup.getCabinetCount();
                    }
                    // get module info
                    ArrayList<Cabinet> ModuleInfoArray = new ArrayList<Cabinet>();
                    for (int k = 0; k < cabinetArray.size(); k++) {
                        Cabinet item = cabinetArray.get(k);
                        // Full cabinet details come from the workgroup; a null reply drops that
                        // cabinet, so ModuleInfoArray can be shorter than cabinetArray.
                        Cabinet item_tmp = workgroup.getProductInfo(i, item.getID() ,mLayoutType, false);
                        if (item_tmp != null) {
                            Rect rect = item_tmp.getRectInWorkgroup();
                            Point p = new Point(rect.left, rect.top);
                            Log.i(TAG, "Cabinet Info, ID:%d, Pitch:%s, Start:%s, Resolution:%s, ModuleLayout:%s", item_tmp.getID(), item_tmp.getPitch().toString(), p.toString(),
                                    item_tmp.getResolution().toString(), item_tmp.getLayoutModuleInCabinet().toString());
                            // The existence flag from the first listing replaces whatever the
                            // detail query reported.
                            item_tmp.setExist(item.isExist());
                            ModuleInfoArray.add(item_tmp);

                            // Enables gradation CC for each cabinet; a GradationCCSupportException
                            // here abandons the whole channel through the catch below and clears
                            // isResOK.
                            workgroup.setGradationCCEnable(item_tmp.getID() , true);
                        }
                    }

                    // update workgroup
                    vd.samsung.mce.layout.Workgroup layoutWorkgroup = new vd.samsung.mce.layout.Workgroup(i);
                    // Reorders ModuleInfoArray into row-major grid order, overwrites each
                    // cabinet's point with its grid column and row, and returns the grid size as
                    // columns by rows.
                    Size layoutcabinet_size = sortCabinetLayout(ModuleInfoArray);
                    layoutWorkgroup.setLayoutCabinetInWorkgroup(layoutcabinet_size);
                    // Splits each cabinet into modules, with IDs starting at 1 and no LUX
                    // numbering.
                    createModuleLayout(ModuleInfoArray, 1,false);
                    int tmp_left, tmp_top, tmp_right, tmp_bottom;
                    // Bounding box of all cabinets: left and top start at Integer.MAX_VALUE so
                    // that the first rect lowers them, and right and bottom start at 0.
                    tmp_left = tmp_top = Integer.MAX_VALUE;
                    tmp_right = tmp_bottom = 0;
                    for (int k = 0; k < ModuleInfoArray.size(); k++) {
                        Cabinet cabinet_tmp = ModuleInfoArray.get(k);
                        Rect btmp = (cabinet_tmp).getRectInWorkgroup();
                        if (tmp_left > btmp.left) tmp_left = btmp.left;
                        if (tmp_top > btmp.top) tmp_top = btmp.top;
                        if (tmp_right < btmp.right) tmp_right = btmp.right;
                        if (tmp_bottom < btmp.bottom) tmp_bottom = btmp.bottom;
                    }
                    for (int k = 0; k < ModuleInfoArray.size(); k++)
                    {
                        Cabinet cabinet_tmp = ModuleInfoArray.get(k);
                        Rect rectInBox = cabinet_tmp.getRectInWorkgroup();
                        // Moves each cabinet so the workgroup's top-left becomes 0,0; for example
                        // cabinets at left 1920 and 2880 end up at 0 and 960.
                        cabinet_tmp.setRectInWorkgroup(new Rect(rectInBox.left - tmp_left, rectInBox.top - tmp_top, rectInBox.right - tmp_left, rectInBox.bottom - tmp_top));
                        layoutWorkgroup.setCabinet(k, cabinet_tmp);
                    }
                    // The workgroup itself keeps its absolute bounds inside the box, which
                    // sortWorkgroupLayout later uses to order the workgroups.
                    layoutWorkgroup.setRectInSBox(new Rect(tmp_left, tmp_top, tmp_right, tmp_bottom));
                    layoutWorkgroup.setIP(mIP[i]);
                    WorkgroupArray.add(layoutWorkgroup);
                    isConnect = true;
                    // The live workgroup is stored only after every step succeeded, so disconnect
                    // finds exactly the channels that were built.
                    mWorkgroups[i] = workgroup;

                } catch (LayoutException e) {
                    // A layout failure on this channel is recorded and the loop continues with the
                    // next channel.
                    Log.e(TAG,"sort: " + e.toString() );
                    isSortOK = false;
                } catch (GradationCCSupportException ex) {
                    Log.e(TAG,"sort: " + ex.toString() );
                    isResOK = false;
                } catch (Exception e) {
                    Log.e(TAG, "connect, Exception, " + e.toString());
                    e.printStackTrace();
                }
            }
        }
        // No channel could be built: every stored workgroup and the box link are closed, then a
        // LayoutException is thrown if sorting ever failed, otherwise a
        // GradationCCSupportException if support ever failed, otherwise null is returned.
        if (isConnect == false) {
            for (int i = 0; i < mIP.length; i++) {
                Workgroup workgroup = mWorkgroups[i];
                if (workgroup != null) {
                    workgroup.disconnect();
                    Log.i(TAG,"connect, disconnect, channel: %d", i);
                }
            }
            mSBoxMDC.close();
            Log.i(TAG,"connect, disconnect, SBox");
            if (isSortOK == false) {
                throw new LayoutException("sort fail");
            }
            if (isResOK == false) {
                throw new GradationCCSupportException("Not support");
            }
            return null;
        }
        // Orders the workgroups into a grid by their rects in the box and returns columns by rows,
        // which becomes the SBox layout size.
        Size sBox_size = sortWorkgroupLayout(WorkgroupArray);
        SBox localSBox = new SBox();
        localSBox.setLayoutWorkgroup(sBox_size);
        for (int i = 0; i < WorkgroupArray.size(); i++) {
            // Workgroups are placed at their grid-ordered indices, so index 0 is the top-left
            // workgroup.
            localSBox.setWorkgroup(i, WorkgroupArray.get(i));
        }

        return localSBox;
    }
    /**
     * Builds the layout for newer boxes in which every cabinet reports its own position and
     * resolution. Workgroups are first built at the origin, then moved to start points from
     * getGroupStartPoint chosen by model, FPGA out mode and channel, and finally sorted into a
     * grid.
     */
    public SBox makeLayout_New_LED(String deviceName, String modelName, String deviceType, String[] bootswVer, String[] groupVer, String[] swVer, String[] mIP) throws NetworkException, PacketException, LayoutException, GradationCCSupportException {
        Log.i(TAG, "makeLayout_New_LED ");
        if (!mSBoxMDC.isConnected()) {
            return null;
        }
        boolean isConnect = false;
        boolean isSortOK = true;
        boolean isResOK = true;

        int IPNumberCnt = mIP.length;

        ArrayList<vd.samsung.mce.layout.Workgroup> WorkgroupArray = new ArrayList<vd.samsung.mce.layout.Workgroup>();

        // Largest workgroup width and height seen so far; together they form the equal box size
        // used to space channels in getGroupStartPoint.
        int ext_CcabinetWidth = 0;
        int ext_CcabinetHeight = 0;
        // The first cabinet of the first channel that answers; it is passed on to
        // getGroupStartPoint.
        Cabinet firstCabinet = null;

        int IPLen = 0;
        for (int k = 0; k < IPNumberCnt; k++) {
            if (mIP[k] != null && mIP[k].length() > 7) IPLen++;
        }
        for (int i = 0; i < IPNumberCnt; i++) {
            if (mIP[i] == null || mIP[i].equals("0.0.0.0")) continue;

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "connect, channel connect, Exception, " + e.toString());
            }
            Log.i(TAG,"connect, channel connect, %d / %d ", i, IPNumberCnt);
            ArrayList<Cabinet> cabinetArray = null;

            new Workgroup(i);
            Workgroup workgroup;

            if (hasSocketId(mIP[i])) {
                int socketId = socketIds.get(mIP[i]).first;
                boolean isSnowUFlag = socketIds.get(mIP[i]).second;
                workgroup = new Workgroup(i, socketId, isSnowUFlag);
            } else {
                workgroup = new Workgroup(i);
            }
            if(workgroup.connect(mIP[i], ipType, 1515 , pin)){
                try {
                    cabinetArray = new ArrayList<Cabinet>();
                    // Cabinets are numbered from 2 up to and including the last device ID; for
                    // example a reply of 5 gives IDs 2, 3, 4 and 5, and a reply below 2 gives no
                    // cabinets.
                    int lastDev = workgroup.getLastDeviceID_D0_C3();
                    for (int k = 2; k < lastDev + 1; k++) {
                        // get module info
                        Workgroup.PRODUCTINFO_D0_83 item = workgroup.getProductInfo_D0_83(k);
                        // The position and resolution reply supplies each cabinet's start point
                        // and size, while the product info supplies module layout and pitch.
                        Workgroup.LRREGULAR_VIDEOWALL_POSITION_8C_A0 item2 = workgroup.getLrregularVideAllPosition_8C_A0(k);
                        Cabinet item_tmp = new Cabinet(k);
                        {
                            cabinetArray.add(item_tmp);
                            item_tmp.setExist(true);
                            item_tmp.setLayoutModuleInCabinet(item.Layout);
                            item_tmp.setPitch(item.Pitch);
                            item_tmp.setResolution(item2.Resolution);
                            item_tmp.setPointInWorkgroup(item2.Position);
                            // The cabinet rect runs from its reported position by its resolution;
                            // position 960,0 with resolution 960x540 gives the rect 960,0 to
                            // 1920,540.
                            Rect rect = new Rect(item2.Position.x, item2.Position.y, 0, 0);
                            rect.right = rect.left + item2.Resolution.getWidth();
                            rect.bottom = rect.top + item2.Resolution.getHeight();
                            item_tmp.setRectInWorkgroup(rect);

                            if (firstCabinet == null) firstCabinet = item_tmp;
                            Point p = new Point(rect.left, rect.top);
                            Log.i(TAG, "Cabinet Info, ID:%d, Pitch:%s, Start:%s, Resolution:%s, ModuleLayout:%s", item_tmp.getID(), item_tmp.getPitch().toString(), p.toString(),
                                    item_tmp.getResolution().toString(), item_tmp.getLayoutModuleInCabinet().toString());
                            // Enables gradation CC per cabinet; a GradationCCSupportException
                            // abandons this channel and clears isResOK.
                            workgroup.setGradationCCEnable(item_tmp.getID() , true);
                        }
                    }
                    // Modules are created before the cabinets are sorted here; module rects depend
                    // only on each cabinet's resolution and module grid, so the order of these two
                    // calls does not change them.
                    createModuleLayout(cabinetArray, 1,false);
                    Size layoutcabinet_size = sortCabinetLayout(cabinetArray);
                    vd.samsung.mce.layout.Workgroup layoutWorkgroup = new vd.samsung.mce.layout.Workgroup(i);
                    layoutWorkgroup.setLayoutCabinetInWorkgroup(layoutcabinet_size);
                    int tmp_left, tmp_top, tmp_right, tmp_bottom;
                    tmp_left = tmp_top = Integer.MAX_VALUE;
                    tmp_right = tmp_bottom = 0;
                    for (int k = 0; k < cabinetArray.size(); k++) {
                        Cabinet cabinet_tmp = cabinetArray.get(k);
                        Rect btmp = (cabinet_tmp).getRectInWorkgroup();
                        if (tmp_left > btmp.left) tmp_left = btmp.left;
                        if (tmp_top > btmp.top) tmp_top = btmp.top;
                        if (tmp_right < btmp.right) tmp_right = btmp.right;
                        if (tmp_bottom < btmp.bottom) tmp_bottom = btmp.bottom;
                    }
                    for (int k = 0; k < cabinetArray.size(); k++)
                    {
                        Cabinet cabinet_tmp = cabinetArray.get(k);
                        Rect rectInBox = cabinet_tmp.getRectInWorkgroup();
                        cabinet_tmp.setRectInWorkgroup(new Rect(rectInBox.left - tmp_left, rectInBox.top - tmp_top, rectInBox.right - tmp_left, rectInBox.bottom - tmp_top));
                        layoutWorkgroup.setCabinet(k, cabinet_tmp);
                    }
                    // Turns the bounds into width and height; the workgroup is placed at 0,0 for
                    // now and gets its real start point after all channels are read.
                    tmp_right = tmp_right - tmp_left;
                    tmp_bottom = tmp_bottom - tmp_top;
                    // Keeps the widest and tallest workgroup so that every channel can be spaced
                    // by the same box size.
                    if (ext_CcabinetWidth < tmp_right) ext_CcabinetWidth = tmp_right;
                    if (ext_CcabinetHeight < tmp_bottom) ext_CcabinetHeight = tmp_bottom;
                    layoutWorkgroup.setRectInSBox(new Rect(0, 0, tmp_right, tmp_bottom));
                    layoutWorkgroup.setIP(mIP[i]);
                    WorkgroupArray.add(layoutWorkgroup);
                    isConnect = true;
                    mWorkgroups[i] = workgroup;

                } catch (LayoutException e) {
                    isSortOK = false;
                } catch (GradationCCSupportException ex) {
                    isResOK = false;
                } catch (Exception e) {
                    Log.e(TAG, "connect, Exception, " + e.toString());
                    e.printStackTrace();
                }
            }
        }
        // Both modes are read once from the box and used for every channel; a failed read gives
        // Error, which matches no SBB-SNOWAAE table entry.
        SBOX_FPGA_OUT_MODE sbox = getSBoxFPGAOutMode_1B_96();
        SCREEN_INSTALL_MODE install = getScreenInstallMode_1B_95();
        Size equ_BoxSize = new Size(ext_CcabinetWidth, ext_CcabinetHeight);
        for (int k = 0; k < WorkgroupArray.size(); k++) {
            vd.samsung.mce.layout.Workgroup wg = WorkgroupArray.get(k);
            // The start point depends on the workgroup's channel ID; a null result leaves that
            // workgroup at 0,0 with its own size.
            Point mPoint = getGroupStartPoint(deviceName, modelName, deviceType, bootswVer, groupVer, IPNumberCnt, IPLen, firstCabinet, equ_BoxSize, sbox, install, wg.getID());
            if (mPoint == null) continue;
            Rect bmp = wg.getRectInSBox();
            // Keeps the workgroup size and moves its origin: a 1920x1080 workgroup with start
            // 1920,0 becomes the rect 1920,0 to 3840,1080.
            Rect rmp = new Rect(mPoint.x, mPoint.y, mPoint.x + bmp.width(), mPoint.y + bmp.height());
            WorkgroupArray.get(k).setRectInSBox(rmp);
        }
        // Same cleanup as the older builder: close everything, then throw for a sort failure, then
        // for missing support, otherwise return null.
        if (isConnect == false) {
            for (int i = 0; i < IPNumberCnt; i++) {
                Workgroup workgroup = mWorkgroups[i];
                if (workgroup != null) {
                    workgroup.disconnect();
                    Log.i(TAG,"connect, disconnect, channel: %d", i);
                }
            }
            mSBoxMDC.close();
            if (isSortOK == false) {
                throw new LayoutException("sort fail");
            }
            if (isResOK == false) {
                throw new GradationCCSupportException("Not support");
            }
            Log.i(TAG,"connect, disconnect, SBox");
            return null;
        }
        Size sBox_size = sortWorkgroupLayout(WorkgroupArray);
        SBox localSBox = new SBox();
        localSBox.setLayoutWorkgroup(sBox_size);
        for (int i = 0; i < WorkgroupArray.size(); i++) {
            localSBox.setWorkgroup(i, WorkgroupArray.get(i));
        }
        return localSBox;
    }
    /**
     * Builds the one-workgroup layout of a ULED box over the box link itself, with fixed cabinet
     * IDs 16, 17 and 18 whose positions come from each cabinet's own position reply.
     */
    public SBox makeLayout_microLED() throws NetworkException, PacketException, LayoutException {
        if (!mSBoxMDC.isConnected()) {
            return null;
        }
        ArrayList<vd.samsung.mce.layout.Workgroup> WorkgroupArray = new ArrayList<vd.samsung.mce.layout.Workgroup>();

        boolean isConnect = false;
        boolean isSortOK = true;

        // Channel 0 is built on mSBoxMDC, so no separate socket is opened for it.
        Workgroup workgroup = new Workgroup(0, mSBoxMDC);
        try {
            ArrayList<Cabinet> bigArray = new ArrayList<Cabinet>();

            // The first ID, 16, is also used as the channel of the auto power request and as the
            // write length of the layout listing below.
            int[] cabinetArray = {16, 17, 18};
            // Turns auto power control off before reading; a refused request only returns false
            // here and reading goes on.
            setAutoPowerControl(false, cabinetArray[0]);
            // get info
            CABINET_LAYOUT_INFO_D2_40[] mCabinet = getCabinetLayoutInfo_D2_40(0, cabinetArray[0]);

            ArrayList<Cabinet> ModuleInfoArray = new ArrayList<Cabinet>();
            for (int k = 0; k < mCabinet.length; k++) {
                Cabinet item = new Cabinet(cabinetArray[k]);
                item.setExist(true);

                Workgroup.PRODUCTINFO_D0_83 item_prd = workgroup.getProductInfo_D0_83(cabinetArray[k]);
                item.setPitch(item_prd.Pitch);
                item.setLayoutModuleInCabinet(item_prd.Layout);
                Workgroup.LRREGULAR_VIDEOWALL_POSITION_8C_A0 item_Pos = workgroup.getLrregularVideAllPosition_8C_A0(cabinetArray[k]);
                item.setResolution(item_Pos.Resolution);
                item.setPointInWorkgroup(item_Pos.Position);
                Rect rect = new Rect(item_Pos.Position.x, item_Pos.Position.y, 0, 0);
                rect.right = rect.left + item_Pos.Resolution.getWidth();
                rect.bottom = rect.top + item_Pos.Resolution.getHeight();
                item.setRectInWorkgroup(rect);
                // debug
                Point p = new Point(item.getRectInWorkgroup().left, item.getRectInWorkgroup().top);
                Log.i(TAG, "Cabinet Info, ID:%d, Pitch:%s, Start:%s, Resolution:%s, ModuleLayout:%s", item.getID(), item.getPitch().toString(), p.toString(),
                        item.getResolution().toString(), item.getLayoutModuleInCabinet().toString());
                ModuleInfoArray.add(item);
            }

            // update workgroup
            vd.samsung.mce.layout.Workgroup layoutWorkgroup = new vd.samsung.mce.layout.Workgroup(0);
            Size layoutcabinet_size = sortCabinetLayout(ModuleInfoArray);
            layoutWorkgroup.setLayoutCabinetInWorkgroup(layoutcabinet_size);
            // LUX numbering is on here, so width-3 cabinets skip one module ID per row.
            createModuleLayout(ModuleInfoArray, 1,true);

            int tmp_left, tmp_top, tmp_right, tmp_bottom;
            tmp_left = tmp_top = Integer.MAX_VALUE;
            tmp_right = tmp_bottom = 0;
            for (int k = 0; k < ModuleInfoArray.size(); k++) {
                Cabinet cabinet_tmp = ModuleInfoArray.get(k);
                Rect btmp = (cabinet_tmp).getRectInWorkgroup();
                if (tmp_left > btmp.left) tmp_left = btmp.left;
                if (tmp_top > btmp.top) tmp_top = btmp.top;
                if (tmp_right < btmp.right) tmp_right = btmp.right;
                if (tmp_bottom < btmp.bottom) tmp_bottom = btmp.bottom;
            }
            for (int k = 0; k < ModuleInfoArray.size(); k++)
            {
                Cabinet cabinet_tmp = ModuleInfoArray.get(k);
                Rect rectInBox = cabinet_tmp.getRectInWorkgroup();
                cabinet_tmp.setRectInWorkgroup(new Rect(rectInBox.left - tmp_left, rectInBox.top - tmp_top, rectInBox.right - tmp_left, rectInBox.bottom - tmp_top));
                layoutWorkgroup.setCabinet(k, cabinet_tmp);
            }
            layoutWorkgroup.setRectInSBox(new Rect(tmp_left, tmp_top, tmp_right, tmp_bottom));
            // No IP is set because the workgroup shares the box connection.
            layoutWorkgroup.setIP(null);
            WorkgroupArray.add(layoutWorkgroup);
            isConnect = true;
            // Stored at slot 0 only after the whole layout was built.
            mWorkgroups[0] = workgroup;
        } catch (LayoutException e) {
            isSortOK = false;
        } catch (Exception e) {
            Log.e(TAG, "connect, Exception, " + e.toString());
            e.printStackTrace();
        }
        // On failure only the box link is closed, and a LayoutException is thrown if sorting
        // failed.
        if (isConnect == false) {
            mSBoxMDC.close();
            Log.i(TAG,"connect, disconnect, SBox");
            if (isSortOK == false) {
                throw new LayoutException("sort fail");
            }
            return null;
        }
        Size sBox_size = sortWorkgroupLayout(WorkgroupArray);
        SBox localSBox = new SBox();
        localSBox.setLayoutWorkgroup(sBox_size);
        for (int i = 0; i < WorkgroupArray.size(); i++) {
            localSBox.setWorkgroup(i, WorkgroupArray.get(i));
        }
        return localSBox;
    }

    /**
     * Reflects only the box link; the channel connections are not checked.
     */
    public boolean isConnected() {
        return mSBoxMDC.isConnected();
    }

    /**
     * Closes and clears all 16 workgroup slots, then the box link, so the same instance can run
     * connect again.
     */
    public void disconnect()
    {
        for (int i = 0; i < mWorkgroups.length; i++) {
            Workgroup workgroup = mWorkgroups[i];
            if (workgroup != null) {
                workgroup.disconnect();
                mWorkgroups[i] = null;
                Log.i(TAG,"disconnect, channel: %d", i);
            }
        }
        mSBoxMDC.close();
        Log.i(TAG,"disconnect, SBox");
    }

    /**
     * Returns null for a channel outside 0 to 15 or for a channel whose layout was not built.
     */
    public Workgroup getWorkgroup(int channel) {
        Workgroup ret = null;
        if ((channel >= 0) && (channel < mWorkgroups.length)) {
            ret = mWorkgroups[channel];
        }
        return ret;
    }

    /**
     * Maps a cabinet position inside one channel to the whole canvas by adding a fixed offset per
     * channel, in steps of 960 pixels across and 1080 down. LUX channel 1 with cabinet 100,50
     * gives 2020,2210. It returns null for a channel missing from the table and for PRO, MICRO,
     * UNKNOW and IAB.
     */
    public static Point convertPositionTo8K(int channel, int x, int y, LAYOUT_TYPE mLayoutType) {
        Point lRet = null;
        // LUX: channels 2 and 3 form the top-left pair and 0 and 1 the pair below them, while
        // channels 4 to 7 repeat the pattern 3840 pixels to the right.
        if (mLayoutType == LAYOUT_TYPE.LUX) {
            if (channel == 0) {
                lRet = new Point(x, y + 1080 * 2);
            } else if (channel == 1) {
                lRet = new Point(x + 960 * 2, y + 1080 * 2);
            } else if (channel == 2) {
                lRet = new Point(x, y);
            } else if (channel == 3) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 4) {
                lRet = new Point(x + 960 * 4, y + 1080 * 2);
            } else if (channel == 5) {
                lRet = new Point(x + 960 * 6, y + 1080 * 2);
            } else if (channel == 6) {
                lRet = new Point(x + 960 * 4, y);
            } else if (channel == 7) {
                lRet = new Point(x + 960 * 6, y);
            } else {
                Log.e(TAG,"convertPositionTo8K, Channel number error, Layout %s, channel %d", mLayoutType.toString(), channel);
            }
        } else if (mLayoutType == LAYOUT_TYPE.CABLE) { // right Down
            if (channel == 0) {
                lRet = new Point(x, y);
            } else if (channel == 1) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 2) {
                lRet = new Point(x, y + 1080 * 2);
            } else if (channel == 3) {
                lRet = new Point(x + 960 * 2, y + 1080 * 2);
            } else if (channel == 4) {
                lRet = new Point(x + 960 * 4, y);
            } else if (channel == 5) {
                lRet = new Point(x + 960 * 6, y);
            } else if (channel == 6) {
                lRet = new Point(x + 960 * 4, y + 1080 * 2);
            } else if (channel == 7) {
                lRet = new Point(x + 960 * 6, y + 1080 * 2);
            } else {
                Log.e(TAG,"convertPositionTo8K, Channel number error, Layout %s, channel %d", mLayoutType.toString(), channel);
            }
        } else if (mLayoutType == LAYOUT_TYPE.CABLE_DUAL) { // right Down
            if (channel == 0) {
                lRet = new Point(x, y);
            } else if (channel == 2) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 4) {
                lRet = new Point(x, y + 1080 * 2);
            } else if (channel == 6) {
                lRet = new Point(x + 960 * 2, y + 1080 * 2);
            } else if (channel == 8) {
                lRet = new Point(x + 960 * 4, y);
            } else if (channel == 10) {
                lRet = new Point(x + 960 * 6, y);
            } else if (channel == 12) {
                lRet = new Point(x + 960 * 4, y + 1080 * 2);
            } else if (channel == 14) {
                lRet = new Point(x + 960 * 6, y + 1080 * 2);
            } else {
                Log.e(TAG,"convertPositionTo8K, Channel number error, Layout %s, channel %d", mLayoutType.toString(), channel);
            }
        } else if (mLayoutType == LAYOUT_TYPE.PILLAR) {
            if (channel == 0) {
                lRet = new Point(x, y);
            } else if (channel == 1) {
                lRet = new Point(x, y + 1080 * 2);
            } else if (channel == 2) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 3) {
                lRet = new Point(x + 960 * 2, y + 1080 * 2);
            } else if (channel == 4) {
                lRet = new Point(x + 960 * 4, y);
            } else if (channel == 5) {
                lRet = new Point(x + 960 * 4, y + 1080 * 2);
            } else if (channel == 6) {
                lRet = new Point(x + 960 * 6, y);
            } else if (channel == 7) {
                lRet = new Point(x + 960 * 6, y + 1080 * 2);
            } else {
                Log.e(TAG,"convertPositionTo8K, Channel number error, Layout %s, channel %d", mLayoutType.toString(), channel);
            }
        } else if (mLayoutType == LAYOUT_TYPE.PILLAR_DUAL) {
            if (channel == 0) {
                lRet = new Point(x, y);
            } else if (channel == 1) {
                lRet = new Point(x, y);
            } else if (channel == 2) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 3) {
                lRet = new Point(x + 960 * 2, y);
            } else if (channel == 4) {
                lRet = new Point(x + 960 * 4, y + 540 * 2);
            } else if (channel == 5) {
                lRet = new Point(x + 960 * 4, y + 540 * 2);
            } else if (channel == 6) {
                lRet = new Point(x + 960 * 6, y + 540 * 2);
            } else if (channel == 7) {
                lRet = new Point(x + 960 * 6, y + 540 * 2);
            } else if (channel == 8) {
                lRet = new Point(x + 960 * 8, y);
            } else if (channel == 9) {
                lRet = new Point(x + 960 * 8, y);
            } else if (channel == 10) {
                lRet = new Point(x + 960 * 10, y);
            } else if (channel == 11) {
                lRet = new Point(x + 960 * 10, y);
            } else if (channel == 12) {
                lRet = new Point(x + 960 * 12, y + 540 * 2);
            } else if (channel == 13) {
                lRet = new Point(x + 960 * 12, y + 540 * 2);
            } else if (channel == 14) {
                lRet = new Point(x + 960 * 14, y + 540 * 2);
            } else if (channel == 15) {
                lRet = new Point(x + 960 * 14, y + 540 * 2);
            } else {
                Log.e(TAG,"convertPositionTo8K, Channel number error, Layout %s, channel %d", mLayoutType.toString(), channel);
            }
        }
        if (lRet != null) Log.e(TAG,"convertPositionTo8K,Layout %s, channel %d, cabinet: %d x %d,  start: %d x %d", mLayoutType.toString(), channel, x, y, lRet.x, lRet.y);
        return lRet;
    }

    /**
     * Chooses where a workgroup starts inside the box from the model, the versions, the FPGA out
     * mode and the channel, and returns null when the model or the channel has no entry. ipCount,
     * firstCab and install feed only the logging at the end.
     */
    public static Point getGroupStartPoint(String deviceName, String modelName, String deviceType, String[] bootswVer, String[] groupVer, int maxChannelCount, int ipCount, Cabinet firstCab, Size equ_BoxSize, SBOX_FPGA_OUT_MODE sbox, SCREEN_INSTALL_MODE install, int channel) {
        Point lRet = null;
        // The group and box version strings are built only for the log line below.
        String groupversion = "";

        if (groupVer != null && groupVer.length > 0) {
            groupversion = groupVer[0];
        }
        String boxversion = (bootswVer != null && bootswVer.length > 0) ? bootswVer[0] : "";
        Log.d(TAG,"getGroupStartPoint deviceName: " + deviceName + " modelName " + modelName + " deviceType " + deviceType + " boxVersions " + boxversion + " groupNameVersions " + groupversion + " maxChannelCount " + maxChannelCount + " sboxFpgaOutMode " + sbox + " screenInstallMode " + install + " channel " + channel);
        // Lux family with 8 channels: the same table as LUX in convertPositionTo8K, at zero
        // cabinet offset, and the method returns at once.
        if (groupVer != null && groupVer[0] != null && groupVer[0].indexOf("L-IWR") == 0 && maxChannelCount == 8) {
            if (channel == 0) {
                lRet = new Point(0, 1080 * 2);
            } else if (channel == 1) {
                lRet = new Point(960 * 2, 1080 * 2);
            } else if (channel == 2) {
                lRet = new Point(0, 0);
            } else if (channel == 3) {
                lRet = new Point(960 * 2, 0);
            } else if (channel == 4) {
                lRet = new Point(960 * 4, 1080 * 2);
            } else if (channel == 5) {
                lRet = new Point(960 * 6, 1080 * 2);
            } else if (channel == 6) {
                lRet = new Point(960 * 4, 0);
            } else if (channel == 7) {
                lRet = new Point(960 * 6, 0);
            } else {
                Log.e(TAG, "getGroupStartPoint, Channel number error, channel %d", channel);
            }
            if (lRet != null) Log.i(TAG, "getGroupStartPoint, Group Layout model: Lux, channel %d, start pos: %s", channel, lRet.toString());
            else Log.e(TAG, "getGroupStartPoint, Group Layout model: Lux, Not define channel: %d", channel);
            return lRet;
        }

        if (modelName != null && modelName.indexOf("IA") == 0 && (modelName.indexOf("B-H") == 5 || modelName.indexOf("B-U") == 5)) {
            {
                // Channels are laid out right to left: start x is width times (maxChannelCount - 1
                // - channel), so with 4 channels of width 960 channel 0 starts at 2880 and channel
                // 3 at 0.
                int offsetRate = maxChannelCount - 1 - channel;
                int width = equ_BoxSize.getWidth();
                lRet = new Point(width * offsetRate, 0);
                Log.i(TAG,"getGroupStartPoint, Group Layout model: IAB, Total %d channel, current channel: %d, start pos: %s", maxChannelCount, channel, lRet.toString());
            }
        } else if (modelName != null && (modelName.contains("MM136FA"))) {
            // MM136FA models use the same right-to-left spacing, without a log line.
            int offsetRate = maxChannelCount - 1 - channel;
            int width = equ_BoxSize.getWidth();
            lRet = new Point(width * offsetRate, 0);
        } else if (modelName.indexOf("H3U") >= 0 || modelName.indexOf("J3U") >= 0 || modelName.indexOf("JAU") >= 0 || modelName.indexOf("JMU") >= 0 || modelName.indexOf("CV4B") >= 0 || modelName.indexOf("CS4B") >= 0 ) {
            if (channel == 0) {
                lRet = new Point(0, 0);
            } else if (channel == 1) {
                lRet = new Point(0, 1080 * 1);
            } else if (channel == 2) {
                lRet = new Point(1920, 0);
            } else if (channel == 3) {
                lRet = new Point(1920, 1080);
            } else {
                Log.e(TAG,"getGroupStartPoint, Channel number error, Layout %s, channel %d", "SBB-SNOWH3U/J3U/JAU/JMU", channel);
            }
            if (lRet != null) Log.i(TAG,"getGroupStartPoint, Group Layout model: SBB-SNOWH3U/J3U/JAU/JMU, current channel: %d, start pos: %s", channel, lRet.toString());
        } else if (modelName.indexOf("SBB-SNOWAAE") >= 0) {
            // The right column of each block moves 640 pixels further right when any group version
            // contains "IWB".
            int isSnowIWB = 0;
            if (groupVer != null) {
                for (int k = 0; k < groupVer.length; k++) {
                    if (groupVer[k] != null && groupVer[k].indexOf("IWB") >= 0) {
                        isSnowIWB = 1;
                    }
                }
            }
            // Z order: each pair of channels shares a start; pairs 0-1 and 2-3 form the top row,
            // pairs 4-5 and 6-7 sit 2160 below, and channels 8 to 15 repeat this from x 3840.
            if (sbox == SBOX_FPGA_OUT_MODE.HOR_Z_order) {
                if (channel == 0 || channel == 1) {
                    lRet = new Point(0, 0);
                } else if (channel == 2 ||  channel == 3) {
                    if (isSnowIWB == 0) lRet = new Point(1920, 0);
                    else lRet = new Point(1920 + 320 *2, 0);
                } else if (channel == 4 || channel == 5) {
                    lRet = new Point(0, 1080 * 2);
                } else if (channel == 6 ||channel == 7) {
                    if (isSnowIWB == 0) lRet = new Point(1920, 1080 * 2);
                    else lRet = new Point(1920 + 320 *2, 1080 *2);
                } else if (channel == 8 || channel == 9) {
                    lRet = new Point(1920 * 2, 0);
                } else if (channel == 10 || channel == 11) {
                    if (isSnowIWB == 0) lRet = new Point(1920 * 3, 0);
                    else lRet = new Point(1920 * 3 + 320 *2, 0);
                } else if (channel == 12 || channel == 13) {
                    lRet = new Point(1920 * 2, 1080 * 2);
                } else if (channel == 14 || channel == 15) {
                    if (isSnowIWB == 0) lRet = new Point(1920 * 3, 1080 * 2);
                    else lRet = new Point(1920 * 3 + 320 *2, 1080 * 2);
                } else {
                    Log.e(TAG,"getGroupStartPoint, Channel number error, Layout %s, channel %d", sbox.toString(), channel);
                }
            } else if (sbox == SBOX_FPGA_OUT_MODE.VER_reversedN_order) {
                if (channel == 0 || channel == 1) {
                    lRet = new Point(0, 0);
                } else if (channel == 2 ||  channel == 3) {
                    lRet = new Point(0, 1080 * 2);
                } else if (channel == 4 || channel == 5) {
                    if (isSnowIWB == 0) lRet = new Point(1920, 0);
                    else lRet = new Point(1920 + 320 *2, 0);
                } else if (channel == 6 ||channel == 7) {
                    if (isSnowIWB == 0) lRet = new Point(1920, 1080 * 2);
                    else lRet = new Point(1920 + 320 *2, 1080 *2);
                } else if (channel == 8 || channel == 9) {
                    lRet = new Point(1920 * 2, 0);
                } else if (channel == 10 || channel == 11) {
                    lRet = new Point(1920 * 2, 1080 * 2);
                } else if (channel == 12 || channel == 13) {
                    if (isSnowIWB == 0) lRet = new Point(1920 * 3, 0);
                    else lRet = new Point(1920 * 3 + 320 *2, 0);
                } else if (channel == 14 || channel == 15) {
                    if (isSnowIWB == 0) lRet = new Point(1920 * 3, 1080 * 2);
                    else lRet = new Point(1920 * 3 + 320 *2, 1080 * 2);
                } else {
                    Log.e(TAG,"getGroupStartPoint, Channel number error, Layout %s, channel %d", sbox.toString(), channel);
                }
            }
            if (lRet != null) Log.i(TAG,"getGroupStartPoint, Group Layout model: SBB-SNOWAAE, current channel: %d, start pos: %s", channel, lRet.toString());
        } else {
            // Model not covered: every input is logged at error level and null is returned, which
            // leaves the workgroup at its origin.
            Log.e(TAG,"getGroupStartPoint, not define !!!!");
            Log.e(TAG,"getGroupStartPoint, deviceName: %s", deviceName == null ? "" : deviceName);
            Log.e(TAG,"getGroupStartPoint, modelName: %s", modelName == null ? "" : modelName);
            Log.e(TAG,"getGroupStartPoint, deviceType: %s", deviceType == null ? "" : deviceType);
            if (bootswVer != null) {
                for (int i = 0; i < bootswVer.length; i++) {
                    Log.e(TAG,"getGroupStartPoint, boxVersions: %s", bootswVer[i]);
                }
            }
            if (groupVer != null) {
                for (int i = 0; i < groupVer.length; i++) {
                    Log.e(TAG,"getGroupStartPoint, groupNameVersions: %s", groupVer[i]);
                }
            }
            Log.e(TAG,"getGroupStartPoint, maxChannelCount: %d", maxChannelCount);
            Log.e(TAG,"getGroupStartPoint, groupSize: %s", equ_BoxSize != null ? equ_BoxSize.toString() : "");
            Log.e(TAG,"getGroupStartPoint, sboxFpgaOutMode: %s", sbox.toString());
            Log.e(TAG,"getGroupStartPoint, screenInstallMode: %s", install.toString());
        }
        return lRet;
    }

    /**
     * Orders cabinets into a row-major grid. It collects and sorts the distinct left and top
     * values, with values closer than 50 pixels counted as one. For example lefts 0, 3, 960, 962
     * give columns 0 and 960, tops 0 and 540 give two rows, and the cabinet at 962,540 goes to
     * column 1, row 1, slot 3 of 4. It returns columns by rows.
     */
    private Size sortCabinetLayout(ArrayList<Cabinet> cabinetArray) throws LayoutException {
        ArrayList<Integer> posArrayX = new ArrayList<Integer>();
        ArrayList<Integer> posArrayY = new ArrayList<Integer>();
        // update position
        for (int i = 0; i < cabinetArray.size(); i++) {
            Cabinet cabinet = cabinetArray.get(i);
            posArrayX.add(cabinet.getRectInWorkgroup().left);
            posArrayY.add(cabinet.getRectInWorkgroup().top);
        }
        Collections.sort(posArrayX);
        Collections.sort(posArrayY);

        ArrayList<Integer> posLayoutX = new ArrayList<Integer>();
        ArrayList<Integer> posLayoutY = new ArrayList<Integer>();
        // Turns the sorted coordinate lists into one representative per column and per row.
        getLayoutPosition(posArrayX, posArrayY, posLayoutX, posLayoutY);
        try {
            int count = cabinetArray.size();
            Cabinet[] cabinetTmpArray = new Cabinet[count];
            for (int i = 0; i < cabinetArray.size(); i++) {
                Cabinet cabinet = cabinetArray.get(i);
                int x = -1;
                int y = -1;
                // A cabinet takes the first column whose value is within 50 pixels of its left
                // edge; rows are matched the same way by top edge.
                for (int j = 0; j < posLayoutX.size(); j ++) {
                    int dx = Math.abs(cabinet.getRectInWorkgroup().left - posLayoutX.get(j));
                    if (dx < 50) {
                        x = j;
                        break;
                    }
                }
                for (int j = 0; j < posLayoutY.size(); j ++) {
                    int dy = Math.abs(cabinet.getRectInWorkgroup().top - posLayoutY.get(j));
                    if (dy < 50) {
                        y = j;
                        break;
                    }
                }
                if (x < 0 || y < 0) {
                    Log.e(TAG,"sortCabinetLayout, start position error, ID %d, start Pos %s", cabinet.getRectInWorkgroup().toString());
                    String stringX = "";
                    String stringY = "";
                    for (Integer position : posLayoutX) {
                        stringX += (position.toString() + ", ");
                    }
                    for (Integer position : posLayoutY) {
                        stringY += (position.toString() + ", ");
                    }
                    Log.e(TAG,"sortCabinetLayout, PosX Array %s", stringX);
                    Log.e(TAG,"sortCabinetLayout, PosY Array %s", stringY);
                } else {
                    cabinet.setPointInWorkgroup(new Point(x, y));
                    // The slot is row times column count plus column; a grid with gaps can give a
                    // slot at or beyond the cabinet count, and the resulting exception is caught
                    // below, leaving the list in its original order.
                    cabinetTmpArray[y * posLayoutX.size() + x] = cabinet;
                }
            }
            // The list is rebuilt from the slots, so two cabinets in the same cell leave a null
            // entry in the list.
            cabinetArray.clear();
            for (int i = 0; i < count; i++) {
                cabinetArray.add(cabinetTmpArray[i]);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        // The grid size is returned even when placing the cabinets failed.
        return new Size(posLayoutX.size(), posLayoutY.size());
    }

    // workgroup layout
    public Size sortWorkgroupLayout(ArrayList<vd.samsung.mce.layout.Workgroup> workgroupArray) throws LayoutException {
        ArrayList<Integer> posArrayX = new ArrayList<Integer>();
        ArrayList<Integer> posArrayY = new ArrayList<Integer>();
        // update position
        for (int i = 0; i < workgroupArray.size(); i++) {
            vd.samsung.mce.layout.Workgroup workgroup = workgroupArray.get(i);
            posArrayX.add(workgroup.getRectInSBox().left);
            posArrayY.add(workgroup.getRectInSBox().top);
        }
        Collections.sort(posArrayX);
        Collections.sort(posArrayY);
        ArrayList<Integer> posLayoutX = new ArrayList<Integer>();
        ArrayList<Integer> posLayoutY = new ArrayList<Integer>();
        getLayoutPosition(posArrayX, posArrayY, posLayoutX, posLayoutY);
        int count = workgroupArray.size();

        vd.samsung.mce.layout.Workgroup[] workgroupTmpArray = new vd.samsung.mce.layout.Workgroup[count];
        Log.i(TAG, "Cabinet Info, DEBUG 1,Cnt %d" , workgroupArray.size());
        for (int i = 0; i < workgroupArray.size(); i++) {
            vd.samsung.mce.layout.Workgroup workgroup = workgroupArray.get(i);
            int x = -1;
            int y = -1;
            for (int j = 0; j < posLayoutX.size(); j ++) {
                int dx = Math.abs(workgroup.getRectInSBox().left - posLayoutX.get(j));
                if (dx < 50) {
                    x = j;
                    break;
                }
            }
            for (int j = 0; j < posLayoutY.size(); j ++) {
                int dy = Math.abs(workgroup.getRectInSBox().top - posLayoutY.get(j));
                if (dy < 50) {
                    y = j;
                    break;
                }
            }
            if (x < 0 || y < 0) {
                Log.i(TAG,"sortWorkgroupLayout, start position error, ID %d, start Pos %s", i, workgroup.getRectInSBox().toString());
                String stringX = "";
                String stringY = "";
                for (Integer position : posLayoutX) {
                    stringX += (position.toString() + ", ");
                }
                for (Integer position : posLayoutY) {
                    stringY += (position.toString() + ", ");
                }
                Log.i(TAG,"sortWorkgroupLayout, PosX Array %s", stringX);
                Log.i(TAG,"sortWorkgroupLayout, PosY Array %s", stringY);
            } else {
                workgroup.setPointInSBox(new Point(x, y));
                Log.i(TAG, "Cabinet Info, DEBUG workgroupArray, %d, CNT %d, width %d, %dx%d" , y * posLayoutX.size() + x, count, posLayoutX.size(), x , y);
                // For example three workgroups at x 0 and 1920 in two rows leave a gap, so the
                // workgroup at column 1, row 1 would need slot 3 of 3, and the method fails
                // instead.
                if ((y * posLayoutX.size() + x) >= count) {
                    throw new LayoutException("sortWorkgroupLayout fail");
                }
                workgroupTmpArray[y * posLayoutX.size() + x] = workgroup;
            }
        }

        // Rebuilt in grid order; unmatched workgroups leave null entries at the end.
        workgroupArray.clear();
        for (int i = 0; i < count; i++) {
            workgroupArray.add(workgroupTmpArray[i]);
        }

        return new Size(posLayoutX.size(), posLayoutY.size());
    }

    /**
     * Splits each cabinet's resolution evenly over its module grid, with inclusive right and
     * bottom edges; 960x540 split 4x3 gives modules 240x180, and the module at 1,2 spans 240,360
     * to 479,539. Any exception, including a missing module layout, becomes a LayoutException.
     */
    private void createModuleLayout(ArrayList<Cabinet> cabinetArray, int fpga, boolean isLux) throws LayoutException {
        try {
            for(Cabinet cabinet : cabinetArray) {
                Size size = cabinet.getLayoutModuleInCabinet();

                float w = (float) cabinet.getResolution().getWidth() / size.getWidth();
                float h = (float) cabinet.getResolution().getHeight() / size.getHeight();

                // Module IDs restart at fpga for every cabinet and grow in row-major order.
                int moduleID = fpga;
                for (int y = 0; y < size.getHeight(); y++)
                    for (int x = 0; x < size.getWidth(); x++) {
                        if (isLux == true) {
                            // width-3 layouts skip one module ID at the start of each row
                            if (size.getWidth() == 2) {
                                if(x == 2)
                                    break;
                            } else if (size.getWidth() == 3) {
                                // Worked example with fpga 1, width 3 and two rows: the first row
                                // gets IDs 2, 3, 4 and the second row 6, 7, 8.
                                if (x == 0) moduleID += 1;
                            }
                        }
                        vd.samsung.mce.layout.Module module = new vd.samsung.mce.layout.Module(moduleID ++);
                        module.setParentCabinet(cabinet);
                        module.setRectInCabinet(new Rect((int) (x * w), (int) (y * h), (int) ((x + 1) * w) - 1, (int) ((y + 1) * h) - 1));
                        module.setPointInCabinet(new Point(x, y));
                        // The module slot matches its row-major position, y times width plus x.
                        cabinet.setModule(y * size.getWidth() + x, module);
                    }
            }
        } catch (Exception e) {
            Log.e(TAG, "createModuleLayout fail " + e.getMessage());
            throw new LayoutException("create Module Layout fail");
        }
    }

    /**
     * Asks the box to show pattern pn on the given channel with the 0xFE/0x51 command; only the
     * low byte of pn is sent. It returns false when the reply is missing or not an ACK, rethrows a
     * NetworkException, and wraps any other failure in a PacketException.
     */
    public boolean setPatternDisplay(int pn, int channel) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"setPatternDisplay, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0xFE, channel, (byte)0x51, new byte[] { (byte)pn });
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                Log.i(TAG,"setPatternDisplay, %d, OK", pn);
            } else {
                Log.e(TAG,"setPatternDisplay, %d, fail", pn);
                return false;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "setPatternDisplay, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setPatternDisplay");
        }
        return true;
    }

    /**
     * Returns the cached pattern number if one is set; otherwise it reads the first reply byte as
     * an unsigned value from 0 to 255. A missing, non-ACK or empty reply gives 255.
     */
    public int getPatternDisplay(int channel) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getPatternDisplay, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket;

        try {
            int pn = -1;
            if (mLastPatternNumber >= 0) {
                pn = mLastPatternNumber;
                android.util.Log.d(TAGtmp, " sbox getPatternDisplay pn(last) " + pn);
                return pn;
            }
            txPacket = MDCTxPacket.build_subCmd((byte)0xFE, channel, (byte)0x51, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK && rxPacket.getData().length > 0) {
                pn = rxPacket.getData()[0] & 0xFF;
                android.util.Log.d(TAGtmp, " sbox getPatternDisplay pn " + pn);
                return pn;
            }
            return 255;
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getPatternDisplay, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getPatternDisplay");
        }
    }

    /**
     * Sends 1 to turn auto power control on and 0 to turn it off; false means the box did not ACK.
     * The log line on disconnect carries the setPatternDisplay name.
     */
    public boolean setAutoPowerControl(boolean isAuto, int channel) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"setPatternDisplay, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket;

        try {
            byte[] data = new byte[] { 0x00 };
            if (isAuto)  data[0] = 0x01;
            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, channel, (byte)0x55, data);
            rxPacket = mSBoxMDC.sendCommand(txPacket);

            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                Log.i(TAG,"setAutoPowerControl, %d, OK", data[0]);
            } else {
                Log.e(TAG,"setAutoPowerControl, %d, fail", data[0]);
                return false;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "setAutoPowerControl, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: setAutoPowerControl");
        }
        return true;
    }

    /**
     * True when the first reply byte is non-zero; a non-ACK reply gives false, and an ACK with no
     * data raises an exception that becomes a PacketException.
     */
    public boolean getAutoPowerControl(int channel) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getAutoPowerControl, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, channel, (byte)0x55, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);

            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                byte[] data = rxPacket.getData();
                Log.i(TAG,"getAutoPowerControl, %d, OK", data[0]);
                return data[0] != 0 ? true : false;
            } else {
                Log.e(TAG,"getAutoPowerControl, fail");
                return false;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getAutoPowerControl, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getAutoPowerControl");
        }
    }

    /**
     * Reads the box's version list, which is a count byte followed by entries of a type byte, a
     * length byte and that many text bytes. The text is stored in the slot equal to its type, and
     * types 30 and above are skipped. For example the bytes 2, 0,3,'1','.','0', 3,2,'A','B' give
     * slot 0 "1.0" and slot 3 "AB". Any reply other than NACK is accepted.
     */
    private String[] getSoftwareVersionByDevice_D2_32() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getSoftwareVersionByDevice, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        ArrayList<String> swList = new ArrayList<String>();
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_TxRxLength2((byte)0xD2, 0x01, (byte) 0x32, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() != MDCRxPacket.Response.NACK) {
                byte[] data = rxPacket.getData();
                if (data != null && data.length >= 1) {
                    // The names serve only the log line for each entry.
                    String[] numNames = new String[] {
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
                            "SBOX/MBOX FPGA3 FW Data (Control)",
                            "DisplayPort Rx",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Cabinet Peripheral11 \u2013 IG Micom",
                            "Cabinet Peripheral12 (Reserved)",
                            "Cabinet Peripheral13 (Reserved)",
                            "Cabinet Peripheral14 (Reserved)",
                            "Cabinet Peripheral15 (Reserved)",
                            "Cabinet Peripheral16 (Reserved)",
                            "Cabinet Peripheral17 (Reserved)",
                            "Cabinet Peripheral18 (Reserved)",
                            "Cabinet Peripheral19 (Reserved)",
                            "Cabinet Peripheral20 (Reserved)",
                    };
                    String[] mTmpString_32 = new String[30];
                    int num_32 = data[0] & 0xFF;
                    int pos = 1;
                    for (int i = 0; i < num_32; i++) {
                        int type = (data[pos ++] & 0xff);
                        int length = data[pos ++] & 0xFF;
                        Log.i(TAG,"getSoftwareVersionByDevice_D2_32, RxLength: %d, Type: %d, Length:%d, numNames length: %d", data.length, type, length, numNames.length);
                        // An entry claiming more bytes than remain is cut to the rest of the data,
                        // and an entry with nothing left ends the parsing.
                        if (pos + length > data.length) {
                            Log.i(TAG,"getSoftwareVersionByDevice_D2_32, RxLength: %d, Type: %d, Length:%d ", data.length, type, length);
                            length = data.length - pos;
                            if (length == 0) {
                                break;
                            }
                        }
                        if (type >= 30) {
                            Log.i(TAG, "getSoftwareVersionByDevice_D2_32, names buffer error: type %d, name %s", type, new String(data, pos, length));
                            pos = pos + length;
                            continue;
                        }
                        // Decoded with the platform default charset.
                        String tmpString = new String(data, pos, length);
                        mTmpString_32[type] = tmpString;
                        pos = pos + length;
                        Log.i(TAG, "getSoftwareVersionByDevice_D2_32, %s: %s", (type < 30) ? numNames[type] : "Unknow", (type < 30) ? tmpString : "");
                    }
                    return mTmpString_32;
                }
                Log.e(TAG,"getSWNameVersion, response data error");
                return null;
            } else {
                Log.e(TAG,"getSoftwareVersionByDevice, response NACK");
                return null;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getSoftwareVersionByDevice_D2_32, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getSoftwareVersionByDevice_D2_32");
        }
    }

    /**
     * Each byte becomes two lowercase hex digits followed by a space, so the bytes 0x1A, 0x05 give
     * "1a 05 " with a trailing space.
     */
    public String encodeHexString(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();
        for(int i=0; i<bytes.length; i++) {
            strBuf.append(byteToHex(bytes[i])+" ");
        }
        return strBuf.toString();
    }


    public String byteToHex(byte num) {
        char[] hexDigits = new char[2];
        // Masking after the shift drops the sign bits, so the byte -1 gives "ff" rather than a
        // negative digit.
        hexDigits[0] = Character.forDigit((num >> 4) & 0xF, 16);
        hexDigits[1] = Character.forDigit((num & 0xF), 16);
        return new String(hexDigits);
    }


    /**
     * Reads only the first two characters; "7f" gives 127, "ff" gives -1 after the cast, and a
     * non-hex character raises IllegalArgumentException through toDigit.
     */
    public byte hexToByte(String hexString) {
        int firstDigit = toDigit(hexString.charAt(0));
        int secondDigit = toDigit(hexString.charAt(1));
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    private int toDigit(char hexChar) {
        int digit = Character.digit(hexChar, 16);
        if(digit == -1) {
            throw new IllegalArgumentException(
                    "Invalid Hexadecimal Character: "+ hexChar);
        }
        return digit;
    }

    /**
     * Two characters become one byte, so "0aff" gives 10 and -1; an odd-length string fails on its
     * last character with a StringIndexOutOfBoundsException.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    /**
     * Reads the cabinet position listing of one channel. The entry count is big-endian in bytes 1
     * and 2, and 5-byte records start at index 3. Each record holds an id, a 12-bit x whose upper
     * byte has bit 7 as the existence flag, and a 12-bit y. For example 5, 0x83, 0xC0, 0x02, 0x1C
     * gives id 5, present, at 960,540.
     */
    private ArrayList<Cabinet> getCabinetLayoutInfo(int channel, LAYOUT_TYPE layoutType, int writeLen) throws NetworkException, PacketException {
        ArrayList<Cabinet> resultArray = null;
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getCabinetLayoutInfo, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        ArrayList<Cabinet> mCabinet_tmp = new ArrayList<Cabinet>();

        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            // A reply other than NACK counts as success; a NACK or missing reply returns null, so
            // the caller falls back to asking the workgroup.
            txPacket = MDCTxPacket.build_TxRxLength2((byte)0xD2, writeLen, (byte) 0x40, new byte[] { (byte) channel });
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() != MDCRxPacket.Response.NACK)
            {
                byte[] data = rxPacket.getData();
                int num = (((data[1] << 8) & 0xFF00) | (data[2] & 0xFF));
                final int step = 3;
                int pos = 0;
                // convert Point
                for (int i = 0; i < num; i++) {
                    int id = data[pos + step];
                    int x = data[pos + step + 1];
                    int y = data[pos + step + 2];
                    // The existence flag is read before the top nibble is masked away, since the
                    // masks below keep only 12 bits.
                    boolean bPower = ((x & 0x80) > 0);
                    x = ((x << 8) & 0x0F00) | (y & 0x00FF);
                    y = data[pos + step + 3];
                    y = ((y << 8) & 0x0F00) | (data[pos + step + 4] & 0x00FF);

                    pos += 5;
                    Point lPoint = new Point(x, y);
                    // PRO, MICRO and UNKNOW positions stay channel-local; every other layout is
                    // shifted onto the full canvas, and a null from convertPositionTo8K ends in a
                    // PacketException.
                    if (layoutType == LAYOUT_TYPE.UNKNOW || layoutType == LAYOUT_TYPE.PRO || layoutType == LAYOUT_TYPE.MICRO) {}
                    else {
                        lPoint = convertPositionTo8K(channel, x, y, layoutType);
                    }
                    Log.i(TAG,"Cabinet Info, ID: %d, Exist: %s, Pro StartPos: %dx%d", id, bPower, lPoint.x, lPoint.y);
                    Cabinet item = new Cabinet(id);
                    item.setLayoutModuleInCabinet(null);
                    item.setExist(bPower);
                    // Only left and top carry the position; the cabinet has no module layout yet.
                    item.setRectInWorkgroup(new Rect(lPoint.x, lPoint.y, 1, 1));
                    mCabinet_tmp.add(item);
                }
                resultArray = mCabinet_tmp;
            } else {
                Log.e(TAG,"WorkGroup %d, Cabinet Info, Read Fail", channel);
                return null;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getCabinetLayoutInfo, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getCabinetLayoutInfo");
        }
        return resultArray;
    }

    /**
     * Plain record of one listing entry; it is an inner class, so creating one needs an Sbox
     * instance.
     */
    public class CABINET_LAYOUT_INFO_D2_40 {
        public CABINET_LAYOUT_INFO_D2_40() {
        }
        public int id = 0;
        public int layoutPosX = 0;
        public int layoutPosY = 0;
    }

    /**
     * Same listing and record format as getCabinetLayoutInfo, but without the existence flag or
     * canvas offsets; the array holds exactly the reported count of entries, and a NACK gives
     * null.
     */
    private CABINET_LAYOUT_INFO_D2_40[] getCabinetLayoutInfo_D2_40(int channel, int writeLen) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getCabinetLayoutInfo_D2_40, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        ArrayList<CABINET_LAYOUT_INFO_D2_40> mCabinet_tmp = new ArrayList<CABINET_LAYOUT_INFO_D2_40>();

        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        CABINET_LAYOUT_INFO_D2_40[] resultArray = null;
        CABINET_LAYOUT_INFO_D2_40 item;
        try {
            txPacket = MDCTxPacket.build_TxRxLength2((byte)0xD2, writeLen, (byte) 0x40, new byte[] { (byte) channel });
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() != MDCRxPacket.Response.NACK) {
                byte[] data = rxPacket.getData();
                int num = (((data[1] << 8) & 0xFF00) | (data[2] & 0xFF));
                resultArray = new CABINET_LAYOUT_INFO_D2_40[num];
                final int step = 3;
                int pos = 0;
                // convert Point
                for (int i = 0; i < num; i++) {
                    int id = data[pos + step];
                    int x = data[pos + step + 1];
                    int y = data[pos + step + 2];

                    x = ((x << 8) & 0x0F00) | (y & 0x00FF);
                    y = data[pos + step + 3];
                    y = ((y << 8) & 0x0F00) | (data[pos + step + 4] & 0x00FF);

                    pos += 5;
                    item = new CABINET_LAYOUT_INFO_D2_40();
                    item.id = id;
                    item.layoutPosX = x;
                    item.layoutPosY = y;
                    resultArray[i] = item;
                }
            } else {
                Log.e(TAG,"WorkGroup %d, Cabinet Info, Read Fail", channel);
                return null;
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getCabinetLayoutInfo_D2_40, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getCabinetLayoutInfo_D2_40");
        }
        return resultArray;
    }


    /**
     * Keeps a value only when no kept value lies within 50 pixels of it, so each cluster is
     * represented by its smallest member when the input is sorted. X values 0, 3, 960, 962, 1920
     * give 0, 960, 1920, while 0, 40, 80 give 0 and 80 because 80 is 80 away from 0.
     */
    private void getLayoutPosition(ArrayList<Integer> listX, ArrayList<Integer> listY, ArrayList<Integer> listLayoutX, ArrayList<Integer> listLayoutY) {
        for (int i = 0; i < listX.size(); i++) {
            boolean bExist = true;
            for (int j = 0; j < listLayoutX.size(); j++) {
                int dx = Math.abs(listX.get(i) - listLayoutX.get(j));
                if (dx < 50) {
                    bExist = false;
                    break;
                }
            }
            if (bExist) {
                listLayoutX.add(listX.get(i));
            }
        }
        for (int i = 0; i < listY.size(); i++) {
            boolean bExist = true;
            for (int j = 0; j < listLayoutY.size(); j++) {
                int dy = Math.abs(listY.get(i) - listLayoutY.get(j));
                if (dy < 50) {
                    bExist = false;
                    break;
                }
            }
            if (bExist) {
                listLayoutY.add(listY.get(i));
            }
        }
    }

    /**
     * Every 4 bytes of the reply form one dotted-decimal IP, with & 0xFF keeping values such as
     * 200 unsigned; leftover bytes are ignored, so 10 bytes give 2 addresses. A non-ACK reply or
     * missing data throws a NetworkException.
     */
    private String[] getMasterCabinetIP() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getMasterCabinetIP, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0x1B, 1, (byte)0x84, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                byte[] data = rxPacket.getData();
                if (data != null) {
                    int StringLength = data.length / 4;
                    String[] temps = new String[StringLength];
                    int pos = 0;
                    for (int i = 0; i < StringLength; ++i) {
                        temps[i] = Integer.toString(data[pos ++] & 0xFF) + ".";
                        temps[i] += Integer.toString(data[pos ++] & 0xFF) + ".";
                        temps[i] += Integer.toString(data[pos ++] & 0xFF) + ".";
                        temps[i] += Integer.toString(data[pos ++] & 0xFF);
                        Log.i(TAG,"getMasterCabinetIP, Channel: %d, IP: %s", i, temps[i]);
                    }
                    return temps;
                } else {
                    Log.e(TAG,"getMasterCabinetIP, response IP error");
                    throw new NetworkException("Network Connection Fail, response IP error");
                }
            } else {
                Log.e(TAG,"getMasterCabinetIP, Read Fail");
                throw new NetworkException("getMasterCabinetIP, Read Fail");
            }
        } catch (NetworkException ex) {
            Log.e(TAG,ex.toString());
            throw ex;
        } catch (Exception e) {
            Log.e(TAG, "getMasterCabinetIP, " + e.toString());
            e.printStackTrace();
            throw new PacketException("MDC Packet parsing fail: getMasterCabinetIP");
        }
    }

    /**
     * Maps the first reply byte to a type name: 0x00 to 0x0F index the cabinet table and 0xC0 to
     * 0xCF the box table, and other values keep "?". Any failure, including network errors and
     * missing data, returns "" instead of throwing.
     */
    private String getDeviceType_D0_81() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getDeviceType, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        int type = 0;
        String deviceType = "?";
        String[] deviceArray = { "?", "Reversed","CABINET IS,IFH,IFH-D","CABINET IFJ","CABINET IWJ","CABINET IWR","CABINET IER,IFR,EA","MLED","CABINET IWA","CABINET IFA","CABINET IWB","CABINET IAB","CABINET XHB","Cabinet IVC","Cabinet IWC","Cabinet IAC"};
        String[] deviceArray1 = {"SBOX", "WALL20", "ULED","MBOX","ALLINONE,SLED", "?","?","?","?","?","?","?","?","?","?","?"};

        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0xD0, 1, (byte)0x81, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                byte[] data = rxPacket.getData();
                if (data == null || data.length < 1) {
                    Log.e(TAG,"getDeviceType, response data error");
                }
                type = data[0] & 0xFF;
                if (type >= 0 && type <= 0xF) {
                    deviceType = deviceArray[type];
                } else if (type >= 0xC0 && type <= 0xCF) {
                    deviceType = deviceArray1[type - 0xC0];
                } else {
                    Log.e(TAG,"getDeviceType, Unknow device type: %d", type);
                }
            } else {
                Log.e(TAG,"getDeviceType, NAck");
                return "";
            }
        } catch (NetworkException ex) {
            Log.e(TAG,"getDeviceType, " + ex.toString());
            return "";
        } catch (Exception e) {
            Log.e(TAG, "getDeviceType, " + e.toString());
            e.printStackTrace();
            return "";
        }
        Log.i(TAG,"getDeviceType, Data: %d, Device Type: %s", type, deviceType);
        return deviceType;
    }

    /**
     * The whole reply becomes the model name with the platform default charset; every failure
     * after the connection check returns "".
     */
    private String getModelName_8A() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getModelName, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        String deviceName = "";

        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_default((byte)0x8A, 1);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                byte[] data = rxPacket.getData();
                if (data != null && data.length >= 1) {
                    deviceName = new String(data);
                    Log.i(TAG,"getModelName, Model Name: %s", deviceName);
                } else {
                    Log.e(TAG,"getModelName, response data error");
                }
            } else {
                Log.e(TAG,"getModelName, NAck");
            }

        } catch (NetworkException ex) {
            Log.e(TAG,"getModelName, " + ex.toString());
        } catch (Exception e) {
            Log.e(TAG, "getModelName, " + e.toString());
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * Same as getModelName_8A but with the 0x67 request; every failure after the connection check
     * returns "".
     */
    private String getDeviceName_67() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getDeviceName, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        String deviceName = "";

        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_default((byte)0x67, 1);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK) {
                byte[] data = rxPacket.getData();
                if (data != null && data.length >= 1) {
                    deviceName = new String(data);
                    Log.i(TAG,"getDeviceName, Device Name: %s", deviceName);
                } else {
                    Log.e(TAG,"getDeviceName, response data error");
                }
            } else {
                Log.e(TAG,"getDeviceName, NAck");
            }

        } catch (NetworkException ex) {
            Log.e(TAG,"getDeviceName, " + ex.toString());

        } catch (Exception e) {
            Log.e(TAG, "getDeviceName, " + e.toString());
            e.printStackTrace();
        }
        return deviceName;
    }

    /**
     * Uses the first reply byte, 0 or 1; every other value, missing data, non-ACK reply or
     * exception gives Error.
     */
    private SBOX_FPGA_OUT_MODE getSBoxFPGAOutMode_1B_96() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getSBoxFPGAOutMode, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0x1B, 1, (byte) 0x96);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK)
            {
                byte[] data = rxPacket.getData();
                if (data == null || data.length < 1) {
                    Log.e(TAG,"getSBoxFPGAOutMode, response data error");
                    return SBOX_FPGA_OUT_MODE.Error;
                }
                SBOX_FPGA_OUT_MODE type = SBOX_FPGA_OUT_MODE.Error;
                if (data[0] == 0x00)  type = SBOX_FPGA_OUT_MODE.HOR_Z_order;
                else if (data[0] == 0x01)  type = SBOX_FPGA_OUT_MODE.VER_reversedN_order;

                Log.i(TAG,"getSBoxFPGAOutMode, SBox FPGA out mode: %s", type.toString());
                return type;
            } else {
                Log.e(TAG,"getSBoxFPGAOutMode, NAck");
            }
        } catch (NetworkException ex) {
            Log.e(TAG,"getSBoxFPGAOutMode, " + ex.toString());
        } catch (Exception e) {
            Log.e(TAG, "getSBoxFPGAOutMode, " + e.toString());
            e.printStackTrace();
        }
        return SBOX_FPGA_OUT_MODE.Error;
    }
    /**
     * A first reply byte of 0 or 1 selects Cable or Pillar and any other byte gives Unknow, while
     * a non-ACK reply, missing data or an exception gives Error.
     */
    private SCREEN_INSTALL_MODE getScreenInstallMode_1B_95() throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getScreenInstallMode, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0x1B, 1, (byte) 0x95);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK)
            {
                byte[] data = rxPacket.getData();
                if (data == null || data.length < 1) {
                    Log.e(TAG,"getScreenInstallMode, response data error");
                    return SCREEN_INSTALL_MODE.Error;
                }
                SCREEN_INSTALL_MODE type = SCREEN_INSTALL_MODE.Unknow;
                if (data[0] == 0x00)  type = SCREEN_INSTALL_MODE.Cable;
                else if (data[0] == 0x01)  type = SCREEN_INSTALL_MODE.Pillar;

                Log.i(TAG,"getScreenInstallMode, Data: %d, TYPE: %s", data[0], type.toString());
                return type;
            } else {
                Log.e(TAG,"getScreenInstallMode, NAck");
            }
        } catch (NetworkException ex) {
            Log.e(TAG,"getScreenInstallMode, " + ex.toString());
        } catch (Exception e) {
            Log.e(TAG, "getScreenInstallMode, " + e.toString());
            e.printStackTrace();
        }
        return SCREEN_INSTALL_MODE.Error;
    }

    /**
     * Sends the same 0x1B/0x95 request as getScreenInstallMode_1B_95 and adds the channel count: 8
     * channels with reply 0 give CABLE, and 16 channels with reply 1 give PILLAR_DUAL. Other
     * replies and failures give UNKNOW.
     */
    private LAYOUT_TYPE getLayoutType(int channelNumber) throws NetworkException, PacketException {
        if ((mSBoxMDC == null) || !mSBoxMDC.isConnected()) {
            Log.e(TAG,"getLayoutType, Network Disconnect");
            throw new NetworkException("Network Disconnect");
        }
        LAYOUT_TYPE layoutType = LAYOUT_TYPE.UNKNOW;
        MDCTxPacket txPacket = null;
        MDCRxPacket rxPacket = null;

        try {
            txPacket = MDCTxPacket.build_subCmd((byte)0x1B, 1, (byte) 0x95, null);
            rxPacket = mSBoxMDC.sendCommand(txPacket);
            if (rxPacket != null && rxPacket.getResponse() == MDCRxPacket.Response.ACK)
            {
                byte[] data = rxPacket.getData();
                if (data == null || data.length < 1) {
                    Log.e(TAG,"getLayoutType, response data error");
                    return LAYOUT_TYPE.UNKNOW;
                }
                if (data[0] == 0x00) { // cable
                    if (channelNumber <= 8) layoutType = LAYOUT_TYPE.CABLE;
                    else layoutType = LAYOUT_TYPE.CABLE_DUAL;
                }
                else if (data[0] == 0x01) { // Pillar
                    if (channelNumber <= 8) layoutType = LAYOUT_TYPE.PILLAR;
                    else layoutType = LAYOUT_TYPE.PILLAR_DUAL;
                }

                Log.i(TAG,"getLayoutType, Data: %d, TYPE: %s", data[0], layoutType.toString());
            } else {
                layoutType = LAYOUT_TYPE.UNKNOW;
                Log.e(TAG,"getLayoutType, NAck");
            }
        } catch (NetworkException ex) {
            Log.e(TAG,"getLayoutType, " + ex.toString());
        } catch (Exception e) {
            Log.e(TAG, "getLayoutType, " + e.toString());
            e.printStackTrace();
        }
        return layoutType;
    }

    public int getIPCount() {
        return mIPNum;
    }

    /**
     * Called by connect with the size of the channel IP list, or with 1 for ULED boxes.
     */
    public void setIPCount(int num) {
        mIPNum = num;
    }
}
