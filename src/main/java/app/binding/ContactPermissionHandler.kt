/*
 * Runs the READ_CONTACTS permission flow from a fragment. It shows either an optional
 * remote-config dialog or the system prompt directly, then records the result on the server, in
 * preferences and in LiveData. registerLaunchers must run before any request, because both
 * launchers are lateinit and requestContactPermission launches one. A request made while the
 * permission is missing stores the caller's scope and error handler. The system result then comes
 * back through the PermissionCallback overrides, which use those stored values to update the
 * server and later enqueue a contact sync. Observers read getPermissionState and
 * getContactPermissionLoading to follow the outcome.
 */
package app.binding

import analytics.NativePopupActionClickedEvent
import analytics.NativePopupShownEvent
import analytics.Screen
import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events3.EnableContactsPopupClickedEvent
import app.analytics.events3.EnableContactsPopupShownEvent
import app.analytics.profile.AmbassadorProfileFields as AnalyticsTracker
import app.analytics4.PrivacyPolicyClickedEvent
import app.contactsync.ContactSyncScheduler
import app.image.PermissionHelper
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.appdata.dto.response.clubs.UpdateUserResponseNewModel
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.data.model.permission.PermissionResult
import com.miretra.android.data.model.user.request.UpdateUserRequest
import com.miretra.android.interfaces.ContactPermissionBottomSheetCallback
import com.miretra.android.lwcommonui.model.CommonDialogModel
import com.miretra.android.lwcommonui.view.CommonDialog
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.miretra.android.lwcommonui.view.ListDialog
import com.miretra.android.lwcommonui.webview.ui.WebViewFragment
import com.miretra.android.repository.UserRepo
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Handles contact permission logic triggered from UI actions.
 *
 * Responsibilities:
 * - Checks if contact permission is already granted.
 * - Performs first-time or re-permission flows.
 * - Responds to user actions like tapping a CTA or button.
 * - Manages the bottom sheet UI for permission requests.
 * - Updates contact permission status on server and local prefs upon grant.
 *
 * Note:
 * - Does not directly sync contacts. Delegates that to [ContactSyncScheduler].
 */

