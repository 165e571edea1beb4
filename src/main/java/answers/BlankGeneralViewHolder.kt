/*
 * Binds a card row for a template wrapped in CreateWithAnsweredBy. It sets a preview flag on the
 * binding, routes the start button and fill-path text to handleClick, wires the streak badge and
 * the share icon, and starts collecting the view model's streak state. handleClick posts event 205
 * for letter templates. Otherwise it posts event 2 with a FillPathEventData built from the
 * adapter. Each streak emission is written into the stored item and the bindings are re-run.
 * bindData therefore assigns item before it calls listenStreakUpdates.
 */
package answers

import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import app.binding.setVisible
import app.binding.shouldShowShareQuestion
import app.common.hide
import app.common.setSafeClickListener
import profile.data.ProfileDataHelper as CommonUIViewModel
import app.di4.AppModule
import app.dispatch.EventBus
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.FillPathTextView
import com.miretra.android.view.widgets.HapticButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class BlankGeneralViewHolder(
    eventTag: String,
    private val viewDataBinding: ViewDataBinding,
    private val streakEnabled: Boolean?,
    private val weekStatus: WeekStatus?
) : BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>(viewDataBinding), KoinComponent {

    override var eventTag: String = eventTag
    /**
     * Keeps the last bound row so the streak collector, which outlives bindData, can update it;
     * null until the first bind.
     */
    var item: CreateWithAnsweredBy<BlankGeneralModel>? = null
        private set

    private val viewModel: CommonUIViewModel by AppModule.createSessionScope(this).inject()

    /**
     * Held so that a rebind can cancel the previous collector, which keeps one collector per
     * holder.
     */
    private var streakJob: Job? = null


    /**
     * Plays the streak animation once (repeatCount 0) only when streakEnabled is exactly false and
     * weekStatus.current is true; every other case, including a null streakEnabled or a null
     * weekStatus, jumps to the final frame. Example: streakEnabled = null takes the outer else
     * branch, giving progress 1.0.
     */
    private fun updateStreakAnimation() {
        val streakView  = viewDataBinding.root.findViewById<LottieAnimationView>(R.id.lottie_anim_streak)
        if (streakEnabled == false) {
            if (weekStatus?.current == true) {
                streakView.repeatCount = 0
                streakView.playAnimation()
            }else{
                streakView.progress = 1.0f //set to exact value
            }
        }else{
            streakView.progress = 1.0f //set to exact value
        }
    }

    private fun listenStreakUpdates() {
        // Without this cancel, each rebind would add another collector writing into the same
        // holder.
        streakJob?.cancel()
        val scope = CoroutineScope(Dispatchers.Main)
        streakJob = scope.launch {
            // Runs on the Main dispatcher, so the binding calls below happen on the UI thread.
            viewModel.streakState.collect {
                item?.userStreak = it
                viewDataBinding.setVariable(98, item)
                viewDataBinding.executePendingBindings()
            }
        }
    }

    override fun bindData(position: Int, item: CreateWithAnsweredBy<BlankGeneralModel>) {
        super.bindData(position, item)
        this.item = item
        // Binding variable 78 is true only when preview is true and isLetter is exactly false; a
        // null isLetter gives false.
        viewDataBinding.setVariable(78, item.template.preview && item.template.isLetter == false)
        val view = viewDataBinding.root
        view.findViewById<HapticButton>(ResourceIds.btn_start).text = "Start"

           val startViews =  listOf(view.findViewById<HapticButton>(ResourceIds.btn_start),
                view.findViewById<FillPathTextView>(ResourceIds.fill_path_text))

        startViews.forEach { w ->
           w.setSafeClickListener {
               handleClick(item)
           }
        }

        Log.d(view.javaClass.simpleName, "${item.template.userStreak}")
        try {
            // The badge click is wired only if userStreak is already set at bind time; a streak
            // arriving later through the collector is not wired until the next bind. Any exception
            // here is logged and the bind continues.
            if (item.userStreak != null) {
                val streakView = view.findViewById<View>(ResourceIds.rel_streak_batch)
                streakView.setSafeClickListener {
                    postEventForTag(this@BlankGeneralViewHolder, 1051, item)
                }
            }
        }catch (e:Exception) {
            Log.e(view.javaClass.simpleName, e.localizedMessage?:"")
        }

            // Both branches set the visibility, so a recycled view never keeps the state from an
            // earlier row.
            if (shouldShowShareQuestion()) {
                val shareView = view.findViewById<ImageView>(ResourceIds.imgvw_ask_friends)
                shareView.setVisible()
            }else {
                val shareView = view.findViewById<ImageView>(ResourceIds.imgvw_ask_friends)
                shareView.hide()
            }

               // The listener is set whether or not the icon is visible; it posts sticky event
               // 1099 carrying the template, tagged with eventTag.
               view.findViewById<ImageView>(ResourceIds.imgvw_ask_friends)?.run {
                   setOnClickListener {
                       EventBus.postStickyTagged(1099, item.template, eventTag)
                   }
               }

        updateStreakAnimation()
        listenStreakUpdates()
        viewDataBinding.executePendingBindings()
    }

    override fun handleClick(item: CreateWithAnsweredBy<BlankGeneralModel>) {
       // Only isLetter == true takes the letter path; false and null both go to the fill path.
       if (item.template.isLetter == true) {
           postEventForTag(
               this,
               205,
               Pair(item.template, eventTag)
           )
       }else {
           item.template.isPublicShareable = true
           // mAdapter!! throws if this holder has no adapter set; "card" is passed as a literal to
           // FillPathEventData.
           val fillEventData = FillPathEventData(item.template, mAdapter!!, "card")
           postEventForTag(this@BlankGeneralViewHolder, 2, fillEventData)
       }
    }
}
