package com.miretra.android.appdata.view.friendship

/**
 * Equality checks only header and groupData, so instances of different subclasses can compare
 * equal.
 */
open class HeaderModel<out M, out H>(val header: H, val groupData: M) {

    override fun equals(other: Any?): Boolean {
        if (other is HeaderModel<*, *>) {
            return header == other.header && groupData == other.groupData
        }
        return false
    }
}
