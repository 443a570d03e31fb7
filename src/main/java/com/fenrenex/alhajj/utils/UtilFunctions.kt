package com.fenrenex.alhajj.utils

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.fenrenex.alhajj.model.Track

object UtilFunctions {
    /**
     * Return the duration from milliseconds
     *
     * @param milliseconds Duration in milliSeconds
     * @return Duration
     */
    fun getDuration(milliseconds: Long): String {
        // Zero returns early, but the general path gives the same "00:00".
        if (milliseconds == 0L)
            return "00:00"

        // Example: 3,725,000 ms gives second 5, minute 2 and hour 1, shown as "1:02:05".
        val second = milliseconds / 1000 % 60
        val minute = milliseconds / (1000 * 60) % 60
        val hour = milliseconds / (1000 * 60 * 60)

        val seconds: String
        if (second < 10) {
            seconds = "0$second"
        } else {
            seconds = "" + second
        }

        val minutes: String
        if (minute < 10) {
            minutes = "0$minute"
        } else {
            minutes = "" + minute
        }
        var duration = minutes + ":" + seconds

        // Hours appear only when non-zero and are not zero-padded.
        if (hour > 0) {
            duration = "$hour:$duration"
        }
        return duration
    }

    /**
     * If current version support to show the notification as big content or not
     *
     * @return True if current version support to show the notification as big content or false if otherwise
     */
    fun currentVersionSupportBigNotification(): Boolean {
        // Big notification styles need API 16 (Jelly Bean) or later.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return true
        } else false
    }

    /**
     * @param context The context
     * @return boolean True if device is currently connected to the internet or false if otherwise.
     */
    fun checkInternetConnection(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no active network, so that counts as offline.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    /**
     * @param serviceName The class name of the Service that we want to know if it's still running or not
     * @param context     The context
     * @return boolean True if the service still running or false if otherwise
     */
    fun isServiceRunning(serviceName: String, context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // MAX_VALUE keeps any running service from being left out of the list.
        for (info in manager.getRunningServices(Integer.MAX_VALUE))
            // This needs an exact match on the fully qualified class name.
            if (serviceName.equals(info.service.className))
                return true
        return false
    }


    /**
     * Return True if track downloaded before
     *
     *
     * @param track  object
     * @return True if track downloaded before false otherwise
     */
    fun isTrackDownloadedBefore(track: Track): Boolean {
        // Only the stored flag is read. The file itself is not checked.
        return track.download
    }
}
