/*
 * Dialog builder that reports presses and cancellation through a single Action callback: buttons
 * set with the title helpers send POSITIVE or NEGATIVE, and cancelling sends DISMISS.
 */
package tv.vhx.notifications

import android.app.AlertDialog
import android.content.Context

class NotificationViewHolder(context: Context) : AlertDialog.Builder(context) {

    enum class Action { POSITIVE, NEGATIVE, DISMISS }

    var onAction: (Action) -> Unit = { }

    init {
        setOnCancelListener { onAction(Action.DISMISS) }
    }

    fun setPositiveButtonTitle(title: String?) = setPositiveButton(title) { _, _ -> onAction(Action.POSITIVE) }

    fun setNegativeButtonTitle(title: String?) = setNegativeButton(title) { _, _ -> onAction(Action.NEGATIVE) }
}
