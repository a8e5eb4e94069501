/*
 * Holds one settings block read from XML. @XmlField properties keep each value as raw nullable
 * text, and @XmlObject properties hold nested groups as their own data classes, such as
 * SystemRestartInterval. Values are not converted or checked here.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

/**
 * Every parameter defaults to null, so an absent entry stays null, and Kotlin also emits a
 * no-argument constructor.
 */
data class SystemData(
    @XmlField("AutoPowerOn")
    val autoPowerOn: String? = null,
    @XmlField("AutoPowerOff")
    val autoPowerOff: String? = null,
    @XmlField("StandbyControl")
    val standbyControl: String? = null,
    @XmlField("NetworkStandby")
    val networkStandby: String? = null,
    @XmlField("EcoSensor")
    val ecoSensor: String? = null,
    @XmlField("MinimumBrightness")
    val minimumBrightness: String? = null,
    @XmlObject("MessageDisplay")
    val messageDisplay: MessageDisplay? = null,
    @XmlObject("ClockSet")
    val clockSet: ClockSet? = null,
    @XmlObject("DST")
    val dst: DST? = null,
    @XmlObject("Timer")
    val timer: Timer? = null,
    @XmlField("Holidays")
    val holidays: String? = null,
    @XmlObject("SystemRestartInterval")
    val systemRestartInterval: SystemRestartInterval? = null,
    @XmlObject("ConnectToServer")
    val connectToServer: ConnectToServer? = null,
    @XmlField("RemoteConfiguration")
    val remoteConfiguration: String? = null,
)
