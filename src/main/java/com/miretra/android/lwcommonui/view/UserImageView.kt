/*
 * Avatar view that inflates an image and a text label into itself and shows exactly one of them
 * after each bind call. If the model has an image URL, a circle-cropped remote image is shown;
 * otherwise the label shows the user's uppercase initials. setImageResource shows a local drawable
 * instead. The only constructor takes attributes, so the view is built from XML.
 */
package com.miretra.android.lwcommonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialog.binding.ImageTextItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.model.UserImageModel
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.common.hide
import app.common.show

class UserImageView : ConstraintLayout {

    private lateinit var binding: ImageTextItemBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initBinding(context)
    }

    fun bindUser(userImageModel: UserImageModel, textSize: Float = 16F) {
        // A non-empty URL always wins over the name fields.
        if (!userImageModel.imageUrl.isNullOrEmpty()) {
            Glide.with(context).load(userImageModel.imageUrl)
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform()
                ).apply(RequestOptions.circleCropTransform()).into(binding.image)
            binding.image.show()
            binding.label.hide()
        } else {
            // TextView.setTextSize(float) treats the value as sp.
            binding.label.setTextSize(textSize)
            val imgText = StringBuilder()
            // For "ada" and "lovelace" the label reads "AL". A blank first name skips the last
            // name too and leaves the label text unchanged, though it is still shown.
            if (userImageModel.firstName.isNotBlank()) {
                imgText.append(userImageModel.firstName[0])
                if (userImageModel.lastName.isNotBlank()) {
                    imgText.append(userImageModel.lastName[0])
                }
                binding.label.text = imgText.toString().uppercase()
            }
            binding.image.hide()
            binding.label.show()
        }
    }

    fun setImageResource(resId: Int) {
        binding.image.setImageResource(resId)
        binding.image.show()
        binding.label.hide()
    }

    private fun initBinding(context: Context) {
        // attachToRoot is true, so the inflated layout becomes a child of this ConstraintLayout.
        binding = ImageTextItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
