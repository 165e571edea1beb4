/*
 * Dialog screen that shows the user's own QR code and lets them share or save it. onCreateView
 * hands the inflated binding and view model class to setup. onViewCreated then logs the open
 * event, observes viewModel.deeplink and starts loading it, and each non-empty deeplink is drawn
 * as a 210 dp square bitmap into ivQrCode. Sharing and saving both capture ivQrCode itself, so
 * they export whatever the observer last drew. navigatedFrom comes from the fragment arguments and
 * goes into every analytics event.
 */
package com.miretra.android.lwcommonui.view

import analytics.AnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.dialog.binding.BaseImageGridBinding
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.lwcommonui.R
import app.qrcode.analytics.QrCodeOpenedEvent
import remoteconfig.RemoteConfig
import app.init.AppRegistry
import app.dispatch.QrCodeGenerator
import app.common.ShareUtils
import app.common.dpToPx
import app.common.setSafeClickListener
import viewmodel.base.ShareQrCodeViewModel

class ShareSelfQRCodeFragment : LWBaseDialogFragment<ShareQrCodeViewModel, BaseImageGridBinding>() {

    companion object

    /**
     * Read once on first use; a missing argument or bundle gives an empty string.
     */
    val navigatedFrom by lazy {
        arguments?.getString("arg_navigated_from") ?: ""
    }
    /**
     * Null or empty deeplinks are skipped, and a null bitmap from the generator leaves the current
     * image in place.
     */
    private val navigatedFromObserver = Observer<String> { deepLink ->
        if (!deepLink.isNullOrEmpty()) {
            QrCodeGenerator.generateQrCode(
                deepLink,
                dpToPx(requireContext(), 210),
                dpToPx(requireContext(), 210)
            )?.also {
                binding.ivQrCode.setImageBitmap(it)
            }
        }
    }

    override fun getScreenName(): Screen {
        return Screen.QR_CODE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun saveQrCode() {
        val captureBitmap = ShareUtils.captureView(
            binding.ivQrCode, dpToPx(requireContext(), 210), dpToPx(requireContext(), 210)
        )
        // The millisecond timestamp in the file name keeps repeated saves from sharing one name.
        if (ShareUtils.saveBitmapToGallery(captureBitmap, "sampleapp_qr_" + System.currentTimeMillis(),requireContext())) {
            Toast.makeText(requireContext(),"QR Code Saved. Please check the Gallery.",Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(requireContext(),"Oops something went wrong",Toast.LENGTH_SHORT).show()
        }

    }

    private fun bindClickListeners() {
        binding.ivCross.setSafeClickListener { finish() }
        binding.ivShareQr.setSafeClickListener { shareQrCode() }
        binding.tvShareQr.setSafeClickListener { shareQrCode() }

        binding.ivSaveQr.setSafeClickListener { saveQrCode() }
        binding.tvSaveQr.setSafeClickListener { saveQrCode() }
    }

    private fun shareQrCode() {
        val shareText = RemoteConfig.externalInviteShareTexts.qr_code_share_text
        // The "#username" placeholder in the remote text is replaced with the stored first name,
        // or removed if none is stored.
        val sheetText = shareText.replace(
            "#username",
            AppRegistry.mAppPreferences
                .getString("USER_FNAME", "")
        )

        // The share text is the sheet text, a space, then the deeplink; with no deeplink loaded
        // yet it ends in a bare space.
        val deeplink = "$sheetText ${viewModel.deeplink.value ?: ""}"

        val captureBitmap = ShareUtils.captureView(
            binding.ivQrCode, dpToPx(requireContext(), 210), dpToPx(requireContext(), 210)
        )
        // If the image cannot be stored, the method returns here, so neither the share sheet nor
        // the analytics events fire.
        val shareUri =
            ShareUtils.saveQrCode(requireContext(), captureBitmap, false) ?: return
        ShareUtils.shareImage(requireContext(), shareUri, deeplink)

        val shareEventArguments = hashMapOf(
            "navigated_from" to navigatedFrom,
            "type" to "QR Code"
        )

        // Both events get the same argument map.
        AnalyticsTracker.trackEvent("Friend Invited Clicked", shareEventArguments)

        AnalyticsTracker.trackEvent("Friend Invited", shareEventArguments)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<BaseImageGridBinding>(
            inflater, R.layout.share_self_qr_code_layout, container, false
        )
        // viewModel and binding are used from onViewCreated on, so this call has to happen before
        // the view is returned.
        setup(this, ShareQrCodeViewModel::class.java, binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val qrCodeOpenEvent = QrCodeOpenedEvent(
            navigatedFrom = navigatedFrom, self = true
        )
        qrCodeOpenEvent.track()

        // The observer is registered before loading starts, so the loaded deeplink reaches it.
        addObserver(viewModel.deeplink, navigatedFromObserver)
        viewModel.loadSelfQrCodeDeeplink(viewLifecycleOwner)

        bindClickListeners()
    }

    override fun popBackStack(): Boolean {
        // the manager and activity are read first: the pop (with no exit animation) detaches this screen
        val fm = parentFragmentManager
        val activity = requireActivity()
        fm.popBackStackImmediate()
        fm.beginTransaction().remove(this).commit()
        // When one back stack entry remains after the pop, the host activity is finished after 150
        // ms with its transition animation turned off.
        if (fm.backStackEntryCount == 1) {
            Handler().postDelayed({
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }, 150)
        }
        // Returning true reports the back action as handled.
        return true
    }

}
