/*
 * Publishes log records through a shared flow. setLogMonitoring launches an IO-dispatcher
 * coroutine that emits into the mutable flow, and consumers collect the read-only view.
 */
package com.samsung.android.log.data

import com.samsung.android.log.model.LogMonitoring
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class LogDataStore {

    companion object {
        private val myCoroutineScope = CoroutineScope(Dispatchers.IO)
        /**
         * With no replay or buffer, a record emitted while nothing is collecting is dropped.
         */
        internal var _logMonitoring = MutableSharedFlow<LogMonitoring>()
        var logMonitoring: SharedFlow<LogMonitoring> = _logMonitoring

        fun setLogMonitoring(log: LogMonitoring) {
            myCoroutineScope.launch {
                _logMonitoring.emit(log)
            }
        }

    }

}
