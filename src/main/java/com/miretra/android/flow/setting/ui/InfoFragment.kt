/*
 * An info panel whose titles, subtitles, descriptions, header image, action label and safety row
 * all come from the "miretra_info" part of a constants response. onCreateView first renders any
 * copy cached in prefs as JSON, then registers listeners. When the view model delivers fresh
 * constants, the observer saves the current app version code, renders only if no cache existed,
 * and always overwrites the cache. On a later open, a changed version code makes initViews delete
 * the cache instead of drawing it. The action button logs an invite event and shares an invite
 * link.
 */
package com.miretra.android.flow.setting.ui

import analytics.Screen
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.GetConstantsResponse
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.configs.AppPrefs
import com.miretra.android.lwcommonui.CommonViewUtils
import app.databinding3.ScrollPanelBinding
import androidx.core.content.res.ResourcesCompat
import app.analytics.invite.FriendInvited
import app.analytics.invite.NavigationSource
import app.remoteconfig2.RemoteConfigManager
import app.binding.AppUtils

class InfoFragment : LWBaseDialogFragment<InfoViewmodel, ScrollPanelBinding>() {

    private lateinit var mBinding : ScrollPanelBinding

    companion object {
        private val ARG_NAVIGATED_FROM = "argNavigatedFrom"
        /**
         * Builds the argument bundle that navigatedFrom reads back under the same key.
         */
        fun createArguments(navigatedFrom: NavigationSource) =
            Bundle().apply {
                putSerializable(getArgNavigatedFromKey(), navigatedFrom)
            }

        fun getArgNavigatedFromKey() = ARG_NAVIGATED_FROM
    }


    /**
     * Lazy, so it reads arguments only on first use. It falls back to DAILY_FEED_INFO_BUTTON when
     * the argument is missing.
     */
    val navigatedFrom: NavigationSource by lazy {
        (arguments?.getSerializable(getArgNavigatedFromKey()) as NavigationSource?)
            ?: NavigationSource.DAILY_FEED_INFO_BUTTON
    }


    /**
     * Shows the loader and asks for constants. The result arrives through the getConstantsResponse
     * observer set up in initListeners.
     */
    override fun init() {
        setLoader()
        viewModel.getConstants()
    }


