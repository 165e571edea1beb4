/*
 * Lists top recommendation cards. Each card gets a follow button, a location tag, an optional
 * blurred lock overlay, and click handlers that post tagged sticky events. The adapter's single
 * FollowEventData is shared by every row, and each bind writes that row's match into it before
 * handing it to the follow button. Locked cards are blurred by a main-dispatcher coroutine that
 * captures the card, blurs it with Blurry and shows the result, with errors logged and reported to
 * Crashlytics. Taps go through handleItemClick, which sends the lock action for locked cards and
 * the profile data otherwise.
 */
package app.recommendations

import android.graphics.Bitmap
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.analytics.events3.FollowEventData
import app.binding.setVisible as visible
import jp.wasabeef.blurry.Blurry
import app.common.hide
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.flow.recommendation.model.RecommedationData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.view.widgets.LocationFeedTag
import com.miretra.android.view.widgets.follow.FollowButtonViewProgress
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TopRecommendationItemAdapter(
    override var eventTag:String,
    data:List<RecommendationsModel>,
    val eventData: FollowEventData
):BaseDataBindingAdapter<RecommendationsModel>() {

    /**
     * Hands the constructor list to the base adapter once, at construction.
     */
    init {
        setData(data)
    }

    override fun getLayoutId(i: Int): Int {
        return R.layout.top_recommendation_item
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        i: Int
    ): BaseRowViewHolder<RecommendationsModel> {
        return TopRecommendationViewHolder(viewDataBinding)
    }

    inner class TopRecommendationViewHolder(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<RecommendationsModel>(viewDataBinding){
        override fun bindData(
            i: Int,
            item: RecommendationsModel
        ) {
            super.bindData(i, item)
            // data-binding variable ids of top_recommendation_item
            viewDataBinding.setVariable(98,item)
            viewDataBinding.setVariable(3,R.font.nunito_bold)
            viewDataBinding.setVariable(41,eventTag)
            viewDataBinding.setVariable(2,itemView.resources.getString(R.color.black))
            viewDataBinding.executePendingBindings()
            val view = viewDataBinding.root
            // Rows with no userId stop here. This happens after the binding variables are set but
            // before the follow button, location, lock and click setup.
            item?:return
            val userId = item.userId?:return
            eventData.matchPercent = item.match
            val relationshipCtaModel = item.cta
            if (relationshipCtaModel != null) {
                // When a cta is present, each of its null fields is replaced with an empty string
                // before the follow button is bound.
                view.findViewById<FollowButtonViewProgress>(ResourceIds.follow_button).bind(
                    userId,
                    RelationshipCtaModel(
                        relationshipCtaModel.action ?: "",
                        relationshipCtaModel.label ?: "",
                        relationshipCtaModel.type ?: ""
                    ), eventData
                )
            } else{
                view.findViewById<FollowButtonViewProgress>(ResourceIds.follow_button).hideButton()
            }

            val capitalizeLocationModel = item.profile?.location
            if(capitalizeLocationModel != null) {
                view.findViewById<LocationFeedTag>(ResourceIds.location_view).apply {
                    visible()
                    bindLocation(
                        userId,
                        capitalizeLocationModel.getCapitalizeLocationModel()
                    )
                }
            } else{
                view.findViewById<LocationFeedTag>(ResourceIds.location_view).hide()
            }

            val lockedStatus = item.lockedStatus
            // For a locked card, lt_root is hidden first. It is made visible again in the blur
            // callback, once iv_blur holds the blurred capture of clt_card_view.
            if(lockedStatus != null && lockedStatus.isLocked) {
                view.findViewById<ConstraintLayout>(ResourceIds.lt_root).hide()
                val userPost =  view.findViewById<ConstraintLayout>(ResourceIds.clt_card_view)
                val userPostImg= view.findViewById<AppCompatImageView>(ResourceIds.iv_blur)
                val originalBitmap =  view.findViewById<ConstraintLayout>(ResourceIds.lt_root)

                blurImage(userPost, userPostImg, originalBitmap)
            } else{
                view.findViewById<ConstraintLayout>(ResourceIds.lt_root).visible()
            }

            view.setSafeClickListener{
                handleItemClick(item)
            }
            view.findViewById<TextView>(ResourceIds.tv_content).setSafeClickListener{
                handleItemClick(item)
            }
            view.findViewById<TextView>(ResourceIds.path_bio_add).setSafeClickListener{
                handleItemClick(item)
            }

            // Unlike the other taps, this posts the lock action without checking isLocked, and the
            // action may be null.
            view.findViewById<ConstraintLayout>(ResourceIds.llt_lock_state).setSafeClickListener {
                EventBus.postStickyTagged(1160,item.lockedStatus?.action,eventTag)
            }
        }
    }

    fun blurImage(rootView: ViewGroup, imageView: ImageView, mainView: ViewGroup) {
        try {
            // The try covers only creating the scope and launching the coroutine. Exceptions
            // thrown inside the coroutine reach exceptionHandler instead.
            CoroutineScope(Dispatchers.Main + exceptionHandler).launch{
                // The capture runs only after this 10 ms suspension, so it never runs
                // synchronously inside bindData.
                delay(10)
                // Blurs a capture of rootView at radius 75 and delivers the bitmap to the callback
                // asynchronously.
                Blurry.with(imageView.context)
                    .radius(75)
                    .capture(rootView)
                    .getAsync {
                        applyBlurredBitmap(imageView, mainView, it)
                    }
            }
        }catch (e:Exception){
            Log.e("topPostRec", "issue doing blur effect: ", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Created once per adapter and added to the context of every blur scope.
     */
    private val exceptionHandler = BlurExceptionHandler()

    /**
     * Shows the blurred bitmap and makes the group visible, undoing the hide that bindData applies
     * to locked cards.
     */
    private fun applyBlurredBitmap(view: ImageView, group: ViewGroup, bitmap: Bitmap) {
        view.setImageBitmap(bitmap)
        group.visible()
    }

    class BlurExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Receives uncaught exceptions from the blur coroutines, so they are logged and recorded
         * instead of reaching the thread's default handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("topPostRec", "issue doing blur effect: ", exception)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * The row, tv_content and path_bio_add listeners all call this. A null lockedStatus counts as
     * unlocked and posts event 1157 with the user id, profile, love-match flag and match.
     */
    fun handleItemClick(item: RecommendationsModel){
        val lockedStatus = item.lockedStatus
        if(lockedStatus != null && lockedStatus.isLocked)
            EventBus.postStickyTagged(1160,item.lockedStatus?.action,eventTag)
        else
            EventBus.postStickyTagged(1157, RecommedationData(item.userId, item.profile, item.isLoveMatch, item.match), eventTag)
    }
}
