package app.chat.domain

import app.dispatch.Result2
import com.miretra.android.longwalksdm.data.dto.DMActionResponseDTO
import com.miretra.android.longwalksdm.domain.model.DMSaveRelationshipsModel
import com.miretra.android.longwalksdm.domain.model.ReportReasonsResponse

/**
 * Actions on a DM user: delete the conversation, block/unblock (saveRelationShips), report reasons.
 */
interface DMActionRepository {
    suspend fun deleteConversation(uid: String): Result2<Any>

    suspend fun saveRelationShips(dto: DMActionResponseDTO): Result2<DMSaveRelationshipsModel>

    suspend fun getReportReasons(): Result2<ReportReasonsResponse>
}
