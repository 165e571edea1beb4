/*
 * Binds a blank-form feed item to its layout and keeps its progress bar in step with answer data
 * arriving through a shared LiveData. Each bind points the layout at the item and registers a
 * single observer that copies the first media answer's progress onto the bar.
 */
package app.feed2

import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources2.ResourceIds
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostJournalResponse

class GeneralBlankViewHolder(private var binding: ViewDataBinding, private val id: String, private val createdByUserId: String, private val answersLiveData: MutableLiveData<PostJournalResponse>?):BaseFeedHolder<TorvoTorModel>(binding,"blanks_general") {
    private val progressObserver = Observer<PostJournalResponse> { updateProgress(it) }
    private fun updateProgress(response: PostJournalResponse?){
        // Only answer_0 is read; if any step after the response is null, progress stays null and
        // the bar keeps its previous value.
        val progress=response!!.torvoTorModel?.answers?.media?.answer_0?.progress

        if (progress != null) {
            itemView.findViewById<ProgressBar>(ResourceIds.progressBar).progress=progress
        }

   }
   override fun bindData(position: Int, item: TorvoTorModel) {
       super.bindData(position, item)
       // binding variable id of the item
       binding.setVariable(98,item)
       feedId = item.id
       binding.root

       // Removing before adding means rebinding never stacks a second copy of this observer, and
       // observeForever keeps delivering updates regardless of any lifecycle.
       answersLiveData?.removeObserver(progressObserver)
       answersLiveData?.observeForever(progressObserver)

       binding.executePendingBindings()
   }

    override fun getCreatorId(): String {
        return createdByUserId
    }





}
