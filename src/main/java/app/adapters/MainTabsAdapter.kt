/*
 * Feeds a ViewPager2 with one fragment per main tab. Only the home tab is built at once, and the
 * other positions start as empty placeholder fragments. selectTab swaps the real tab fragment in
 * on first visit. Each slot's item id is the fragment's hash, so a swap gives the slot a new id,
 * and getItemId and containsItem let the pager drop the placeholder.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretra.android.flow.clubs.ui.ClubsContainerFragment
import com.miretra.android.flow.explore.ExploreContainerFragment
import com.miretra.android.flow.friendship.NewUpdateFragment
import com.miretra.android.flow.home.ui.HomeContainerFragmentNew
import com.miretra.android.flow.user.ui.MeFragment

class MainTabsAdapter(activity: FragmentActivity, private val tabCount: Int) :
    FragmentStateAdapter(activity) {

    /**
     * The list holds one item id and fragment pair per position, and its size equals tabCount.
     */
    private val fragments = ArrayList<Pair<Long, Fragment>>()

    init {
        initFragments()
    }

    private fun initFragments() {

        HomeContainerFragmentNew().apply {
            fragments.add(Pair(this.hashCode().toLong(), this))
        }
        // Creates tabCount - 1 placeholders, so positions 1 to tabCount - 1 start as blank
        // fragments.
        for (i in 0 until tabCount - 1) {
            Fragment().apply {
                fragments.add(Pair(this.hashCode().toLong(), this))
            }
        }
    }

    /**
     * Out-of-range positions are ignored. Position 0 and any position above 4 keep their current
     * fragment.
     */
    fun selectTab(position: Int) {
        if (position < 0 || position >= tabCount)
            return

        when (position) {
            1 -> ensureExploreFragment(position)
            2 -> ensureClubsFragment(position)
            3 -> ensureNewUpdateFragment(position)
            4 -> ensureMeFragment(position)
        }
    }

    private fun ensureClubsFragment(position: Int) {
        // The type check makes the swap happen once: later selections of the same tab keep the
        // existing fragment and its id.
        if (fragments[position].second !is ClubsContainerFragment) {
            ClubsContainerFragment()
                .apply {
                    fragments[position] = Pair(this.hashCode().toLong(), this)
                }
        }
    }

    private fun ensureExploreFragment(position: Int) {
        if (fragments[position].second !is ExploreContainerFragment) {
            ExploreContainerFragment()
                .apply {
                    fragments[position] = Pair(this.hashCode().toLong(), this)
                }
        }
    }

    private fun ensureMeFragment(position: Int) {
        if (fragments[position].second !is MeFragment) {
            MeFragment()
                .apply {
                    fragments[position] = Pair(this.hashCode().toLong(), this)
                }
        }
    }

    private fun ensureNewUpdateFragment(position: Int) {
        if (fragments[position].second !is NewUpdateFragment) {
            NewUpdateFragment()
                .apply {
                    fragments[position] = Pair(this.hashCode().toLong(), this)
                }
        }
    }

    override fun getItemId(position: Int): Long {
        return fragments[position].first
    }

    /**
     * An id is contained only while its fragment is still in the list, so replaced placeholders
     * are reported as gone.
     */
    override fun containsItem(itemId: Long): Boolean =
        fragments.any {
            it.first == itemId
        }

    override fun getItemCount() = tabCount

    /**
     * Returns the stored instance, not a new one, so the fragment handed to the pager is the one
     * whose id is stored.
     */
    override fun createFragment(position: Int) = fragments[position].second
}
