/*
 * Turns the system restart settings into export rows. The day bitmask and the restart time in the
 * parameter with id 1003 become one On/Off row per day, plus hour, minute and AM/PM slider rows.
 * These rows are appended to the caller's list, the raw weekly-restart entries are stripped, and
 * that same list is returned.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.adapter

import com.samsung.android.mobilelsm.data.model.features.Param

class AdapterSystem(
    val params: MutableList<Param>,
    val groupExport: ArrayList<String>
) : AdapterExportDevice {
    private val removeTags = arrayListOf("Weekly Restart", "Repeat Day", "Repeat Time", "Reset S-Box")
    override fun getParamList(): List<Param> {
        // Each call appends the group name again, so calling twice lists it twice in groupExport.
        groupExport.add("System Restart Interval")
        val paramsData = mutableListOf<Param>()
        val isCheckDay = arrayListOf<String>()
        params
            .firstOrNull { it.paramId == 1003 }
            ?.let { param ->
                // Day bits: 0x01 is Sunday, 0x40 down to 0x02 are Monday to Saturday
                if (param.value and 0x00000001 != 0) isCheckDay.add("Sunday")
                if (param.value and 0x00000040 != 0) isCheckDay.add("Monday")
                if (param.value and 0x00000020 != 0) isCheckDay.add("Tuesday")
                if (param.value and 0x00000010 != 0) isCheckDay.add("Wednesday")
                if (param.value and 0x00000008 != 0) isCheckDay.add("Thursday")
                if (param.value and 0x00000004 != 0) isCheckDay.add("Friday")
                if (param.value and 0x00000002 != 0) isCheckDay.add("Saturday")
                // One row is built for each name in parameter 96's spinner list, set On when that
                // name was found in the bitmask. Without parameter 96 there are no day rows, but
                // the time rows are still added.
                params.firstOrNull { it.paramId == 96 }?.let { dayParam ->
                    dayParam.spinnerName.forEach { day ->
                        paramsData.add(Param(name = day, type = dayParam.type, groupName = "System Restart Interval", showValue = if (isCheckDay.firstOrNull { it == day } != null) "On" else "Off"))
                    }
                }
                var restartHour = 0
                var restartMinute = 0
                var restartAMPM = 0
                // Restart time is stored as "<hour>***<minute>" in 24-hour form
                restartHour = if (param.showValue.isEmpty()) "00".toInt()
                else param.showValue.substring(0, param.showValue.indexOf("***")).toInt()
                // Hour and minute both fall back to 0 on an empty showValue. The minute is the
                // text after the last asterisk, so "14***5" gives hour 14 and minute 5.
                restartMinute = if (param.showValue.isEmpty()) "00".toInt()
                else param.showValue.substring(param.showValue.lastIndexOf("*") + 1, param.showValue.length).toInt()
                // This converts to 12-hour form with an AM/PM flag: 14 becomes 2 with flag 1, 12
                // stays 12 with flag 1, 0 becomes 12 with flag 0, and 1 to 11 keep flag 0.
                if (restartHour > 12) {
                    restartHour -= 12
                    restartAMPM = 1
                } else if (restartHour == 12) {
                    restartAMPM = 1
                } else if (restartHour == 0) {
                    restartHour = 12
                }
                // Only the display text is zero-padded, so hour 2 shows as "02" while its value
                // stays 2.
                paramsData.add(Param(name = "RestartHour", type = "sliderBar", groupName = "System Restart Interval", value = restartHour, showValue = if (restartHour >= 10) "$restartHour" else "0$restartHour"))
                paramsData.add(Param(name = "RestartMin", type = "sliderBar", groupName = "System Restart Interval", value = restartMinute, showValue = if (restartMinute >= 10) "$restartMinute" else "0$restartMinute"))
                paramsData.add(Param(name = "RestartAMPM", type = "sliderBar", groupName = "System Restart Interval", value = restartAMPM, showValue = "$restartAMPM"))
            }
        // Removal runs after the new rows are added, so it filters the combined list. Without
        // parameter 1003, removal is the only change.
        params.addAll(paramsData)
        params.removeAll {
            removeTags.contains(it.name)
        }
        return params
    }
}
