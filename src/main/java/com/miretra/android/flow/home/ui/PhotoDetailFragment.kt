/*
 * Full-screen dialog that shows a zoomable photo, with the signed-in user's avatar or initials and
 * an optional add-comment action. onCreate reads every input from the fragment arguments, which
 * must be present, and onViewCreated uses those fields to load images and wire up the views.
 * Pressing add-comment hands the item bundle back twice: once through the target fragment's
 * onActivityResult and once as a sticky tagged EventBus post keyed by fId. Dismissal can come from
 * the back button, the PhotoView close callback or the add-comment action.
 */
package com.miretra.android.flow.home.ui

import analytics.Screen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment
import app.binding.AppUtils
import app.binding.setInvisible
import app.common.hide
import app.common.show
import app.dispatch.EventBus
import com.github.chrisbanes.photoview.CloseViewListener

// Full-screen dialog showing a zoomable photo, optionally with an add-comment action.
class PhotoDetailFragment : LWMasterDialogFragment(), CloseViewListener {
    /**
     * Set from the "pos" argument in onCreate; Bundle.getInt gives 0 when the key is missing.
     */
    private var position: Int? = 0
    private lateinit var fId: String
    lateinit var imgUrl: String
    private var itemBundle: Bundle? = null
    private var initialIndex = -1
    /**
     * The default is replaced in onCreate, where a missing "is_photo_only" argument reads as
     * false, so the add-comment action appears.
     */
    private var isPhotoOnly = true
    /**
     * Does nothing when there is no signed-in profile. Without an image URL it shows text initials
     * instead, for example "ada"/"byron" becomes "AB", and leaves the text unchanged if either
     * name is empty.
     */
    private fun setUserImage() {
        val profile = AppUtils.defaultSignInResult.profile
        if (profile != null) {
            if (profile.profileImageURL.isEmpty()) {
                val profileImage: ImageView = requireView().findViewById(R.id.profile_image)
                profileImage.setInvisible()
                val profileImageText: TextView = requireView().findViewById(R.id.profile_image_text)
                profileImageText.show()
                if (profile.firstName.isNotEmpty() && profile.lastName.isNotEmpty()) {
                    profileImageText.text = Character.toUpperCase(
                        profile.firstName[0]
                    ).toString() + "" + Character.toUpperCase(profile.lastName[0])
                }
            } else {
                // Loads through the application context, so this request is not tied to the
                // fragment's lifecycle, and crops the image to a circle.
                Glide.with(MireTraApplication.getAppContext())
                    .load(profile.profileImageURL)
                    .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform())
                    .apply(RequestOptions.circleCropTransform()
                    ).into(requireView().findViewById<ImageView>(R.id.profile_image))
                val profileImageText: TextView = requireView().findViewById(R.id.profile_image_text)
                profileImageText.hide()
                val profileImage: ImageView = requireView().findViewById(R.id.profile_image)
                profileImage.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A no-title black theme makes the dialog fill the screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        // requireArguments throws if the fragment was created without arguments; a missing URL or
        // id becomes an empty string.
        imgUrl = requireArguments().getString("ImageUrl") ?: ""
        fId = requireArguments().getString("fID") ?: ""
        isPhotoOnly = requireArguments().getBoolean("is_photo_only")
        position = requireArguments().getInt("pos")
        itemBundle = requireArguments().getBundle("itemObject")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.activity_photo_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUserImage()
        // Scoping Glide to the fragment stops this load when the fragment's lifecycle ends.
        Glide.with(this@PhotoDetailFragment)
            .load(imgUrl)
            .into(requireView().findViewById<ImageView>(R.id.zoom_image))
        // Registers this fragment so closeView runs when PhotoView asks to close; the safe call
        // skips registration if the layout has no photoView.
        requireView().findViewById<PhotoView>(R.id.photoView)?.setCloseViewListener(
                this@PhotoDetailFragment
            )
        requireView().findViewById<ImageView>(R.id.status_bar_back).setOnClickListener { view: View? -> dismiss() }
        val addCommentView: View = requireView().findViewById(R.id.photo_add_comment)
        if (!isPhotoOnly) {
            addCommentView.visibility = View.VISIBLE
            addCommentView.setOnClickListener { view: View? ->
                val intent = Intent()
                intent.putExtra("itemObject", itemBundle)
                dialog!!.dismiss()
                // Needs a target fragment set by the caller, otherwise the !! throws. The intent
                // carries the item bundle under "itemObject".
                targetFragment!!.onActivityResult(
                    targetRequestCode,
                    Activity.RESULT_FIRST_USER,
                    intent
                )
                // Sticky, so a subscriber that registers later still receives the item bundle,
                // tagged with fId.
                EventBus.postStickyTagged(116, itemBundle, fId)
                dismiss()
            }
        } else {
            addCommentView.visibility = View.GONE
        }
        if (isPhotoOnly) {
            requireView().findViewById<TextView>(R.id.photo_add_comment).hide()
        }
    }

    /**
     * Called from PhotoView through CloseViewListener.
     */
    override fun closeView() {
        dismiss()
    }

    override fun getScreenName(): Screen = Screen.PHOTO_DETAIL

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
