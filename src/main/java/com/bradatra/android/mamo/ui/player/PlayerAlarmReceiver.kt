/*
 * Pauses playback in the given PlayerActivity when a broadcast arrives whose action equals any of
 * the four configured action strings.
 */
package com.bradatra.android.mamo.ui.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

internal class PlayerAlarmReceiver(
    private val action1: String,
    private val action2: String,
    private val action3: String,
    private val action4: String,
    private val activity: PlayerActivity
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // A broadcast with a null action matches none of the four strings, so it is ignored.
        if (action1 == action || action2 == action || action3 == action || action4 == action) {
            // Broadcasts that arrive before the content is ready are ignored.
            if (activity.playerFragment.isContentReady()) {
                activity.playerFragment.onInterruption()
                Log.d("NielsenSdkManager", "pause by Alarm")
            }
        }
    }
}
