/*
 * Base class for a notification shown in a dialog: start routes the holder's actions to
 * handleAction, lets the subclass fill in the dialog, then shows it, and finishSession runs the
 * caller's callback.
 */
package tv.vhx.notifications

abstract class NotificationSession(
    private val notificationViewHolder: NotificationViewHolder,
    private val onSessionFinished: () -> Unit
) {

    abstract fun bindViewHolder(notificationViewHolder: NotificationViewHolder)

    abstract fun handleAction(action: NotificationViewHolder.Action)

    fun start() {
        notificationViewHolder.onAction = ::handleAction
        bindViewHolder(notificationViewHolder)
        notificationViewHolder.show()
    }

    fun finishSession() = onSessionFinished()
}
