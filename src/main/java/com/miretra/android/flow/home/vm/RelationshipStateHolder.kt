/*
 * Keeps one relationship record alongside observable string fields for its type, date, status and
 * name, and offers accept and decline actions that start from the record's user id.
 */
package com.miretra.android.flow.home.vm

import androidx.databinding.ObservableField
import com.miretra.android.appdata.dto.response.RelationShipModel

class RelationshipStateHolder {
    /**
     * Both actions dereference this with !!, so while it is null they throw NullPointerException
     * before reaching their own throw.
     */
    private var relationshipData: RelationShipModel.Result.Data? = null
    private var typeState: ObservableField<String>? = null
    private var dateState: ObservableField<String>? = null
    private var statusState: ObservableField<String>? = null
    private var nameState: ObservableField<String>? = null

    fun acceptRequest() {
        relationshipData!!.userId
        // Always fails after reading the user id
        throw NullPointerException()
    }

    fun declineRequest() {
        relationshipData!!.userId
        // Always fails after reading the user id
        throw NullPointerException()
    }

    /**
     * Returns the stored reference itself, so a binding sees later set() calls on that field; it
     * returns null while unassigned.
     */
    fun getRelationshipTypeState(): ObservableField<String>? {
        return typeState
    }

    fun getRelationshipDateState(): ObservableField<String>? {
        return dateState
    }

    fun getRelationshipStatusState(): ObservableField<String>? {
        return statusState
    }

    fun getRelationshipNameState(): ObservableField<String>? {
        return nameState
    }
}
