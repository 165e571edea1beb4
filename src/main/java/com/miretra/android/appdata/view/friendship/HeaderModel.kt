package com.miretra.android.appdata.view.friendship

/**
 * Equality checks only header and groupData, so instances of different subclasses can compare
 * equal. A row is either a header (groupData null) or an item (header null).
 */
open class HeaderModel<out M, out H>(val header: H? = null, val groupData: M? = null) {

    override fun equals(other: Any?): Boolean {
        if (other is HeaderModel<*, *>) {
            return header == other.header && groupData == other.groupData
        }
        return false
    }
}
