/*
 * Declares the follow-with-note calls: fetching the note templates, saving a note and deleting a
 * follow note; fetch and delete report failure inside Result2, while saveNote hands failures to
 * onError.
 */
package com.miretra.android.sendnote.data.repository

import app.dispatch.Result2
import com.miretra.android.sendnote.data.model.DeleteFollowNoteRequestDto
import com.miretra.android.sendnote.data.model.FollowWithNoteTemplateResponse
import com.miretra.android.sendnote.data.model.SaveNoteAPIRequest
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse

/**
 * The follow-with-note repository the send-note use cases call; SendNoteRepositoryImpl answers it
 * through FollowNoteApi.
 */
interface Repository {
    suspend fun getFollowWithNoteTemplates(): Result2<FollowWithNoteTemplateResponse>

    /**
     * Callers get a nullable response and any error through the callback, so both must be handled.
     */
    suspend fun saveNote(noteModel: SaveNoteAPIRequest, onError: (Throwable) -> Unit): SaveNoteAPIResponse?

    suspend fun deleteFollowNote(deleteFollowNoteRequestDto: DeleteFollowNoteRequestDto): Result2<Unit>
}
