/*
 * Holds a link with an optional image URL and a message.
 */
package com.miretra.android.lwcore.model

import java.io.Serializable

data class MetaData(val link: String, val imageUrl: String?, val message: String) :
    Serializable
