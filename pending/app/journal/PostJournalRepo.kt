package app.journal

import app.api.CoreNetworkManager
import app.binding.runOnIo
import app.dispatch.NetworkSchedulers
import app.reactive.ReactiveSingle
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostGroupPromptModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest

class PostJournalRepo {
    suspend fun shareJalnoRa(request: ShareJalnoRaRequest, onError: (Throwable) -> Unit): PostJournalResponse? {
        // Any Throwable from the call is passed to onError and the method returns null, so callers
        // get null instead of an exception.
        return try {
            runOnIo {
                CoreNetworkManager.getRestApi().shareJalnoRa(request)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    suspend fun postDailyJournal(model: TorvoTorModel, onError: (Throwable) -> Unit): PostJournalResponse? {
        // Same contract as shareJalnoRa: failures reach onError and give null.
        return try {
            runOnIo {
                CoreNetworkManager.getRestApi().postDailyJournal(model)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    suspend fun updateJalnoRa(request: UpdateJalnoRaRequest, onError: (Throwable) -> Unit): PostJournalResponse? {
        // Same contract as shareJalnoRa, sent through editJalnoRa.
        return try {
            runOnIo {
                CoreNetworkManager.getRestApi().editJalnoRa(request)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    /**
     * Unlike the suspend methods, failures come back as the Single's error rather than through a
     * callback.
     */
    fun postGroupPrompt2(post: TorvoTorModel): ReactiveSingle<PostGroupPromptModel> = CoreNetworkManager.getRestApi()
        .postGroupPrompt(post)
        .compose(NetworkSchedulers().applySchedulers())

    fun postGroupAnswer(postGroupAnswerModel: PostGroupAnswerModel): ReactiveSingle<PostJournalResponse> {
        return CoreNetworkManager.getRestApi()
            .postAnswerGroup(postGroupAnswerModel)
            .compose(NetworkSchedulers().applySchedulers())
    }
}
