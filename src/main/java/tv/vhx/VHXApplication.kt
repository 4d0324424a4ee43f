/*
 * Keeps the application context in a static field so the companion helpers can read strings, open
 * the app's Play Store page and reach preferences that remember one ignored update version.
 */
package tv.vhx

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri

class VHXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This must run before any companion helper is used, because reading the lateinit context
        // earlier throws.
        context = this
    }

    companion object {
        lateinit var context: Context

        val preferences get() = Preferences(context)

        fun getString(resId: Int) = context.getString(resId)

        /**
         * The new-task flag is needed because the activity is started from the application
         * context, not from an activity.
         */
        fun openAppPageOnGooglePlay() = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

class Preferences(context: Context) {

    private val sharedPreferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)

    fun shouldIgnoreUpdatesFor(versionCode: Int) = sharedPreferences.getInt("ignored_version", 0) == versionCode

    fun ignoreUpdatesFor(versionCode: Int) = sharedPreferences.edit().putInt("ignored_version", versionCode).apply()
}
