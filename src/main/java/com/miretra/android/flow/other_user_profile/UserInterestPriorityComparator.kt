/*
 * Orders user interests by ascending priority via compareValues, where any null priority sorts
 * before non-null ones.
 */
package com.miretra.android.flow.other_user_profile

import com.miretra.android.lwcommonui.model.UserInterestModel

class UserInterestPriorityComparator : Comparator<UserInterestModel> {
    override fun compare(p0: UserInterestModel, p1: UserInterestModel): Int {
        return compareValues(p0.priority, p1.priority)
    }
}
