/*
 * Callbacks for interest widget events, each with a default body that only logs, so an implementer
 * overrides just the events it needs. InterestCategoryView calls the selection, unselection,
 * show-more and show-less callbacks.
 */
package interests

import android.util.Log
import com.miretra.android.lwcommonui.model.UserInterestCategoryModel
import com.miretra.android.lwcommonui.model.UserInterestModel
import com.miretra.android.lwcommonui.model.ViewMoreInterestChipModel

interface InterestWidgetListener {

    fun onInterestSelection(interest: UserInterestModel) {
        Log.i("InterestWidgetListener", "interest selected: ${interest.text}")
    }

    fun onInterestUnSelection(interest: UserInterestModel) {
        Log.i("InterestWidgetListener", "interest unselected: ${interest.text}")
    }

    fun onShowMoreCtaClicked(categoryModel: UserInterestCategoryModel) {
        Log.i("InterestWidgetListener", "onShowMoreCta clicked")
    }

    fun onShowLessCtaClicked(categoryModel: UserInterestCategoryModel) {
        Log.i("InterestWidgetListener", "onShowLessCta clicked")
    }

    fun onInterestClick(interest: UserInterestModel) {
        Log.i("InterestWidgetListener", "interest clicked: ${interest.text}")
    }

    /**
     * Logs only the number of interests in the chip model.
     */
    fun onViewMoreInterestClicked(viewMoreInterestChipModel: ViewMoreInterestChipModel) {
        Log.i(
            "InterestWidgetListener",
            "interest view more clicked : ${viewMoreInterestChipModel.allInterest.size}"
        )
    }
}
