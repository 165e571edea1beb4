/*
 * Shows a chosen photo with an optional caption field and edit options, then hands the chosen
 * image back. Sources come from the arguments in onViewCreated: local files and content URIs are
 * JPEG-compressed off the main thread and shown as bitmaps, while remote URLs load through Glide.
 * Edit opens EditPostPhotoFragment as a child, and its result, received in onPhotoEdited, is kept
 * and preferred on send. Sending either finishes ImageSearchActivity directly or reports to a
 * PhotoPreviewCallback and then removes this fragment.
 */
package com.miretra.android.lwcore.photo.ui

import analytics.Screen
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.analytics.events5.EditPhotoClickedEvent
import app.common.getScreenHeight
import app.common.hide
import app.config2.Drawables
import app.config2.Ids
import app.config2.Layouts
import app.databinding.EditRowBinding
import app.image.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import compressor.Compressor
import imagecompression.addImageCompression
import java.io.File
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhotoPreviewFragment : LWMasterDialogFragment(), EditPostPhotoFragment.EditPostPhotoCallback {

    /**
     * These are filled from the arguments in onViewCreated, so they are null until the view
     * exists.
     */
    var imageUrl: String? = null
        private set
    var thumbnailUrl: String? = null
        private set
    var file: Serializable? = null
        private set
    var imageUri: Uri? = null
        private set
    /**
     * This is set only by onPhotoEdited; once set, send reports it instead of any original source.
     */
    private var mFinalImageUri: Uri? = null
    private var mPhotoPreviewCallback: PhotoPreviewCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the host context, so a parent that implements the
        // callback wins; if neither does, the callback stays null.
        if (parentFragment is PhotoPreviewCallback) {
            mPhotoPreviewCallback = parentFragment as PhotoPreviewCallback
        } else if (context is PhotoPreviewCallback) {
            mPhotoPreviewCallback = context
        }
    }

    override fun getScreenName() = Screen.JOURNAL_PHOTO_PREVIEW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With showsDialog off, the dialog fragment behaves as an embedded fragment whose view
        // goes into a container rather than a dialog window.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the root is used; every view is later found by id.
        val binding: EditRowBinding = DataBindingUtil.inflate(inflater, app.config2.R.layout.fragment_photo_preview, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageUrl = requireArguments().getString("imageUrl")
        thumbnailUrl = requireArguments().getString("thumbnailUrl")
        file = requireArguments().getSerializable("file")

        val photo = requireView().findViewById<ImageView>(Ids.iv_photo)
        // Fit the photo between the header bar and the edit-options bar
        // The bar heights are only known once the layout pass has run
        val screenHeight = getScreenHeight()
        // For example, a 1920 px screen with a 150 px header and a 200 px edit bar gives a
        // maxHeight of 1570.
        view.post {
            photo.maxHeight =
                screenHeight - ((view.findViewById<View>(Ids.rl_header) as RelativeLayout).height + (view.findViewById<View>(
                    Ids.rl_edit_options
                ) as RelativeLayout).height)
        }
        // The URI is first copied to a temp file by FileUtils.from so the compressor can read it;
        // if compression returns null, the view keeps whatever it showed.
        if (requireArguments().containsKey("imageUri")) {
            imageUri = requireArguments().getParcelable("imageUri")
            lifecycleScope.launch {
                val tempFile = FileUtils.from(requireContext(), imageUri)
                val reducedFile = getCompressedImage(tempFile)
                if (reducedFile != null) {
                    val photo = requireView().findViewById<ImageView>(Ids.iv_photo)
                    photo.setImageBitmap(BitmapFactory.decodeFile(reducedFile.absolutePath))
                }
            }
        }
        // These source checks are not exclusive, so if several arguments are present, the load
        // that finishes last is what shows.
        if (!imageUrl.isNullOrBlank()) {
            Glide.with(requireContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(Drawables.image_placeholder_article))
                .load(imageUrl).into(photo)
        }
        // The serializable argument must be a java.io.File for this cast to succeed.
        if (file != null) {
            lifecycleScope.launch {
                val reducedFile = getCompressedImage(file as File)
                if (reducedFile != null) {
                    val photo = requireView().findViewById<ImageView>(Ids.iv_photo)
                    photo.setImageBitmap(BitmapFactory.decodeFile(reducedFile.absolutePath))
                }
            }
        }

        // A missing flag or missing arguments leave the caption field visible.
        if (arguments?.getBoolean("hide_caption") == true) {
            val message = (requireView().findViewById<View>(Ids.et_add_caption) as EditText)
            message.hide()
        }
        val sendButton = requireView().findViewById<TextView>(Ids.tv_send)
        sendButton.setOnClickListener { v -> onSendClick(v) }

        // The edit bar and its listeners are wired only when this flag is present and true.
        if(requireArguments().containsKey("isShowEditPhotoOption") && requireArguments().getBoolean("isShowEditPhotoOption")){
            requireView().findViewById<RelativeLayout>(Ids.rl_edit_options).visibility = View.VISIBLE;
            requireView().findViewById<TextView>(Ids.tv_edit).setOnClickListener { view -> onEditClick(view) }
            requireView().findViewById<ImageView>(Ids.iv_close).setOnClickListener { view -> onCloseClick(view) }
        }
    }

    // Re-encodes the picture as JPEG on the IO dispatcher
    private suspend fun getCompressedImage(file: File): File? {
        // Work runs on Dispatchers.IO, so the suspending call does not block the main thread.
        return Compressor.compress(requireContext(), file, Dispatchers.IO) {
            addImageCompression(format = Bitmap.CompressFormat.JPEG)
        }
    }

    private fun onSendClick(view: View) {
        sendCallbackEvent(view)
    }

    private fun onEditClick(view: View) {
        // A local URI takes priority over the URL; with neither, the click does nothing.
        if (imageUri != null) {
            startEditFragment(imageUri!!)
        } else if (imageUrl != null && !imageUrl!!.isBlank()) {
            startEditFragment(Uri.parse(imageUrl))
        }
    }

    private fun onCloseClick(view: View) {
        closeFragment()
    }

    private fun closeFragment() {
        // The back stack is popped and this fragment is also removed, so it leaves in either case,
        // whether or not it was added to the back stack.
        parentFragmentManager.popBackStackImmediate()
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    private fun startEditFragment(uri: Uri) {
        EditPhotoClickedEvent(getScreenName()).track()
        val imageView = requireView().findViewById<ImageView>(Ids.iv_photo)
        // This reads the displayed drawable, so an image must already be set.
        val frag = EditPostPhotoFragment.newInstance(
            uri,
            imageView.drawable.intrinsicWidth.toFloat(),
            imageView.drawable.intrinsicHeight.toFloat()
        )
        // The editor goes into a child container and onto the child back stack, so back dismisses
        // only the editor.
        childFragmentManager.beginTransaction()
            .add(Ids.fl_edit_container, frag, EditPostPhotoFragment.getTag())
            .addToBackStack(EditPostPhotoFragment.getTag())
            .commit()
    }

    /**
     * The editor calls this with its output; it is shown and kept for send.
     */
    override fun onPhotoEdited(finalUri: Uri) {
        mFinalImageUri = finalUri
        val imageView = requireView().findViewById<ImageView>(Ids.iv_photo)
        imageView.setImageURI(finalUri)
    }

    /**
     * The order is: an ImageSearchActivity host gets the file, else both URLs; otherwise the
     * callback gets the edited URI, then the URL, then a freshly compressed copy of imageUri.
     */
    private fun sendCallbackEvent(view: View) {
        lifecycleScope.launch {
            val message = (requireView().findViewById<View>(Ids.et_add_caption) as EditText).text.toString()

            val activity = activity
            if (activity is ImageSearchActivity) {
                file?.let {
                    activity.finishWithFile(it as File, message)
                    return@launch
                }

                // This path requires both imageUrl and thumbnailUrl to be non-null.
                activity.finishWithImage(
                    imageUrl!!, thumbnailUrl!!, message
                )
                return@launch
            }

            // Without a callback, send does nothing and the fragment stays open.
            val callback = mPhotoPreviewCallback ?: return@launch
            if (mFinalImageUri != null) {
                callback.onPreviewResult(mFinalImageUri!!, message)
                closeFragment()
                return@launch
            }
            if (imageUri == null) {
                // An empty URL closes the fragment without reporting anything.
                if(!imageUrl.isNullOrEmpty()){
                    callback.onPreviewResult(Uri.parse(imageUrl), message)
                }
                closeFragment()
                return@launch
            }

            // The compression is redone here because the preview kept only a bitmap, not the
            // reduced file.
            val tempFile = FileUtils.from(requireContext(), imageUri)
            val reducedFile = getCompressedImage(tempFile)
            callback.onPreviewResult(Uri.fromFile(reducedFile), message)
            closeFragment()
        }
    }

    /**
     * The parent fragment or the host context implements this, as chosen in onAttach.
     */
    interface PhotoPreviewCallback {
        fun onPreviewResult(imageUri: Uri, caption: String)
    }
}
