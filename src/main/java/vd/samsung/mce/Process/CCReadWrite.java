/*
 * Runs per-workgroup read, write or reset jobs for module colour-correction data on background
 * threads, and reports progress to an Android Handler. ReadTargetCC or a WriteCC overload returns
 * false if a worker from the previous job is still alive; otherwise it resets the shared fields
 * under mSync and starts one thread per workgroup in the layout. Each worker claims an index,
 * picks a routine from mWorkArea and mWorkState, records OK or Error in mThreadState, and folds
 * all results into mWorkState through checkThreadState. Callers wait with Join, end early with
 * Stop, and read results through the Get methods or MSG_CHANGE_STATE messages.
 */
package vd.samsung.mce.Process;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

import vd.samsung.mce.Log;
import vd.samsung.mce.MDC_Control.NetworkException;
import vd.samsung.mce.MDC_Control.PacketException;
import vd.samsung.mce.MDC_Control.Sbox;
import vd.samsung.mce.MDC_Control.Workgroup;
import vd.samsung.mce.layout.Common;
import vd.samsung.mce.layout.Module;

public class CCReadWrite {
	private static final String TAG = "CCReadWrite";
	
	/**
	 * The message's data Bundle carries the ints "WorkState", "WorkArea" and "Progress".
	 */
	public static final int MSG_CHANGE_STATE = 1050; // Progress message 
	
	/**
	 * While this is null, sendProgressToUI sends nothing; set it with SetUIMessageHandler before
	 * starting a job to get updates.
	 */
	private Handler mUIHandler = null; // Use send progress message to UI
	/**
	 * Guards the thread array, the index counter, the per-thread states and the overall state.
	 */
	private Object mSync= new Object();
	
	/**
	 * Workers read this to choose between read, write and reset, and checkThreadState replaces it
	 * with OK or Error once every worker has finished.
	 */
	private WorkState mWorkState = WorkState.Wait;
	private WorkArea mWorkArea = WorkArea.Cabinet;
	/**
	 * Percentage (0-100) of the reporting worker's module list; all workers share it, so it shows
	 * whichever worker updated it last.
	 */
	private int mProgress = 0; // Progress for module
	/**
	 * Polled before each module in every loop, so after Stop a worker finishes the module it is on
	 * and then leaves its loop.
	 */
	private boolean mWorkerStop = false;	
	private String mLastErrorMessage = "";

	/**
	 * A negative value keeps each module's current values; zero or more overwrites them before
	 * writing.
	 */
	private int mDefaultValue = 10000;
	/**
	 * When true, modules whose SpotAdjust is None are skipped.
	 */
	private boolean mTargetOnly = true;
	private Thread[] mThread = null; // Each WorkGroup one thread.
	/**
	 * One slot per worker, seeded with the job's starting state and replaced by OK or Error when
	 * that worker ends.
	 */
	private WorkState[] mThreadState = null;
	/**
	 * Handed out in the order workers actually start running, so thread i need not get index i,
	 * but each index 0..count-1 is taken exactly once.
	 */
	private int mThreadIndex = 0;	

