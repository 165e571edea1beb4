/*
 * Lists the answers passed to the constructor and reacts to what users do on each row, mostly by
 * posting sticky events tagged with fTag. onViewHolderCreated inflates answer_layout, keeps that
 * binding in a field and builds a ReactableViewHolder with this adapter as its click listener. A
 * tap posts a UserListDto. A long press either posts the answer or opens an edit/delete/spark
 * dialog, depending on the delete, owner and organiser checks. A reaction toggle flips the
 * answer's ubuntu flag and sends it through DailyContentRepo; success posts the returned badges,
 * and failure restores the flag.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import answers.ReactableViewHolder
import app.binding.AppUtils
import app.databinding3.ContentDetailBinding
import app.dispatch.EventBus
import com.miretra.android.R
import com.miretra.android.appdata.dto.requestDto.UbuntuRequestDTO
import com.miretra.android.appdata.dto.requestDto.UserListDto
import com.miretra.android.appdata.dto.response.ActionOnUserActivityOnPublicSpark
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwbase.EmptyBaseItem
import com.miretra.android.lwbase.StringTriple as ListItemEventListener
import com.miretra.android.lwcommonui.BaseViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.repository.DailyContentRepo
import org.koin.core.component.KoinComponent
import java.util.ArrayList

class AnswersAdapter(
    private val fTag: String, private val answers: ArrayList<FilledContentModel<BlankGeneralModel>>,
    private val listener: ListItemEventListener?,
    private val canEdit: Boolean,
    private val isOrganiser: Boolean,
    private val canDelete: Boolean
) : EmptyBaseItem(),
    ReactableViewHolder.CommentsClickListener, KoinComponent {

    /**
     * Resolved from Koin on first use; mode NONE takes no lock, so first access should come from
     * one thread.
     */
    private val repository : DailyContentRepo by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DailyContentRepo>() }
    /**
     * Set by each onViewHolderCreated call, so it holds the most recently inflated row; the
     * long-press dialog takes its context from here.
     */
    lateinit var binding : ContentDetailBinding

    init {
        setData(answers)
    }

    override fun bindItem(viewHolder: BaseViewHolder<Any>?, position: Int, data: Any?) {
        // A null holder is skipped without binding.
        viewHolder?.bindData(position, data)
    }

    /** The answers come with the constructor; this list loads no rows of its own. */
    override fun loadHeaderGallery() {}

    override fun onItemClicked(contentData: FilledContentModel<BlankGeneralModel>) {
        // Event 121 carries the answer id and its template id.
        EventBus.postStickyTagged(121,
            UserListDto(contentData.id, contentData.template.id), fTag)
    }

    override fun onItemLongClicked(adapterPosition: Int, contentData: FilledContentModel<BlankGeneralModel>) {
        // Only feeds the log line; the branch below compares the ids again.
        val rowBelongsSelf = (contentData.answeredBy.userId == AppUtils.getUserId())
        Log.i("AnswersAdapter", ":SelfDelete: " + rowBelongsSelf +
                " isOrganiser: " + isOrganiser)
        // Without delete permission a long press posts nothing and shows no dialog.
        if (!canDelete) return
        // Another user's answer seen by a non-organiser: post the whole answer as event 122
        // instead of a dialog. The owner or an organiser gets the dialog.
        if ((contentData.answeredBy.userId != AppUtils.getUserId()) && !isOrganiser) {
            EventBus.postStickyTagged(122, contentData, fTag)
        } else {
            // Needs binding to be set, so at least one row must have been created before any long
            // press.
            val builder = AlertDialog.Builder(
                binding.root.context)
            val inflater = binding.root.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            @SuppressLint("InflateParams") val dialogView = inflater.inflate(R.layout.delete_layout_answers, null)
            builder.setView(dialogView)
            val alert = builder.create()
            alert.show()

            dialogView.findViewById<TextView>(R.id.tv_edit).setOnClickListener {
                // Sends the template and its filled answers, tagged with the source "editJournal".
                AppUtils.sendBlankEvent(
                    contentData.template, fTag,
                    contentData.answers,
                    source = "editJournal"
                )
                alert.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                // Deleting posts two events in order: 127 with the answer id, then 173 with the
                // pair (false, template id).
                EventBus.postStickyTagged(127, contentData.id, fTag)
                EventBus.postStickyTagged(173,
                    Pair(false, (contentData.template).id), fTag)
                alert.dismiss()
            }
            dialogView.findViewById<TextView>(R.id.tv_spark).setOnClickListener {
                // Event 143 carries the whole answer.
                EventBus.postStickyTagged(143, contentData, fTag)
                alert.dismiss()
            }
        }

    }

    override fun onReactionToggled(contentData: FilledContentModel<BlankGeneralModel>) {
        // The flag is flipped locally first, and the request carries the new value. A failed
        // request flips it back and redraws the rows.
        contentData.ubuntu = !(contentData.ubuntu)
        val requested = contentData.ubuntu
        // On success the response goes to applyBadges; the error handler restores the flag
        // captured in requested.
        repository.actionOnAnswers(UbuntuRequestDTO(contentData.id, requested))
            .subscribe(::applyBadges,
                { ex ->
                    contentData.ubuntu = !requested
                    notifyDataSetChanged()
                    dispatchOnError(ex)
                })
    }

    private fun applyBadges(it: ActionOnUserActivityOnPublicSpark) {
        // A null result and null badges both fall through to event 48 with a null payload.
        if (it.result?.badges != null) {
            EventBus.postStickyTagged(41, it.result.badges,
                fTag)
        } else {

            EventBus.postStickyTagged(48, null, fTag)
        }

    }

    private fun dispatchOnError(ex: Throwable?) {}
    /**
     * Each call replaces binding and sets variable 41 to fTag before the holder is made.
     */
    override fun onViewHolderCreated(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent?.context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.answer_layout,
            parent, false
        )
        binding.setVariable(41, fTag )
        return ReactableViewHolder(fTag,binding, this, listener, canEdit, isOrganiser, canDelete)
    }

    override fun onBindDataWithPosition(viewHolder: BaseViewHolder<Any>?, position: Int) {
        // Reads the list given to setData, so position must lie within it.
        bindItem(viewHolder, position, data[position])
    }
}
