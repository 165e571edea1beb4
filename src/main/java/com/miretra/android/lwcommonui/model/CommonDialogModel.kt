/*
 * A dialog content model whose constructor values seed LiveData fields, so bound views can observe
 * them and change them after creation. Parcelize writes only the constructor properties, so the
 * LiveData fields are rebuilt from those values on restore.
 */
package com.miretra.android.lwcommonui.model

import android.os.Parcelable
import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.miretra.android.lwcommonui.DrawableRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
class CommonDialogModel(
    val imageId: Int?= DrawableRes.defaultDialogImage,
    val title: String,
    val message: String,
    val handler: String,
    val cancel: String,
    private val imageUrl: String? = null,
    val viewType: String? = null,
    val isCancelable:Boolean = true,
    val count:Int? = null,
    val spannableMessage: @RawValue SpannableString? = null
) : Parcelable {

    /**
     * Each LiveData starts from the matching constructor value, and later setting it leaves that
     * value unchanged. The private imageUrl is reachable only through mImageUrl.
     */
    val mImageId = MutableLiveData(imageId)
    val mTitle = MutableLiveData(title)
    val mMessage = MutableLiveData(message)
    val mDialogHandler = MutableLiveData(handler)
    val mCancel = MutableLiveData(cancel)
    val mImageUrl = MutableLiveData(imageUrl)
}
