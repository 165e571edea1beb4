package com.miretra.android.analytics.model.properties.card

/** Where a send-card flow was started from, passed to SendCardActivity as "ca_location". */
enum class CardLocation {
    DEFAULT,
    CARD
}
