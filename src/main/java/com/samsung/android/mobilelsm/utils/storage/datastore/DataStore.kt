/*
 * Exposes each stored setting as a typed property. The getter reads the matching SharePref key,
 * falling back to a default when the key is absent, and the setter writes it back. The property
 * type selects the SharePref overload, so each key must always be stored with one type. Nothing is
 * cached here, and SharePref.init must have run before any access.
 */
package com.samsung.android.mobilelsm.utils.storage.datastore

object DataStore {

    /**
     * Defaults differ per field; for example, modelSupported and agreePolicy default to true,
     * askUpdated to false, limitDayLog to 10 and temperatureAlert to 70.
     */
    var modelSupported: Boolean
        get() = SharePref.read(SharePref.MODEL_SUPPORTED, true)
        set(value) = SharePref.write(SharePref.MODEL_SUPPORTED, value)

    var askUpdated: Boolean
        get() = SharePref.read(SharePref.ASK_UPDATED, false)
        set(value) = SharePref.write(SharePref.ASK_UPDATED, value)

    var agreePolicy: Boolean
        get() = SharePref.read(SharePref.AGREE_POLICY, true)
        set(value) = SharePref.write(SharePref.AGREE_POLICY, value)

    var limitDayLog : Int
        get() = SharePref.read(SharePref.LIMIT_DAY_LOG, 10)
        set(value) = SharePref.write(SharePref.LIMIT_DAY_LOG, value)

    var isKeepLog : Boolean
        get() = SharePref.read(SharePref.IS_KEEP_LOG, true)
        set(value) = SharePref.write(SharePref.IS_KEEP_LOG, value)

    /**
     * Held as one string, and empty until first written.
     */
    var  listRecentSearch : String
        get() = SharePref.read(SharePref.LIST_RECENT_SEARCH, "")
         set(value) = SharePref.write(SharePref.LIST_RECENT_SEARCH, value)

    var  temperatureScale : Int
        get() = SharePref.read(SharePref.TEMPERATURE_SCALE , 0)
        set(value) = SharePref.write(SharePref.TEMPERATURE_SCALE , value)

    var  temperatureAlert : Int
        get() = SharePref.read(SharePref.TEMPERATURE_ALERT , 70)
        set(value) = SharePref.write(SharePref.TEMPERATURE_ALERT , value)

    var  seekbarProgress : Int
        get() = SharePref.read(SharePref.SEEKBAR_PROGRESS , 0)
        set(value) = SharePref.write(SharePref.SEEKBAR_PROGRESS , value)

    var  tempAlertToggle : Boolean
        get() = SharePref.read(SharePref.TEMPERATURE_ALERT_TOGGLE , true)
        set(value) = SharePref.write(SharePref.TEMPERATURE_ALERT_TOGGLE , value)

    var  isCameraPermissionRejected : Boolean
        get() = SharePref.read(SharePref.CAMERA_PERMISSION_REJECTED , false)
        set(value) = SharePref.write(SharePref.CAMERA_PERMISSION_REJECTED , value)

    var  listHistorySearch : String
        get() = SharePref.read(SharePref.LIST_HISTORY_SEARCH, "")
        set(value) = SharePref.write(SharePref.LIST_HISTORY_SEARCH, value)

    /**
     * Uses the Long overloads, defaulting to 0 when the key has never been written.
     */
    var clearTime : Long
        get() = SharePref.read(SharePref.CLEAR_TIME, 0L)
        set(value) = SharePref.write(SharePref.CLEAR_TIME, value)
}
