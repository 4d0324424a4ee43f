// Stand-in for Google Play's in-app update library; only tests give the store's answer.
package com.google.android.play.core.appupdate

import android.content.Context

object AppUpdateManagerFactory {
    var updateAvailability: Int? = null

    val appUpdateInfo get() = Task(updateAvailability?.let(::AppUpdateInfo))

    fun create(context: Context) = this
}

class AppUpdateInfo(private val availability: Int) {
    fun updateAvailability() = availability
}

class Task<T>(private val result: T?) {
    fun addOnSuccessListener(listener: (T) -> Unit) = apply { result?.let(listener) }

    fun addOnFailureListener(listener: (Exception) -> Unit) = apply { if (result == null) listener(Exception()) }
}
