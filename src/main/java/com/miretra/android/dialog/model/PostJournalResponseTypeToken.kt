/*
 * Gives Gson a runtime type for parsing PostJournalResponse JSON.
 */
package com.miretra.android.dialog.model

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.PostJournalResponse

class PostJournalResponseTypeToken : TypeToken<PostJournalResponse>()
