/*
 * Extension functions that check whether this app may draw over other apps and open the system
 * screen where that permission is granted.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

fun Context.canDrawOverlays(): Boolean =
    Settings.canDrawOverlays(this)

fun Context.openOverlaySettings() {
    // The package URI opens the permission screen on this app's entry.
    startActivity(
        Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:$packageName")
        )
    )
}
