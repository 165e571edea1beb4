/*
 * Request body that sends a list of SyncContactRequest entries together.
 */
package com.miretra.android.appdata.dto.request

data class NewSyncContactRequest(val contacts:List<SyncContactRequest>)
