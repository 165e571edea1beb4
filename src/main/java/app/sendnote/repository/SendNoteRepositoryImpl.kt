/*
 * Sends follow-note template, save and delete requests to FollowNoteApi, running each call through
 * runOnIo. Template and delete failures are reported to Crashlytics and Logcat and returned as the
 * Result2 built by parseError, while saveNote passes the throwable to onError and returns null.
 */
package app.sendnote.repository

import android.util.Log
import app.binding.runOnIo
import app.dispatch.Result2
import app.model.parseError
import app.network.api.FollowNoteApi
import com.miretra.android.sendnote.data.repository.Repository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.sendnote.data.model.DeleteFollowNoteRequestDto
import com.miretra.android.sendnote.data.model.FollowWithNoteTemplateResponse
import com.miretra.android.sendnote.data.model.SaveNoteAPIRequest
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse

class SendNoteRepositoryImpl(
    private val api: FollowNoteApi
) : Repository {

    override suspend fun getFollowWithNoteTemplates(): Result2<FollowWithNoteTemplateResponse> {

        return try {
            runOnIo {
                // The API result is wrapped inside the IO block, so a throwing call never produces
                // Success and goes to the catch.
                Result2.Success(api.getFollowNoteTemplates())
            }
        } catch (e: Exception) {
            // A null message falls back to a fixed text before the full exception is recorded.
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("api error", e.message ?: "")
            runOnIo { parseError(e) }
        }
    }

    override suspend fun saveNote(
        noteModel: SaveNoteAPIRequest,
        onError: (Throwable) -> Unit
    ): SaveNoteAPIResponse? {
        return try {
            runOnIo { api.addFollowNote(noteModel) }
        } catch (e: Throwable) {
            // Nothing is logged here; onError does the reporting, and null tells the caller the
            // save failed.
            onError(e)
            null
        }
    }

    override suspend fun deleteFollowNote(dto : DeleteFollowNoteRequestDto): Result2<Unit> {
        return try {
            runOnIo {
                api.deleteFollowNote(dto)
                // Any response body is dropped; success only means the call returned without
                // throwing.
                Result2.Success(Unit)
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message ?: "api crash")
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.d("api error", e.message ?: "")
            runOnIo { parseError(e) }
        }
    }
}
