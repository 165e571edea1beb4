/*
 * Builds a category screen adapter with an optional header row bound to the given
 * CategoryInfoModel, plus list rows that each host a horizontal nested RecyclerView. The header
 * holder hands the model straight to its binding. The list holder reacts to onItemsLoaded by
 * wiring its nested list to the shared stateFlow adapter. The hasHeader constructor flag, true by
 * default, decides whether the header row is used.
 */
package app.club.ui

import android.util.Log
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericRowAdapter
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.CategoryInfoModel
import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel
import com.miretra.android.lwbase.BaseHeaderRecyclerNewAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class ClubCategoryList(override var eventTag: String,
                       private val model: CategoryInfoModel?,
                       private val hasHeader: Boolean = true) : BaseHeaderRecyclerNewAdapter<CategoryInfoModel?, ClubCategoryDetailModel>()   {
    override fun getHeaderLayoutResId() = R.layout.club_category_header
    override fun getNormalLayoutResId() = R.layout.library_hor_rv
    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override val headerViewType: Int = 1006
    override val normalViewType: Int = 223

    /**
     * The list holder also reads this for its log line, so the logged category id is the header
     * model's, or null when no model was given.
     */
    override fun getHeaderData(): CategoryInfoModel? {
        return model
    }

    override fun createNormalHolder(binding: ViewDataBinding): BaseRowViewHolder<ClubCategoryDetailModel> {
        return CategoryListHolder(binding)
    }

    override fun createHeaderHolder(binding: ViewDataBinding): BaseRowViewHolder<CategoryInfoModel?> {
        return CategoryHeaderHolder(binding)
    }
    inner class CategoryListHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<ClubCategoryDetailModel>(binding), ListLoadCallback<ClubCategoryDetailModel> {

        override fun onItemsLoaded(list: ArrayList<ClubCategoryDetailModel>) {
            Log.i("categoryClub", "bindList for stub categoryId: ${getHeaderData()?.categoryId}")
            with(binding.root) {
                // Set again on every onItemsLoaded call, replacing any layout manager left on this
                // reused row.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).adapter = stateFlow
                val marLayoutParams = findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams as? ViewGroup.MarginLayoutParams
                // These are raw pixel values, 20 on the left and right, not scaled by density;
                // assigning layoutParams back below makes the view apply them.
                marLayoutParams?.setMargins(20, 0, 20, 0)

                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams = marLayoutParams

            }
            binding.executePendingBindings()


        }

    }
    /**
     * Created once with the outer adapter, so it already exists when any holder's onItemsLoaded
     * runs, and every list row receives this same instance built from the stub_sparks layout.
     */
    private val stateFlow = GenericRowAdapter<Boolean>(
        listOf(R.layout.stub_sparks)
    )
    inner class CategoryHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<CategoryInfoModel?>(binding) {
        override fun bindData(position: Int, model: CategoryInfoModel?) {
            super.bindData(position, model)

            binding.setVariable(98, model)
            binding.executePendingBindings()
        }

    }



}
