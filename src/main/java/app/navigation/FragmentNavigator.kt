/*
 * Base navigator that registers itself as a back-stack listener on its FragmentManager at
 * construction. It gives subclasses a FragmentBackHandler by default, and subclasses report the
 * current fragment.
 */
package app.navigation

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.miretra.android.navigation.LWFragment

abstract class FragmentNavigator(private val mFragmentManager: FragmentManager, private val containerId: Int, private val context: Context) :
    FragmentManager.OnBackStackChangedListener {

    open val backHandler: BackHandler = FragmentBackHandler(this)

    init {
        mFragmentManager.addOnBackStackChangedListener(this)
    }

    abstract fun getCurrentFragment(): LWFragment?

    override fun onBackStackChanged() {
    }

}
