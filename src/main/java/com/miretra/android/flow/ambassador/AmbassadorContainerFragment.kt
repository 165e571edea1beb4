/*
 * Shows a two-tab pager of ambassador and super-ambassador details for the user id passed in the
 * arguments. onCreateView inflates the binding and passes it with the view model class to setup.
 * onViewCreated then asks the view model for screen data and builds the pager, whose tab headers
 * take their labels and icons from remote config. The starting tab comes from the bundle built by
 * createBundle. From onStart to onStop, a preferences listener shows a snack bar when the
 * super-ambassador flag turns true.
 */
package com.miretra.android.flow.ambassador

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import ambassador.ui.AmbassadorPagerAdapter
import app.binding.ImageBinding.setImageOrHide as loadImageNoPlaceholder
import app.binding.setBoldTypeface
import app.binding.showCustomSnackBarWithDefaults
import app.databinding3.AmbassadorContainerBinding
import app.databinding3.AmbassadorTabBinding
import app.remoteconfig2.RemoteConfigManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.miretra.android.R
import com.miretra.android.base.LWBaseFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.model.CustomSnackBarDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AmbassadorContainerFragment : LWBaseFragment<AmbassadorDetailsVM, AmbassadorContainerBinding>() {

    /**
     * Reads the arguments lazily, on first access, and falls back to an empty string when there
     * are no arguments or no id.
     */
    val otherUserId: String by lazy { this.arguments?.getString(ARG_OTHER_USER_ID) ?: "" }

    companion object{
        private const val TAB_SELECTED = "tab_selected"
        const val ARG_OTHER_USER_ID = "other_user_id"

        /**
         * The keys written here must match those read by otherUserId and selectedTab; a null
         * otherUserId is stored as null and later read back as "".
         */
        @JvmStatic
        fun createBundle(
            navigatedFrom: String,
            selectedTab: SelectedTab = SelectedTab.SELECTED_AMBASSADOR,
            otherUserId: String? = null
        ): Bundle = Bundle().apply {
            putInt(
                TAB_SELECTED,
                selectedTab.index
            )
            putString(
                "navigated_from",
                navigatedFrom
            )
            putString(
                ARG_OTHER_USER_ID,
                otherUserId
            )
        }

        /**
         * Each index is also the pager and tab position used in setUpViewPager.
         */
        enum class SelectedTab(val index: Int) {
            SELECTED_AMBASSADOR(0),
            SELECTED_SUPER_AMBASSADOR(1)
        }
    }

    /**
     * Only a stored value of 1 picks the super tab; a missing key (getInt gives 0), missing
     * arguments or any other number gives SELECTED_AMBASSADOR.
     */
    internal val selectedTab : SelectedTab by lazy {
        if(arguments?.getInt(TAB_SELECTED) == SelectedTab.SELECTED_SUPER_AMBASSADOR.index)
            SelectedTab.SELECTED_SUPER_AMBASSADOR
        else SelectedTab.SELECTED_AMBASSADOR
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AmbassadorContainerBinding.inflate(inflater)
        setup(requireActivity(), AmbassadorDetailsVM::class.java, binding)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Pairing this with the unregister in onStop means snack bars are only shown while the
        // fragment is started and requireActivity has an activity.
        preferences.registerOnSharedPreferenceChangeListener(sharedPrefChangeListener)
    }

    override fun onStop() {
      super.onStop()
        preferences.unregisterOnSharedPreferenceChangeListener(sharedPrefChangeListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBar(binding.toolbar.root)
        viewModel.getDetailScreenData(otherUserId)
        setUpViewPager()
    }

    override fun init() {
    }

    override fun setUpObservers() {
    }

    private fun setUpViewPager() {
        with(binding) {
            // The adapter gets the same arguments bundle, so the pages can read the user id and
            // the other keys too.
            pager.adapter = AmbassadorPagerAdapter(this@AmbassadorContainerFragment, arguments)
            // Bolding here works only on tabs whose custom view holds txt_tab_title, which the
            // mediator below sets for every tab.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.txt_tab_title)?.let { setBoldTypeface(it, true) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.txt_tab_title)?.let { setBoldTypeface(it, false) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
            // Position 0 builds the ambassador header and every other position takes the
            // super-ambassador branch; the header of the starting tab is made bold as it is built.
            TabLayoutMediator(tabLayout, pager, { tab, position ->
                val header = AmbassadorTabBinding.inflate(layoutInflater)
                when(position) {
                    0 -> {
                        header.tabTitle.text = getString(R.string.ambassador)
                        loadImageNoPlaceholder(header.tabIcon, RemoteConfigManager.superAmbassadorConstants?.ambassadorSmallImagePath) //Ambassador Image
                        if (selectedTab.index == 0) {
                            setBoldTypeface(header.tabTitle, true)
                        }
                        tab.customView = header.root
                    }
                    else -> {
                        // Uses the fixed label when the remote config constants or their label are
                        // null.
                        header.tabTitle.text = RemoteConfigManager.superAmbassadorConstants?.superAmbassadorLabel ?: "Super Ambassador" //Super Ambassador Label
                        loadImageNoPlaceholder(header.tabIcon, RemoteConfigManager.superAmbassadorConstants?.superAmbassadorSmallImagePath) //Super Ambassador Image
                        if (selectedTab.index == 1) {
                            setBoldTypeface(header.tabTitle, true)
                        }
                        tab.customView = header.root
                    }
                }
            }).attach()
            // Select the initial tab shortly after the mediator has created the tabs
            lifecycleScope.launch {
                delay(10)
                // getTabAt returns null for an index with no tab; the tab that does get selected
                // is bolded by the listener above.
                tabLayout.selectTab(tabLayout.getTabAt(selectedTab.index))
            }
        }
    }

    /**
     * Created on first use, which is the first onStart.
     */
    private val preferences by lazy { AppPrefs.prefs }

    /**
     * Runs on every preference change but acts only on the "isSuperAmbassador" key, and only when
     * the flag is now true and the success note is non-empty; a change to false shows nothing.
     */
    private val sharedPrefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when(key) {
            "isSuperAmbassador" -> {
                val successNote = RemoteConfigManager.superAmbassadorConstants?.superAmbassadorSuccessNote
                if (AppPrefs.isUserSuperAmbassador && !successNote.isNullOrEmpty()) {
                    showCustomSnackBarWithDefaults(
                        customSnackBarDto = CustomSnackBarDto(successNote, null),
                        activity = requireActivity()
                    )
                }
            }
        }
    }
}
