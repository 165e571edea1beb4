package com.miretra.android.lwcore.photo.ui

import analytics.Screen
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.analytics.events5.PhotoEditedEvent
import app.config2.DrawableIds
import app.config2.IdRes
import app.config2.R
import app.databinding.FrameImagesBinding
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import java.io.File

class EditPostPhotoFragment : LWMasterDialogFragment(), UCropFragmentCallback {

    companion object {
        fun getTag() = TAG

        private val TAG = EditPostPhotoFragment::class.java.simpleName

        /**
         * newInstance always stores both sizes, so basisConfig will always apply the aspect ratio
         * to a fragment created here.
         */
        fun newInstance(sourceUri: Uri, imageWidth: Float, imageHeight: Float): EditPostPhotoFragment {
            val fragment = EditPostPhotoFragment()
            val bundle = Bundle()
            bundle.putParcelable("photo", sourceUri)
            bundle.putFloat("imageWidth", imageWidth)
            bundle.putFloat("imageHeight", imageHeight)
            fragment.arguments = bundle
            return fragment
        }
    }

    interface EditPostPhotoCallback {
        fun onPhotoEdited(uri: Uri)
    }

    private var cropFragment: UCropFragment? = null
    private var callback: EditPostPhotoCallback? = null
    private var sourceUri: Uri? = null
    /**
     * The name is fixed when the instance is created, so every crop made by this instance writes
     * to the same cache file.
     */
    private val tempFileName = "tempFile_${System.currentTimeMillis()}.jpg"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A parent fragment that implements the callback wins over the host context. If neither
        // implements it, attaching fails at once.
        callback = if (parentFragment is EditPostPhotoCallback) {
            parentFragment as EditPostPhotoCallback
        } else if (context is EditPostPhotoCallback) context
        else throw IllegalArgumentException("$context must implement EditPostPhotoCallback")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a "photo" argument, sourceUri stays null and startCropFragment closes this
        // screen.
        if (arguments?.containsKey("photo") == true) {
            sourceUri = requireArguments().getParcelable<Parcelable>("photo")!! as Uri
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FrameImagesBinding>(inflater, R.layout.fragment_edit_post_photo, container, false)

        bindClickListeners(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The crop fragment is a child placed in a container inside this view, so it can only be
        // added once the view exists. A crop fragment restored with this screen is reused.
        cropFragment = childFragmentManager.findFragmentByTag("UCropFragment") as? UCropFragment
        if (cropFragment == null) startCropFragment()
    }

    /**
     * Called when cropping finishes.
     * On success the cropped image is handed to [callback]; on success or error this screen is removed.
     *
     * @param result       contains result code and result data of the crop.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        result!!.run {
            // Any other result code leaves this screen open.
            when (mResultCode) {
                // Result Code From Done Button Press.
                Activity.RESULT_OK -> {
                    val croppedUri = UCrop.getOutput(mResultData)

                    // A missing output URI is handled like an error: the screen closes without
                    // calling back.
                    if (croppedUri != null) {
                        callback?.onPhotoEdited(croppedUri)
                        removeFragmentFromScreen()
                    } else {
                        removeFragmentFromScreen()
                    }
                }
                UCrop.RESULT_ERROR -> removeFragmentFromScreen()
            }
        }
    }

    /**
     * Put the crop options for the Ucrop fragment: JPEG compression, free-style crop,
     * hidden crop grid and the colour of the active controls.
     *
     * @param ucrop `UCrop` request to configure.
     *
     * @return      Pass modified `UCrop` back after setting its parameters.
     */
    private fun advancedConfig(ucrop: UCrop): UCrop {
        val options = UCrop.Options()
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        // JPEG quality is on the 0–100 scale.
        options.setCompressionQuality(80)
        options.setFreeStyleCropEnabled(true)
        options.setShowCropGrid(false)
        options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), DrawableIds.ICON_THREE))
        return ucrop.withOptions(options)
    }

    /**
     * Put basic attributes for Ucrop fragment: the aspect ratio, if both image sizes were passed,
     * and the maximum result size.
     *
     * @param ucrop `UCrop` request to configure.
     *
     * @return      Pass modified `UCrop` back after setting its parameters.
     */
    private fun basisConfig(ucrop: UCrop): UCrop {
        // The aspect ratio is fixed only when both sizes are present, e.g. 4f and 3f give 4:3. The
        // result is capped at 1080×1920 in both cases.
        return if (arguments?.containsKey("imageHeight") == true && arguments?.containsKey("imageWidth") == true) {
            ucrop.withAspectRatio(requireArguments().getFloat("imageWidth"), requireArguments().getFloat("imageHeight"))
                .withMaxResultSize(1080, 1920)
        } else ucrop.withMaxResultSize(1080, 1920)
    }

    /**
     * Builds the `UCrop` request with basic and advanced attributes.
     * The cropped image is written to a temporary file in the cache directory and `UCropFragment` is added.
     */
    private fun initCroppingView() {
        // Callers reach this only after startCropFragment has checked that sourceUri is not null.
        // Advanced options are applied after the basic ones.
        var ucrop = UCrop.of(sourceUri!!, Uri.fromFile(File(requireContext().cacheDir, tempFileName)))
        ucrop = basisConfig(ucrop)
        ucrop = advancedConfig(ucrop)
        setupFragment(ucrop)
    }

    /**
     * Removes `UCropFragment` if it is added, then removes this fragment from the parent fragment manager.
     */
    private fun removeFragmentFromScreen() {
        // This runs from cancel, from a crop result and from a crop error. The crop fragment is
        // touched only while it is still added.
        cropFragment?.run {
            if (isAdded) {
                this@EditPostPhotoFragment.childFragmentManager
                    .beginTransaction()
                    .remove(this)
                    .commit()
            }
        }
        parentFragmentManager.popBackStack()
        parentFragmentManager
            .beginTransaction()
            .remove(this@EditPostPhotoFragment)
            .commit()
    }

    /**
     * Attach `UCropFragment` to screen.
     */
    private fun setupFragment(ucrop: UCrop) {
        // The fragment reads its settings from the extras of the intent built from this request,
        // so every option must be set before this call.
        cropFragment = ucrop.getFragment(ucrop.getIntent(requireContext()).extras)
        childFragmentManager
            .beginTransaction()
            .add(R.id.frame, cropFragment!!, "UCropFragment")
            .commitAllowingStateLoss()
    }

    // Without a source image this screen removes itself.
    private fun startCropFragment() {
        if (sourceUri != null) {
            initCroppingView()
        } else {
            parentFragmentManager
                .beginTransaction()
                .remove(this)
                .commit()
        }
    }

    override fun loadingProgress(show: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Bind click listener at the end once everything is setup.
     *
     * @param binding [FrameImagesBinding] to access different screen components.
     */
    private fun bindClickListeners(binding: FrameImagesBinding) {
        // The primary image acts as the cancel control.
        binding.primaryImage.setOnClickListener(::onCancelClick)
        binding.secondaryImage.setOnClickListener(::onDoneClick)
    }

    private fun onCancelClick(view: View) {
        removeFragmentFromScreen()
    }

    private fun onDoneClick(view: View) {
        val fragment = cropFragment
        // Done does nothing until the crop fragment is added. The result arrives later in
        // onCropFinish.
        if (fragment != null && fragment.isAdded) {
            PhotoEditedEvent(getScreenName()).track()
            fragment.cropAndSaveImage()
        }
    }

    override fun getScreenName() = Screen.EDIT_PHOTO

}
