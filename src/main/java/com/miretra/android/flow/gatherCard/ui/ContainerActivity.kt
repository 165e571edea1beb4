package com.miretra.android.flow.gatherCard.ui

import android.os.Bundle
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwbase.FragmentFactory

/**
 * The host openContainer starts: the "tag" screen, first entry of the back stack in homeViewPager,
 * so LWBaseActivity's back asks each screen before popping it or finishing.
 */
class ContainerActivity : LWBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container_activity)
        val tag = intent.getStringExtra("tag")!!
        // committed with the activity's start (addFragment waits a pass for a pending back press, which a new host has none of)
        if (savedInstanceState == null) FragmentFactory.createFragment(tag, intent.getBundleExtra("args")).let {
            supportFragmentManager.beginTransaction().add(R.id.homeViewPager, it, tag).addToBackStack(it.javaClass.simpleName).commit()
        }
    }
}
