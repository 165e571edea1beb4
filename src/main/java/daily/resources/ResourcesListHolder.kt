/*
 * Binds a titled section that lists resources in a nested vertical RecyclerView, building a fresh
 * layout manager and adapter from the bound list on every bind.
 */
package daily.resources

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.getStringFromResource
import app.resources2.ResourceIds
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.ResourcesModel
import com.miretra.android.lwbase.BaseRowViewHolder
import resources.ResourceRowAdapter as ResourcesAdapter

class ResourcesListHolder(private val binding: ViewDataBinding): BaseRowViewHolder<List<ResourcesModel>>(binding) {

    override fun bindData(position: Int, item: List<ResourcesModel>) {
        super.bindData(position, item)
        binding.root.apply {
            findViewById<TextView>(ResourceIds.tv_title).text = getStringFromResource(R.string.resources_title)
            val recyclerView = findViewById<RecyclerView>(ResourceIds.rv_resources)
            recyclerView.layoutManager = LinearLayoutManager(MireTraApplication.getContext(), RecyclerView.VERTICAL, false)
            // Nested scrolling is turned off so this inner list does not exchange scroll gestures
            // with an outer scrolling parent.
            recyclerView.isNestedScrollingEnabled = false
            // The adapter receives this holder's eventTag together with the list, and a new
            // adapter replaces the previous one on each bind.
            val adapter = ResourcesAdapter(eventTag, item)
            adapter.notifyDataSetChanged()
            recyclerView.adapter = adapter
        }
    }
}
