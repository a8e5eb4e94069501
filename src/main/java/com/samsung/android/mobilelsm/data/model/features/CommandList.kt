/*
 * Wraps a list of Command records and looks them up by id, by command/subCommand pair, or by the
 * ids held in Param objects. getRelativeCmdDetail maps a Param's command pair to the CommandDetail
 * pairs related to it, and commandsCanTrigger lists the pairs that have an entry in that map.
 * Every lookup filters dataCommands in place and keeps its order.
 */
package com.samsung.android.mobilelsm.data.model.features

import com.samsung.android.mobilelsm.data.CommandDetail

class CommandList(
        var commandCount: Int = 0,

        var dataCommands: List<Command> = mutableListOf()
) {
    /**
     * Six pairs. getRelativeCmdDetail has branches for DYNAMIC_PEAKING, COLOR_TONE and the two
     * DETAIL pairs. PICTURE_ENHANCER and GAMUT fall to its else branch and get an empty list.
     */
    private val commandsCanTrigger: List<Pair<String, String>> = listOf<Pair<String, String>>(
            CommandDetail.DYNAMIC_PEAKING, CommandDetail.COLOR_TONE,
            CommandDetail.LED_PICTURE_SIZE_DETAIL, CommandDetail.OUTPUT_RESOLUTION_DETAIL,
            CommandDetail.PICTURE_ENHANCER, CommandDetail.GAMUT
    )

    /**
     * Get all command in list command have param (ackSize != 0)
     */
    fun getCommandHasParam(): List<Command> {
        return dataCommands.filter { it.ackSize != 0 }
    }

    /**
     * Get all command have param from list params (ackSize != 0)
     */
    fun getCommandsHaveParamById(listParam: List<Param>): List<Command> {
        // Ids are collected first. contains on a List is a linear scan, so the cost is params
        // times commands. Repeated ids in listParam don't repeat results.
        val listCommandId = listParam.map { it.cmdId }
        return dataCommands.filter {
            listCommandId.contains(it.id) && it.ackSize != 0
        }
    }

    fun findCommandByID(commandID: Int): Command? {
        // When ids repeat, the first command in list order wins. Null when none matches.
        return dataCommands.firstOrNull { command -> command.id == commandID }
    }

    fun getListCommandByListCmdID(listId: List<Int>): List<Command> {
        return dataCommands.filter {
            listId.contains(it.id)
        }
    }

    fun getListCommandByCommandAndSubCommand(commandDetail: Pair<String, String>): List<Command> {
        return dataCommands.filter { it.command == commandDetail.first && it.subCommand == commandDetail.second }
    }

    fun getCommandByCommandAndSubCommand(commandDetail: Pair<String, String>): Command? {
        // Same test as the list version above, but it stops at the first match and gives null if
        // none.
        return dataCommands.firstOrNull { it.command == commandDetail.first && it.subCommand == commandDetail.second }
    }

    fun getListCommandByListCmdSubCmd(listValue: List<Pair<String, String>>): List<Command> {
        return dataCommands.filter {
            // Builds a Pair for each command, so both fields are checked against every requested
            // pair.
            listValue.contains(it.command to it.subCommand)
        }
    }

    fun getRelativeCmdDetail(param: Param): List<Pair<String, String>> {
        // A null param.cmd makes a (null, null) key. No non-null CommandDetail pair equals it, so
        // it falls to else.
        return when (param.cmd?.command to param.cmd?.subCommand) {

            CommandDetail.DYNAMIC_PEAKING -> {
                listOf(CommandDetail.ECO_ENHANCER)
            }

            CommandDetail.COLOR_TONE -> {
                listOf(CommandDetail.COLOR_TEMP)
            }

            CommandDetail.LED_PICTURE_SIZE_DETAIL -> {
                listOf(CommandDetail.SCREEN_POSITION, CommandDetail.PICTURE_SIZE, CommandDetail.FIT_SCREEN)
            }

            // Includes LED_PICTURE_SIZE_DETAIL itself plus the same three pairs that pair maps to.
            CommandDetail.OUTPUT_RESOLUTION_DETAIL -> {
                listOf(CommandDetail.LED_PICTURE_SIZE_DETAIL, CommandDetail.SCREEN_POSITION,
                        CommandDetail.PICTURE_SIZE, CommandDetail.FIT_SCREEN)
            }

            else -> {
                listOf()
            }
        }
    }

    /**
     * Returns the private read-only list, built once for each instance.
     */
    fun getCommandsCanTrigger() = commandsCanTrigger

    companion object {
        private var TAG: String? = CommandList::class.simpleName
    }

}
