/*
 * Describes one direct-message conversation entry, bindable in data-binding layouts through
 * BaseObservable.
 */
package com.miretra.android.lwcommonui.model

import androidx.databinding.BaseObservable

/**
 * Only firstMessage and state can change after creation; imageUrl and state default to empty
 * strings, not null.
 */
data class DMConversationModel(val firstName: String?,
                               val lastName: String?,
                               val uuid: String?,
                               val imageUrl: String? = "",
                               var firstMessage: String? = null,
                               val sentTime: String?,
                               var state: String? = "") : BaseObservable()
