package app.binding

import com.miretra.android.data.configs.DevicePref
import com.miretra.android.lwcommonui.model.UserInterestModel

private object InterestMapSupplier : () -> HashMap<Int, UserInterestModel> {
    override fun invoke(): HashMap<Int, UserInterestModel> {
        val userInterestHashMap = HashMap<Int, UserInterestModel>()
        // Every category's interests are taken; for a duplicate id the later entry wins.
        DevicePref.getUserInterestWithCategoryModel().map { it.interest }.flatten()
            .forEach { userInterestHashMap[it.id] = it }
        return userInterestHashMap
    }

}
