/*
 * Supplies ViewPager2 with one fragment per recommendation section, all built up front in init.
 * Sections of type "recommendation" get a DailyRecommendationsFragmentNew wired to the selection
 * listener, and every other type gets an ExploreMoreRecommendationsFragment. Each fragment
 * receives the event tag, the section's data as a JSON string and its position as arguments.
 * createFragment later returns it by index.
 */
package app.recommendations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.toJsonString
import com.miretra.android.appdata.dto.profile.Cta
import com.miretra.android.appdata.dto.response.RecommendationsData
import com.miretra.android.appdata.dto.response.RecommendationsModel
import com.miretra.android.flow.recommendation.DailyRecommendationsFragmentNew
import com.miretra.android.flow.recommendation.ExploreMoreRecommendationsFragment
import com.miretra.android.lwcommonui.model.UserInterestModel

class RecommendationsPagerAdapter(
    fragment: FragmentManager,
    lifecycle: Lifecycle,
    recommendationsList: ArrayList<RecommendationsData>,
    private val eventTag: String?,
    private val listener: RecommendationSelectionListener?
) : FragmentStateAdapter(fragment, lifecycle) {

    private val recommendations = recommendationsList
    /**
     * Pairs of stable id and fragment, in the same order as recommendations; each id is the
     * fragment's hashCode.
     */
    private val fragments = arrayListOf<Pair<Long, Fragment>>()

    init {
        createFragments()
    }

    /**
     * Implemented by the caller and handed only to the daily recommendation fragments.
     */
    interface RecommendationSelectionListener {
        fun onRecommendationSelectionListener(eventTag: String, cta: Cta?, recommendation: RecommendationsModel?, interests: List<UserInterestModel>?)
    }

    private fun createFragments() {
        // Incremented before use, so the first section receives position 1.
        var position = 0
        recommendations.forEach { rec ->
            position++
            if (rec.type == "recommendation") {
                DailyRecommendationsFragmentNew().also { drfn ->
                    drfn.setCallback(listener)
                    drfn.arguments = DailyRecommendationsFragmentNew.buildArguments(
                        eventTag,
                        rec.data.toJsonString(),
                        position
                    )
                    fragments.add(Pair(drfn.hashCode().toLong(), drfn))
                }
            } else {
                ExploreMoreRecommendationsFragment().also { fragment ->
                    fragment.arguments = ExploreMoreRecommendationsFragment.createArguments(
                        eventTag,
                        rec.data.toJsonString(),
                        position
                    )
                    fragments.add(Pair(fragment.hashCode().toLong(), fragment))
                }
            }
        }
    }

    /**
     * ViewPager2 requires containsItem to agree with getItemId when ids are overridden; both read
     * the ids stored in fragments.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { itemId == it.first }
    }

    override fun getItemCount(): Int {
        // This equals the size of fragments because createFragments adds exactly one fragment per
        // section.
        return recommendations.size
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].first
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position].second
    }
}
