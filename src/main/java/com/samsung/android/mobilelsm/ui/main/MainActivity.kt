/*
 * Hosts the app's screens and owns two modal dialogs, a loading dialog and a process dialog, that
 * other screens drive through public methods. Callers must first create each dialog with a
 * coroutine scope. Showing the loading dialog starts a timeout coroutine in that scope on a shared
 * job, and hiding either dialog cancels that job. When the activity stops, it queries every sbox
 * for dehumidification in the background and starts TimeService with the matching sboxes as JSON.
 * When the activity resumes, it stops that service again.
 */
package com.samsung.android.mobilelsm.ui.main

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ActivityMainBinding
import com.samsung.android.mobilelsm.ui.master.MasterFragment
import com.samsung.android.mobilelsm.ui.search.SearchFragment
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.ext.hideKeyboard
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.services.TimeService
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import java.util.ArrayList
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : AppCompatActivity() {

    companion object {
        val TAG = MainActivity::class.simpleName
    }

    /**
     * Backing job shared by the timeout coroutine; hideDialogLoadingData, hideDialogProcess and
     * onDestroy all cancel it.
     */
    private var _job = Job()

    // A cancelled job is replaced by a fresh one on next access
    private val job: CompletableJob
        get() {
            if (_job.isCancelled) {
                _job = Job()
            }
            return _job
        }

    private var scope: CoroutineScope? = null
    private var _dialog: Dialog? = null
    /**
     * Throws IllegalStateException through checkNotNull if createDialogLoading has not run, or
     * after onDestroy has cleared the dialog.
     */
    internal val dialog: Dialog
        get() = checkNotNull(_dialog)

    private var _dialogProcess: Dialog? = null
    private val dialogProcess: Dialog
        get() = checkNotNull(_dialogProcess)

    fun createDialogLoading(
        scope: CoroutineScope,
        isCancelable: Boolean = false,
        onCancel: (() -> Unit)? = null
    ) {
        this.scope = scope
        _dialog = null
        // Each call builds a new dialog. The cancel callback runs the caller's handler first, then
        // hideDialogLoadingData, which also stops any pending timeout.
        _dialog =
            PopupMenu.createLoadingDialog(this, isCancelable = isCancelable, onCancel = {
                onCancel?.invoke()
                hideDialogLoadingData()
            })
    }

    fun createDialogPowerLoading(scope: CoroutineScope) {
        this.scope = scope
        // The power dialog is built only once; later calls only replace the stored scope.
        if (_dialogProcess == null)
            _dialogProcess = PopupMenu.createPowerDialog(this)
    }

    fun hideDialogLoadingData() {
        if (dialog.isShowing) {
            // Cancelling the shared job ends any pending timeout, and the next access to job
            // yields a fresh one. Because the job is shared, hiding the process dialog also ends a
            // loading-dialog timeout.
            job.cancel()
            dialog.dismiss()
        }
    }

    fun hideDialogProcess() {
        if (dialogProcess.isShowing) {
            job.cancel()
            dialogProcess.dismiss()
        }
    }

    private fun setDialogTimeout(timeOut: Long) {
        // Nothing is launched if no scope has been stored yet, so the dialog then has no timeout.
        // With the default 60000 ms, the dialog is dismissed on the main thread one minute after
        // being shown unless the job is cancelled first.
        scope?.launch(Dispatchers.IO + job) {
            delay(timeOut)
            withContext(Dispatchers.Main) {
                dialog.dismiss()
            }
        }
    }

    fun showDialogLoadingData(timeout: Long = 60000) {
        setDialogTimeout(timeout)
        showDialogLoading()
    }

    fun showDialogProcess(timeout: Long = 60000, text: String) {

        Log.d(TAG, "showDialogProcess $text")
        // The text is set only when the dialog is not already showing, so a second call while it
        // is visible keeps the earlier text.
        if (!dialogProcess.isShowing) {
            dialogProcess.findViewById<TextView>(R.id.tv_content).text = text
            dialogProcess.show()
        }
    }

    fun showDialogLoading() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * While any view has focus, every touch hides the keyboard. If the nested navigation currently
     * shows SearchFragment, its search view also loses focus. The event is still dispatched
     * normally afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (currentFocus != null) {
            binding.layoutRoot.hideKeyboard(this)
            val currentFragment =
                supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
                    .childFragmentManager.primaryNavigationFragment
            if (currentFragment is MasterFragment) {
                val masterFragment =
                    currentFragment.nestedNavHostFragment.childFragmentManager.primaryNavigationFragment
                if (masterFragment is SearchFragment) {
                    masterFragment.clearSearchViewFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private val viewModel: MainViewModel by viewModels()
    internal lateinit var binding: ActivityMainBinding

    private lateinit var serviceIntent: Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: Entry")
        super.onCreate(savedInstanceState)
        // In landscape the system bars are hidden: from API level R with the view flags, below
        // that with the window fullscreen flag. Failures are only logged.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.e(TAG, "hide app bar sdk: ${Build.VERSION.SDK_INT}")
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
                } else {
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "hide app bar error: ${e.message} - sdk: ${Build.VERSION.SDK_INT}"
                )
            }
        }
        // Forces the light theme regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        binding = ActivityMainBinding.inflate(layoutInflater)
        Network.resources = resources
        // serviceIntent is lateinit, so it must be built here before onResume or onStop use it.
        serviceIntent = Intent(this, TimeService::class.java)
        viewModel.getDataInDatabase(applicationContext)
        MdcDataStore.initSpacing(applicationContext)
        setContentView(binding.root)
    }


    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume: Entry ")
        // Stopping the service on return means it runs only while the activity is in the
        // background.
        if (TimeService.isInstanceCreated()) {
            Log.d(TAG, "onCreate: Service is running")
            stopService(serviceIntent)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop: Entry")
        // The callback runs on the main thread after the background scan. An empty list starts
        // nothing, and a service that is already running is left with its earlier list.
        getListDehumidifyingSbox { list ->
            if (list.size > 0) {
                if (TimeService.isInstanceCreated()) {
                    return@getListDehumidifyingSbox
                }
                serviceIntent.putExtra("listDehumidifying", list)
                startService(serviceIntent)
            }
        }
    }

    private fun getListDehumidifyingSbox(onDone: (ArrayList<String>) -> Unit) {
        // This scope is new and not tied to the activity, so the scan continues even if the
        // activity is destroyed.
        CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<String>()

            // Standalone sboxes and sboxes inside groups are combined, so both kinds are checked.
            val allSboxes = arrayListOf<Sbox>()
            allSboxes.addAll(MdcDataStore.listSbox.dataSboxes)
            allSboxes.addAll(MdcDataStore.listGroupSbox.dataGroups.flatMap { it.listSbox })

            // Every sbox is queried, and only those at status 3 are serialized, each after
            // checkingDehumidifying, so its JSON holds any refreshed remaining time.
            allSboxes.forEach { sbox ->
                checkingDehumidifying(sbox)
                if (sbox.status == 3) list.add(with(GsonConverter) { sbox.toStringByGson() })
            }

            withContext(Dispatchers.Main) {
                onDone(list)
            }
        }
    }

    private fun checkingDehumidifying(sbox: Sbox) {
        // Signage sboxes are never queried, so their status is left unchanged.
        if (sbox.modelType == ModelType.SIGNAGE) return

        for (cabinetGroup in sbox.cabinetGroups) {
            val list = cabinetGroup.sendCommand(
                command = CommandDetail.DEHUMIDIFICATION.first,
                subCmd = CommandDetail.DEHUMIDIFICATION.second
            )
            // Responses too short to hold indexes 4 to 9 are skipped, as are those whose index 4
            // fails Utils.checkingResult; only then are indexes 7 to 9 read.
            if (list.size < 10 || !Utils.checkingResult(list[4] as Int?)) continue
            Log.d(TAG, "checkingDehumidifying: result ${sbox.ip} - cabinet group ${cabinetGroup.ip} $list")

            // For example, a response with index 7 = 1, index 8 = 2 and index 9 = 30 sets status 3
            // and 2 h 30 min remaining. It then stops at that cabinet group without querying the
            // rest.
            val status = list[7] as Int?
            if (status != null && status == 1) {
                sbox.status = 3
                sbox.remainingHour = list[8] as Int
                sbox.remainingMin = list[9] as Int
                break
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: Entry")
        // After this, the dialog getters throw until the dialogs are created again. Cancelling the
        // job stops any pending dismissal.
        _dialog = null
        _dialogProcess = null
        job.cancel()
    }
}