    /**
     * Appends one 16sp black regular-weight line to rootLayout, below any earlier views. An empty
     * text adds nothing. The sides use 24dp converted to pixels, and the top margin of 8 is passed
     * as given.
     */
    private fun getDescriptionTextView(text: String) {
        if(text.isEmpty()){
            return
        }
        val t = TextView(requireContext())
        t.setText(text)
        t.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.00f)
        t.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_regular)
        val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        lparams.setMargins(AppUtils.dpToPx(requireContext(), 24), 8, AppUtils.dpToPx(requireContext(), 24), 0)
        t.setLayoutParams(lparams)
        mBinding.rootLayout.addView(t)
    }

    /**
     * Same as the description builder, but orange and bold with a 20dp top margin. It accepts
     * null, which adds nothing, as an empty string does.
     */
    private fun getSubTitleTextView(text: String?) {
        if(text == null || text.isEmpty()){
            return
        }
        val t = TextView(requireContext())
        t.setText(text)
        t.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_orange))
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.00f)
        t.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_bold)
        val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        lparams.setMargins(AppUtils.dpToPx(requireContext(), 24), AppUtils.dpToPx(requireContext(), 20), AppUtils.dpToPx(requireContext(), 24), 0)
        t.setLayoutParams(lparams)
        mBinding.rootLayout.addView(t)
    }

    /**
     * The largest style, 24sp bold with a 28dp top margin, so each info block starts with clear
     * space above its title.
     */
    private fun getTitleTextView(text: String) {
        if(text.isEmpty()){
            return
        }
        val t = TextView(requireContext())
        t.setText(text)
        t.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.00f)
        t.typeface = ResourcesCompat.getFont(requireContext(), R.font.nunito_bold)
        val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        lparams.setMargins(AppUtils.dpToPx(requireContext(), 24), AppUtils.dpToPx(requireContext(), 28), AppUtils.dpToPx(requireContext(), 24), 0)
        t.setLayoutParams(lparams)
        mBinding.rootLayout.addView(t)
    }

    private fun initListeners() {

        // Runs on every response. The cache is decoded first, so the oldInfo check reflects the
        // state before this response is written.
        viewModel.getConstantsResponse?.observe(viewLifecycleOwner, Observer { response ->
            val miretraInfo = response?.result?.miretraInfo
            // A malformed cached JSON counts as no cache: the exception becomes null, and then
            // this response is rendered.
            val oldInfo = AppPrefs.prefs.getString("miretra_info", null)?.let { json ->
                try {
                    GsonBuilder().create()
                        .fromJson(json, GetConstantsResponse.Result.MiretraInfo::class.java)
                } catch (e: Exception) {
                    null
                }
            }
            // Written before initViews, so checkIfAppMigrated returns false on this path and the
            // response is drawn.
            AppPrefs.put("last_saved_app_version", AppUtils.getAppVersionCode())
            // Render only when nothing was cached yet; the cache is refreshed either way
            if (oldInfo == null) {
                initViews(miretraInfo)
            }
            AppPrefs.put(miretraInfo, "miretra_info")
        })


        mBinding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        mBinding.actionButton.setOnClickListener {
            FriendInvited(
                navigatedFrom,
                FriendInvited.ShareVia.MESSAGES, FriendInvited.InviteType.link,
                 )
                .track()
            // Called with empty strings for the last three arguments. If no LiveData comes back,
            // the event is still logged but nothing is shared.
            viewModel.shareAppFirebaseLinkNewInviteFlow(navigatedFrom, "", "","")?.let {
                it.observe(viewLifecycleOwner
                ) { shareLink ->
                    run {
                        // The shared text is the remote default invite message, a space, the link
                        // and a trailing space.
                        val textToShare = "${RemoteConfigManager.getInviteMessageDefault()} $shareLink "
                        AppUtils.shareTextChooser(requireActivity(), textToShare)


                    }
                }
            }
        }
    }

    /**
     * Null info draws nothing. Because views are appended to rootLayout, drawing twice on one
     * binding would repeat the blocks.
     */
    private fun initViews(miretraInfo:GetConstantsResponse.Result.MiretraInfo?){
        val isAppMigrated: Boolean = checkIfAppMigrated()
        // When the stored version differs from the current one, the cached info is removed and the
        // screen is left undrawn.
        if (isAppMigrated) AppPrefs.removeFromPrefernce("miretra_info")
        else  if(miretraInfo!=null){
            val showHeaderImage =
                miretraInfo.headers?.imageURL?.length ?: 0 > 0
            if(showHeaderImage) {

                binding.imgInfo.setVisibility(View.VISIBLE)
                CommonViewUtils.loadImageWithPlaceholder(
                    binding.imgInfo,
                    miretraInfo.headers?.imageURL,
                    ContextCompat.getDrawable( requireContext(), R.drawable.invite_card_detail_page)!!
            )
            } else {

                binding.imgInfo.setVisibility(View.GONE)
            }
            // Each entry adds up to three views in the order title, subtitle, description. Empty
            // parts are skipped.
            for (x in miretraInfo.info){
                getTitleTextView(x.title)
                getSubTitleTextView(x.subTitle)
                getDescriptionTextView(x.description)
            }

            mBinding.actionButton.text = miretraInfo.cta.label
            miretraInfo.safetyInfo?.let {
                it.text?.let {
                    mBinding.titleText.text = it
                }
            }

            miretraInfo.safetyInfo?.let {
                it.imageURL?.let {imageUrl->
                    (Glide.with(requireContext())
                        .load(imageUrl))
                        .into((mBinding).rightIcon)
                }
            }
        }

    }

    /**
     * Returns true when the saved version code differs from the current one. For example, nothing
     * saved gives 0, and with a current code of 42 the result is true.
     */
    fun checkIfAppMigrated(): Boolean {
        val appLastVersion: Int = AppPrefs.getInt("last_saved_app_version", 0)
        val isAppMigrated =
            appLastVersion == AppUtils.getAppVersionCode()
        return !isAppMigrated
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
         mBinding = DataBindingUtil.inflate<ScrollPanelBinding>(
            inflater,
            R.layout.fragment_info,
            container,
            false
        )

        setup(InfoViewmodel::class.java, mBinding)

        // Same decoding as in the observer, so a cached copy renders before any network reply.
        val oldInfo = AppPrefs.prefs.getString("miretra_info", null)?.let { json ->
            try {
                GsonBuilder().create()
                    .fromJson(json, GetConstantsResponse.Result.MiretraInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        initViews(oldInfo)
        initListeners()
        return mBinding.root
    }



    override fun setUpObservers() {

    }


    /**
     * The activity is captured first, so the delayed finish does not depend on this fragment still
     * being attached after its removal. The method returns true in every case.
     */
    override fun popBackStack(): Boolean {

        val hostActivity = requireActivity()
        parentFragmentManager.popBackStackImmediate()
        parentFragmentManager.beginTransaction().remove(this).commit()

        // If a single entry remains after the pop, the host activity is finished 150 ms later with
        // no transition animation.
        if (parentFragmentManager.backStackEntryCount == 1) {
            Handler().postDelayed({
                hostActivity.finish()
                hostActivity.overridePendingTransition(0, 0)
            }, 150L)
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getScreenName() = Screen.ABOUT_MIRETRA
}
