/*
 * Holds a named command with its subCommand, ackSize and description; only cmdId defaults to 0.
 */
package com.samsung.android.mobilelsm.db.entity

data class CommandEntity (
        var cmdId: Int = 0,
        var name: String,
        var command: String,
        var subCommand: String,
        var ackSize: Int,
        var description: String
)
