/*
 * Dialog fragment that shows an ItemDetailsModel parsed from a JSON string argument, and closes
 * itself when that argument is missing or empty. Tapping the background logs a back-click event
 * under the current screen name and then triggers the activity's back press. Which analytics
 * screen name is used depends on the parsed model's title.
 */
package com.miretra.android.flow.recommendation

import analytics.Screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretra.android.appdata.dto.response.onboarding.ItemDetailsModel
import com.miretra.android.base.LWBaseDialogFragment
import com.miretra.android.base.LWBaseViewModel

import app.common.setSafeClickListener
import app.databinding3.LearnMoreDetailsBinding
import app.analytics4.BackClickedEvent

class LearnMoreDetailFragment : LWBaseDialogFragment<LWBaseViewModel, LearnMoreDetailsBinding>() {

    /*--- Private variables & methods ---*/
    private var learnMoreModel: ItemDetailsModel? = null

    /*--- Overriden methods ---*/
    override fun init() {
        binding.stateLayout.backgroundView.setSafeClickListener {
            BackClickedEvent(getScreenName()).track()
            activity?.onBackPressed()
        }

        // If there is no arguments bundle at all, neither branch runs, so the dialog stays open
        // with nothing bound.
        arguments?.let { arg ->
            if (arg.getString(ARG_LEARN_MORE_MODEL).isNullOrEmpty()) {
                finish()
            } else {
                learnMoreModel =
                    ItemDetailsModel.fromJSON(arg.getString(ARG_LEARN_MORE_MODEL))
                // The model is bound only when fromJSON returns a non-null result.
                learnMoreModel?.let {
                    binding.setItemDetails(it)
                }
            }
        }
    }

    override fun setUpObservers() {}

    override fun getScreenName(): Screen {
        // A case-insensitive title match selects IMPROVE_RECOMMENDATIONS_SCREEN. Before init
        // parses the model, or when the title is null, equals returns false and LEARN_MORE_DETAILS
        // is used.
        return if (learnMoreModel?.title.equals("improving Recommendations", true))
            Screen.IMPROVE_RECOMMENDATIONS_SCREEN
        else
            Screen.LEARN_MORE_DETAILS
    }

    /*----- Lifecycle Methods ------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = LearnMoreDetailsBinding.inflate(inflater)
        setup(LWBaseViewModel::class.java, binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     *  --------Static Methods------------*
     * */

    companion object {
        private val ARG_LEARN_MORE_MODEL = "learnMoreModel"

        /**
         * Exposes the private argument key so callers can build the bundle that init reads.
         */
        fun learnMoreModelKey() = ARG_LEARN_MORE_MODEL
    }
}
