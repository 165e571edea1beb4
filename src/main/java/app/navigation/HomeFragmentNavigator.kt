/*
 * Home navigator whose container defaults to the home view pager. The current fragment is a
 * lateinit property set from outside and is reported as null until it is assigned.
 */
package app.navigation

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.miretra.android.R
import com.miretra.android.navigation.LWFragment

class HomeFragmentNavigator(mFragmentManager: FragmentManager, containerId: Int = R.id.homeViewPager, context: Context) : FragmentNavigator(mFragmentManager, containerId, context) {

    lateinit var mCurrentFragment : LWFragment

    override fun getCurrentFragment() : LWFragment? {
        return if (::mCurrentFragment.isInitialized) mCurrentFragment else null
    }
}
