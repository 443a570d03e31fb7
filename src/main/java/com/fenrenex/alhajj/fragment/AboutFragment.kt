/*
 * Shows the app name and the about text in an alert dialog; OK has no listener, so a click only
 * dismisses the dialog.
 */
package com.fenrenex.alhajj.fragment

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.fenrenex.alhajj.R

class AboutFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_name)
            .setMessage(R.string.about)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
