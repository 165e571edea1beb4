/*
 * Shows a preview of one picked image, either a remote URL loaded with Glide or a local file
 * decoded to a bitmap, and offers a caption field and a share button. onViewCreated copies the
 * "imageUrl", "thumbnailUrl" and "file" arguments into the public fields, draws the image,
 * optionally hides the caption and wires the button. The button then calls sendCallbackEvent,
 * which reads those same fields and hands the result to the host activity. A file takes precedence
 * over the URLs when the result is returned.
 */
package com.miretra.android.flow.path

import app.common.hide
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.PhotoPreviewFragmentBinding
import com.miretra.android.flow.gatherCard.ui.ImageSearchActivity
import java.io.File
import java.io.Serializable

class PhotoPreviewFragment : LWMasterFragment() {

    var imageUrl: String? = null
    var thumbnailImageUrl: String? = null
    var file: Serializable? = null

    /**
     * Does nothing unless the host is an ImageSearchActivity. Without a file, both imageUrl and
     * thumbnailImageUrl must be non-null, or the !! operators throw.
     */
    private fun sendCallbackEvent(view: View) {
        val editText: EditText = requireView().findViewById(ViewIds.et_add_caption)
        val caption: String = editText.text.toString()
        if (activity is ImageSearchActivity) {
            // The "file" argument must hold a java.io.File, because it is cast to File both here
            // and in onViewCreated.
            if (file != null) {
                (activity as ImageSearchActivity).returnImageFile(file as File, caption)
            } else {
                (activity as ImageSearchActivity).returnImageUrl(imageUrl!!, thumbnailImageUrl!!, caption)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting showsDialog to false makes the fragment place its view inline, instead of
        // showing it as a dialog window.
        showsDialog = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = DataBindingUtil.inflate<PhotoPreviewFragmentBinding>(
            inflater,
            R.layout.fragment_photo_preview,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageUrl = requireArguments().getString("imageUrl")
        thumbnailImageUrl = requireArguments().getString("thumbnailUrl")
        file = requireArguments().getSerializable("file")

        // A missing or blank URL skips Glide, so the view keeps its layout image unless a file is
        // set below.
        if (imageUrl != null && !imageUrl!!.isBlank()) {
            Glide.with(requireContext()).applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.placeholder)
            )
                .load(this.imageUrl)
                .into(requireView().findViewById<ImageView>(ViewIds.photo_preview))
        }

        if (file != null) {
            val imageView: ImageView = requireView().findViewById(ViewIds.photo_preview)
            // decodeFile returns null when the file can't be decoded, and passing null clears the
            // image.
            imageView.setImageBitmap(BitmapFactory.decodeFile((file as File).absolutePath))
        }

        // Hiding the field does not change the callback, which still reads its text, empty unless
        // something was typed.
        if (arguments?.getBoolean("hide_caption") == true) {
            val editText: EditText = requireView().findViewById(ViewIds.et_add_caption)
            editText.hide()
        }

        val button: TextView = requireView().findViewById(ViewIds.btn_share_caption)
        button.setOnClickListener { sendCallbackEvent(it) }
    }
}
