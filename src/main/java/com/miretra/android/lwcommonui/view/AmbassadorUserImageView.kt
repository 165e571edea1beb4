/*
 * Shows a user either as a circle-cropped remote avatar or as uppercase initials, using an
 * AmbassadorItemBinding inflated into this ConstraintLayout. bindUserImage picks the avatar when
 * imageUrl is non-empty and the initials otherwise, hiding the other view each time. It also
 * stores the size that setMarginAndPadding uses to add equal padding and margin around the avatar.
 * setImageResource shows a local drawable instead.
 */
package com.miretra.android.lwcommonui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins
import androidx.core.view.setPadding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.lwcommonui.model.AmbassadorUserImageModel
import app.common.hide
import app.common.show
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.dialog.binding.AmbassadorItemBinding
import kotlin.math.ceil
import kotlin.math.roundToInt

class AmbassadorUserImageView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Set only by bindUserImage; a value of 0 gives no padding or margin.
     */
    private var imageSize: Int = 0

    private lateinit var binding: AmbassadorItemBinding

    init {
        inflateBinding(context)
    }

    private fun setMarginAndPadding(view: View) {
        // imageSize / 17 is integer division, so a size of 50 gives 2 and a size of 16 gives 0.
        val shadowSize = ceil((imageSize / 17).toDouble()).roundToInt()
        view.setPadding(shadowSize)

        val layoutParams = view.layoutParams as MarginLayoutParams
        layoutParams.setMargins(shadowSize)
        view.layoutParams = layoutParams
    }

    fun bindUserImage(
        userImageModel: AmbassadorUserImageModel,
        textSize: Float = 16f,
        size: Int,
    ) {
        binding.setAmbassadorModel(userImageModel.ambassadorModelCUI)
        // Stored before setMarginAndPadding runs, since that method reads it.
        this.imageSize = size

        val imageUrl = userImageModel.imageUrl

        if (imageUrl != null && imageUrl.length > 0) {
            // Caches every version on disk and disables animation and the default transform, then
            // applies a circle crop.
            val builder =
                Glide.with(context).load(imageUrl).apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .dontAnimate().dontTransform()
                )
                    .apply(
                        RequestOptions.circleCropTransform()
                    )
            builder
                .into(binding.avatarView)
            binding.avatarView.show()
            binding.nameView.hide()
            // Padding and margin are applied only on the avatar path.
            this.setMarginAndPadding(binding.avatarView)
        } else {
            binding.nameView.setTextSize(textSize)

            val builder = StringBuilder()
            // A name "ana lee" gives "AL". A blank first name leaves nameView's earlier text
            // unchanged, even if a last name exists.
            if (!userImageModel.firstName.isBlank()) {
                builder.append(userImageModel.firstName[0])
                if (!userImageModel.lastName.isBlank()) {
                    builder.append(userImageModel.lastName[0])
                }
                binding.nameView.text = builder.toString().uppercase()
            }

            binding.avatarView.hide()
            binding.nameView.show()
        }


    }

    /**
     * Leaves imageSize, padding and margins as they were.
     */
    fun setImageResource(@DrawableRes resId: Int) {
        binding.avatarView.setImageResource(resId)
        binding.avatarView.show()
        binding.nameView.hide()
    }

    private fun inflateBinding(context: Context) {
        binding = AmbassadorItemBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
