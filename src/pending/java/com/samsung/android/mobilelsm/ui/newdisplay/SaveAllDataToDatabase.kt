/*
 * Refreshes every Sbox held by the view model and saves it, with its cabinet groups and cabinets,
 * on the IO dispatcher. For each Sbox in turn it loads online details, rebuilds the cabinet list
 * and grid size unless the model type is 7, inserts the Sbox, then loads and stores each cabinet
 * group's cabinets. Every async block is awaited at once, so the steps run one after another and
 * no two Sboxes are handled at the same time. After the loop, an init run also updates the data
 * store for a newly connected device, and the callback gets the list on the main thread.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import android.util.Log
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun NewDisplayViewModel.saveAllDataToDatabase(isInit: Boolean, callback: ((listSbox: List<Sbox>) -> Unit)? = null) =
    withContext(Dispatchers.IO) {
        val mdcDataStore = MdcDataStore
        Log.d(NewDisplayViewModel.TAG, "saveAllDataToDatabase listSbox")
        Log.d(NewDisplayViewModel.TAG, "saveAllDataToDatabase _listSbox $_listSbox")
        _listSbox.forEach { sbox ->
            // Collapse all cabinet areas
            sbox.isExpanded = false
            // Load Sbox details
            async {
                // Details are copied only when the load reports success; otherwise the Sbox keeps
                // its earlier fields. The login time comes from the stored last-login value.
                val (sbox1, status) = modelSbox.loadSboxAll(sbox.sbox_id.toByte(), online = true)
                if (status) {
                    sbox.serialNumber = sbox1.serialNumber
                    sbox.serverName = sbox1.serverName
                    sbox.serverIP = sbox1.serverIP
                    sbox.bootTime = sbox1.bootTime
                    sbox.version = sbox1.version
                    sbox.configVersion = sbox1.configVersion
                    sbox.loginTime = Date(Settings.getLong(
                        Settings.fileName,
                        Settings.lastLogin
                    ))
                }
            }.await()

            // Save cabinet list
            if(sbox.modelType != 7) {
                async {
                    synchronized(this) {
                        val res = modelSbox.loadAllCabinet()
                        val existCabinetModule = MdcDataStore.getListCabinetModulesFromSbox(sbox)
                        // checkNotNull throws if the loader returns null. An empty list resets the
                        // grid to 0 by 0 and leaves listCabinet empty.
                        if (checkNotNull(res).size == 0) {
                            Log.e(NewDisplayViewModel.TAG, "sync cabinet list failed")
                            sbox.col = 0
                            sbox.row = 0
                            sbox.matrixCols = sbox.col
                            sbox.matrixRows = sbox.row
                        }
                        // col and row only grow to the largest cabinet coordinate seen, starting
                        // from their current values; for example, starting from 0, cabinets at col
                        // 2 and col 1 leave col at 2.
                        res.forEach { cabinet3 ->
                            if (sbox.col <= cabinet3.col)
                                sbox.col = cabinet3.col
                            cabinet3.addedTime = Date(Settings.getLong(Settings.fileName, Settings.lastLogin))

                            // A cabinet is marked connected only if a stored module has the same
                            // cabinet number, row and column. With no stored modules, the flag
                            // keeps its loaded value.
                            if(existCabinetModule.isNotEmpty()){
                                cabinet3.isConnectedModule =
                                    existCabinetModule.any { module ->
                                        module.cabinetId == cabinet3.cabinetNumber
                                            && module.row == cabinet3.row
                                            && module.col == cabinet3.col
                                    }
                            }

                            if (sbox.row <= cabinet3.row)
                                sbox.row = cabinet3.row
                        }
                        // Set the column and row value here
                        sbox.matrixCols = sbox.col
                        sbox.matrixRows = sbox.row
                        sbox.listCabinet = res
                    }
                }.await()
            }else{
                // For model type 7 no cabinet list is loaded, and the matrix size just copies the
                // current col and row.
                sbox.matrixCols = sbox.col
                sbox.matrixRows = sbox.row
            }
            async {
                // The key returned by the insert becomes the Sbox id and is also passed as the
                // owner key to handleCabinetGroup.
                mdcDataStore.insertDataSbox(sbox).apply {
                    sbox.id = toInt()
                    handleSboxInfo(mdcDataStore, sbox)
                    handleCabinetGroup(sbox, this@async, mdcDataStore, toInt())
                    // For each cabinet group, we load and save the cabinet list
                    sbox.cabinetGroups.forEach { cabinetGroup ->
                        async {
                            // The group's cabinets are stored only after loadCabinetGroup
                            // finishes. The !! throws if any cabinet has no cabinetInfo.
                            async {
                                loadCabinetGroup(
                                        cabinetGroup,
                                        modelCabinetGroup,
                                        mdcDataStore,
                                        intermediateCabinetGroup = { number, start, openPort ->
                                            NR485StartSubGroupData().let {
                                                it.startAddress = start
                                                it.countCabinet = number
                                                it.openPortInfoList = openPort
                                            }
                                        },
                                        score = 0
                                )
                            }.await()
                        }.await()
                        //Save cabinet group`s cabinet
                        mdcDataStore.insertListCabinetInfo(cabinetGroup.listCabinet.map { fetchedModule ->
                            fetchedModule.cabinetInfo!!
                        })
                    }
                }
            }.await()
        }

        Log.d(NewDisplayViewModel.TAG, "saveAllDataToDatabase check isInit $isInit")
        // Runs only after every Sbox has been saved.
        if (isInit) {
            async { updateDataStoreAfterConnectedNewDevice() }.await()
        }
        Log.d(NewDisplayViewModel.TAG, "saveAllDataToDatabase callBack")

        // Hands the updated list to the callback on the main thread; a null callback is skipped.
        withContext(Dispatchers.Main) {
            callback?.invoke(_listSbox)
        }
    }
