/*
 * Orders user interest models by ascending priority; compareValues places null priorities first
 * when priority is nullable.
 */
package com.miretra.android.flow.user.me

import com.miretra.android.lwcommonui.model.UserInterestModel

class PriorityComparator : Comparator<UserInterestModel> {

    override fun compare(o1: UserInterestModel, o2: UserInterestModel): Int {
        return compareValues(o1.priority, o2.priority)
    }
}
