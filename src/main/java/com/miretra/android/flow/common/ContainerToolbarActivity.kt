/*
 * Hosts one fragment, chosen by the intent's "tag" and "args" extras through FragmentFactory,
 * below a toolbar. onCreate inflates and sets the binding, then wires the toolbar, then adds the
 * fragment into R.id.homeViewPager. If creating or adding the fragment fails, the failure is
 * logged to Crashlytics and the activity closes.
 */
package com.miretra.android.flow.common

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.binding.toJsonString
import app.databinding3.ContainerToolbarBinding
import app.dispatch.DebugLog
import app.remoteconfig2.RemoteConfigManager
import app.resources2.ResourceIds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miretra.android.R
import com.miretra.android.base.LWBaseActivity
import com.miretra.android.lwbase.FragmentFactory

class ContainerToolbarActivity : LWBaseActivity() {

    companion object {
        const val TOOLBAR_TITLE = "toolbar_title"
    }

    private lateinit var binding: ContainerToolbarBinding

    private fun loadFragments() {
        val tag = intent.getStringExtra("tag")
        val args = intent.getBundleExtra("args")
        try{
            // A missing tag makes the !! throw inside the try, so that case is also logged and
            // closes the activity.
            val fragment = FragmentFactory.createFragment(tag!!, args)
            supportFragmentManager.beginTransaction()
                .add(R.id.homeViewPager, fragment, tag)
                .commit()
        }catch(e: Exception){
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.log("tag: $tag")
            crashlytics.log("arguments: ${args.toJsonString()}")
            val tag = ContainerToolbarActivity::class.java.simpleName
            val message = "error while loading fragment"
            DebugLog.logToCrashlytics(tag, message, e)
            // onBackPressed is overridden to call finish, so this closes the activity after
            // logging.
            onBackPressed()
        }
    }

    private fun setToolbar(){
        val args = intent.getBundleExtra("args")
        // The title is set only when args holds a non-empty toolbar_title. Null args or a missing
        // title leave the layout's default text.
        val showAppBar = args?.getString(TOOLBAR_TITLE)?.isNotEmpty() ?: false
        if (showAppBar) {
            findViewById<TextView>(ResourceIds.toolbarTitle).text =
                args?.getString(TOOLBAR_TITLE)
        }
        findViewById<ImageView>(ResourceIds.toolbarBack).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = RemoteConfigManager.headerThemeColor
        binding = ContainerToolbarBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setToolbar()
        loadFragments()
        setStatusBarShown(this, binding.root)
    }

    /**
     * Back always finishes the activity and does not run the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
