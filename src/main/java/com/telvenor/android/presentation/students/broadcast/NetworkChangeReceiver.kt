/*
 * Logs every broadcast it receives. It logs a second message only when the action is the
 * connectivity-change action and the context is non-null, and does nothing else.
 */
package com.telvenor.android.presentation.students.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvenor.android.presentation.utility.Logger

class NetworkChangeReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.logDebug("BackupWork NetworkChangeReceiver onReceive Called")
        if (intent?.action == "android.net.conn.CONNECTIVITY_CHANGE" && context != null) {
            Logger.logDebug("BackupWork NetworkChangeReceiver Called")
        }
    }
}
