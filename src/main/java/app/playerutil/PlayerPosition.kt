package app.playerutil

import player.control.PlayerControl

/** The player's position in the current window, in milliseconds. */
fun getPlayerPosition(player: PlayerControl): Long = player.currentPosition
