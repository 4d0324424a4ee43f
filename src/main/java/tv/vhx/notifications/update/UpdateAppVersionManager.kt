/*
 * Decides whether to show an in-app notice asking the user to update the app, and runs that
 * notice. checkUpdateAvailableAndThen asks Play for update info, unless updates are ignored for
 * the installed version code, and stores the result before running its callback.
 * shouldStartSession reads the stored result, so it can only be true after a successful check. On
 * the positive action the session opens the store page; on negative or dismiss it marks the
 * current version ignored.
 */
package tv.vhx.notifications.update

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import tv.vhx.R
import tv.vhx.VHXApplication
import tv.vhx.notifications.AbstractNotificationManager
import tv.vhx.notifications.NotificationSession
import tv.vhx.notifications.NotificationViewHolder

object UpdateAppVersionManager : AbstractNotificationManager() {

    /**
     * Null until a check succeeds; a failed check leaves the previous value in place.
     */
    private var hasUpdateAvailable: Boolean? = null
    private val currentVersionCode: Int
        get() = VHXApplication.context.run { packageManager.getPackageInfo(packageName, 0).versionCode }
    private var ignoreUpdatesForCurrentVersion: Boolean
        get() = VHXApplication.preferences.shouldIgnoreUpdatesFor(currentVersionCode)
        set(value) {
            // Stores a version code, not a flag: true on version 57 stores 57, and false stores 0.
            VHXApplication.preferences.ignoreUpdatesFor(if (value) currentVersionCode else 0)
        }

    /**
     * Runs afterCheck at once when ignored, otherwise later from the Play task's success or
     * failure listener. Returns either afterCheck's result or the task.
     */
    fun checkUpdateAvailableAndThen(afterCheck: () -> Unit): Any {
        return if (ignoreUpdatesForCurrentVersion) {
            afterCheck.invoke()
        } else {
            AppUpdateManagerFactory.create(VHXApplication.context)
                .appUpdateInfo
                .addOnFailureListener {
                    // Unable to get Update Info
                    afterCheck.invoke()
                }
                .addOnSuccessListener { appUpdateInfo ->
                    hasUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    afterCheck.invoke()
                }
        }
    }

    /**
     * Re-read on each access, so ignoring the version turns this off without a new check.
     */
    override val shouldStartSession: Boolean
        get() = hasUpdateAvailable == true && !ignoreUpdatesForCurrentVersion

    override fun startSession(notificationViewHolder: NotificationViewHolder, onSessionFinished: () -> Unit): NotificationSession {
        return UpdateVersionSession(notificationViewHolder, onSessionFinished)
    }

    class UpdateVersionSession(
        notificationViewHolder: NotificationViewHolder,
        onSessionFinished: () -> Unit
    ) : NotificationSession(notificationViewHolder, onSessionFinished) {

        init {
            // The session starts as soon as it is constructed.
            start()
        }

        override fun bindViewHolder(notificationViewHolder: NotificationViewHolder) {
            notificationViewHolder.setTitle(VHXApplication.getString(R.string.browse_notification_upgrade_notice_text))
            notificationViewHolder.setPositiveButtonTitle(VHXApplication.getString(R.string.browse_notification_upgrade_notice_button))
            notificationViewHolder.setNegativeButtonTitle(null)
        }

        override fun handleAction(action: NotificationViewHolder.Action) {
            when (action) {
                NotificationViewHolder.Action.POSITIVE -> VHXApplication.openAppPageOnGooglePlay()
                NotificationViewHolder.Action.NEGATIVE,
                NotificationViewHolder.Action.DISMISS -> UpdateAppVersionManager.ignoreUpdatesForCurrentVersion = true
                else -> { }
            }

            // Runs for every action, including unhandled ones.
            finishSession()
        }
    }
}
