/*
 * A service that only logs its lifecycle and stops itself when the app's task is removed.
 */
package vd.samsung.mobilecalibration;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import vd.samsung.mobilecalibration.util.Logger;

/**
 * <b>StickyService</b><br>
 * 앱 태스크가 제거되면 스스로 종료되는 Service
*/
public class StickyService extends Service {
	private SharedPreferences mPrefs;
	private final static String TAG = "StickyService";

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.addDebug(TAG,"onStartCommand");

		// Not sticky: if the process is killed, the system does not recreate this service.
		return START_NOT_STICKY;
	}


	@Override
	public IBinder onBind(Intent intent) {
		Logger.addDebug(TAG,"IBinder");
		return null;
	}


	@Override
	public void onDestroy() {

		Logger.addDebug(TAG,"destroy");

		super.onDestroy();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
			
        // Runs when the user swipes the task away, and stopSelf ends the service so it does not
        // outlive the app.
        Logger.addDebug(TAG,"onTaskRemoved");
        stopSelf();
		
	}
}
