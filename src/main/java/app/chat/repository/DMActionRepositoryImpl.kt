/*
 * Performs direct-message actions: deleting the CometChat conversation with one user, saving
 * relationships, and loading report reasons through the app's REST service. The delete path wraps
 * CometChat's callback in a suspended coroutine that DeleteConversationListener resumes. The two
 * REST methods suspend on the service call and convert its body into a domain model. Each method
 * returns a Result2, and its Failure carries a fixed user-facing message.
 */
package app.chat.repository

import app.chat.domain.DMActionRepository
import app.dispatch.Result2
import com.cometchat.pro.core.CometChat
import com.cometchat.pro.exceptions.CometChatException
import com.google.gson.Gson
import com.miretra.android.longwalksdm.data.dto.DMActionResponseDTO
import com.miretra.android.longwalksdm.domain.model.DMSaveRelationshipsModel
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import network.service.ApiServiceProvider
import org.koin.core.component.KoinComponent

class DMActionRepositoryImpl :
    DMActionRepository,
    KoinComponent {
    override suspend fun deleteConversation(uid: String): Result2<Any> =
        suspendCancellableCoroutine { cont ->
            CometChat.deleteConversation(uid, "user", DeleteConversationListener(cont))
        }

    override suspend fun saveRelationShips(dto: DMActionResponseDTO): Result2<DMSaveRelationshipsModel> {
        val api = ApiServiceProvider.getService()
        val response = api.saveRelationships(dto)
        // Requires both isSuccessful and a status in 200..210. Since isSuccessful covers 200..299,
        // a 204 passes but a 250 falls through to Failure.
        if (response.isSuccessful && response.code() in 200..210) {
            // Serializes the body back to JSON and parses it into DMSaveRelationshipsModel, so
            // fields are matched by their JSON names.
            val model: DMSaveRelationshipsModel = Gson().fromJson(Gson().toJson(response.body()), DMSaveRelationshipsModel::class.java)
            return Result2.Success(model)
        }
        return Result2.Failure(message = "Something went wrong")
    }

    override suspend fun getReportReasons(): Result2<ReportReasonsResponse> {
        val api = ApiServiceProvider.getService()
        val response = api.reportReasons()
        if (response.isSuccessful && response.code() in 200..210) {
            // Converts the body the same way as saveRelationShips, this time into
            // ReportReasonsResponse.
            val reasons: ReportReasonsResponse = Gson().fromJson(Gson().toJson(response.body()), ReportReasonsResponse::class.java)
            return Result2.Success(reasons)
        }
        return Result2.Failure(message = "Something went wrong")
    }

    private class DeleteConversationListener(
        private val continuation: CancellableContinuation<Result2<Any>>
    ) : CometChat.CallbackListener<String>() {
        override fun onError(e: CometChatException) {
            // Maps error codes the same way as the chat listeners: a connection hint for missing
            // internet, a generic retry message otherwise.
            val message = if (e.code == "ERROR_INTERNET_UNAVAILABLE") "Please check your internet connection" else "Something went wrong, please try again"
            if (continuation.isActive) continuation.resume(Result2.Failure(message = message))
        }

        override fun onSuccess(s: String?) {
            // Passes the SDK's string result through unchanged as the Any payload, which may be
            // null.
            continuation.resume(Result2.Success(s))
        }
    }
}
