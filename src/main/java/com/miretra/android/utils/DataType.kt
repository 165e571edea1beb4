package com.miretra.android.utils

/** Which list a friend-search row came from: the user's friends or the other app users. */
enum class DataType {
    LOGNWALS_FRIENDS,
    LOGNWALS_USER
}
