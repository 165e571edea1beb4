/*
 * Sends journal and group requests through the service from ApiProvider. Three suspend methods run
 * their call inside runOnIo and turn any thrown error into an onError call plus a null result. Two
 * methods return the service's Observable composed with a transformer from a new NetworkSchedulers
 * instance. The class holds no state.
 */
package app.journal

import app.api.ApiProvider
import app.binding.runOnIo
import app.dispatch.RetryTransformer as NetworkSchedulers
import io.reactivex.Observable
import com.miretra.android.lwcore.model.TorvoTorModel
import com.miretra.android.lwcore.model.PostGroupAnswerModel
import com.miretra.android.lwcore.model.PostGroupPromptModel
import com.miretra.android.lwcore.model.PostJournalResponse
import com.miretra.android.lwcore.model.ShareJalnoRaRequest
import com.miretra.android.lwcore.model.UpdateJalnoRaRequest

class PostJournalRepo {
    /**
     * A null return means the call threw and onError has already received the error. Otherwise the
     * service response is returned as is.
     */
    suspend fun shareJalnoRa(request: ShareJalnoRaRequest, onError: (Throwable) -> Unit): PostJournalResponse? {
        return try {
            runOnIo {
                ApiProvider.getService().shareJalnoRa(request)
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
                ApiProvider.getService().postDailyJournal(model)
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
                ApiProvider.getService().editJalnoRa(request)
            }
        } catch (e: Throwable) {
            onError(e)
            null
        }
    }

    /**
     * Unlike the suspend methods, errors are not caught here and reach the Observable's
     * subscriber.
     */
    fun postGroupPrompt2(post: TorvoTorModel): Observable<PostGroupPromptModel> = ApiProvider.getService()
        .postGroupPrompt(post)
        .compose(NetworkSchedulers().retryTransformer())

    /**
     * Same pattern as postGroupPrompt2, but it sends an answer through postAnswerGroup.
     */
    fun postGroupAnswer(postGroupAnswerModel: PostGroupAnswerModel): Observable<PostJournalResponse> {
        return ApiProvider.getService()
            .postAnswerGroup(postGroupAnswerModel)
            .compose(NetworkSchedulers().retryTransformer())
    }
}
