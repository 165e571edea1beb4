/*
 * Shows a popup with a badge icon and a segmented circular progress ring for a journal post
 * response, and routes its two call-to-action buttons. newInstance stores the response as JSON in
 * the arguments, onCreate parses it back, onCreateView binds it to the layout, and
 * onActivityCreated starts the ring animation and icon loading. When a previous badge exists, the
 * ring fills that badge's last block and its icon loads; after defaultAnimationTime the image
 * cross-fades to the current badge and the ring resets to the current threshold with nothing
 * filled. The dismissFromCta flag tells onDismiss whether a button or an outside tap closed the
 * dialog.
 */
package com.miretra.android.dialog

import app.common.setSafeClickListener
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.ViewIds
import com.miretra.android.appdata.dto.response.daily.PostJournalResponse
import com.miretra.android.lwcommonui.view.LWMasterDialogFragment as LWMasterFragment
import com.miretra.android.databinding.BadgeDialogBinding
import com.miretra.android.flow.badges.ui.ViewBadgeFragment
import com.miretra.android.flow.home.ui.HomeNewActivity
import analytics.AnalyticsTracker
import com.miretra.android.tracking.analytics.events.invite.InviteScreenType
import app.analytics.events3.PopupDismissEvent
import com.miretra.android.utils.ViewClickListener
import com.miretra.android.utils.circleprogress.CircleProgressView
import app.binding.openContainerWithDefaults as openFragment
import com.miretra.android.utils.toJson

/**
 * Implements ViewClickListener so that onSafeClick receives the taps registered on both CTA views
 * with setSafeClickListener.
 */
class BadgeDialog: LWMasterFragment(), ViewClickListener {


