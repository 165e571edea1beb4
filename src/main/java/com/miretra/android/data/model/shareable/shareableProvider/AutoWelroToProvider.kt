/*
 * Journal provider variant that keeps every JournalShareableProvider setting except two. Its
 * decorator list makes tv_share_subtitle and cb_dont_show visible, and its main screen title is
 * share_your_post.
 */
package com.miretra.android.data.model.shareable.shareableProvider

import com.miretra.android.R
import com.miretra.android.data.model.shareable.shareableDecorators.BaseDecorator
import com.miretra.android.data.model.shareable.shareableDecorators.VisibleVisibilityDecorator
import app.image.lazyNone as lazyValue

class AutoWelroToProvider : JournalShareableProvider() {

    private val listOfDecoratorLazy = lazyValue {
        ArrayList<BaseDecorator>(
            listOf(
                VisibleVisibilityDecorator(
                    null,
                    listOf(R.id.tv_share_subtitle, R.id.cb_dont_show)
                )
            )
        )
    }

    override val listOfDecorator: ArrayList<BaseDecorator>
        get() = listOfDecoratorLazy.value

    override val mainScreenTitleResId: Int
        get() = R.string.share_your_post
}
