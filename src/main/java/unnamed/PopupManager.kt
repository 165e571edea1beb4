/*
 * Queues startup popups by priority and shows them one after another, and also offers direct
 * helpers that open single dialogs or bottom sheets on a given FragmentManager. Callers enqueue
 * PopupType entries and then call showNext; the highest priority entry is shown first. Ambassador
 * dialogs drop their entry only when their dismissal callback runs and then continue the chain.
 * The contacts entry only flips an observable flag and moves on. The location entry ends the
 * chain, so a later showNext call is needed for anything left.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import app.binding.AppUtils
import app.binding.JourneyTaskType
import org.koin.core.component.KoinComponent
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.dto.response.Cta
import com.miretra.android.appdata.dto.response.user.UserPopupDetailsResponse
import com.miretra.android.dialog.ambassador.AmbassadorGreetingDialog
import com.miretra.android.dialog.dm.DMDeclinedBottomSheetDialog
import com.miretra.android.dialog.dm.DMDisableBottomSheetDialog
import com.miretra.android.dialog.dm.DMEnableBottomSheetDialog
import com.miretra.android.dialog.dm.DMRestrictedBottomSheetDialog
import com.miretra.android.flow.common.LocationFlowNavigator
import com.miretra.android.lwcommonui.dialogs.DMViolationBottomSheetDialog
import com.miretra.android.lwcore.model.AmbassadorModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.lwcore.model.UserProfileModel

class PopupManager: KoinComponent {

    /**
     * Class contains methods to display required popup in proper order
     */

    val contactsPermission = ObservableValue(false)
    /**
     * Kept sorted by ascending priority after each enqueue, so the next popup to show is always
     * the last element.
     */
    private val pendingDialogs = arrayListOf<PopupType>()

    private val flowHelperLazy = lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<LocationFlowNavigator>(LocationFlowNavigator::class, null, null)
    }
    private val flowHelper by flowHelperLazy

    /**
     * Payload is a var on a shared enum constant, so it persists across calls and every queued
     * copy of the same type sees the same value; the AMBASSADOR branch below reads it as a
     * UserPopupDetailsResponse.
     */
    enum class PopupType(var priority: Int, var payload: Any? = null) {
        AMBASSADOR(0), SUPER_AMBASSADOR(1),
        LOCATION_PERMISSION(2), CONTACTS_PERMISSION(3)
    }

    /**
     * Duplicates are kept. With entries AMBASSADOR, CONTACTS_PERMISSION and LOCATION_PERMISSION
     * the list becomes AMBASSADOR(0), LOCATION_PERMISSION(2), CONTACTS_PERMISSION(3).
     */
    fun enqueue(dialog: PopupType) {
        pendingDialogs.add(dialog)
        if (pendingDialogs.size > 1)
            pendingDialogs.sortWith(compareBy { it.priority })
    }

    /**
     * Tracing that list: CONTACTS_PERMISSION is taken, sets the flag, is removed and recurses;
     * LOCATION_PERMISSION is removed and its bottom sheet opens, and the chain stops there with
     * AMBASSADOR still queued. An empty list does nothing.
     */
    fun showNext(fragmentManager: FragmentManager) {
        if (pendingDialogs.size > 0) {
            // The list is sorted by ascending priority, so the last entry goes first
            val dialog = pendingDialogs.last()
            when (dialog) {
                PopupType.AMBASSADOR -> {
                    val ambassadorPopupData =
                        dialog.payload as UserPopupDetailsResponse
                    AmbassadorGreetingDialog.show(
                        fragmentManager, ambassadorPopupData, false
                    ) {
                        // Removal waits for the dialog's callback, so calling showNext again while
                        // this dialog is open would pick the same entry.
                        pendingDialogs.removeLast()
                        showNext(fragmentManager)
                    }
                }
                PopupType.LOCATION_PERMISSION -> {
                    // Removed before opening the sheet, and no showNext follows, so remaining
                    // entries wait for the next explicit call.
                    pendingDialogs.removeLast()
                    flowHelper.showBottomSheet(
                        LocationFlowNavigator.BottomSheetType.SHOW_LOCATE_ME_BOTTOMSHEET_OLD_USER,
                        fragmentManager
                    )
                }

                PopupType.CONTACTS_PERMISSION -> {
                    // Observers of this flag are expected to request the permission; the queue
                    // continues at once without waiting for them.
                    contactsPermission.setValue(true)
                    pendingDialogs.removeLast()
                    showNext(fragmentManager)
                }

                PopupType.SUPER_AMBASSADOR -> {
                    // If either remote config value is missing the method returns with this entry
                    // still last in the list, so every later showNext stops here too.
                    val superAmbassadorData =
                        RemoteConfigManager.superAmbassadorGreeting ?: return
                    val superAmbassadorConstants =
                        RemoteConfigManager.superAmbassadorConstants ?: return
                    // The user's current profile is reused, with its ambassador field replaced by
                    // the remote config label and image, both for label and type.
                    val userProfileModel = AppUtils.getUserProfileModel()
                    userProfileModel.ambassador =
                        AmbassadorModel(
                            label = superAmbassadorConstants.superAmbassadorLabel,
                            imageURL = superAmbassadorConstants.superAmbassadorImagePath,
                            type = superAmbassadorConstants.superAmbassadorLabel
                        )

                    val data = UserPopupDetailsResponse.Data(
                        profile = userProfileModel,
                        title = superAmbassadorData.title,
                        discription = superAmbassadorData.description,
                        cta = superAmbassadorData.cta,
                    )

                    val response = UserPopupDetailsResponse(data = data)
                    AmbassadorGreetingDialog.show(
                        fragmentManager, response, true
                    ) {
                        pendingDialogs.removeLast()
                        showNext(fragmentManager)
                    }

                }
            }
        }
    }

    fun showQuestionPublicShare(
        fragmentManager: FragmentManager,
        template: BlankGeneralModel,
        isFromProfile: Boolean,
        theme: String
    ) {
        val dialog = QuestionPublicShareDialog.newInstance(
            template,
            isFromProfile,
            theme
        )
        dialog.show(fragmentManager, QuestionPublicShareDialog.TAG)
    }

    fun showRatingDialog(fragmentManager: FragmentManager) {
        RatingBottomDialog.show(fragmentManager)
    }

    fun showCheckListAchievement(
        fragmentManager: FragmentManager,
        progress: Int,
        title: String,
        subTitle: String,
        cta: Cta,
        type : JourneyTaskType
    ) {
        val dialog =
            CheckListAchievementBottomDialog.newInstance(
                progress,
                title,
                subTitle,
                cta,
                type
            )
        dialog.show(fragmentManager, CheckListAchievementBottomDialog.TAG)
    }

    fun showLowRatingDialog(rating: Int, fragmentManager: FragmentManager) {
        LowRatingDialog.show(fragmentManager, rating.toFloat())
    }

    fun showHighRatingDialog(rating: Int, fragmentManager: FragmentManager) {
        HighRatingDialog.showDialog(fragmentManager, rating.toFloat())
    }

    fun showRestrictedDialog(fragmentManager: FragmentManager, userProfileModel: UserProfileModel) {
        val dialog =
            DMRestrictedBottomSheetDialog.newInstance(userProfileModel)
        // Opens the restricted bottom sheet for the given profile under a fixed fragment tag, like
        // the other direct helpers below.
        dialog.show(fragmentManager, "DMRestrictedBottomSheetDialog")
    }

    fun showViolationDialog(fragmentManager: FragmentManager) {
        val dialog =
            DMViolationBottomSheetDialog.newInstance()
        dialog.show(fragmentManager, "DMViolationBottomSheetDialog")
    }

    fun showDeclinedDialog(fragmentManager: FragmentManager) {
        val dialog =
            DMDeclinedBottomSheetDialog.newInstance()
        dialog.show(fragmentManager, "DMRestrictedBottomSheetDialog")
    }

    fun showDisableDialog(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
        val dialog =
            DMDisableBottomSheetDialog.newInstance(callback)
        dialog.show(fragmentManager, "DMDisableBottomSheetDialog")
    }

    fun showEnableDialog(fragmentManager: FragmentManager, callback: (Boolean) -> Unit) {
        val dialog =
            DMEnableBottomSheetDialog.newInstance(callback)
        dialog.show(fragmentManager, "DMEnableBottomSheetDialog")
    }

}
