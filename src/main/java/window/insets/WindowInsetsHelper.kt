/*
 * Prepares an activity window to draw system bar backgrounds and installs an insets listener on a
 * root view that turns system bar insets into that view's margins. setupEdgeToEdge keeps the decor
 * fitting system windows, takes the status bar color from RemoteConfig, resizes for the soft
 * keyboard and gives the root a top margin equal to the status bar height.
 * setupEdgeToEdgeWithColor lets content extend behind the bars, uses the status_bar color resource
 * and keeps the top margin at zero. Content then sits under the status bar while staying clear of
 * the side and bottom bars.
 */
package window.insets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.miretra.android.lwcommonui.R
import remoteconfig.RemoteConfig

class WindowInsetsHelper {

    private companion object {
        private fun applyInsetsWithStatusBar(
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())

            // The root's layout params must be MarginLayoutParams or this cast throws; assigning
            // them back makes the view lay out again. Example: a 63 px status bar and a 126 px
            // navigation bar give top 63, bottom 126, left and right 0.
            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemInsets.left
            mlp.bottomMargin = systemInsets.bottom
            mlp.topMargin = statusInsets.top
            mlp.rightMargin = systemInsets.right
            view.layoutParams = mlp

            // Returning CONSUMED keeps the insets from reaching the root's children, so only these
            // margins account for the bars.
            return WindowInsetsCompat.CONSUMED
        }

        private fun applyInsetsNoTop(
            view: View,
            insets: WindowInsetsCompat,
        ): WindowInsetsCompat {
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val mlp = view.layoutParams as ViewGroup.MarginLayoutParams
            mlp.leftMargin = systemInsets.left
            mlp.bottomMargin = systemInsets.bottom
            mlp.rightMargin = systemInsets.right
            // Top is set to 0 rather than left alone, so any top margin already in the layout
            // params is cleared and the view reaches under the status bar.
            mlp.topMargin = 0
            view.layoutParams = mlp

            return WindowInsetsCompat.CONSUMED
        }
    }

    fun setupEdgeToEdge(
        activity: Activity,
        rootView: View,
    ) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = RemoteConfig.headerColor
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)

        // The listener runs on every insets dispatch, such as after rotation, and recomputes the
        // margins each time.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            applyInsetsWithStatusBar(view, insets)
        }
    }

    fun setupEdgeToEdgeWithColor(
        activity: Activity,
        rootView: View,
    ) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = ContextCompat.getColor(
            activity,
            R.color.status_bar,
        )
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
            applyInsetsNoTop(view, insets)
        }
    }
}