class ContactPermissionHandler constructor(
    private val userRepo: UserRepo,
    private val appPrefs: AppPrefs,
    private val commonPeriodicTask: ContactSyncScheduler,
    private val appContext: Context,
    private val permissionsUtil: PermissionHelper,
    private val remoteConfig: RemoteConfigManager,
) : PermissionHelper.PermissionCallback {

    /**
     * Inputs for one permission request. fragment is needed only for the dialog path. Without it,
     * or without remote-config dialog text, the request silently does nothing.
     */
    data class ContactsPermissionData(
        val coroutineScope: CoroutineScope,
        val isShowContactPermissionBottomSheet: Boolean = false,
        val fragment: Fragment? = null,
        val eventData: ContactPermissionEventData? = null,
        val bottomSheetCallback: ContactPermissionBottomSheetCallback? = null,
        val onError: (Throwable) -> Unit
    )

    data class ContactPermissionEventData(
        val navigatedFrom: Screen
    )

    /**
     * Assigned only in registerLaunchers. Using this or the settings launcher earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contactsPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var contactsSettingsLauncher: ActivityResultLauncher<Intent>
    /**
     * Held weakly, so a cancelled or discarded caller scope is not kept alive. If it has been
     * collected by the time the system result arrives, the grant is not sent to the server.
     */
    private var coroutineScopeRef: WeakReference<CoroutineScope>? = null
    private val tag = ContactsPermissionData::class.java.simpleName
    /**
     * The first value is true only when the server update returned a response. The second holds
     * that response, or null on failure or denial.
     */
    private val permissionLiveData = MutableLiveData<Pair<Boolean, UpdateUserResponseNewModel?>>()
    private val contactPermissionLoading = MutableLiveData<Boolean>()
    private var errorHandler: ((Throwable) -> Unit)? = null
    /**
     * Stays DAILY until the first onPermissionRequest call. After that it keeps the last caller's
     * screen for the grant and deny analytics events.
     */
    private var currentScreen: Screen = Screen.DAILY

    fun isContactPermissionGranted(): Boolean {
        // Both checks must pass: the OS grant and the locally stored server result. A granted OS
        // permission whose server update never succeeded still reports false.
        return if (!hasPermission(Manifest.permission.READ_CONTACTS, appContext)) false
        else appPrefs.getBoolean("is_contact_app_permission_on", false)
    }

    /**
     * Registers permission and settings launchers with rationale handling.
     */
    fun registerLaunchers(fragment: Fragment) {
        // The rationale flag is captured once, at registration time. Later changes are not
        // reflected until registerLaunchers is called again.
        val rationaleMap = mutableMapOf(
            Manifest.permission.READ_CONTACTS to
                    fragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
        )
        permissionsUtil.setRationaleMap(rationaleMap)

        // The settings launcher is created first because the permission launcher takes it as an
        // argument. Both registrations go through the fragment's activity-result registry, which
        // only accepts them before the fragment is started.
        contactsSettingsLauncher = permissionsUtil.registerFragmentSettingsLauncher(
            fragment, this, Manifest.permission.READ_CONTACTS
        )

        contactsPermissionLauncher = permissionsUtil.registerPermissionLauncher(
            fragment, this, contactsSettingsLauncher, Manifest.permission.READ_CONTACTS
        )
    }

    /**
     * Entry point for initiating contact permission flow.
     */
    fun onPermissionRequest(data: ContactsPermissionData) {
        // Takes the caller's screen for analytics, or Screen.NA when no event data is given.
        currentScreen = data.eventData?.navigatedFrom ?: Screen.NA

        // The dialog path defers the system prompt until its primary button is tapped. The direct
        // path logs the native popup as shown and prompts immediately.
        if (data.isShowContactPermissionBottomSheet) {
            showBottomSheet(data)
        } else {
            NativePopupShownEvent(
                "contact_permission",
                currentScreen
            ).track()

            requestContactPermission(data.coroutineScope, data.onError)
        }
    }

    /**
     * Displays the bottom sheet prompting for contact permission.
     */
    private fun showBottomSheet(data: ContactsPermissionData) {
        val fragment = data.fragment ?: return
        val remoteConfigText = remoteConfig.getConnectContactsDialogText() ?: return
        // Example: subtitle "Sync your contacts" gives "Sync your contacts (Privacy Policy).". If
        // the subtitle already contains "Privacy Policy", indexOf finds that earlier occurrence
        // and underlines it instead.
        val titleTextStr = remoteConfigText.subtitle + " (Privacy Policy)."

        val spannable = SpannableString(titleTextStr)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPrivacyPolicyDialog(fragment)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }
        }

        // The search cannot return -1, because the phrase was just appended. The span covers
        // exactly the 14 characters of "Privacy Policy".
        val privacyPolicyIndex = titleTextStr.indexOf("Privacy Policy")
        if (privacyPolicyIndex != -1) {
            spannable.setSpan(
                clickSpan,
                privacyPolicyIndex,
                privacyPolicyIndex + "Privacy Policy".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val uiData = CommonDialogModel(
            null,
            remoteConfigText.title,
            "",
            remoteConfigText.cta1,
            remoteConfigText.cta2 ?: "",
            null,
            "contact_permission_dialog",
            spannableMessage = spannable
        )

        CommonDialog.newInstance(uiData).apply {
            show(fragment.childFragmentManager, this@ContactPermissionHandler.tag)

            EnableContactsPopupShownEvent(data.eventData?.navigatedFrom ?: Screen.NA).track()

            // The dialog is dismissed before the callback runs. The model's cancel or handler text
            // is passed on and logged as the action the user clicked.
            setCancelListener {
                this.dismiss()
                handleSecondaryCta(data, uiData.cancel)
            }

            setHandlerListener {
                this.dismiss()
                handlePrimaryCta(data, uiData.handler)
            }

            setDialogCallback(object : ListDialog.DismissListener {
                // The bottom-sheet dismiss callback fires only when the dialog reports a real
                // dismissal (true).
                override fun onDialogDismissed(isDismiss: Boolean) {
                    if (isDismiss) notifyBottomSheetDismiss(data)
                }
            })
        }
    }

    private fun showPrivacyPolicyDialog(frag: Fragment) {
        PrivacyPolicyClickedEvent(Screen.ENABLE_CONTACTS_POPUP.screenName).track()
        // The click is tracked even when the link is null or blank. In that case no web view
        // opens.
        RemoteConfigManager.privacyLink?.takeIf { it.isNotBlank() }?.let {
            val webFragment = WebViewFragment.newInstance(it)
            LWMasterDialogFragment.showFragmentAsDialog(frag.childFragmentManager, webFragment)
        }
    }

    private fun handleSecondaryCta(data: ContactsPermissionData, nativeAct: String) {
        data.bottomSheetCallback?.onContactPermissionBottomSheetSecondCtaClicked()
        EnableContactsPopupClickedEvent((data.eventData?.navigatedFrom ?: Screen.NA), nativeAct).track()
    }

    /**
     * The native popup event is tracked only when the caller supplied event data. The click event
     * falls back to Screen.NA.
     */
    private fun handlePrimaryCta(data: ContactsPermissionData, nativeAct: String) {
        data.eventData?.navigatedFrom?.let {
            NativePopupShownEvent("contact_permission", it).track()
        }

        requestContactPermission(data.coroutineScope, data.onError)

        EnableContactsPopupClickedEvent(data.eventData?.navigatedFrom ?: Screen.NA, nativeAct).track()
    }

    /**
     * Requests runtime READ_CONTACTS permission if not already granted.
     */
    private fun requestContactPermission(coroutineScope: CoroutineScope, onError: (Throwable) -> Unit) {
        // If the permission is already granted, the system prompt is skipped and the server is
        // told true right away. The result then arrives only through
        // updateContactPermissionOnServer, not through onPermissionGranted.
        if (hasPermission(Manifest.permission.READ_CONTACTS, appContext)) {
            coroutineScope.launch {
                updateContactPermissionOnServer(true, onError)
            }
        } else {
            // These two fields are set only here. onPermissionGranted ignores results until a
            // request from this path has stored them.
            coroutineScopeRef = WeakReference(coroutineScope)
            errorHandler = onError
            contactsPermissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }
    }

    /**
     * Updates contact permission state on backend and cancels periodic contact sync when not granted.
     */
    suspend fun updateContactPermissionOnServer(isGranted: Boolean, onError: (Throwable) -> Unit) {
        // Loading is set with postValue, so it can be called from any thread. It is reset to false
        // at the end on both the success and the null-response paths.
        contactPermissionLoading.postValue(true)
        val newPermission = PermissionResult(contacts = isGranted)
        val request = UpdateUserRequest(
            null,
            null,
            AppUtils.getCleverTapId(),
            null,
            null,
            null,
            newPermission
        )
        // A null response counts as failure and posts false to null. onError is passed through to
        // the repository.
        userRepo.updateUserProfile(request, onError)?.let {
            // The stored flag comes from the server's reply, not from isGranted, so the preference
            // reflects what the backend accepted.
            AppPrefs.put("is_contact_app_permission_on", it.permissions.contacts)

            // Sync is cancelled only on a revoke request. Granting leaves scheduling to
            // onPermissionGranted.
            if (!isGranted) {
                commonPeriodicTask.cancelSync()
            }

            permissionLiveData.value = true to it
            AnalyticsTracker().sendProperties()
        } ?: run {
            permissionLiveData.value = false to null
        }

        contactPermissionLoading.postValue(false)
    }

    private fun notifyBottomSheetDismiss(data: ContactsPermissionData?) {
        data?.bottomSheetCallback?.onContactPermissionBottomSheetDismiss()
    }

    /**
     * Unregisters permission and settings launchers.
     */
    fun unregisterLaunchers() {
        contactsSettingsLauncher.unregister()
        contactsPermissionLauncher.unregister()
    }

    /**
     * Triggers [ContactSyncScheduler.enqueueSync] after the contact permission is granted.
     */
    private fun stopCommonPeriodicTask() {
        // Enqueues a contact sync job on the scheduler.
        ContactSyncScheduler.enqueueSync()
    }

    /**
     * Called when permission is granted from the system dialog.
     */
    override fun onPermissionGranted(permission: String, isGranted: Boolean) {
        if (permission == Manifest.permission.READ_CONTACTS) {
            // Skips results that arrive without a stored scope and handler, for example a grant
            // that did not start from requestContactPermission.
            if (coroutineScopeRef == null || errorHandler == null) return

            NativePopupActionClickedEvent("contact_permission",
                "Allow",
                currentScreen
            ).track()

            val coroutineScope = coroutineScopeRef?.get()
            if (coroutineScope != null) {
                // The order inside the coroutine is fixed: the server update finishes first, then
                // there is a 5-second delay, then the sync is enqueued. If the scope is cancelled
                // during the delay, no sync is queued.
                coroutineScope.launch {
                    updateContactPermissionOnServer(true, errorHandler!!)
                    delay(5000L)
                    stopCommonPeriodicTask()
                }
            }
        }
    }

    /**
     * Called when permission is requested.
     */
    override fun onPermissionRequested(permission: String) {
        // No-op
    }

    /**
     * Called when permission is denied by the user.
     */
    override fun onPermissionDenied(permission: String) {
        // A denial is only logged and published as false to null. Neither the server nor the
        // preferences are changed.
        NativePopupActionClickedEvent("contact_permission",
            "Dismiss",
            currentScreen
        ).track()
        permissionLiveData.value = false to null
    }

    fun getPermissionState(): LiveData<Pair<Boolean, UpdateUserResponseNewModel?>> = permissionLiveData
    fun getContactPermissionLoading(): LiveData<Boolean> = contactPermissionLoading
}
