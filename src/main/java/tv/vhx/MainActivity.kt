/*
 * Launch screen that runs the update check on creation and, if the manager allows it, starts an
 * update notification session in a dialog.
 */
package tv.vhx

import android.app.Activity
import android.os.Bundle
import tv.vhx.notifications.NotificationViewHolder
import tv.vhx.notifications.update.UpdateAppVersionManager

class MainActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UpdateAppVersionManager.checkUpdateAvailableAndThen {
            if (UpdateAppVersionManager.shouldStartSession) {
                // The dialog is built on this activity, and the empty callback means nothing
                // happens here when the session finishes.
                UpdateAppVersionManager.startSession(NotificationViewHolder(this)) { }
            }
        }
    }
}
