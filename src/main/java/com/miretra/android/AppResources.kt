package com.miretra.android

/** Styleable arrays the app's custom views read, under the names their code uses. */
object AppResources {
    @JvmField
    val FillPathEditText: IntArray = R.styleable.FillPathEditText
}
