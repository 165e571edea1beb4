/*
 * Binds each recommended user as a grid card with a follow button, a location tag, a locked state
 * and click routing. A card whose lockedStatus says locked is hidden behind a blur. The blur is
 * made by capturing the card on the main dispatcher just after binding, and the content layer is
 * shown again once the blurred bitmap arrives. Clicks go through EventBus tagged with eventTag and
 * carry either the recommendation details or the lock action, depending on the lock state.
 * Failures inside the blur coroutine go to a shared handler that logs them and reports them to
 * Crashlytics.
 */
package app.recommendations

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import app.binding.setInvisible
import app.binding.setVisible
import jp.wasabeef.blurry.Blurry
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.flow.recommendation.model.RecommedationData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.model.capitalizeLocationModel
import com.miretra.android.view.widgets.LocationFeedTag
import com.miretra.android.view.widgets.follow.FollowButtonViewProgress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class OtherRecommendationItemAdapter(
    override var eventTag: String,
    data: List<RecommendationsModel>,
    val eventData: FollowEventData
) : BaseDataBindingAdapter<RecommendationsModel>() {

    /**
     * This one handler instance is added to the context of every blur coroutine, so uncaught
     * errors there are logged and recorded instead of reaching the thread's default handler.
     */
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    /**
     * It registers under CoroutineExceptionHandler's key, which is how coroutines find it as the
     * context's exception handler.
     */
    private class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e(
                "topPostRec",
                "issue doing blur effect: ",
                exception
            )
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    init {
        setData(data)
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<RecommendationsModel> {
        return ItemViewHolder(viewDataBinding);
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.other_recommendations_item
    }

    // Blurs a capture of rootView into imageView, then shows mainView
    fun blurAsync(rootView: ViewGroup, imageView: ImageView, mainView: ViewGroup) {
        // The catch covers only errors thrown while launching; errors inside the coroutine,
        // including those from Blurry, reach exceptionHandler instead.
        try {
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
                // The short delay makes the capture run after the current bind pass has returned
                // rather than inside it.
                delay(10)
                // Blurs a capture of rootView at radius 75; getAsync delivers the bitmap later
                // through the callback.
                Blurry.with(imageView.context).radius(75).capture(rootView).getAsync { bitmap ->
                    showBlurredBitmap(imageView, mainView, bitmap)
                }
            }
        } catch (e: Exception) {
            Log.e("otherUserRec", "issue doing blur effect: ", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun showBlurredBitmap(
        view: ImageView,
        group: ViewGroup,
        bitmap: Bitmap
    ) {
        view.setImageBitmap(bitmap)
        group.setVisible()
    }

    inner class ItemViewHolder(viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<RecommendationsModel>(viewDataBinding) {
        private val binding: ViewDataBinding = viewDataBinding

        override fun bindData(position: Int, model: RecommendationsModel) {
            super.bindData(position, model)
            binding.setVariable(98, model)
            binding.executePendingBindings()

            // Without a userId the card shows only its data-bound content, and follow, location,
            // lock and click handling are all skipped.
            if (model?.userId == null) {
                return
            }

            binding.root.run {
                // Written into eventData before the follow button is bound, so the button receives
                // this row's match value.
                eventData.matchPercent = model.match
                // Null CTA fields become empty strings. With no CTA at all the follow button is
                // hidden, which also resets a recycled card.
                model.cta?.let { fmCta ->
                    findViewById<FollowButtonViewProgress>(R.id.btnFollow).bind(
                        model.userId!!,
                        RelationshipCtaModel(
                            fmCta.action ?: "",
                            fmCta.label ?: "",
                            fmCta.type ?: ""
                        ),
                        eventData
                    )
                } ?: run {
                    findViewById<FollowButtonViewProgress>(R.id.btnFollow).hideButton()
                }

                // The location tag is shown only when the profile has a location; otherwise it is
                // made invisible.
                model.profile?.location?.let {
                    findViewById<LocationFeedTag>(R.id.location_view).apply {
                        setVisible()
                        bindLocation(
                            model.userId,
                            it.capitalizeLocationModel
                        )
                    }
                } ?: run {
                    findViewById<LocationFeedTag>(R.id.location_view).setInvisible()
                }

                // Locked: the content layer gets the stroked background and stays hidden until
                // blurAsync captures clt_card_view into iv_blur and makes the layer visible.
                // Unlocked: the background is cleared and the layer shown, which undoes a locked
                // state left on a recycled view.
                if (model.lockedStatus?.isLocked == true) {
                    findViewById<ConstraintLayout>(R.id.lt_root).background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.rounded_corner_all_12dp_white_bg_with_stroke
                        )
                    findViewById<ConstraintLayout>(R.id.lt_root).hide()

                    blurAsync(
                        findViewById<ConstraintLayout>(R.id.clt_card_view),
                        findViewById<AppCompatImageView>(R.id.iv_blur),
                        findViewById<ConstraintLayout>(R.id.lt_root)
                    )
                } else {
                    findViewById<ConstraintLayout>(R.id.lt_root).background = null
                    findViewById<ConstraintLayout>(R.id.lt_root).setVisible()
                }

                setSafeClickListener {
                    // A null lockedStatus counts as unlocked, and the tap posts a
                    // RecommedationData with the user's id, profile, love-match flag and match
                    // value. Otherwise the tap posts the lock action, which may be null.
                    if (model.lockedStatus == null || model.lockedStatus!!.isLocked.not()) {
                        EventBus.postStickyTagged(
                            1157,
                            RecommedationData(
                                model.userId,
                                model.profile,
                                model.isLoveMatch,
                                model.match
                            ),
                            eventTag
                        )
                    } else {
                        EventBus.postStickyTagged(
                            1160,
                            model.lockedStatus?.action,
                            eventTag
                        )
                    }
                }

                // The lock overlay posts the lock action whatever the lock state, under the same
                // code as a tap on a locked card.
                findViewById<ConstraintLayout>(R.id.llt_lock_state).setSafeClickListener {
                    EventBus.postStickyTagged(
                        1160,
                        model.lockedStatus?.action,
                        eventTag
                    )
                }
            }

        }
    }
}
