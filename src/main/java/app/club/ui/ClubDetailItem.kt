/*
 * A single-row list item that shows one club's detail model through data binding and turns clicks
 * into tagged sticky events on EventBus. The adapter holds the model and an event tag, and
 * createAndReturnRowViewHolder wraps the layout's binding in ViewHolder. bindData sets the binding
 * variables, flushes them, then casts to ClubDetailBinding2 to attach click listeners and build
 * the name line. That line shows either the guest writer's title and highlighted, clickable name,
 * or the week theme and title, or is hidden when neither exists.
 */
package app.club.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.binding.getDimensionPixels
import app.common.TypefaceColorSpan
import app.common.setSafeClickListener
import app.databinding3.ClubDetailBinding2
import app.dispatch.EventBus
import app.remoteconfig2.RemoteConfigManager
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubDetailModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class ClubDetailItem(clubDetail: ClubDetailModel?, eventTag: String) :
    BaseSingleRowAdapter<ClubDetailModel>() {
    override var contentData: ClubDetailModel? = clubDetail
    override var eventTag: String = eventTag
    override val layoutId = R.layout.item_club_detail_view

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<ClubDetailModel> {
        return ViewHolder(viewDataBinding)
    }

    /**
     * The position is ignored because this adapter has a single layout.
     */
    override fun getLayoutId(position: Int) = layoutId

    class ViewHolder(binding: ViewDataBinding) : BaseRowViewHolder<ClubDetailModel>(binding) {
        private val binding: ViewDataBinding

        init {
            this.binding = binding
        }

        /**
         * Posts the guest writer under id 334 with the holder's tag, and does nothing when the
         * model has no guest writer.
         */
        private fun onGuestWriterClick(
            item: ClubDetailModel,
            holder: BaseRowViewHolder<ClubDetailModel>,
            v: View
        ) {
            if (item.guestWriter != null)
                EventBus.postStickyTagged(334, item.guestWriter, holder.eventTag)
        }

        override fun bindData(
            position: Int,
            item: ClubDetailModel
        ) {
            super.bindData(position, item)
            binding.setVariable(98, item)
            // The experiment is on only when the config value equals exactly "arrow", and any
            // other value leaves it off.
            val isExperimentOn = RemoteConfigManager.clubShareExperiment == "arrow"
            binding.setVariable(123, isExperimentOn)
            // The options icon is looked up by id from the root view rather than through the typed
            // binding.
            val optionMenu = binding.root.findViewById<ImageView>(ResourceIds.img_club_options)
            optionMenu.setSafeClickListener {
                EventBus.postStickyTagged(270, item, eventTag)
            }
            // Flushes the variables set above right away, so the views show this item before the
            // listeners and name text below are applied.
            binding.executePendingBindings()
            // The cast throws ClassCastException if the layout's generated binding is not
            // ClubDetailBinding2.
            val binder = binding as ClubDetailBinding2
            binder.imgClubShare.setSafeClickListener {
                EventBus.postStickyTagged(347, item, eventTag)
            }
            // With the experiment on, the share icon and the title post the same id 347 as
            // imgClubShare, so all three act as share buttons.
            if (isExperimentOn) {
                arrayOf(binder.ivClubShareIcon, binder.txtClubTitle).asList().forEach {
                    it.setSafeClickListener {
                        EventBus.postStickyTagged(347, item, eventTag)
                    }
                }
            }
            val writer = item.guestWriter
            // Holds the first name, with a space and the last name appended only when lastName is
            // present.
            var writerName: String?
            if (writer != null) {
                writerName = writer.firstName
                if (writer.lastName != null) {
                    writerName = writerName + " " + writer.lastName
                }
                // Worked example: title "Host" and name "Sam" give guestWriterTitle "Host - " (7
                // chars) and nameText "Host -  Sam" (11 chars, with two spaces because the
                // template adds one more).
                val guestWriterTitle = writer.title + " - "
                val nameText = "$guestWriterTitle $writerName"
                val string = SpannableStringBuilder(nameText)
                val spannable = ForegroundColorSpan(
                    ContextCompat.getColor(itemView.context, R.color.writer_text)
                )
                // In the example the colour covers indices 7 to 11, that is " Sam" with its
                // leading space, and leaves the title uncoloured.
                string.setSpan(spannable, guestWriterTitle.length, nameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                binder.nameText.text = string
                //Add right drawable
                binder.nameText.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_writer_arrow),
                    null
                )
                //add 8 dp padding
                binder.nameText.compoundDrawablePadding = itemView.context.getDimensionPixels(
                    R.dimen.dimen_8
                )
                // The font is loaded from the app's assets at "font/quicksand_bold.ttf" on every
                // bind.
                val font = Typeface.createFromAsset(
                    itemView.context.assets,
                    StringBuilder().append("font/").append("quicksand_bold").append(".ttf")
                        .toString()
                )
                // Puts the font span on the same range as the colour span, so only the name part
                // gets it.
                string.setSpan(
                    TypefaceColorSpan(
                        "",
                        font
                    ),
                    guestWriterTitle.length,
                    nameText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // A tap on the name line goes through onGuestWriterClick, which checks guestWriter
                // again before posting.
                binder.nameText.setOnClickListener {
                    onGuestWriterClick(
                        item,
                        this@ViewHolder,
                        it
                    )
                }
                binder.nameText.visibility = View.VISIBLE
            } else {
                // Clears any listener left from an earlier bind that showed a guest writer, so the
                // theme line is not clickable.
                binder.nameText.setOnClickListener(null)
                //weekly theme and title
                val weekTheme = item.weekTheme
                // Example: theme "Calm" and title "Week 3" give "Calm Week 3". A null or empty
                // theme gives the title alone, and a null title with no theme hides the line.
                val themeTitle =
                    if (!weekTheme.isNullOrEmpty()) weekTheme + " " + item.weeklyTitle else item.weeklyTitle
                if (themeTitle != null) {
                    val string = SpannableStringBuilder(themeTitle)
                    val styleSpan =
                        StyleSpan(Typeface.BOLD)
                    // Bold covers only the theme prefix ("Calm" is 0 to 4). With no theme the
                    // range is 0 to 0 and nothing is bolded.
                    string.setSpan(styleSpan, 0, weekTheme?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binder.nameText.text = string
                    // Removes the arrow drawable that the guest writer branch may have left on a
                    // reused view.
                    binder.nameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    binder.nameText.visibility = View.VISIBLE
                } else {
                    binder.nameText.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Every position reports 167, which keeps this row's holders apart from the other club rows'
     * view types.
     */
    override fun getItemViewType(position: Int): Int {
        return 167
    }

}
