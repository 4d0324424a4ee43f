// Stand-in for Play's update API
package com.google.android.play.core.install.model

object UpdateAvailability { const val UPDATE_AVAILABLE = 2 }
