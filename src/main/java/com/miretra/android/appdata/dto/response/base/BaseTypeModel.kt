/*
 * Pairs a type label with a payload of generic type M.
 */
package com.miretra.android.appdata.dto.response.base

data class BaseTypeModel<M>(val type: String, val data: M)
