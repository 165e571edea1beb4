/*
 * Holds a page of discover items with a count, an optional cursor and a filter type; each item
 * pairs profile or contact data with a required CTA.
 */
package com.miretra.android.appdata.dto

import app.binding.LoadState
import com.miretra.android.lwcore.model.ContactsModel
import com.miretra.android.lwcore.model.UserProfileModel

data class DorbeDorModel(
    var count: Int,

    var data: List<DiscoverItem>,

    var cursor: String? = null,

    var filterType: String? = null
) {
    /**
     * The uiProgressState backing field is transient, so serializers honouring that modifier skip
     * this UI-only loading state; cta has no default and must be supplied.
     */
    data class DiscoverItem(
        var profile: UserProfileModel? = null,

        var phone: ContactsModel? = null,

        var userId: String? = null,

        var createdOn: String? = null,

        var cta: CTA,

        var description: String? = null,

        @Transient
        var uiProgressState: LoadState = LoadState.DEFAULT
    ) {
        data class CTA(
            var type: String? = null,

            var label: String? = null,

            var action: String? = null
        )
    }
}
