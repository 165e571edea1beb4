/*
 * Crops an image given by URI inside a dialog fragment and sends the cropped file to a view model
 * for saving. newInstance packs the options into arguments, and onCreate copies them into fields.
 * onViewCreated embeds a UCrop fragment in a child container. The confirm text triggers
 * cropAndSaveImage, UCrop calls back onCropFinish, and the output URI goes to saveImageServer. The
 * isProfilePicUpdated observer then reports to the EditImageCallback resolved in onAttach, deletes
 * the cache file and closes the screen. onDestroyView restores the status bar color.
 */
package com.miretra.android.flow.userProfile.ui

import analytics.Screen
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding3.FrameStatsBinding
import app.dispatch.DebugLog
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.flow.userProfile.vm.UploadProfilePictureViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import java.io.File

class EditProfilePictureFragment :
    LWBaseDialogFragment<UploadProfilePictureViewModel, FrameStatsBinding>(), UCropFragmentCallback {

    companion object {
        private val TAG = EditProfilePictureFragment::class.java.simpleName
        private val IS_IMAGE_QUALITY_REDUCTION_REQUIRED = "isImageQualityReductionRequired"
        private val IS_RECTANGLE_CROP = "IS_RECTANGLE_CROP"
        private val CTA_TEXT = "CTA_TEXT"

        fun getTag(): String {
            return TAG
        }

        fun getImageQualityReductionKey(): String {
            return IS_IMAGE_QUALITY_REDUCTION_REQUIRED
        }

        fun getRectangleCropKey(): String {
            return IS_RECTANGLE_CROP
        }
        fun getCtaTextKey(): String {
            return CTA_TEXT
        }

        /**
         * A statusBarColor of -1 means no color is stored. onDestroyView then falls back to
         * RemoteConfigManager.headerThemeColor.
         */
        fun newInstance(
            sourceUri: Uri,
            isUploadPhoto: Boolean,
            statusBarColor: Int = -1,
            needToReduceImageQuality: Boolean = true,
                        isRectangleCrop: Boolean = false,
            ctaText: String = "SET PROFILE"
        ): EditProfilePictureFragment {
            val fragment = EditProfilePictureFragment()
            val args = Bundle()
            args.putParcelable("photo", sourceUri)
            args.putBoolean("is_upload_photo", isUploadPhoto)
            args.putBoolean(getImageQualityReductionKey(), needToReduceImageQuality)
            args.putBoolean(getRectangleCropKey(), isRectangleCrop)
            args.putString(getCtaTextKey(), ctaText)

            // Only this key is conditional, because onDestroyView decides the restore color by
            // checking containsKey on it.
            if (statusBarColor != -1) args.putInt("status_bar_color", statusBarColor)

            fragment.arguments = args
            return fragment
        }
    }

    private var mCropFragment: UCropFragment? = null
    private var mSourceUri: Uri? = null
    /**
     * Passed through unchanged as the second argument of saveImageServer.
     */
    private var isUploadImageUrlOnServer = false
    private var callback: EditImageCallback? = null
    private var needToReduceImageQuality = false
    private var isRectangleCrop = false
    private var ctaText: String? = ""

    /**
     * One fixed name in cacheDir is shared by the crop destination in initCroppingView and by
     * deleteFile, so each crop overwrites the previous output.
     */
    private val cachedFileName = "tempFile.jpg"

    override fun init() {
        // The observed pair carries a success flag in first and the result URI string in second;
        // second is force-unwrapped on success.
        addObserver(viewModel.isProfilePicUpdated) {

            if (it.first) {
                // The screen is only closed on success when a callback is attached
                callback?.let { editImageCallback ->
                    editImageCallback.onSuccess(it.second!!)
                    deleteFile()
                    removeFragmentFromScreen()
                }
            } else {
                // On failure the cache file is deleted and the screen closes even when no callback
                // is set, unlike the success branch.
                callback?.onError()
                deleteFile()
                removeFragmentFromScreen()
            }
        }
    }

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.black)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callback takes precedence over the host activity.
        // If neither does, attaching throws, so callback is set for every attached instance.
        when {
            parentFragment is EditImageCallback ->
                callback = parentFragment as EditImageCallback

            context is EditImageCallback -> callback = context

            else -> throw IllegalArgumentException("$context must implement EditImageCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key leaves the field default. A missing photo keeps mSourceUri null, which
        // startCropFragment treats by removing this fragment. A key present with a null value
        // throws here.
        if (arguments?.containsKey("photo") == true)
            mSourceUri = requireArguments().getParcelable<Uri>("photo")!!


        if (arguments?.containsKey("is_upload_photo") == true)
            isUploadImageUrlOnServer = requireArguments().getBoolean("is_upload_photo")


        if (arguments?.containsKey(IS_IMAGE_QUALITY_REDUCTION_REQUIRED) == true)
            needToReduceImageQuality = requireArguments().getBoolean(IS_IMAGE_QUALITY_REDUCTION_REQUIRED)

        if (arguments?.containsKey(IS_RECTANGLE_CROP) == true)
            isRectangleCrop = requireArguments().getBoolean(IS_RECTANGLE_CROP)

        if (arguments?.containsKey(CTA_TEXT) == true)
            ctaText = requireArguments().getString(CTA_TEXT)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // configTvChoose runs after onCreate, so ctaText already holds the argument value or the
        // newInstance default.
        val binding = DataBindingUtil.inflate<FrameStatsBinding>(inflater, R.layout.fragment_edit_image, container, false)

        setup(this, UploadProfilePictureViewModel::class.java, binding)

        configTvChoose(binding)

        setOnClickListener(binding)

        return binding.root
    }

    // square aspect ratio and maximum output size
    private fun basisConfig(uCrop: UCrop) = uCrop.withAspectRatio(1f, 1f).withMaxResultSize(1080, 1920)

    /**
     * The circular dimmed overlay is shown unless a rectangle crop was requested. JPEG quality is
     * 80 when reduction is asked for, which is the newInstance default, and 100 otherwise.
     */
    private fun advancedConfig(uCrop: UCrop) = uCrop.withOptions(
        UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setHideBottomControls(true)
            setFreeStyleCropEnabled(false)
            setCircleDimmedLayer(!isRectangleCrop)
            setShowCropFrame(false)
            setShowCropGrid(false)
            if(needToReduceImageQuality) {
                setCompressionQuality(80)
            }else{
                setCompressionQuality(100)
            }

        }
    )

    /**
     * Source and destination go into UCrop.of, then the chain applies aspect ratio and size, then
     * options, and finally embeds the fragment. The !! relies on startCropFragment having checked
     * mSourceUri.
     */
    private fun initCroppingView() {

        UCrop.of(
            mSourceUri!!,
            Uri.fromFile(File(requireContext().cacheDir, cachedFileName))
        )
            .run(::basisConfig)
            .run(::advancedConfig)
            .run(::setupFragment)

    }

    /**
     * A missing file is only logged, so calling this twice or before any crop is harmless.
     */
    private fun deleteFile() {
        val file = File(requireContext().cacheDir, cachedFileName)
        if (file.exists()){
            file.delete()
        } else {
            DebugLog.logDebug(TAG, "<<<<<<, doesnot exist")
        }
    }

    /**
     * The child crop fragment is removed first, and only if it is added. The parent's back stack
     * is then popped synchronously. Finally this fragment is removed by an explicit transaction.
     */
    private fun removeFragmentFromScreen() {
        if (null != mCropFragment && mCropFragment!!.isAdded) {
            childFragmentManager.beginTransaction().remove(mCropFragment!!).commit()
        }
        // Popping its back-stack entry detaches this fragment, so the manager is taken first.
        val manager = parentFragmentManager
        manager.popBackStackImmediate()
        manager.beginTransaction().remove(this).commit()

    }

    private fun setOnClickListener(binding: FrameStatsBinding) {
        binding.closeButton.setOnClickListener { removeFragmentFromScreen() }
        // countText acts as the confirm control. Taps before the crop fragment is added do
        // nothing. A successful crop reaches onCropFinish asynchronously.
        binding.countText.setOnClickListener {
            if (null != mCropFragment && mCropFragment!!.isAdded)
                mCropFragment!!.cropAndSaveImage()
        }
    }

    /**
     * The extras of UCrop's intent carry the source, destination and options into the fragment.
     * The reference is kept for cropping and later removal.
     */
    private fun setupFragment(uCrop: UCrop) = uCrop.getFragment(uCrop.getIntent(requireContext()).extras).also {
        mCropFragment = it
        childFragmentManager.beginTransaction().add(R.id.fragment_container, it, "UCropFragment").commit()
    }

    /**
     * Without a source the fragment removes itself directly, skipping the back-stack pop done in
     * removeFragmentFromScreen.
     */
    private fun startCropFragment() {
        if (mSourceUri != null) {
            initCroppingView()
        } else
            parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startCropFragment()
    }

    override fun loadingProgress(isInProgress: Boolean) {

    }


    private fun configTvChoose(binding: FrameStatsBinding) {
        binding.countText.text = ctaText
    }


    override fun setUpObservers() {

    }

    override fun getScreenName() = Screen.PHOTO_CROPPED_EXPERIMENT

    /**
     * On RESULT_OK with an output URI, the screen stays open until the view model's result reaches
     * the observer. A null output or RESULT_ERROR closes it without notifying the callback, and
     * other result codes are ignored.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        when (result!!.mResultCode) {
            Activity.RESULT_OK -> {
                UCrop.getOutput(result.mResultData)?.run {
                    viewModel.saveImageServer(this, isUploadImageUrlOnServer)
                } ?: run { removeFragmentFromScreen() }
            }
            UCrop.RESULT_ERROR -> removeFragmentFromScreen()
        }
    }

    /**
     * The color set to black in onActivityIsCreated is replaced by the caller's color when one was
     * passed, or else by the remote-config header color.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (requireArguments().containsKey("status_bar_color"))
            requireActivity().window.statusBarColor =
                requireArguments().getInt("status_bar_color")
        else
            requireActivity().window.statusBarColor =
                RemoteConfigManager.headerThemeColor

    }

    /**
     * onSuccess receives the second value of the view model's result pair; onError receives
     * nothing.
     */
    interface EditImageCallback {
        fun onError()
        fun onSuccess(imageUri: String?)
    }

}
