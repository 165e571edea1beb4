/*
 * Models a relationship-action response parsed by Gson: an optional result carrying a destination,
 * badges, display data and popup data, plus a locally held action string, and can be re-mapped
 * into SaveRelationshipsModel.
 */
package com.miretra.android.appdata.dto.response

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.miretra.android.appdata.dto.response.daily.SaveRelationshipsModel
import com.miretra.android.appdata.dto.response.search.RelationshipCtaModel
import com.miretra.android.data.model.Badges
import com.miretra.android.longwalksnetwork.model.BaseResponse
import com.miretra.android.lwcommonui.model.followNote.SpecialNoteData
import com.miretra.android.lwcore.model.PostJournalResponse

data class ActionOnRelationshipModel(
    @SerializedName("result")
    var result: Result? = null
) : BaseResponse() {
    /**
     * Declared outside the constructor, so copy, equals and toString skip it, but Gson still
     * serializes it.
     */
    var action: String = ""


    data class Result(
        @SerializedName("to")
        var to: String? = null, var badges: Badges? = null, val data: Data? = null,
        val popupData: PostJournalResponse.PopupData? = null
    ) {

        /**
         * Strings default to empty, not null, when a caller omits them.
         */
        data class Data(
            val title: String? = "",
            val message: String? = "",
            val profileImageURL: String? = "",
            val cta: RelationshipCtaModel? = null,
            val imageURL: String? = "",
            val specialNoteData: SpecialNoteData? = null

        )
    }

    // Converts this response into a SaveRelationshipsModel through a JSON round trip.
    fun getSaveRelationShipInstance(): SaveRelationshipsModel {
        // Fields whose JSON names SaveRelationshipsModel lacks are dropped by Gson.
        return Gson().fromJson(
            Gson().toJson(this), SaveRelationshipsModel::class.java
        )
    }

}
