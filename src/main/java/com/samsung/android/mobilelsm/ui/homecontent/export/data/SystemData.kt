/*
 * Describes the settings of a System section as one immutable value, with each property tagged by
 * the XML name it pairs with. Single values such as power, standby, brightness and holidays carry
 * XmlField tags, while grouped settings carry XmlObject tags and hold nested types. Every property
 * has a default, an empty string, zero or a freshly built nested object, so a partly filled or
 * empty section still gives a full instance.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject

/**
 * Since every constructor parameter has a default, Kotlin on the JVM also generates a no-argument
 * constructor. The data class copy() can then change one setting, such as minimumBrightness, and
 * keep all others.
 */
@XmlClass("System")
data class SystemData(
        @XmlField("AutoPowerOn")
        val autoPowerOn: String = "",
        @XmlField("AutoPowerOff")
        val autoPowerOff: String = "",
        @XmlField("StandbyControl")
        val standbyControl: String = "",
        @XmlField("NetworkStandby")
        val networkStandby: String = "",
        @XmlField("EcoSensor")
        val ecoSensor: String = "",
        @XmlField("MinimumBrightness")
        val minimumBrightness: Int = 0,
        @XmlObject("MessageDisplay")
        val messageDisplay: MessageDisplay = MessageDisplay(),
        @XmlObject("ClockSet")
        val clockSet: ClockSet = ClockSet(),
        @XmlObject("DST")
        val dst: Dst = Dst(),
        @XmlObject("Timer")
        val timer: Timer = Timer(),
        @XmlField("Holidays")
        val holidays: String = "",
        @XmlObject("SystemRestartInterval")
        val systemRestartInterval: SystemRestartInterval = SystemRestartInterval(),
        @XmlObject("ConnectToServer")
        val connectToServer: ConnectToServer = ConnectToServer(),
        @XmlField("RemoteConfiguration")
        val remoteConfiguration: String = ""
)
