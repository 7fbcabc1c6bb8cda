/*
 * Robolectric tests for MainActivity's update prompt. JUnit makes a new instance per test, so each
 * test starts a fresh activity and takes the latest AlertDialog and its positive button. The tests
 * check the button label, that Back leaves the dialog up, that recreation shows a new dialog, and
 * what the button does with and without an app to open the link.
 */
package com.ralronia.community

import android.content.ClipboardManager
import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Both the opened intent and the copied clip are compared with this exact link.
     */
    private val url = "https://updates.example/s/download"
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    /**
     * Initializers run in declaration order, so setup() has already shown the dialog here.
     */
    private val dialog = ShadowDialog.getLatestDialog() as AlertDialog
    private val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)

    @Test
    fun launch() {
        assertEquals("Update now", button.text)
        assertFalse(button.isAllCaps)
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("2.1.0"))
        // A down and up pair makes one full Back press, which must not dismiss the dialog.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(dialog.isShowing)
    }

    @Test
    fun rotateKeepsOneDialog() {
        controller.recreate()
        // This reference still points to the destroyed instance's dialog.
        assertFalse(dialog.isShowing)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun updateOpensPage() {
        button.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(url, intent.dataString)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun updateWithoutBrowserCopiesLink() {
        // With checking on, starting an activity that nothing resolves fails, so the click takes
        // the copy-and-toast path.
        shadowOf(activity.application).checkActivities(true)
        button.performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(url, clipboard.primaryClip!!.getItemAt(0).text)
        assertTrue(ShadowToast.getTextOfLatestToast().contains(url))
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
    }
}
