/*
 * Holds one value, the groupId string, and nothing else.
 */
package com.miretra.android.appdata.dto.request.group

data class ResetGroupLinkRequest(val groupId: String)
