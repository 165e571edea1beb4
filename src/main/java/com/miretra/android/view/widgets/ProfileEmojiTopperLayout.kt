/*
 * Inflates a data-bound layout into this ConstraintLayout at construction. setData stores an
 * EmojiListResponse.Data in the binding, applies pending bindings at once and passes the data to
 * emojisLayout.bindCounts. getData reads the same value back, so it must be called after setData.
 */
package com.miretra.android.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miretra.android.appdata.dto.response.emoji.EmojiListResponse
import app.databinding3.ProfileEmojiTopperBinding

class ProfileEmojiTopperLayout(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ProfileEmojiTopperBinding

    init {
        initBinding(context)
    }

    private fun initBinding(context: Context) {
        binding = ProfileEmojiTopperBinding.inflate(LayoutInflater.from(context), this, true)
        binding.setEmojiName(ProfileEmojiTopperLayout::class.java.simpleName)
    }

    fun setData(emojiTopperUser: EmojiListResponse.Data){
        binding.emoji = emojiTopperUser
        binding.executePendingBindings()
        binding.emojisLayout.bindCounts(emojiTopperUser)
    }

    fun getData() : EmojiListResponse.Data{
        // Throws NullPointerException if setData has not yet set emoji.
        return binding.emoji!!
    }
}
