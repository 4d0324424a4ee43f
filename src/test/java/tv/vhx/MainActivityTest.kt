/*
 * Checks that when an update is available, launching MainActivity shows a dialog whose positive
 * button reads Update.
 */
package tv.vhx

import android.app.*
import com.google.android.play.core.appupdate.*
import com.google.android.play.core.install.model.*
import org.junit.*
import org.junit.runner.*
import org.robolectric.*
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun showsUpdateNotice() {
        // This is set before the activity starts because the update check runs in onCreate.
        AppUpdateManagerFactory.updateAvailability = UpdateAvailability.UPDATE_AVAILABLE
        Robolectric.setupActivity(MainActivity::class.java)
        Assert.assertEquals("Update", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).text)
    }
}
