/*
 * Supplies a two-page ViewPager2 inside the parent fragment: position 0 builds an
 * AmbassadorDetailsFragment and any other position a SuperAmbassadorFragment, and both pages get
 * the arguments Bundle handed to the adapter.
 */
package ambassador.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miretra.android.flow.ambassador.AmbassadorDetailsFragment
import com.miretra.android.flow.ambassador.SuperAmbassadorFragment

class AmbassadorPagerAdapter(parentFragment: Fragment, private val arguments: Bundle?) :
    FragmentStateAdapter(parentFragment) {

    /**
     * Fixed at 2 to match the two branches in createFragment; a third page would need both
     * changed.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {

        return if (position == 0) {

            val fragment = AmbassadorDetailsFragment()
            // A null Bundle leaves the page with no arguments.
            fragment.arguments = arguments
            fragment
        } else {

            val fragment = SuperAmbassadorFragment()
            fragment.arguments = arguments
            fragment
        }
    }

}
