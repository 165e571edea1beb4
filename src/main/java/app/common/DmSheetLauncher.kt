/*
 * Shows one of two DM bottom sheets chosen by DmSheetType. Each sheet's static source field is set
 * to fid before its instance is created, and the optional bundle becomes its arguments. The intro
 * sheet records a preference after being shown, while the accept/deny sheet logs an analytics
 * popup event before being shown.
 */
package app.common

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.init.AppRegistry
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.miretra.android.lwcommonui.dialogs.DMFirstMessageBottomSheetDialog
import com.miretra.android.lwcommonui.dialogs.DMRequestBottomSheetDialog
import org.koin.core.component.KoinComponent
import java.util.HashMap

class DmSheetLauncher : KoinComponent {

    enum class DmSheetType(val value: Int){
        SHOW_INTRO_SHEET(0),
        SHOW_ACCEPT_DENY_SHEET(1),
    }

    fun showSheet(
        state: DmSheetType,
        fragmentManager: FragmentManager,
        bundle: Bundle?,
        fid: String,
    ) {
        // Branches compare the numeric values, so each enum constant must keep a distinct value.
        if (state.value == DmSheetType.SHOW_INTRO_SHEET.value) {
            DMRequestBottomSheetDialog.source = fid
            val dialogFragment: BottomSheetDialogFragment =
                DMRequestBottomSheetDialog.newInstance()
            bundle?.let { dialogFragment.arguments = it }
            dialogFragment.show(fragmentManager, null)
            // Written only after show has been requested, and only for the intro sheet.
            AppRegistry.mAppPreferences.putBoolean("dm_request_intro", false)
        } else if (state.value == DmSheetType.SHOW_ACCEPT_DENY_SHEET.value) {
            DMFirstMessageBottomSheetDialog.source = fid
            val dialogFragment: BottomSheetDialogFragment =
                DMFirstMessageBottomSheetDialog.newInstance()
            bundle?.let { dialogFragment.arguments = it }
            // Tracked before show, so the event is recorded even if showing later fails.
            trackSheetShown()
            dialogFragment.show(fragmentManager, null)
        }
    }

    private fun trackSheetShown() {
        val eventNameProps = HashMap<String, Any>()
        eventNameProps["type"] = "dm_message_preview"
        eventNameProps["intervention_type"] = "bottom drawer"
        eventNameProps["source"] = "DM"
        AnalyticsTracker.trackEvent(AnalyticsEvent.POPUP_SHOWN.title, eventNameProps)
    }
}
