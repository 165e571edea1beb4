package com.miretra.android.dialog.model

import com.google.gson.reflect.TypeToken
import com.miretra.android.lwcore.model.PostJournalResponse

/**
 * The subclass keeps PostJournalResponse as a runtime type that Gson can read.
 */
class PostJournalResponseTypeToken : TypeToken<PostJournalResponse>()
