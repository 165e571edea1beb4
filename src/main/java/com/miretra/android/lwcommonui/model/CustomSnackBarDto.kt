/*
 * Holds a snackbar message; the image type, image URL and action all default to null.
 */
package com.miretra.android.lwcommonui.model

data class CustomSnackBarDto(val message: String,
                             val imageType:String? = null,
                             val imageUrl:String? = null,
                             val cta:Cta1? = null)
