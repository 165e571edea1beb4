package com.miretra.android.flow.home.vm

import androidx.databinding.ObservableField as j_2
import com.miretra.android.appdata.dto.response.RelationShipModel

/**
 * No field here is ever assigned, so every getter returns null.
 */
class RelationshipStateHolder {
    private var relationshipData: RelationShipModel.Result.Data? = null
    private var typeState: j_2<String>? = null
    private var dateState: j_2<String>? = null
    private var statusState: j_2<String>? = null
    private var nameState: j_2<String>? = null

    fun acceptRequest() {
        // relationshipData is never set in this class, so the !! already throws before the
        // explicit throw.
        relationshipData!!.userId
        // Always fails after reading the user id
        throw NullPointerException()
    }

    fun declineRequest() {
        relationshipData!!.userId
        // Always fails after reading the user id
        throw NullPointerException()
    }

    fun getRelationshipTypeState(): j_2<String>? {
        return typeState
    }

    fun getRelationshipDateState(): j_2<String>? {
        return dateState
    }

    fun getRelationshipStatusState(): j_2<String>? {
        return statusState
    }

    fun getRelationshipNameState(): j_2<String>? {
        return nameState
    }
}
