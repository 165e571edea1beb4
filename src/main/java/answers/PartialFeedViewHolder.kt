/*
 * Binds a partial feed row whose body is inflated, from the item's layout resource, into the stub
 * of a JournalStreakBinding. bindData first builds the follow CTA event data and then either
 * inflates the stub or rebinds one that is already inflated. bindVariables round-trips the content
 * through Gson into FilledContentModel<BlankGeneralModel>, binds it together with the event tag
 * and CTA data, and shows the author's location. The reveal button posts one of several events
 * depending on the template, the sharing flags and myAnswerId. For filled content, applyViewState
 * sets the label text, the answer margin, the comment view and the streak image.
 */
package answers

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import analytics4.UserProfileClickedEvent
import app.binding.AppUtils
import app.binding.ImageBinding
import androidx.core.view.isVisible
import app.binding.applySuperAmbassadorToContent
import app.binding.getStringFromResource
import app.binding.logMessage
import app.binding.setInvisible
import app.binding.setVisible
import app.binding.setupTouchConsumer
import app.common.hide
import app.databinding3.JournalStreakBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcommonui.model.getCapitalizeLocationModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.LocationFeedTag

/**
 * sourceTag is passed as the source of the blank event that the reveal button sends, and it may be
 * null.
 */
class PartialFeedViewHolder<M> (private val viewDataBinding: ViewDataBinding, private val sourceTag: String?) : BaseRowViewHolder<PartialModel<M>>(viewDataBinding) {
    /**
     * Any binding other than JournalStreakBinding throws here on the first bindData.
     */
    private fun getViewStubContent(binding: ViewDataBinding): ViewStubProxy {
        return when (binding) {
            is JournalStreakBinding -> binding.stub
            else -> throw IllegalStateException("You need to provide the viewStubProxy variable")
        }
    }
    /**
     * Null when the current item has no follow CTA event data or its content is not a
     * FilledContentModel.
     */
    private var followCtaData : UserProfileClickedEvent? = null
    /**
     * Holds the answer layout's top margin, saved the first time an empty answer moves it to 84dp,
     * so that a reused holder can restore it for a later item with answer text.
     */
    private var defaultAnswerTopMargin: Int? = null
    private fun applyViewState(commonView: View, inflatedLayoutData: FilledContentModel<*>) {
        val contentText = commonView.findViewById<TextView>(ResourceIds.contentText)
        contentText.maxLines = 1
        // Example: empty text saves the original margin, sets 84dp scaled to pixels and shows the
        // answer image; non-empty text restores the saved margin, or leaves the layout alone if
        // nothing was saved, and makes the image invisible.
        if (inflatedLayoutData.answers.text.isNullOrEmpty()) {
            val answerLayout = commonView.findViewById<View>(ResourceIds.answerLayout)
            val params = (commonView.findViewById<View>(ResourceIds.answerLayout).layoutParams as ConstraintLayout.LayoutParams).apply {
                if (defaultAnswerTopMargin == null) defaultAnswerTopMargin = topMargin
                topMargin = AppUtils.dpToPxScaled(84)
            }
            answerLayout.layoutParams = params
            commonView.findViewById<ImageView>(ResourceIds.answerImage)?.visibility = View.VISIBLE

        }
        else{
            defaultAnswerTopMargin?.let { margin ->
                val answerLayout = commonView.findViewById<View>(ResourceIds.answerLayout)
                answerLayout.layoutParams = (answerLayout.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = margin }
            }
            val button = commonView.findViewById<ImageView>(ResourceIds.answerImage)
            button?.setInvisible()
        }
        // Either sharing flag shows the model's message, or the fixed label when the message is
        // null; otherwise the label comes from the complete_partial string resource, so every
        // filled bind sets the text.
        if(inflatedLayoutData.customHidden == true || inflatedLayoutData.customGroupShared == true){
            val revealButton = commonView.findViewById<TextView>(ResourceIds.revealButton)
            revealButton.text = inflatedLayoutData.message ?: "SHARE WITH THEM TO REVEAL"
        }
        else{
            val revealButton = commonView.findViewById<TextView>(ResourceIds.revealButton)
            revealButton.text = getStringFromResource(R.string.complete_partial)
        }
        val addComment = commonView.findViewById<ImageView>(ResourceIds.etAddComment)
        addComment.setInvisible()
        // Any exception while setting the streak image is logged under the root view's class name,
        // and the rest of the bind continues.
        try {
            val streakImage = commonView.findViewById<ImageView>(ResourceIds.streakImage)
            val milestone = inflatedLayoutData.answeredBy.streak
            // A missing milestone passes an empty URL and hides the streak image; only a non-null
            // streak makes it visible.
            val imageUrl = milestone?.currentMileStoneImageUrl ?: ""
            ImageBinding.setImage(streakImage, imageUrl)
            streakImage?.isVisible = milestone != null
        } catch (e: Exception) {
            Log.e(commonView.javaClass.simpleName, e.localizedMessage ?: "")
        }

    }

