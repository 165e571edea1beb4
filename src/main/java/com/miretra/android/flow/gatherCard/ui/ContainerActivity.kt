package com.miretra.android.flow.gatherCard.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwbase.FragmentFactory
import com.miretra.android.lwcommonui.SlideDirection

/**
 * The host openContainer starts: the "tag" screen, first entry of the back stack in homeViewPager,
 * so LWBaseActivity's back asks each screen before popping it or finishing.
 */
class ContainerActivity : LWBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        val tag = intent.getStringExtra("tag")!!
        // with the slide openContainer asks for; a screen that pops the last entry closes the host
        if (savedInstanceState == null) addFragment(this, R.id.homeViewPager, FragmentFactory.createFragment(tag, intent.getBundleExtra("args")), tag, true, intent.getSerializableExtra("animation") as SlideDirection?)
        supportFragmentManager.addOnBackStackChangedListener { if (supportFragmentManager.backStackEntryCount == 0) finish() }
        // a screen that removes itself without popping its entry (a dialog fragment's dismiss) leaves none: close too
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) { if (fm.fragments.none { it.id == R.id.homeViewPager }) finish() }
        }, false)
    }
}
