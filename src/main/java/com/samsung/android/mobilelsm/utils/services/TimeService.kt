/*
 * Runs a foreground service that counts down dehumidifying time for each Sbox handed to it as JSON
 * strings in the start intent. onStartCommand appends decoded entries to listSbox, a starting
 * counter to listCounter and a one-second Timer to listTimer, so the three lists stay aligned by
 * position and a later start only adds the new tail. When an entry's counter reaches totalTime,
 * its timer cancels itself, a stop command goes to the device's cabinet groups and the user gets a
 * toast and a notification. Removing the task broadcasts to Restarter, which starts the service
 * again, and the companion instance tracks whether a service object is alive.
 */
package com.samsung.android.mobilelsm.utils.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.NotificationManager.IMPORTANCE_NONE
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.PRIORITY_HIGH
import androidx.core.content.ContextCompat
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import java.text.SimpleDateFormat
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeService : Service() {

    /**
     * Seconds in 24 hours (86400); counters count up to this value.
     */
    private var totalTime = 24L * 60L * 60L
    private val listSbox = mutableListOf<Sbox>()
    /**
     * One counter per listSbox entry at the same index, starting at 86400 minus the entry's
     * remaining seconds and raised once per second by that entry's timer.
     */
    private val listCounter = ArrayList<Long>()
    /**
     * One Timer per listSbox entry, each with its own thread; its size tells onStartCommand where
     * the unscheduled entries begin.
     */
    private val listTimer = mutableListOf<Timer>()

    /**
     * Returns null, so clients get no binder and the service is driven through onStartCommand.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Log.d(TAG, "onBind: Entry")
        return null
    }

    override fun onCreate() {
        super.onCreate()

        Log.i(TAG, "Starting timer...")
        // Marks the service as alive for isInstanceCreated until onDestroy clears it.
        Companion.instance = this
        startMyOwnForeground()
    }

    private fun startMyOwnForeground() {
        val NOTIFICATION_CHANNEL_ID = "example.permanence"
        val channelName = "Background Service"

        // IMPORTANCE_NONE keeps this channel's notifications out of the shade.
        val chan = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, IMPORTANCE_NONE)
        chan.lightColor = ContextCompat.getColor(this, R.color.color_blue)
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        val notification = notificationBuilder.setOngoing(true)
            .setContentTitle("App is running in background")
            .setPriority(PRIORITY_HIGH)
            .setCategory(Notification.CATEGORY_SERVICE)
            .build()

        //Above API 33 the foreground service type is passed explicitly
        Build.VERSION.SDK_INT.let {
            when (it <= Build.VERSION_CODES.TIRAMISU) {
                true -> startForeground(2, notification)
                else -> {
                    startForeground(
                        2,
                        notification,
                        ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
                    )
                }
            }
        }

    }

    override fun onTaskRemoved(rootIntent: Intent?) {

        super.onTaskRemoved(rootIntent)

        Log.d(TAG, "onTaskRemoved: Entry")

        // An explicit intent aimed at Restarter, so only that receiver gets the broadcast and
        // calls startService.
        val restartServiceIntent = Intent()
        restartServiceIntent.setAction("restartservice")
        restartServiceIntent.setClass(this,Restarter::class.java)
        this.sendBroadcast(restartServiceIntent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        super.onStartCommand(intent,flags,startId);
        // A start without extras, such as a sticky restart with a null intent, decodes nothing and
        // only schedules timers for entries still missing one.
        intent?.extras?.let {
            // The !! throws NullPointerException when extras exist but carry no listDehumidifying
            // list.
            val jsonListSbox = it.getStringArrayList("listDehumidifying")!!
            Log.d(TAG, "onStartCommand: Checking Json list dehumidifying : $jsonListSbox")
            jsonListSbox.forEach {
                // Entries are appended, never replaced, so the same Sbox sent twice gets a second
                // counter and timer.
                listSbox.add(GsonConverter.gson.fromJson(it, Sbox::class.java))
            }

            // Counters are added for every entry of listSbox that does not have one yet, so
            // entries from later starts get their own counters.
            if (listCounter.size < listSbox.size) {
                for (sbox in listSbox.drop(listCounter.size))
                {
                    val remainingSec = calculateRemainingTime(sbox)
                    listCounter.add(remainingSec)
                }

            }
        }

        // Timers are created only for entries that do not have one yet, so existing timers are not
        // rescheduled, and each timer indexes listCounter with its position in listSbox.
        if (listTimer.size < listSbox.size)
        {
            Log.d(TAG, "onStartCommand: Start new thread" )
            // withIndex runs before drop, so each new timer keeps its entry's position in listSbox
            // and therefore in listCounter.
            listSbox.withIndex().drop(listTimer.size).forEach { (index, sbox) ->
                val timer = Timer()
                // First run after 1000 ms, then every 1000 ms, on this Timer's own background
                // thread.
                timer.schedule(object : TimerTask() {
                    override fun run() {

                        Log.d(TAG, "run: IP ${sbox.ip} - count ${listCounter[index]}" )

                        // The comparison reads the value before ++, so a counter starting at 81000
                        // matches 86400 on its 5401st tick, after which the timer is cancelled.
                        if (listCounter[index]++ == totalTime)
                        {
                            Log.e(TAG, "run: Time up ${sbox.ip}")
                            // Cancels only this entry's timer; it stays in listTimer, so a later
                            // start does not reschedule it.
                            timer.cancel()
                            stopProgressDehumidifying(sbox)
                            sendNotificationAfterCompleted(sbox.ip)
                        }

                    }
                }, 1000, 1000)
                listTimer.add(timer)
                Log.d(TAG, "onStartCommand: added all")
            }
        }

        // START_STICKY has the system recreate the service after it is killed, calling
        // onStartCommand with a null intent.
        return START_STICKY;
    }



    internal fun sendNotificationAfterCompleted(sboxIp: String){
        Log.d(TAG, "sendNotificationAfterCompleted: Entry")
        // Timer tasks call this off the main thread, so the toast is posted to the main looper.
        Handler(Looper.getMainLooper()).post{
            Toast.makeText(baseContext,getString(R.string.LFD_SID_PCSW_CCAPR_DEHUMIDIFICATION_IS_COMPLETE), Toast.LENGTH_SHORT).show()
        }
        NotificationUtils.sendNotificationAndStartActivity(this,getString(R.string.LFD_SID_PCSW_CCAPR_DEHUMIDIFICATION_IS_COMPLETE),R.drawable.ic_launcher_signage)
    }

    /**
     * Returns the seconds from the given hour and minute up to 24:00; for 1:30 that is 86400 -
     * 5400 = 81000, leaving 5400 ticks (90 minutes) to count. An unparseable time makes parse
     * throw ParseException.
     */
    private fun calculateRemainingTime(sbox: Sbox): Long {
        Log.d(TAG, "calculateRemainingTime: ${sbox.remainingHour} - ${sbox.remainingMin}")
        val format = SimpleDateFormat("HH:mm")
        // With pattern "HH:mm", "24:00" is parsed leniently by SimpleDateFormat, so both dates
        // fall on the same base day and the difference is a plain count of milliseconds.
        val date_0 = format.parse("24:00")
        val date_1 = format.parse("${sbox.remainingHour}:${sbox.remainingMin}")

        val difference = date_0?.let { date_1?.let { it1 -> it.time - it1.time } }
        return difference?.div(1000) ?: 0L
    }

    fun stopProgressDehumidifying(sbox: Sbox){
        Log.d(TAG, "stopProgressDehumidifying: Entry")
        // Signage and LCD_VW models get no stop command; for the rest each cabinet group is sent
        // the DEHUMIDIFICATION command in its own child coroutine on the IO dispatcher.
        if (sbox.modelType != ModelType.SIGNAGE && sbox.modelType != ModelType.LCD_VW)
        {
            // The scope is not stored, so the service neither awaits nor cancels this work.
            CoroutineScope(Dispatchers.IO).launch {
                sbox.cabinetGroups.map {
                    launch {
                        it.sendCommand(
                            arrayListOf(0),
                            CommandDetail.DEHUMIDIFICATION.first,
                            CommandDetail.DEHUMIDIFICATION.second, 254, true
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: Entry")
        // Cancelling each Timer ends its thread so no countdown fires after the service is gone.
        listTimer.forEach {
            it.cancel()
        }
        listTimer.clear()
        listCounter.clear()
        // Lets isInstanceCreated report false once the service is destroyed.
        Companion.instance = null
    }


    companion object {
        val TAG = TimeService::class.simpleName
        private var instance: TimeService? = null

        fun isInstanceCreated(): Boolean {
            return instance != null
        }
    }

    /**
     * Receives the broadcast from onTaskRemoved and starts the service with an Intent that has no
     * extras, so onStartCommand decodes nothing new and only schedules entries that still lack a
     * timer.
     */
    class Restarter : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.i(TAG, "Service tried to stop")
            Toast.makeText(context, "Service restarted", Toast.LENGTH_SHORT).show()
            context.startService(Intent(context,TimeService::class.java))
        }
        companion object {
            private val TAG = Restarter::class.simpleName
        }
    }
}