    /**
     * Shows the author's location tag when profile.location is non-null, binding it with the user
     * id (empty if missing) and the capitalized location model; a null location takes the Elvis
     * branch and hides the tag.
     */
    private fun bindLocation(inflatedLayoutData: FilledContentModel<BlankGeneralModel>?) {
        val locationData = inflatedLayoutData?.answeredBy?.profile?.location
        locationData?.run {
            itemView.findViewById<LocationFeedTag>(ResourceIds.locationView).setVisible()
            itemView.findViewById<LocationFeedTag>(ResourceIds.locationView).bindLocation(
                inflatedLayoutData?.answeredBy?.userId ?: "",
                this.getCapitalizeLocationModel()
            )
            // Tapping the tag posts the raw location object as sticky event 1130, tagged with
            // eventTag.
            itemView.findViewById<LocationFeedTag>(ResourceIds.locationView).setLocationTagClickCallback {
                EventBus.postStickyTagged(1130, locationData, eventTag)
            }

        } ?: itemView.findViewById<LocationFeedTag>(ResourceIds.locationView).hide() }

    /**
     * Runs from both the inflate listener and the rebind path, so the variables and the location
     * tag are refreshed on every bind.
     */
    private fun bindVariables(inflatedBinding: ViewDataBinding?, variableId: Int, data: Any?) {
        inflatedBinding?.apply {
            // binding variable id of the event tag
            setVariable(41, eventTag)
            // The TypeToken keeps the generic BlankGeneralModel argument, so the parse yields a
            // typed template; the object that is bound and given to bindLocation comes from this
            // parse, not from item.inflatedLayoutData itself.
            val type = object :
                TypeToken<FilledContentModel<BlankGeneralModel>>() {}.type
            val stream5 = Gson().fromJson<Any>(Gson().toJson(data),type) as FilledContentModel<BlankGeneralModel>
            setVariable(variableId, applySuperAmbassadorToContent(stream5))
            // binding variable id of the follow CTA data
            setVariable(147, followCtaData)
            bindLocation(stream5)
        }
    }

