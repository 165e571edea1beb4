/*
 * Binds the invite card. The card gets a rounded, outlined background whose fill color comes from
 * RemoteConfigManager. Tapping the card or its text first tracks an analytics event with the shown
 * text, then posts event 1089 through onInviteClick. The invite button posts event 1090. All view
 * setup sits in one try, so an exception skips the rest of the setup and only logs, while
 * executePendingBindings still runs afterward.
 */
package answers

import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.analytics.events3.ProfileInviteCardLearnMoreClickedEvent
import app.binding.AppUtils
import app.common.setSafeClickListener
import app.dispatch.postEventForTag
import app.remoteconfig2.RemoteConfigManager
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.InviteModel
import com.miretra.android.lwbase.BaseRowViewHolder

class InviteHolder(
    override var eventTag: String,
    private val viewDataBinding: ViewDataBinding,
) : BaseRowViewHolder<InviteModel>(viewDataBinding) {

    override fun bindData(position: Int, item: InviteModel) {
        super.bindData(position, item)

        val rootView = viewDataBinding.root

        try {
            val shape = GradientDrawable()

            val color = RemoteConfigManager.profileInviteCardColor
            shape.setColor(color)

            // The 12 dp radius is converted to pixels for this context by AppUtils.dpToPx. The
            // stroke width of 2 passed to setStroke is already in pixels.
            shape.cornerRadius = AppUtils.dpToPx(rootView.context, 12).toFloat()
            shape.setStroke(2, rootView.resources.getColor(R.color.color_efefef))

            rootView.findViewById<ConstraintLayout>(R.id.cl_invite_card).background = shape


            // The card and its text get the same handler, so tapping either one gives the same
            // tracking and event.
            val views = listOf<View>(
                rootView.findViewById<ConstraintLayout>(R.id.cl_invite_card),
                rootView.findViewById<TextView>(R.id.tv_invite_text),
            )

            views.forEach { view ->
                view.setSafeClickListener {
                    // post Profile Invite Card Learn More Clicked Event
                    ProfileInviteCardLearnMoreClickedEvent(
                        rootView.findViewById<TextView>(R.id.tv_invite_text).text.toString()
                    ).track()

                    onInviteClick()
                }
            }


            rootView.findViewById<Button>(R.id.invite_friends_button).setSafeClickListener {
                postEventForTag(1090, "")
            }
        } catch (e: java.lang.Exception) {
            // localizedMessage can be null, in which case an empty message is logged under the
            // root view's class name.
            Log.e(rootView.javaClass.simpleName, e.localizedMessage ?: "")
        }

        viewDataBinding.executePendingBindings()


    }


    /**
     * Posts event 1089 with an empty string as data; the card's click handler calls it after
     * tracking.
     */
    fun onInviteClick() {
        postEventForTag(1089, "")
    }
}
