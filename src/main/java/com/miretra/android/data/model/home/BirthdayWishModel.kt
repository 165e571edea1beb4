/*
 * Plain holder for a birthday wish's title, message, call-to-action and year.
 */
package com.miretra.android.data.model.home

import com.miretra.android.appdata.dto.response.Cta

class BirthdayWishModel(val title: String, val message: String, val cta: Cta, val year: String) {
}
