/*
 * Backs a two-page ViewPager2, creating a new fragment whenever the pager asks for a page.
 */
package listen.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretra.android.flow.listen.listener.ListenerListFragment
import com.miretra.android.flow.listen.listening.ListeningListFragment

// Listen Pager Adapter
class ListenPagerAdapter(parentFragment: Fragment): FragmentStateAdapter(parentFragment) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives ListenerListFragment; any other position, in practice 1, gives
        // ListeningListFragment.
        return if (position == 0) ListenerListFragment()
        else ListeningListFragment()
    }
}
