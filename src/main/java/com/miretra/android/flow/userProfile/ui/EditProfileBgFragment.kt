/*
 * Lets the user crop an image inside a dialog and hands the cropped result to a view model for
 * upload. The source Uri and display options arrive as arguments from newInstance and are read in
 * onCreate. Once the view exists, a UCrop fragment is added as a child in fragment_container, and
 * it writes a JPEG to a fixed file in the cache dir. UCrop reports back through onCropFinish: a
 * good output goes to saveImageServer, and an error closes the dialog. The isProfileBgUpdated
 * observer then tells the parent fragment or host context through EditImageCallback, deletes the
 * cached file and removes this fragment.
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
import com.miretra.android.flow.userProfile.vm.UploadProfileBgViewModel
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import java.io.File

class EditProfileBgFragment :
    LWBaseDialogFragment<UploadProfileBgViewModel, FrameStatsBinding>(),
    UCropFragmentCallback {
    companion object {
        val TAG = EditProfileBgFragment::class.java.simpleName

        const val IS_IMAGE_QUALITY_REDUCTION_REQUIRED = "isImageQualityReductionRequired"
        const val BANNER_LIST = "BANNER_LIST"
        const val IS_RECTANGLE_CROP = "IS_RECTANGLE_CROP"
        const val CTA_TEXT = "CTA_TEXT"
        const val BANNER_NO = "BANNER_NO"

        /**
         * Packs every option into the arguments bundle; onCreate reads each key only when it is
         * present.
         */
        fun newInstance(
            sourceUri: Uri,
            isUploadPhoto: Boolean,
            statusBarColor: Int,
            isImageQualityReductionRequired: Boolean,
            isRectangleCrop: Boolean,
            ctaText: String,
            bannerNo: Int,
            bannerList: Array<String>,
        ) = EditProfileBgFragment().apply {
            val args = Bundle()
            args.putParcelable("photo", sourceUri)
            args.putBoolean("is_upload_photo", isUploadPhoto)
            args.putBoolean(getImageQualityReductionRequiredKey(), isImageQualityReductionRequired)
            args.putBoolean(getRectangleCropKey(), isRectangleCrop)
            args.putString(getCtaTextKey(), ctaText)
            args.putInt(getBannerNoKey(), bannerNo)
            args.putStringArray(getBannerListKey(), bannerList)
            // A -1 colour is never stored, so onDestroyView falls back to
            // RemoteConfigManager.headerThemeColor instead of restoring a saved colour.
            if (statusBarColor != -1) args.putInt("status_bar_color", statusBarColor)
            arguments = args
        }

        fun getImageQualityReductionRequiredKey() = IS_IMAGE_QUALITY_REDUCTION_REQUIRED

        fun getRectangleCropKey() = IS_RECTANGLE_CROP

        fun getCtaTextKey() = CTA_TEXT

        fun getBannerNoKey() = BANNER_NO

        fun getBannerListKey() = BANNER_LIST
    }

    /**
     * Stays -1 unless it is set from the arguments; it is passed unchanged to saveImageServer.
     */
    private var bannerNo = -1
    private var isRectangleCrop = false
    private var ctaText: String? = ""
    /**
     * Three empty strings are the default, and they are also used when the stored array is null.
     */
    private var bannerList = arrayOf("", "", "")
    private var mSourceUri: Uri? = null
    private var isUploadImageUrlOnServer = false
    private var mCropFragment: UCropFragment? = null
    /**
     * One fixed name in cacheDir, so each crop overwrites the same file; deleteFile removes it
     * once the view model reports back.
     */
    private val cachedFileName = "tempFile.jpg"
    private var callback: EditImageCallback? = null
    private var needToReduceImageQuality = false

    interface EditImageCallback {
        fun onImageSaved(imageUrl: String)

        fun onCancel()
    }

    /**
     * Sets JPEG output with no bottom controls, no free-style crop, and no frame or grid. The
     * dimmed layer is circular unless isRectangleCrop is set, and the quality is 80 when reduction
     * is requested, otherwise 100.
     */
    private fun advancedConfig(uCrop: UCrop): UCrop {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setCircleDimmedLayer(!isRectangleCrop)
        options.setShowCropFrame(false)
        options.setShowCropGrid(false)
        if (needToReduceImageQuality) options.setCompressionQuality(80) else options.setCompressionQuality(100)
        return uCrop.withOptions(options)
    }

    private fun basisConfig(uCrop: UCrop): UCrop {
        // Locks the crop to a 15:8 ratio; for example, a 1080-wide crop comes out about 576 high.
        // The output is capped at 1080 by 1920.
        val uCropBuilder = uCrop.withAspectRatio(15F, 8F).withMaxResultSize(1080, 1920)
        return uCropBuilder
    }

    /**
     * Deleting a file that does not exist only writes a debug log.
     */
    private fun deleteFile() {
        val f = File(requireContext().cacheDir, cachedFileName)
        if (f.exists()) f.delete() else DebugLog.logDebug(TAG, "<<<<<<, doesnot exist")
    }

    private fun initCroppingView() {
        // The crop is written to the same cache file that deleteFile later removes.
        val destUri = Uri.fromFile(File(requireContext().cacheDir, cachedFileName))
        // The non-null assertion holds because startCropFragment calls this only after checking
        // mSourceUri.
        val uCrop = UCrop.of(mSourceUri!!, destUri)
        // The ratio and size are applied first, then the options, and the resulting builder is
        // turned into the child fragment.
        setupFragment(advancedConfig(basisConfig(uCrop)))
    }

    /**
     * Removes the crop child if it is attached and flushes the parent's pending transactions
     * before this fragment removes itself.
     */
    private fun removeFragmentFromScreen() {
        if (null != mCropFragment && mCropFragment!!.isAdded()) {
            childFragmentManager.beginTransaction().remove(mCropFragment!!).commit()
        }
        parentFragmentManager.executePendingTransactions()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun setOnClickListener(binding: FrameStatsBinding) {
        binding.backButton.setOnClickListener { removeFragmentFromScreen() }
        binding.countText.setOnClickListener {
            // Cropping can start only once the child is attached; cropAndSaveImage writes destUri
            // and ends in onCropFinish.
            if (null != mCropFragment && mCropFragment!!.isAdded()) {
                mCropFragment!!.cropAndSaveImage()
            }
        }
    }

    private fun setupFragment(uCrop: UCrop) {
        // UCrop puts its settings into an Intent, and the Intent's extras become the crop
        // fragment's arguments.
        val intent = uCrop.getIntent(requireContext())
        mCropFragment = uCrop.getFragment(intent.extras)
        val f: UCropFragment? = mCropFragment
        // The child is added under the tag "UCropFragment" into fragment_container, which lives in
        // this fragment's own layout.
        childFragmentManager.beginTransaction().add(R.id.fragment_container, f!!, "UCropFragment").commitAllowingStateLoss()
    }

    private fun startCropFragment() {
        if (mSourceUri != null) {
            initCroppingView()
        } else {
            // With no source image there is nothing to crop, so the dialog removes itself at once.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onActivityIsCreated() {
        super.onActivityIsCreated()
        // Keeps the status bar black while the crop screen is shown; onDestroyView puts a colour
        // back.
        requireActivity().window.statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment that implements the callback wins over the host context; if neither
        // does, attaching fails with IllegalArgumentException.
        if (parentFragment is EditImageCallback) {
            callback = parentFragment as EditImageCallback
        } else if (context is EditImageCallback) {
            callback = context
        } else {
            throw java.lang.IllegalArgumentException("$context must implement EditImageCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each field keeps its default value when its key is missing.
        if (arguments?.containsKey("photo") == true)
            mSourceUri = requireArguments().getParcelable<Uri>("photo")!!
        if (arguments?.containsKey("is_upload_photo")==true)
            isUploadImageUrlOnServer = requireArguments().getBoolean("is_upload_photo")
        if (arguments?.containsKey(IS_IMAGE_QUALITY_REDUCTION_REQUIRED) == true)
            needToReduceImageQuality =
                requireArguments().getBoolean(IS_IMAGE_QUALITY_REDUCTION_REQUIRED)
        if (arguments?.containsKey(IS_RECTANGLE_CROP)==true)
            isRectangleCrop = requireArguments().getBoolean(IS_RECTANGLE_CROP)
        if (arguments?.containsKey(CTA_TEXT)==true)
            ctaText = requireArguments().getString(CTA_TEXT)
        if (arguments?.containsKey(CTA_TEXT)==true)
            bannerNo = requireArguments().getInt(BANNER_NO)
        if (arguments?.containsKey(BANNER_LIST)==true)
            bannerList = requireArguments().getStringArray(BANNER_LIST) ?: arrayOf("", "", "")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FrameStatsBinding>(inflater, R.layout.fragment_edit_image, container, false)
        // The view model and binding are set up before the CTA text and click handlers are
        // attached to the binding.
        setup(this, UploadProfileBgViewModel::class.java, binding)
        configTvChoose(binding)
        setOnClickListener(binding)
        return binding.root
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        // RESULT_OK with an output Uri starts the upload, and a null output closes the dialog.
        // RESULT_ERROR closes it, and any other code is ignored.
        when (result!!.mResultCode) {
            Activity.RESULT_OK -> {
                val resultUri = UCrop.getOutput(result.mResultData)
                resultUri?.let {
                    viewModel.saveImageServer(bannerNo, bannerList, it, isUploadImageUrlOnServer)
                }
                    ?: removeFragmentFromScreen()
            }
            UCrop.RESULT_ERROR -> {
                removeFragmentFromScreen()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the colour passed to newInstance if there was one, otherwise the remote-config
        // header colour.
        if(requireArguments().containsKey("status_bar_color"))
            requireActivity().window.statusBarColor = requireArguments().getInt("status_bar_color")
        else
            requireActivity().window.statusBarColor = RemoteConfigManager.headerThemeColor

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The crop child is added here because its container is part of this fragment's view,
        // which now exists.
        startCropFragment()
    }

    private fun configTvChoose(binding: FrameStatsBinding) {
        // A null ctaText leaves the button with empty text.
        binding.countText.text = ctaText
    }

    /**
     * Tells the base class which analytics screen this dialog is.
     */
    override fun getScreenName(): Screen {
        return Screen.PHOTO_CROPPED_EXPERIMENT
    }

    override fun init() {
        // The pair's first value marks success and its second holds the image URL, which must be
        // non-null on success.
        addObserver(viewModel.isProfileBgUpdated) {
            if (it.first) {
                // On success, nothing happens without a callback, so the dialog stays open and the
                // cached file is kept.
                if (callback != null) {
                    callback?.onImageSaved(it.second!!)
                    deleteFile()
                    removeFragmentFromScreen()
                }
            } else {
                // On failure, the cached file is deleted and the dialog is closed even when no
                // callback is set.
                callback?.onCancel()
                deleteFile()
                removeFragmentFromScreen()
            }
        }
    }

    override fun loadingProgress(isEnable: Boolean) {
    }

    override fun setUpObservers() {
    }
}
