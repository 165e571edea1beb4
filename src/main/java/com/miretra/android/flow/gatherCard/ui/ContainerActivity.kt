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
        if (savedInstanceState == null)
            addFragment(this, R.id.homeViewPager, FragmentFactory.createFragment(tag, intent.getBundleExtra("args")), tag)
    }
}
