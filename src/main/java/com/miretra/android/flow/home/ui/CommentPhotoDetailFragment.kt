/*
 * Shows a comment's photo full screen in a dialog. onCreate reads the parcelable image data and
 * the answer, reaction and reply ids from the arguments. onViewCreated then loads the full image,
 * or the thumbnail when no full URL exists yet. In that case it also subscribes to a Firebase
 * listener that supplies the full URL later. The dialog is dismissed by either the photo view's
 * close callback or the close icon.
 */
package com.miretra.android.flow.home.ui

import analytics.Screen
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.common.hide
import app.resources2.ResourceIds
import com.github.chrisbanes.photoview.CloseViewListener
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.miretra.android.R
import com.miretra.android.appdata.dto.comments.ImageData
import com.miretra.android.data.firebase.FirebaseSourcesNew
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment

class CommentPhotoDetailFragment : LWMasterDialogFragment(), CloseViewListener {

    /**
     * Assigned in onCreate from the "data" argument; the non-null assertion there throws when that
     * argument is absent.
     */
    private lateinit var imageData: ImageData
    private var answerId: String? = null
    private var reactionId: String? = null
    private var replyId: String? = null

    override fun getScreenName(): Screen = Screen.COMMENT_PHOTO_DETAIL


    // ğŸ”· INITIALIZATION

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the dialog a black, full-screen theme with no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        imageData = arguments?.getParcelable<ImageData>("data")!!
        answerId = arguments?.getString("answer_id")
        reactionId = arguments?.getString("reaction_id")
        replyId = arguments?.getString("reply_id")
    }


    // ğŸ”· UI SETUP

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_photo_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(ResourceIds.profile_image).hide()
        requireView().findViewById<TextView>(ResourceIds.profile_image_text).hide()

        val imageUrl = imageData.imageUrl
        // Fall back to the thumbnail until the full image is available
        val imageUrlToSet =
            if (imageUrl.isNullOrEmpty()) {
                imageData.thumbnailUrl
            } else {
                imageData.imageUrl
            }
        // When both URLs are null or empty, nothing is loaded here, and the zoom view stays blank
        // until the observer emits.
        if (!imageUrlToSet.isNullOrEmpty()) {
            Glide.with(this).run {
                load(imageUrlToSet)
                    .into(requireView().findViewById<ImageView>(R.id.zoom_image))
            }
        }
        requireView().findViewById<PhotoView>(ResourceIds.photo_view).let {
            it?.setCloseViewListener(this)
        }
        requireView().findViewById<ImageView>(ResourceIds.close_image).setOnClickListener(::dismissOnClick)

        // The listener is attached only in the thumbnail-fallback case. For example, data with
        // only a thumbnail shows the thumbnail first, and the full image replaces it on the first
        // emission.
        if (imageData.imageUrl.isNullOrEmpty()) {
            addFullImageObserver()
        }

        requireView().findViewById<TextView>(ResourceIds.photo_add_comment).hide()
    }


    // ğŸ”· NAVIGATION

    override fun closeView() {
        dismiss()
    }

    /**
     * Takes a View so it can be passed as a click listener reference; the view is ignored.
     */
    private fun dismissOnClick(view: View) {
        dismiss()
    }


    // ğŸ”· NETWORK

    private fun addFullImageObserver() {
        // With no reply id, the full image is looked up by answer and reaction ids; otherwise it
        // is looked up by reaction and reply ids. Each pair must be present in the arguments, or
        // the assertions throw.
        if (replyId.isNullOrEmpty()) {
            FirebaseSourcesNew.addReactionFullImageListener(answerId!!,
                reactionId!!).let {
                // Each emitted URL is loaded into the same zoom view, replacing what it showed.
                addObserver(it, Observer<String> {
                    Glide.with(this).load(it).into(requireView().findViewById<ImageView>(R.id.zoom_image))
                })
            }
        } else {
            FirebaseSourcesNew.addReplyFullImageListener(reactionId!!,
                replyId!!).let {
                addObserver(it, Observer<String> {
                    Glide.with(this).load(it).into(requireView().findViewById<ImageView>(R.id.zoom_image))
                })
            }
        }
    }

}
