package com.miretra.android.lwcommonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.binding.ImageTextItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.model.UserImageModel
import d3.j_2
import app.common.hide
import app.common.show

class UserImageView : ConstraintLayout {

    private lateinit var binding: ImageTextItemBinding

    /**
     * Only the XML-inflation constructor exists. It inflates the item layout and attaches it to
     * this view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding(context)
    }

    /**
     * A non-empty image URL shows the image and hides the initials. Otherwise initials are built,
     * for example "ada" and "lovelace" give "AL". The last initial is added only when the first
     * name is not blank. A blank first name leaves the previous text in place while still showing
     * it.
     */
    fun bindUser(userImageModel: UserImageModel, textSize: Float = 16F) {
        if (!userImageModel.imageUrl.isNullOrEmpty()) {
            Glide.with(context).load(userImageModel.imageUrl)
                .apply(
                    RequestOptions().g(
                        j_2.a
                    ).h().i()
                ).apply(RequestOptions.v0()).into(binding.imgUserItem)
            binding.imgUserItem.show()
            binding.txtUserInitials.hide()
        } else {
            binding.txtUserInitials.setTextSize(textSize)
            val imgText = StringBuilder()
            if (userImageModel.firstName.isNotBlank()) {
                imgText.append(userImageModel.firstName[0])
                if (userImageModel.lastName.isNotBlank()) {
                    imgText.append(userImageModel.lastName[0])
                }
                binding.txtUserInitials.text = imgText.toString().toUpperCase()
            }
            binding.imgUserItem.hide()
            binding.txtUserInitials.show()
        }
    }

    /**
     * Forces image mode, hiding the initials whatever state bindUser left.
     */
    fun setImageResource(resId: Int) {
        binding.imgUserItem.setImageResource(resId)
        binding.imgUserItem.show()
        binding.txtUserInitials.hide()
    }

    private fun initBinding(context: Context) {
        binding = ImageTextItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
