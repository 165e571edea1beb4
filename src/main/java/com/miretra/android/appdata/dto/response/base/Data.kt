/*
 * Holds an optional description, the innermost level of Info's detail.
 */
package com.miretra.android.appdata.dto.response.base

data class Data(val description: String?)
