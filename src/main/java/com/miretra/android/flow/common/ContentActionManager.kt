/*
 * Relays actions taken on a content item to whoever observes them. postAction publishes the same
 * action and model pair twice, once on a LiveData and once on an ObservableValue, so both kinds of
 * observer see it. postEmojiContent first stores the emoji list on the model and then publishes
 * the model with its key on a separate ObservableValue.
 */
package com.miretra.android.flow.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.KoinComponent
import com.miretra.android.appdata.dto.response.PostDetailResponse
import com.miretra.android.appdata.dto.response.daily.EmojiData
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.lwcore.model.BlankGeneralModel
import unnamed.ObservableValue

class ContentActionManager : KoinComponent {

    private val actionState= MutableLiveData<Pair<ContentAction, FilledContentModel<BlankGeneralModel>>>()
    val actionObservable: LiveData<Pair<ContentAction, FilledContentModel<BlankGeneralModel>>> = actionState

    val actionEvent = ObservableValue<Pair<ContentAction, FilledContentModel<BlankGeneralModel>>?>(null)

    private  var _contentLoadedState = MutableLiveData<PostDetailResponse>()

    val emojiEvent = ObservableValue<Pair<String, FilledContentModel<BlankGeneralModel>>?>(null)

    enum class ContentAction(val value:String){
        EDIT("edit"), DELETE("delete"), EMOJI("emoji"),UNDO_REACTION("undo_reaction"), HIDE("hide");

        // Enum constants are single instances, so a value set here is shared by every use of that
        // action.
        var strDay: String = ""
    }

   fun postAction(action: ContentAction, filledContentModel: FilledContentModel<BlankGeneralModel>) {
      // Assigning value rather than calling postValue means this must run on the main thread.
      actionState.value = Pair(action, filledContentModel)

      actionEvent.setValue(Pair(action, filledContentModel))
  }

   fun postEmojiContent(key:String?, model: FilledContentModel<BlankGeneralModel>, emojiData:List<EmojiData>) {
      // toList gives the model its own list, so later changes to the caller's list do not reach
      // it.
      model.emoji = emojiData.toList()
      key?.let {
         emojiEvent.setValue(Pair(it, model))
      }?: kotlin.run {
         emojiEvent.setValue(Pair("", model))
      }


  }
}
