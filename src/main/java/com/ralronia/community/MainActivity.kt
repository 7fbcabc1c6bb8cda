/*
 * Shows a dialog on launch that asks the user to update, naming the installed version from
 * BuildConfig, and cannot be cancelled. Its button tries to open the update page. If that works,
 * every activity in the task is finished. If no app can take the link, the address is copied and
 * shown while the dialog stays up. The dialog is kept in a field so onDestroy can close it.
 */
package com.ralronia.community

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MainActivity : AppCompatActivity() {

    private var forceUpdateDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        showForceUpdateDialog()
    }

    private fun showForceUpdateDialog() {
        val dialog = MaterialAlertDialogBuilder(this)
            .setTitle(R.string.update_dialog_title)
            .setMessage(getString(R.string.update_dialog_message, BuildConfig.VERSION_NAME))
            .setPositiveButton(R.string.update_dialog_action, null)
            .create()
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Swallow the back key so the dialog cannot be dismissed
        dialog.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        // The button exists only once the dialog is shown. A click listener set on the view
        // replaces the default one, which would close the dialog, so it stays open when opening
        // the page fails.
        dialog.setOnShowListener {
            val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isAllCaps = false
            button.setOnClickListener {
                if (openUpdatePage()) {
                    finishAffinity()
                }
            }
        }
        dialog.show()
        forceUpdateDialog = dialog
    }

    override fun onDestroy() {
        // Closing the dialog before the activity goes keeps its window from outliving the
        // activity.
        forceUpdateDialog?.dismiss()
        super.onDestroy()
    }

    private fun openUpdatePage(): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(UPDATE_URL)).apply {
            // Only activities that accept links from a browser context can match.
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        return try {
            startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(getString(R.string.app_name), UPDATE_URL)
            )
            Toast.makeText(
                this,
                getString(R.string.update_dialog_fallback, UPDATE_URL),
                Toast.LENGTH_LONG
            ).show()
            // Returning false keeps the activity and dialog alive, so the user can tap again.
            false
        }
    }

    companion object {
        private const val UPDATE_URL = "https://updates.example/s/download"
    }
}
