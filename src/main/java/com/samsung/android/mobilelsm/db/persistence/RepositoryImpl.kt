/*
 * Keeps an in-memory copy of every stored module item, exposes it filtered per device, and writes
 * a device's nested module tree back to storage. The init block takes the DAO from the shared
 * database and starts an IO coroutine that copies each list the DAO flow emits into a state flow.
 * observeModuleItem maps that state flow, and updateModuleItems flattens the tree into entities.
 * Because init passes a null context, the database must already have been built elsewhere.
 * Otherwise the DAO stays null, writes do nothing and observers only see the empty initial list.
 */
package com.samsung.android.mobilelsm.db.persistence

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.db.dao.ModuleItemDao
import com.samsung.android.mobilelsm.db.entity.ModuleItemEntity
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RepositoryImpl : Repository {
    private var moduleItemDao: ModuleItemDao? = null
    /**
     * Starts as an empty list, so observers get an empty result until the first DAO emission
     * arrives.
     */
    private val _moduleItem = MutableStateFlow<List<ModuleItemEntity>>(ArrayList())
    val moduleItem: StateFlow<List<ModuleItemEntity>> = _moduleItem.asStateFlow()

    init {
        val db = LSMDatabase.getInstance(null)
        moduleItemDao = db?.getModuleItemDao()
        // Mirror the stored module items into the state flow
        CoroutineScope(Dispatchers.IO).launch {
            // Each emission replaces the whole list; StateFlow drops a value equal to the current
            // one, so observers are not notified again for an identical list.
            moduleItemDao?.observeModuleItem()?.collectIndexed { index, value ->
                _moduleItem.value = value
            }
        }
    }

    /**
     * On every emission, filters the shared list by sboxId and converts each entity into a
     * ModuleItem paired with its cabinet group id and cabinet id. For example, with entities for
     * devices 3 and 5, asking for 3 yields one triple per device-3 entity, in list order. The
     * entity id becomes idEntity, while moduleId becomes the ModuleItem id.
     */
    override suspend fun observeModuleItem(sboxId: Int): Flow<List<Triple<Int, Int, ModuleItem>>> {
        return _moduleItem.map {
                it.filter { item ->
                    item.sboxId == sboxId
                }.map { item ->
                    val moduleItem = ModuleItem(
                        id = item.moduleId,
                        name = item.name,
                        isSelected = item.isSelected,
                        isChanged = item.isChanged,
                        idEntity = item.id,
                        red = item.red,
                        green = item.green,
                        blue = item.blue,
                        edgeCorrectTop = item.edgeCorrectionTop,
                        edgeCorrectLeft = item.edgeCorrectionLeft,
                        edgeCorrectBottom = item.edgeCorrectionBottom,
                        edgeCorrectRight = item.edgeCorrectionRight,
                        timestamp = item.timestamp
                    )
                    Triple(item.cabinetGroupId, item.cabinetId, moduleItem)
                }
        }
    }

    /**
     * Flattens groups, then cabinets, then modules into one list, taking sboxId, cabinetGroupId
     * and cabinetId from the enclosing objects. For example, 2 groups of 3 cabinets with 4 modules
     * each send 24 entities to the DAO in one call. This reverses the mapping done in
     * observeModuleItem.
     */
    override suspend fun updateModuleItems(sbox: Sbox) {
        moduleItemDao?.updateModuleItems(sbox.cabinetGroups.flatMap {  cabinetGroup ->
            cabinetGroup.listCabinet.flatMap { cabinet ->
                cabinet.modules.map {
                    ModuleItemEntity(
                        id = it.idEntity,
                        moduleId = it.id,
                        sboxId = sbox.id,
                        cabinetGroupId = cabinetGroup.id,
                        cabinetId = cabinet.id,
                        name = it.name,
                        isSelected = it.isSelected,
                        isChanged = it.isChanged,
                        red = it.red,
                        green = it.green,
                        blue = it.blue,
                        edgeCorrectionTop = it.edgeCorrectTop,
                        edgeCorrectionBottom = it.edgeCorrectBottom,
                        edgeCorrectionLeft = it.edgeCorrectLeft,
                        edgeCorrectionRight = it.edgeCorrectRight,
                        timestamp = it.timestamp)
                }
            }
        })
    }
}