	public CCReadWrite() {
		mWorkState = WorkState.Wait;
		mWorkArea = WorkArea.Cabinet;
		mWorkerStop = false;
	}
	/**
	 * Writes without the lock, so it only makes sense between jobs.
	 */
	public void ResetWorkState() { // Do not call  when work
		mWorkState = WorkState.Wait;
	}
	/**
	 * Starts one reading worker per workgroup and returns true, or returns false and changes
	 * nothing if any worker from the previous job is alive.
	 */
	public boolean ReadTargetCC(WorkArea area, int progress, boolean targetOnly) {
		synchronized(mSync){
			if (mThread != null) { // Check Thread alive and working
				for (Thread thread : mThread) {
					if (thread.isAlive()) {
						Log.e(TAG, "The task has not been completed yet.");
						return false;
					}
				}
			}

			// These must be reset before any thread starts; workers claim their index from
			// mThreadIndex, which has to begin at 0.
			mThreadIndex = 0;
			mProgress = 0;
			mWorkerStop = false;
			mWorkArea = area;
			mWorkState = WorkState.Reading;
			mDefaultValue = -1;
			mTargetOnly = targetOnly;

			WorkParameter workParam = WorkParameter.getInstance();
			int groupCount = workParam.SBoxLayout.getWorkgroups().length;
			// Every slot starts equal to mWorkState, which is how checkThreadState tells that a
			// worker has not finished yet.
			mThreadState = new WorkState[groupCount];
			mThread = new Thread[groupCount];
			
			for(int i = 0; i < mThread.length; i++){
				mThreadState[i] = mWorkState;
			}

			for (int i = 0; i < groupCount; i++) {
				mThread[i] = threadRun();
			}
		}
		return true;
	}
	/**
	 * Writes defaultValue into every module, not only the targets, using the Writing state.
	 */
	public boolean WriteAllCC(WorkArea area, int defaultValue) {
		return WriteCC(area, defaultValue, false, false);
	}
	/**
	 * Reset state for target modules only, with no overwriting of stored values.
	 */
	public boolean WriteCC(WorkArea area) {
		return WriteCC(area, -1, true, true);
	}	
	public boolean WriteCC(WorkArea area, boolean targetOnly, boolean resetTarget) {
		return WriteCC(area, -1, targetOnly, resetTarget);
	}
	/**
	 * Same start checks as ReadTargetCC; returns false without changing anything while an earlier
	 * worker is alive.
	 */
	public boolean WriteCC(WorkArea area, int defaultValue, boolean targetOnly, boolean resetTarget) {
		synchronized(mSync){
			if (mThread != null) { // Check Thread alive and working
				for (Thread thread : mThread) {
					if (thread.isAlive()) {
						Log.e(TAG, "The task has not been completed yet.");
						return false;
					}
				}
			}

			mThreadIndex = 0;
			mProgress = 0;
			mWorkerStop = false;
			mWorkArea = area;
			// For Gradation, Reset sends a per-module reset command instead of the stored values;
			// for both R2R areas, Reset and Writing take the same path.
			if(resetTarget){
				mWorkState = WorkState.Reset;
			}else {
				mWorkState = WorkState.Writing;
			}
			mDefaultValue = defaultValue;
			mTargetOnly = targetOnly;

			WorkParameter workParam = WorkParameter.getInstance();
			int groupCount = workParam.SBoxLayout.getWorkgroups().length;
			mThreadState = new WorkState[groupCount];
			mThread = new Thread[groupCount];
			
			for(int i = 0; i < mThread.length; i++){
				mThreadState[i] = mWorkState;
			}

			for (int i = 0; i < groupCount; i++) {				
				mThread[i] = threadRun();
			}
		}		
		return true;
	}	
	private Thread threadRun() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				int threadNum = -1;
				synchronized(mSync){
					mLastErrorMessage = "";
					// Claims this worker's slot under the lock so that no two workers get the same
					// index.
					threadNum = mThreadIndex;
					mThreadIndex++;
				}				
				try {
					WorkParameter workParam = WorkParameter.getInstance();					
					// Maps the layout's workgroup at this index to its ID, then to the live
					// Workgroup object held by Sbox.
					int id = workParam.SBoxLayout.getWorkgroup(threadNum).getID();
					Workgroup group = Sbox.getInstance().getWorkgroup(id);					
					if (group.isConnected()) {
						// Sent before any module is handled, so its Progress may still be another
						// worker's value.
						sendProgressToUI();
						// Cabinet and Module match no branch, so for those areas the worker marks
						// itself OK without talking to the device.
						if(mWorkArea == WorkArea.Gradation){
							if (mWorkState == WorkState.Reading) {								
								readCCGradationModule(group, workParam, mTargetOnly);								
							} else if (mWorkState == WorkState.Writing || mWorkState == WorkState.Reset) {
								writeCCGradationModule(group, workParam, mDefaultValue, mTargetOnly);								
							}
						}else if (mWorkArea == WorkArea.uLEDR2R1) {
							if (mWorkState == WorkState.Reading) {								
								readCCR2RGainModule(group, workParam, mTargetOnly);								
							} else if (mWorkState == WorkState.Writing || mWorkState == WorkState.Reset) {
								writeCCR2RGainModule(group, workParam, mDefaultValue, mTargetOnly);
							}
						}
						else if (mWorkArea == WorkArea.uLEDR2R9) {
							if (mWorkState == WorkState.Reading) {								
								readCCR2R9PointsModule(group, workParam, mTargetOnly);								
							} else if (mWorkState == WorkState.Writing || mWorkState == WorkState.Reset) {
								writeCCR2R9PointsModule(group, workParam, mDefaultValue, mTargetOnly);
							}
						}
						
						synchronized(mSync) {							
							mThreadState[threadNum] = WorkState.OK;
						}
					} else {						
						synchronized(mSync) {							
							mThreadState[threadNum] = WorkState.Error;
							mLastErrorMessage = "WorkGroup offline : " + id;
						}
					}
				} catch (NetworkException e) {
					mLastErrorMessage = e.getMessage();
					mThreadState[threadNum] = WorkState.Error;
				} catch (PacketException e) {
					mLastErrorMessage = e.getMessage();
					mThreadState[threadNum] = WorkState.Error;
				} finally {
					// This runs on every exit path, so the overall state is recomputed after each
					// worker finishes. The lock keeps a worker that finished earlier from storing
					// its older result over a later one's.
					synchronized(mSync) {
						mWorkState = checkThreadState();
					}
				}
				// Sent after the state has been recomputed, so the last worker to finish delivers
				// the final OK or Error.
				sendProgressToUI();
			}
		});
		thread.start();
		return thread;
	}
	/**
	 * Returns the starting state unchanged while any slot still holds it; otherwise Error if any
	 * slot is Error, else OK. Example: with mWorkState Reading, {OK, Reading, Error} stays
	 * Reading, and once the slots are {OK, OK, Error} the result is Error.
	 */
	private WorkState checkThreadState() {
		synchronized(mSync){
			if(mThreadState == null){
				return mWorkState;
			}

			for(WorkState state : mThreadState){
				Log.i(TAG, "checkThreadState, mWorkState ==" + state);
				if(state == mWorkState){
					return mWorkState;
				}
			}

			for(WorkState state : mThreadState){
				if(state == WorkState.Error){
					mWorkState = WorkState.Error;
					return mWorkState;
				}
			}

			mWorkState = WorkState.OK;
		}

		return mWorkState;
	}
	/**
	 * When millies is 0 or less, waits with no limit; otherwise waits up to millies for each live
	 * thread in turn, so three threads can take up to 3 × millies in all. An interruption is
	 * logged and the loop moves on to the next thread.
	 */
	public void Join(int millies) {
		Thread[] threads;
		synchronized (mSync) {
			threads = mThread;
		}
		if (threads != null) { // Check Thread alive and working				
			for (Thread thread : threads) {
				try {
					if (thread.isAlive()) {
						if (millies <= 0) {
							thread.join();
						} else {
							thread.join(millies);
						}
					}
				} catch (InterruptedException e) {
					Log.e(TAG, "Join, timeout, " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Sets the stop flag, then waits up to 5000 ms for each live worker; if the calling thread is
	 * interrupted during a wait, that worker is interrupted as well. The work state is left as the
	 * workers set it.
	 */
	public void Stop() {
		Thread[] threads;
		synchronized (mSync) {
			mWorkerStop = true;
			threads = mThread;
		}
		if (threads != null) {				
			for (Thread thread : threads) {
				try {
					if (thread.isAlive()) {
						thread.join(5000); //Max stop time 5sec
					}
				} catch (InterruptedException e) {
					thread.interrupt();
					Log.e(TAG, "Stop(), Thread stop timeout, " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Reads state, area and progress while holding mSync and posts them in one message; the
	 * Handler processes it on its own looper thread.
	 */
	private void sendProgressToUI() {		
		if(mUIHandler != null){
			synchronized(mSync){
				Message msg = mUIHandler.obtainMessage(MSG_CHANGE_STATE); //Message to UIHandler
				msg.what = MSG_CHANGE_STATE;
				Bundle bundle = new Bundle();
				bundle.putInt("WorkState", mWorkState.toInt());
				bundle.putInt("WorkArea", mWorkArea.toInt());
				bundle.putInt("Progress", mProgress);
				msg.setData(bundle);
				mUIHandler.sendMessage(msg); //Update progress to UI thread
			}
		}
	}
	/**
	 * Gathers the selected modules of this workgroup and hands them to the list overload, which
	 * talks to the device.
	 */
	private void readCCGradationModule(Workgroup group, WorkParameter workParam, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;
		if (modules != null) {
			ArrayList<Module> targetModules = new ArrayList<Module>();
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				targetModules.add(module);
			}
			
			readCCGradationModule(group, targetModules);
		}
	}
	/**
	 * Before writing, a non-negative defaultValue replaces every gradation entry of each selected
	 * module.
	 */
	private void writeCCGradationModule(Workgroup group, WorkParameter workParam, int defaultValue, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;
		ArrayList<Module> targetModules = new ArrayList<Module>();
		if (modules != null) {
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				int index = 0;
				if(defaultValue >= 0){
					// 12 × 3 = 36 entries, the same length the write loop expects for
					// InitialGradationCC.
					for (int j = 0; j < 12; j++) {
						for(int m = 0; m < 3; m++) {
							module.CurrentGradationCC[index++] = defaultValue;
						}						
					}
				}
				targetModules.add(module);
			}
			
			writeCCGradationModule(group, targetModules);
		}
	}
	/**
	 * Reads each module's gradation values in order and reports progress after each one.
	 */
	private void readCCGradationModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}

		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			// The reply becomes Initial and a clone becomes Current, so later edits to Current
			// leave Initial as read. A null or empty reply leaves the module unchanged.
			int[] cc = group.getGradationCCModule(module.getParentCabinet().getID(), module.getID());
			if (cc != null && cc.length > 0) {
				module.InitialGradationCC = cc;				
				module.CurrentGradationCC = cc.clone();
			}			

			// Example: with 4 modules, Progress goes 25, 50, 75, 100.
			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Read module GradationCC, Cnt %d", module.getID()));			
		}
	}
	private void writeCCGradationModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}
		
		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			// An existing 36-entry Initial is kept; otherwise a copy of Current taken before the
			// first write becomes Initial.
			if (module.InitialGradationCC == null || module.InitialGradationCC.length != 36) {
				module.InitialGradationCC = module.CurrentGradationCC.clone();				
			}
			
			// Writing sends Current; Reset sends the reset command with 255; any other state sends
			// nothing but still advances progress.
			if(mWorkState == WorkState.Writing){
				group.setGradationCCModule(module.getParentCabinet().getID(), module.getID(), module.CurrentGradationCC);
			}else if(mWorkState == WorkState.Reset){
				group.setGradationCCResetAllModule(module.getParentCabinet().getID(), module.getID(), 255);
			}

			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Write module GradationCC, Cnt %d", module.getID()));			
		}
	}
	/**
	 * For each selected module, sets all 54 entries of CurrentR2RGain9Points to 1024 and adds the
	 * module to a local list.
	 */
	private void readCCR2RGainModule(Workgroup group, WorkParameter workParam, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;
		ArrayList<Module> targetModules = new ArrayList<Module>();
		if (modules != null) {			
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				int index = 0;				
				for(int j = 0; j < 54; j++) {
					module.CurrentR2RGain9Points[index++] = 1024;
				}				
				targetModules.add(module);
			}
		}
	}
	/**
	 * Reads the six-entry R2R gain for each module and reports progress after each one.
	 */
	private void readCCR2RGainModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}

		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			int[] cc = group.getR2RGainModule(module.getParentCabinet().getID(), module.getID());

			// Initial is set only when it is missing or not 6 entries long, so later reads
			// refresh only Current.
			if (module.InitialR2RGain == null || module.InitialR2RGain.length != 6) {
				module.InitialR2RGain = cc;				
			}
			module.CurrentR2RGain = cc.clone();
			
			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Read module R2R Gain, Cnt %d", module.getID()));			
		}
	}
	/**
	 * A non-negative defaultValue replaces the 6 entries of CurrentR2RGain for each selected
	 * module before writing.
	 */
	private void writeCCR2RGainModule(Workgroup group, WorkParameter workParam, int defaultValue, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;
		ArrayList<Module> targetModules = new ArrayList<Module>();
		if (modules != null) {
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				if(defaultValue >= 0){
					for (int j = 0; j < 6; j++) {
						module.CurrentR2RGain[j] = defaultValue;					
					}
				}
				targetModules.add(module);
			}
			
			writeCCR2RGainModule(group, targetModules);
		}
	}
	private void writeCCR2RGainModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}
		
		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			// Initial is kept once it holds 6 entries; otherwise a copy of Current taken before
			// this write becomes Initial.
			if (module.InitialR2RGain == null || module.InitialR2RGain.length != 6) {
				module.InitialR2RGain = module.CurrentR2RGain.clone();				
			}
						
			// Current is sent in both Writing and Reset states.
			group.setR2RGainModule(module.getParentCabinet().getID(), module.getID(), module.CurrentR2RGain);

			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Write module R2R Gain, Cnt %d", module.getID()));			
		}
	}
	/**
	 * Like the R2R gain version: sets all 54 entries of CurrentR2RGain9Points to 1024 for each
	 * selected module and gathers them in a local list.
	 */
	private void readCCR2R9PointsModule(Workgroup group, WorkParameter workParam, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;		
		ArrayList<Module> targetModules = new ArrayList<Module>();
		
		if (modules != null) {			
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				int index = 0;				
				for(int j = 0; j < 54; j++) {
					module.CurrentR2RGain9Points[index++] = 1024;
				}				
				targetModules.add(module);
			}
		}
	}
	/**
	 * Reads the 54-entry nine-point gain per module; Initial is set only when missing or not 54
	 * long, while Current is refreshed on every read.
	 */
	private void readCCR2R9PointsModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}

		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			int[] cc = group.getR2RGainModule9points(module.getParentCabinet().getID(), module.getID());

			if (module.InitialR2RGain9Points == null || module.InitialR2RGain9Points.length != 54) {
				module.InitialR2RGain9Points = cc;				
			}
			module.CurrentR2RGain9Points = cc.clone();

			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Read module R2R Gain, Cnt %d", module.getID()));						
		}
	}
	/**
	 * A non-negative defaultValue fills 9 × 6 = 54 entries of CurrentR2RGain9Points for each
	 * selected module before writing.
	 */
	private void writeCCR2R9PointsModule(Workgroup group, WorkParameter workParam, int defaultValue, boolean targetOnly) throws NetworkException, PacketException {
		Module[] modules = workParam.SBoxLayout.getWorkgroupFromID(group.getID()).getModules();
		Module module = null;
		ArrayList<Module> targetModules = new ArrayList<Module>();
		if (modules != null) {
			for (int i = 0; i < modules.length; i++) {
				module = modules[i];
				if(targetOnly){
					if(module.SpotAdjust == Common.SpotAdjustType.None){
						continue;
					}
				}
				
				int index = 0;
				if(defaultValue >= 0){
					for (int j = 0; j < 9; j++) {
						for(int m = 0; m < 6; m++) {
							module.CurrentR2RGain9Points[index++] = defaultValue;
						}						
					}
				}
				targetModules.add(module);
			}
			
			writeCCR2R9PointsModule(group, targetModules);
		}
	}	
	private void writeCCR2R9PointsModule(Workgroup group, ArrayList<Module> modules) throws NetworkException, PacketException {
		if (modules == null || modules.size() == 0) {
			return;
		}
		
		int progress = 1;
		for(Module module : modules){
			if (mWorkerStop) {
				break;
			}

			// Same rule as the other writes: Initial is replaced only when it is missing or not 54
			// long.
			if (module.InitialR2RGain9Points == null || module.InitialR2RGain9Points.length != 54) {
				module.InitialR2RGain9Points = module.CurrentR2RGain9Points.clone();				
			}
			
			group.setR2RGainModule9points(module.getParentCabinet().getID(), module.getID(), module.CurrentR2RGain9Points);
			
			mProgress = (int) (((double)progress / (double)(modules.size())) * 100f);
			progress++;
			sendProgressToUI();
			Log.i(TAG, String.format("Write module R2R Gain, Cnt %d", module.getID()));			
		}
	}
	//반드시 종료된후 string을 가쟈옴, 아니면 상태 apply메시지를 확인한후 
	public String GetLastErrorMessage() {
		// Read without the lock; it is empty if no worker has failed since the current job
		// started.
		return mLastErrorMessage;
	}
	public int GetProgress() {
		return mProgress;
	}
	public WorkArea GetWorkArea() {
		return mWorkArea;
	}
	public WorkState GetWorkState() {
		return mWorkState;
	}	
	public void SetUIMessageHandler(Handler handler) {
		mUIHandler = handler;
	}
	/**
	 * The int codes are what sendProgressToUI puts in the Bundle, and valueOf turns them back into
	 * constants.
	 */
	public enum WorkState {
		Wait(0), Reading(1), Writing(2), OK(3), Error(4),Reset(6);
		private final int value;

		private WorkState(int value) {
			this.value = value;
		}

		/**
		 * Any code without a constant, 5 included, maps to Wait.
		 */
		public static WorkState valueOf(int nValue) {
			switch (nValue) {
			case 0: return Wait;
			case 1: return Reading;
			case 2: return Writing;
			case 3: return OK;
			case 4: return Error;
			case 6: return Reset;
			default: return Wait;
			}
		}
		public int toInt() {
			return this.value;
		}
	}	
	/**
	 * The int codes travel in the Bundle under "WorkArea".
	 */
	public enum WorkArea { Cabinet(0), Module(1),Gradation(2),uLEDR2R1(3),uLEDR2R9(4);
		private final int value;

		private WorkArea(int value) {
			this.value = value;
		}

		/**
		 * Unknown codes map to Module, not to Cabinet.
		 */
		public static WorkArea valueOf(int nValue) {
			switch (nValue) {
			case 0: return Cabinet;
			case 1: return Module;
			case 2: return Gradation;
			case 3: return uLEDR2R1;
			case 4: return uLEDR2R9;
			default: return Module;
			}
		}
		public int toInt() {
			return this.value;
		}
	}
}
