/*
 * Renders a shareable card from fragment arguments, captures it as a bitmap and hands it to the
 * view model to share. onCreateView reads the "shareVia" argument, inflates the layout and binds
 * the parsed card entity. onViewCreated then calls setUpUI, which wires the toolbar and share
 * icons. If there is a background image, setUpUI loads it with Glide before sharing; otherwise it
 * schedules the share after 300 ms. The lazy properties parse arguments on first access and throw
 * RuntimeException when a required one is missing, and onDestroyView clears the Glide request on
 * the background view.
 */
package com.miretra.android.flow.shareable.ui

import analytics.Screen
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.binding.AppUtils
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.BR
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.shareable.shareableProvider.ShareableProvider
import app.databinding3.LottieJournalBinding
import com.miretra.android.flow.shareable.vm.ShareableViewModel
import com.miretra.android.lwcore.model.PostJournalResponse

class ExternalShareShareableFragment : LWBaseDialogFragment<ShareableViewModel, LottieJournalBinding>() {
    /**
     * Read from the "shareVia" argument in onCreateView. When non-null, a successful background
     * load starts the share on its own, and the value is always forwarded to shareImage.
     */
    var shareViaSource: String? = null
    /**
     * Throws on first access when the "shareableProvider" argument is absent; nothing reads it
     * before shareProvider is first used.
     */
    private val shareableProviderId: String by lazy {
        arguments?.getString("shareableProvider") ?: throw RuntimeException(
            "You need to pass the shareable provider"
        )
    }

    /**
     * Supplies the campaign string, UTM string and subject string resource used by
     * shareWithBackGround.
     */
    private val shareProvider: ShareableProvider by lazy {
        ShareableProvider.getShareable(shareableProviderId)
    }

    private val externalShareCardEntity: PostJournalResponse by lazy {
        arguments?.getString("miretraItem")?.let {
            // The TypeToken gives Gson the concrete target type for the JSON string.
            val type = object : TypeToken<PostJournalResponse>() {}.type
            Gson().fromJson<PostJournalResponse>(it, type)
        } ?: throw RuntimeException("You need to pass the Model detail item so that data can be used to create the shareable")
    }

    /**
     * Null when "arg_from_screen" is absent; it is passed through to shareImage unchanged.
     */
    private val navigatedFrom: Screen? by lazy {
        arguments?.getSerializable("arg_from_screen") as Screen?
    }

    /**
     * Every lookup here goes through requireView, so this must run only after the view is created.
     */
    private fun setUpUI() {
        val toolbarIcon = requireView().findViewById<ImageView>(R.id.toolbar_icon)
        toolbarIcon.setSafeClickListener {
            activity?.finish()
        }
        val shareIcon = requireView().findViewById<ImageView>(R.id.share)
        shareIcon.setSafeClickListener {
            shareWithBackGround()
        }

        // Load the background image first when there is one; otherwise share right away after a short delay
        if(externalShareCardEntity.popupData?.imageURL != null || externalShareCardEntity.meta?.shareBgImage.isNullOrBlank()== false){

            // The loader is shown while Glide works and hidden again in both the failure and
            // success callbacks.
            val loader = requireView().findViewById<LottieAnimationView>(R.id.iv_loader)
            loader.setVisible()

            // A blank popup imageURL falls through to meta.shareBgImage. For example, imageURL ""
            // with a set shareBgImage loads shareBgImage.
            Glide.with(this)
                .load(externalShareCardEntity.popupData?.imageURL?.takeIf { it.isNotBlank() } ?: externalShareCardEntity.meta?.shareBgImage)
                .listener(object : RequestListener<Drawable> {
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireView().findViewById<LottieAnimationView>(R.id.iv_loader).hide()
                        Log.e("tag", ": test", e)
                        return false
                    }
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e("tag", ": test", null)
                        requireView().findViewById<LottieAnimationView>(R.id.iv_loader).hide()


                        // Returning false makes Glide set the drawable itself after this callback.
                        // Posting the share 300 ms later lets the capture run after that, not
                        // inside the callback.
                        if(shareViaSource != null){
                            Handler().postDelayed( {
                                shareWithBackGround()
                            }, 300)
                        }
                        return false
                    }
                })
                .apply(
                    RequestOptions()
                        .override(requireView().findViewById<ImageView>(R.id.iv_share_bg).width, requireView().findViewById<ImageView>(R.id.iv_share_bg).height)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate()
                        .dontTransform()
                )
                .into(requireView().findViewById<ImageView>(R.id.iv_share_bg))
        }else{
            // With no background to wait for, the share is scheduled whether or not shareViaSource
            // is set.
            Handler().postDelayed( {
               shareWithBackGround()
            }, 300)
        }
    }

    /**
     * Shows the loader, captures the shareable_img layout as a bitmap and sends it with the
     * provider's subject and UTM string, the share source and the origin screen. Does nothing when
     * the fragment has no context.
     */
    private fun shareWithBackGround() {
        val utm_campaign: String = shareProvider.campaignString
        context?.let {
            setLoader()
            viewModel.shareImage(
                context = it,
                screenShot = AppUtils.captureViewBitmap(requireView().findViewById<ConstraintLayout>(R.id.shareable_img)),
                subject = getString(shareProvider.shareSubjectStringId),
                shareProvider.utmString,
                shareViaSource,
                navigatedFrom
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Read before setUpUI runs, so the image listener sees the value.
        shareViaSource = arguments?.getString("shareVia")
        val binding = DataBindingUtil.inflate<LottieJournalBinding>(
            inflater,
            R.layout.view_shareable_external_share_card,
            container, false
        )
            .apply {
                setup(ShareableViewModel::class.java, this)
                // This first access parses the JSON argument, and it throws if "miretraItem" is
                // missing.
                setVariable(BR.externalShareCardEntity, externalShareCardEntity)
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    override fun onDestroyView() {
        // Clearing the request stops a pending load from reaching the listener, which calls
        // requireView, after the view is gone.
        view?.findViewById<ImageView>(R.id.iv_share_bg)?.let { Glide.with(this).clear(it) }
        super.onDestroyView()
    }
}