    companion object {
        @JvmStatic
        fun newInstance(model: PostJournalResponse, eventTag: String?): BadgeDialog {
            var fragment = BadgeDialog()
            var bundle = Bundle()
            bundle.putString("c_dialog", model.toJson())
            if (eventTag != null) {
                bundle.putString("eventTag", eventTag)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    lateinit var binding: BadgeDialogBinding


    private var eventTag:String? = null
    private var model: PostJournalResponse? = null
    /**
     * Milliseconds used both as the ring's animation length and as the delay before the icon
     * switches from the previous badge to the current one.
     */
    private var defaultAnimationTime: Long = 1000
    private var lastTimeChecked: Long = 0L
    private var dialogHandlerListener: View.OnClickListener? = null
    /**
     * Needs the fragment view, so it runs from onActivityCreated, after onCreateView. The branch
     * depends on whether the response has a previous badge.
     */
    private fun initUI() {
        val ctaOneTV:TextView = (view!!).findViewById(ViewIds.tv_cta_one) as TextView
        ctaOneTV.setSafeClickListener(this)

        val ctaTwoTV: TextView = (view!!).findViewById(ViewIds.tv_cta_two) as TextView
        ctaTwoTV.setSafeClickListener(this)

        val previousBadge: PostJournalResponse.Badges.Previous? = model?.badges?.previous
        if (previousBadge != null) {
            lastTimeChecked = SystemClock.elapsedRealtime()
            // Starts one block short of full, then fills the last block after 500 ms. With
            // threshold 5, the ring shows 4 of 5 and animates to 5.
            initProgressBar(model!!.badges!!.previous!!.threshold, model!!.badges!!.previous!!.threshold- 1)

            val handler = Handler()
            handler.postDelayed(object: Runnable {
                override fun run() {
                    animateSeekBar(model!!.badges!!.previous!!.threshold)
                }
            }, 500)
            // The previous icon is unwrapped with !!, so a previous badge without an icon throws
            // here.
            loadImage((view!!).findViewById(ViewIds.iv_badge) as ImageView, model?.badges?.previous?.icon!!)
        } else {
            val totalJournalBudge = model?.badges?.current?.threshold ?: 0
            val  remainingJournalsBadge = model?.badges?.remaining ?: 0
            // Starts one block behind the earned count, then animates to it. With threshold 5 and
            // remaining 2, the ring is set to 2 of 5 and then fills to 3.
            initProgressBar(totalJournalBudge, totalJournalBudge - remainingJournalsBadge - 1)
            val handler = Handler()
            handler.postDelayed(object: Runnable {
                override fun run() {
                    animateSeekBar(totalJournalBudge - remainingJournalsBadge)
                }
            }, 500)
            loadImage((view!!).findViewById(ViewIds.iv_badge) as ImageView, model?.badges?.current?.icon!!)
        }
    }

    /**
     * Used twice for a badge with history: first with reset false to show the previous icon, then
     * with reset true to cross-fade to the current icon.
     */
    private fun loadImage(is_: ImageView, badgeUrl: String, reset: Boolean = false) {
        val optionsCache = RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().dontTransform()
        // A corner radius far larger than the icon clips a square icon to a circle after
        // CenterInside fits it into the view.
        val options = RequestOptions().transforms(CenterInside(), RoundedCorners(1000))
        if (reset) {
            // Cross-fades from the previous badge icon, shown as thumbnail, to the given one
            val dbDrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(2000).setCrossFadeEnabled(true).build()
            Glide
                .with(MireTraApplication.getAppContext())
                .load(badgeUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves failure handling to Glide's default behaviour for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Once the current icon is ready after the swap, the ring is rebuilt for
                        // the current badge with zero filled, delayed by defaultAnimationTime so
                        // the fill animation can finish first.
                        if (this@BadgeDialog.model?.badges?.previous?.icon != null) {
                            Handler().post(object: Runnable {
                                override fun run() {
                                    val totalJournalBadge = this@BadgeDialog.model?.badges?.current?.threshold ?: 0
                                    val handler = Handler()
                                    handler.postDelayed(object: Runnable {
                                        override fun run() {
                                            initProgressBar(totalJournalBadge, 0)
                                        }
                                    }, defaultAnimationTime)
                                }
                            })
                        }
                        // Returning false lets Glide set the resource into the ImageView itself.
                        return false
                    }
                }).apply(optionsCache).apply(options).transition(DrawableTransitionOptions.withCrossFade(dbDrawableCrossFadeFactory))
                .thumbnail(Glide.with(this@BadgeDialog).load(model?.badges?.previous?.icon).apply(options))
                .into(is_)
        } else {
            // First load. For a badge with history, this shows the previous icon and then
            // schedules the swap to the current one.
            Glide
                .with(MireTraApplication.getAppContext())
                .load(badgeUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // After the previous badge is shown, switch to the current one once the animation is done
                        if (this@BadgeDialog.model?.badges?.previous?.icon != null) {
                            val handler = Handler()
                            handler.postDelayed(object: Runnable {
                                override fun run() {
                                    // The delayed runnable can fire after the dialog has closed,
                                    // so it checks that the fragment is still attached and has a
                                    // view.
                                    if (activity != null && isAdded && view != null) {
                                        // Reloads into the same ImageView with reset true, which
                                        // gives the cross-fade. The current icon must be non-null.
                                        loadImage((view!!).findViewById(ViewIds.iv_badge) as ImageView, this@BadgeDialog.model?.badges?.current?.icon!!, true)
                                    }
                                }
                            }, defaultAnimationTime)
                        }
                        return false
                    }
                }).apply(optionsCache).apply(options).into(is_)
        }
    }

    /**
     * Animates the ring to value i over defaultAnimationTime. It does nothing if the fragment is
     * detached when a delayed call arrives.
     */
    private fun animateSeekBar(i:Int) {
        if (activity != null && isAdded && view != null) {
            val cpv = (view!!).findViewById(ViewIds.circularSeekBar) as CircleProgressView
            cpv.animateProgress(i, defaultAnimationTime)
        }

    }

    /**
     * Sets the number of segments, the filled value and the maximum to totalJournalBadge, in that
     * order. indexD is the number of filled segments.
     */
    fun initProgressBar(totalJournalBadge:Int , indexD:Int) {
        if (activity != null && isAdded && view != null) {
            var seekBar = (view!!).findViewById(ViewIds.circularSeekBar) as CircleProgressView
            seekBar.setBlockCount(totalJournalBadge)
            (requireView()).findViewById<CircleProgressView>(ViewIds.circularSeekBar).let{
                it.setValue(indexD)
            }
            (requireView()).findViewById<CircleProgressView>(ViewIds.circularSeekBar).let{
                it.setMaxValue(totalJournalBadge)
            }
        }

    }


    /**
     * The view exists by now, so initUI can look up its children.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val cDialogArg = it.getString("c_dialog")
            if (cDialogArg != null) {
                val token = object : TypeToken<PostJournalResponse>() {

                }
                // The model stays null if the argument is missing.
                model =Gson().fromJson(cDialogArg, token.type)
            }
            eventTag = it.getString("eventTag")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The model must already be parsed in onCreate, because the binding reads it here.
        binding = DataBindingUtil.inflate<BadgeDialogBinding>(inflater, R.layout.badge_dialog, container, false)
        binding.setModel(model)
        return binding.root
    }
    /**
     * Set by either CTA before it dismisses the dialog, so that onDismiss does not also log an
     * outside dismissal.
     */
    private var dismissFromCta = false
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissFromCta) {
            // Any dismissal not caused by a CTA is logged as OUTSIDE, using the second CTA's
            // label, or an empty string when it has none.
            val tappedLabel: String = model?.cta2?.label ?: ""
            PopupDismissEvent(tappedLabel, PopupDismissEvent.DismissAction.OUTSIDE).send()

        }

        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It gives the window a fixed width from dimens and a transparent
        // background, so only the layout's own shape is visible.
        val width: Int = resources.getDimensionPixelSize(R.dimen.info_popup_width)
        dialog!!.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun onSafeClick(v: View?) {
        when (v?.id) {
            // The second CTA only logs a LATER dismissal and closes the dialog.
            R.id.tv_cta_two -> {
                dismissFromCta = true
                val tappedLabel: String = model?.cta2?.label ?: ""
                PopupDismissEvent(tappedLabel, PopupDismissEvent.DismissAction.LATER).send()
                this.dismiss()
            }
            R.id.tv_cta_one -> {
                dismissFromCta = true
                // Routes by the first CTA's type string. Unknown or missing types only close the
                // dialog.
                when (model?.cta1?.type ?: null) {
                    "FIND_FRIENDS" -> {
                        val activity = activity as LWBaseActivity
                        activity.openInviteScreen(childFragmentManager, InviteScreenType.DAILY)
                    }

                    "VIEW_BADGE" -> {
                        val bundle = Bundle()
                        bundle.putString("badgeLabel", model?.badges?.current?.label)
                        ViewBadgeFragment().also {
                            it.arguments = bundle
                        }

                        // Closes the dialog before opening the badge screen. HomeNewActivity opens
                        // it through its container helper, and any other activity replaces
                        // R.id.container. Both paths use the tag " view_badge".
                        dialog!!.dismiss()
                        if (activity is HomeNewActivity) {
                            (activity as HomeNewActivity).openFragment(" view_badge", bundle)
                        }
                        else {
                            val badgeFragment = ViewBadgeFragment()
                            badgeFragment.arguments = bundle
                            LWMasterFragment.replaceFragment(activity!!, R.id.container, badgeFragment, " view_badge")
                        }
                        // SEND ANALYTIC EVENT WHEN USER CLICK ON BADGE
                        val evData: HashMap<String, *> = hashMapOf<String, Any?>("type" to model?.badges?.current?.label!!, "current" to true, "screen" to "Popup")
                        AnalyticsTracker.trackEvent("Badge Detail Opened", evData)


                    }
                    "SET_A_REMINDER" ->  {
                        // Chooses between the two calls depending on whether an event tag was
                        // passed to newInstance.
                        if (eventTag != null) g.f.a.a.a.b(110, null, eventTag!!) else g.f.a.a.a.a(110, null)
                    }
                }
                // Runs for every first-CTA type. For VIEW_BADGE, the dialog has already been
                // dismissed above.
                this.dismiss()
            }
        }
    }

    /**
     * Stores the listener in dialogHandlerListener, replacing any earlier one.
     */
    fun setHandlerListener(listener: View.OnClickListener) {
        dialogHandlerListener = listener
    }

}
