/*
 * Shows the reaction templates of one page as a three-column grid and reports which template is
 * tapped. init reads the "template_data" page from the arguments, wraps each template in an
 * AdapterParams row, and builds an adapter whose view holders come from a ViewHolderFactory and
 * are bound with this fragment. Taps come back to onClick, which uses the tapped view's Int tag as
 * an index into the page's templates. The chosen template goes to the parent fragment when it
 * implements the click-listener interface, and in every case to a BottomCommentViewModel shared
 * through the grandparent fragment.
 */
package com.miretra.android.flow.home.ui

import analytics.Screen
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GridSpacingItemDecoration
import app.databinding3.RecyclerContainerBinding
import app.location.AdapterParams
import app.location.AnswerReactionAdapter
import com.miretra.android.R
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.data.model.comment.ReactionPage
import com.miretra.android.flow.home.vm.BottomCommentViewModel
import com.miretra.android.flow.home.vm.HomeFeedViewModel
import com.miretra.android.interfaces.AdapterInterfaces
import session.ViewHolderFactory
import ui.viewholder.BaseViewHolder

class ReactionFragment :
    LWBaseDialogFragment<HomeFeedViewModel, RecyclerContainerBinding>(),
    View.OnClickListener {

    /**
     * Stays null when the arguments hold no template page, because init then returns before
     * creating it.
     */
    var mRecyclerViewAdapter: AnswerReactionAdapter? = null
    lateinit var bottomCommentViewModel: BottomCommentViewModel
    private lateinit var reactionPage: ReactionPage
    /**
     * Rows are added in the page's template order and nothing else is added, so a row's position
     * equals its template's index.
     */
    val adapterParamsList: ArrayList<AdapterParams> = ArrayList()


    /**
     * Reads binding, so it depends on onCreateView having assigned it first.
     */
    override fun init() {
        arguments?.let {
            // Without a template page there is nothing to show
            reactionPage = it.getParcelable<ReactionPage>("template_data") ?: return@let
            val viewHolderFactory = ViewHolderFactory()
            val gridLayoutManager =
                GridLayoutManager(activity, 3, GridLayoutManager.VERTICAL, false)

            // A page whose template list is null still gets an adapter, just with no rows.
            if (reactionPage.reactionTemplates != null) {
                for (listReactionItem in reactionPage.reactionTemplates!!) {
                    adapterParamsList.add(
                        AdapterParams(
                            listReactionItem,
                            ViewHolderFactory.ItemViewType.REACTION_TEMPLATE.TEMPLATE
                        )
                    )
                }

            }

            mRecyclerViewAdapter =
                AnswerReactionAdapter(
                    adapterParamsList,
                    object : AdapterInterfaces.RecyclerAdapterInterfaces {
                        override fun onCreateViewHolder(
                            parent: ViewGroup,
                            viewType: Int
                        ): RecyclerView.ViewHolder = viewHolderFactory.createViewHolder(
                            parent,
                            viewType
                        )

                        override fun onBindViewHolder(
                            holder: RecyclerView.ViewHolder,
                            viewType: Int,
                            data: Any,
                            position: Int
                        ) {
                            // Unchecked cast: binding relies on every holder from the factory
                            // being a BaseViewHolder.
                            val viewHolder = holder as BaseViewHolder<Any>
                            viewHolder.bind(this@ReactionFragment, data = data)
                        }

                    })

            binding.list.layoutManager = gridLayoutManager
            binding.list.adapter = mRecyclerViewAdapter
            val dividerDrawablel = ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)
            val verticalDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // One drawable draws both row and column separators; the !! throws if the resource
            // cannot be loaded.
            verticalDecoration.setDrawable(dividerDrawablel!!)
            val horizontalDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
            horizontalDecoration.setDrawable(dividerDrawablel)

            // The first argument, 3, equals the grid's span count.
            binding.list.addItemDecoration(GridSpacingItemDecoration(3, 2, false, 0))

            binding.list.addItemDecoration(verticalDecoration)
            binding.list.addItemDecoration(horizontalDecoration)

            mRecyclerViewAdapter?.setOnItemClickListener(this)

        }
        Log.e("niit", "init")
    }

    /**
     * The tag must be an Int within the bounds of reactionTemplates; for example a tag of 2
     * selects the third template, which is paired with the "template_title" argument. Both paths
     * below need "template_title" present, since the !! throws otherwise.
     */
    override fun onClick(v: View?) {
        v?.run {
            if (parentFragment != null && parentFragment is AdapterInterfaces.RecyclerViewClickListenerNew<*>) {
                (parentFragment as AdapterInterfaces.RecyclerViewClickListenerNew<Any>).recyclerViewListClicked(
                    Pair(arguments?.getString("template_title") !!, reactionPage.reactionTemplates!![tag as Int]),
                    (tag as Int)
                )
            }

            // Runs whether or not the parent fragment handled the click, so the shared view model
            // sees every tap.
            bottomCommentViewModel.setTemplateClicked(
                reactionPage.reactionTemplates!![tag as Int],
                arguments?.getString("template_title") !!, (tag as Int))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the grandparent fragment so that fragments under it share one
        // BottomCommentViewModel; requireParentFragment throws unless this fragment is nested two
        // levels deep.
        bottomCommentViewModel = ViewModelProvider(
            this.requireParentFragment().requireParentFragment()

        ).get(BottomCommentViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<RecyclerContainerBinding>(
            inflater,
            R.layout.template_page_layout,
            container,
            false
        )
        // HomeFeedViewModel is scoped to the activity, not to this fragment.
        setup(requireActivity(), HomeFeedViewModel::class.java, binding)
        return binding.root
    }

    override fun setUpObservers() {
        Log.e("setup", "setup")
    }

    override fun getScreenName(): Screen {
        return super.getScreenName()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