    override fun bindData(position: Int, item: PartialModel<M>) {
        super.bindData(position, item)

        // Computed before the stub is bound because bindVariables reads followCtaData. An item
        // without followCtaEventData clears the field.
        if(item.inflatedLayoutData is FilledContentModel<*> && item.followCtaEventData != null) {
            val eventData = item.followCtaEventData
            val userId = (item.inflatedLayoutData as FilledContentModel<*>).answeredBy.userId
            val label= (item.inflatedLayoutData as FilledContentModel<*>).answeredBy.relationship?.label
            val day = eventData?.day
            val theme  = eventData?.theme
            val sameDayFeed = eventData?.sameDayFeed
            val location = (item.inflatedLayoutData as FilledContentModel<*>).answeredBy.profile.location
            // Combines the screen, day, theme and same-day flag from followCtaEventData with the
            // author's id, relationship label and profile city and country; any of these may be
            // null.
            followCtaData = UserProfileClickedEvent(
                eventData?.screen,
                userId,
                label,
                day,
                sameDayFeed,
                theme,
                userLocationCity = location?.cityName,
                userLocationCountry = location?.countryFullName
                )
        } else {
            followCtaData = null
        }
        val stubContent = getViewStubContent(viewDataBinding)

        // A reused holder keeps its inflated stub, so only the variables and the touch consumer
        // are applied again to the existing binding.
        if (stubContent.isInflated) {

            bindVariables(DataBindingUtil.getBinding(stubContent.root), item.bindingVariable, item.inflatedLayoutData)
            stubContent.root.setupTouchConsumer()
        } else {
            stubContent.viewStub?.layoutResource = item.contentLayout
            // The listener fires during the inflate call below, so the new view is bound before it
            // is made non-clickable and disabled.
            stubContent.setOnInflateListener { stub, inflated ->
                val inflatedBinding = DataBindingUtil.bind<ViewDataBinding>(inflated)
                bindVariables(inflatedBinding, item.bindingVariable, item.inflatedLayoutData)
            }

            stubContent.viewStub?.inflate()?.run {
                setupTouchConsumer()
                isClickable = false
                isEnabled = false
            }

        }
        val commonView = viewDataBinding.root
        val moreSetting : ImageView? = commonView.findViewById(R.id.iv_setting_other)
        moreSetting?.hide()
        val revealButton = commonView.findViewById<TextView>(ResourceIds.revealButton)
        // The listener is replaced on each bind and reads the item captured here.
        revealButton.setOnClickListener {
            if (item.inflatedLayoutData is FilledContentModel<*>) {
                // Example: a blank template with customGroupShared true posts the template as
                // sticky event 238 when myAnswerId is null, or posts the whole content model as
                // 242 when myAnswerId is set; both paths return without sending a blank event.
                if ((item.inflatedLayoutData as FilledContentModel<*>).template == null || (item.inflatedLayoutData as FilledContentModel<*>).template is BlankGeneralModel) {
                    if ((item.inflatedLayoutData as FilledContentModel<*>).customHidden == true  || (item.inflatedLayoutData as FilledContentModel<*>).customGroupShared == true){
                        if((item.inflatedLayoutData as FilledContentModel<*>).myAnswerId == null){
                            EventBus.postStickyTagged(238, (item.inflatedLayoutData as FilledContentModel<*>).template, eventTag)
                            return@setOnClickListener
                        }
                        else{
                            EventBus.postStickyTagged(242, (item.inflatedLayoutData as FilledContentModel<*>), eventTag)
                            return@setOnClickListener
                        }
                    }
                }
                // Reached when neither customHidden nor customGroupShared is true, or when the
                // template has another type; a null or blank template is marked public shareable
                // and from-complete-to-reveal and sent as a blank event with sourceTag, and a null
                // template is sent as null.
                if ((item.inflatedLayoutData as FilledContentModel<*>).template == null || (item.inflatedLayoutData as FilledContentModel<*>).template is BlankGeneralModel) {
                    val blankModel =  (item.inflatedLayoutData as FilledContentModel<*>).template as? BlankGeneralModel
                    blankModel?.isPublicShareable = true
                    blankModel?.isFromCompleteToReveal = true
                    AppUtils.sendBlankEvent(blankModel, eventTag, source = sourceTag)



                } else {
                    logMessage("Wrong data type in partial view")
                }
            } else {
                logMessage("Not supported data type in partial view")
            }
        }
        // Filled content limits the content text to one line, while other data gets two.
        if (item.inflatedLayoutData is FilledContentModel<*>) {
            applyViewState(commonView, item.inflatedLayoutData as FilledContentModel<*>)
        } else {
            val contentText = commonView.findViewById<TextView>(ResourceIds.contentText)
            contentText.maxLines = 2
        }
    }


}
