/*
 * Matches feed items whose type contains "infoMessage" anywhere, as a substring.
 */
package com.miretra.android.flow.group.ui

import com.miretra.android.lwcore.model.FeedData

object InfoMessageFilter : (FeedData) -> Boolean {
    override fun invoke(md: FeedData): Boolean = md.type.contains("infoMessage")
}
