/*
 * Shows a user's profile photo in a zoomable dialog, built from a JSON UserProfileModel and a
 * self-profile flag passed as arguments. When the model has an image URL, the photo view replaces
 * the name view and loads that URL with Glide. For the user's own profile, a sticky EventBus
 * message with code 1049 reloads the photo from the AppPrefs "PROFILE_PIC" value. Pinch scaling is
 * tracked to show the edit icon only near the starting zoom, and a zoom analytics event fires once
 * per instance. The fragment receives these messages only between onStart and onStop.
 */
package com.miretra.android.flow.user.ui

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.binding.AppUtils
import app.binding.openContainer
import app.common.hide
import app.common.setSafeClickListener
import app.common.show
import app.databinding3.ProfilePhotoBinding
import app.dispatch.EventMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.flow.userProfile.vm.UserProfileViewModel
import com.miretra.android.lwcore.model.UserProfileModel
import events.UserProfileOpenEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.github.chrisbanes.photoview.CloseViewListener
import com.github.chrisbanes.photoview.OnScaleChangedListener

class ProfileDPFragment : LWBaseDialogFragment<UserProfileViewModel, ProfilePhotoBinding>(),
    CloseViewListener, OnScaleChangedListener, GestureDetector.OnDoubleTapListener {
    /**
     * Running product of every incremental scale factor since the last reset, compared against
     * initialScale.
     */
    private var mScaleFactor: Float = 1.0f
    /**
     * Photo view scale captured once, when the self-profile scale listener is attached.
     */
    private var initialScale: Float = 0f

    companion object {
        const val ARG_USER_PROFILE_MODEL = "arg_user_profile_model"
        const val ARG_IS_SELF_PROFILE = "arg_is_self_profile"
    }

    private var isSelfProfile = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.dialog_theme)
    }

    /**
     * Makes the zoom analytics event fire at most once per fragment instance.
     */
    private var isDpZoomEventFired = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_profile_dp,
            container,
            false
        )

        // Defaults to false when there are no arguments, which gives the read-only view.
        isSelfProfile = arguments?.getBoolean(ARG_IS_SELF_PROFILE, false) ?: false
        binding.setVariable(80, isSelfProfile)

        return binding.root
    }

    /**
     * Sticky delivery means a matching message posted before registration still arrives when
     * onStart registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) {

        // Only code 1049 is handled, and only on the user's own profile. Other messages are
        // ignored.
        if (event.code != 1049) {
            return
        }

        if (!isSelfProfile) {
            return
        }
        val imageUrl = AppPrefs.getString("PROFILE_PIC")
        // An empty stored URL leaves the current image as it is.
        if (imageUrl.isEmpty()) return
        binding.nameView.visibility = View.INVISIBLE
        binding.photoView.visibility = View.VISIBLE
        // The reloaded image starts a fresh zoom, so the accumulated scale goes back to 1.
        mScaleFactor = 1f

        val loadingDrawable = CircularProgressDrawable(requireContext())
        loadingDrawable.strokeWidth = 5f
        loadingDrawable.centerRadius = 30f

        loadingDrawable.setColorFilter(
            ContextCompat.getColor(requireContext(), R.color.secondary_grey_new),
            android.graphics.PorterDuff.Mode.SRC_IN
        )

        loadingDrawable.start()

        // Both the disk and memory caches are skipped, so the image is fetched again from the
        // stored URL each time. The spinner shows meanwhile, and the request times out after 10000
        // ms.
        val requestOptions = RequestOptions.bitmapTransform(RoundedCorners(AppUtils.dpToPx(12)))
            .placeholder(loadingDrawable)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .timeout(10000)
            .skipMemoryCache(true)

        Glide.with(requireContext())
            .load(imageUrl)
            .apply(requestOptions)
            .into(binding.photoView)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so messages arrive only while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // user is null when the argument is missing. In that case no image is loaded and the name
        // view stays visible.
        val user = arguments?.getString(ARG_USER_PROFILE_MODEL)
            ?.let { Gson().fromJson<UserProfileModel>(it, UserProfileModelTypeToken().type) }

        binding.setVariable(98, user)

        user?.let {
            // An empty URL also leaves the name view showing and attaches none of the tap, close
            // or scale listeners.
            if (it.profileImageURL.isNotEmpty()) {
                binding.nameView.visibility = View.INVISIBLE
                binding.photoView.visibility = View.VISIBLE

                val requestOptions =
                    RequestOptions.bitmapTransform(RoundedCorners(AppUtils.dpToPx(12)))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                Glide.with(this).load(it.profileImageURL)
                    .apply(requestOptions)
                    .into(binding.photoView)

                // Registered as the photo view's double-tap listener. Each tap callback below only
                // reports the event as handled.
                binding.photoView.setOnDoubleTapListener(this@ProfileDPFragment)
                binding.photoView.setCloseViewListener(this@ProfileDPFragment)
                binding.photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE

                // Only the user's own profile tracks scale changes. Otherwise ivEdit is never
                // toggled here.
                if (isSelfProfile) {
                    binding.photoView.setOnScaleChangeListener(this@ProfileDPFragment)
                    initialScale = binding.photoView.scale
                }
            }
        }

        binding.rltCrossIcon.setSafeClickListener {
            requireActivity().onBackPressed()
        }

        // Opens the "user_profile" container with ARG_IMAGE_UPDATE set to true.
        binding.ivEdit.setSafeClickListener {
            UserProfileOpenEvent(Screen.PROFILE_DP_DETAIL_EDIT).track()
            val imageUpdateArgs = Bundle()
            imageUpdateArgs.putBoolean("ARG_IMAGE_UPDATE", true)
            openContainer(
                requireActivity(),
                "user_profile",
                imageUpdateArgs,
                true,
            )
        }
    }

    override fun closeView() {
        requireActivity().onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return true
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Multiplies each incremental factor into the running total and keeps the edit icon only near
     * the starting zoom. For example, with initialScale 1.0, factors 1.5 and then 0.667 give
     * 1.0005. That is within 0.01, so the icon shows; after 1.5 alone it hides.
     */
    override fun onScaleChange(scaleFactor: Float, focusX: Float, focusY: Float) {
        mScaleFactor *= scaleFactor

        if (isApproximate(initialScale, mScaleFactor)) {
            binding.ivEdit.show()
        } else {
            binding.ivEdit.hide()
        }

        if (!isDpZoomEventFired) {
            isDpZoomEventFired = true
            val map = hashMapOf<String, Any?>()
            map["self"] = isSelfProfile
            AnalyticsTracker.trackEvent(AnalyticsEvent.PROFILE_DP_ZOOM_CLICKED.title, map)
        }
    }

    /**
     * Absolute tolerance of 0.01 for comparing scales.
     */
    private fun isApproximate(a: Float, b: Float): Boolean {
        return Math.abs(a - b) < 0.01f
    }
}

/**
 * Gives Gson the UserProfileModel type for parsing the profile argument.
 */
private class UserProfileModelTypeToken : TypeToken<UserProfileModel>()
