/*
 * Shows one header row with an image and a title, taken from a single nullable model that the base
 * single-row adapter binds. contentData reads and replaces that model, and
 * createAndReturnRowViewHolder supplies the holder. The holder loads the model's image URL with a
 * placeholder and sets the title text.
 */
package app.feed4

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailHeaderModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.BaseSingleRowAdapter

class CategoryDetailHeaderAdapter(
    private var headerModel: NewConvoCategoryDetailHeaderModel?,
    override var eventTag: String
) : BaseSingleRowAdapter<NewConvoCategoryDetailHeaderModel>() {
    override val layoutId = R.layout.new_convo_category_detail_header_adapter

    override fun getLayoutId(position: Int): Int {
        return layoutId
    }

    /**
     * The setter only stores the new model; nothing here tells the RecyclerView to redraw.
     */
    override var contentData: NewConvoCategoryDetailHeaderModel?
        get() = headerModel
        set(value) {
            headerModel = value
        }

    override fun createAndReturnRowViewHolder(
        viewDataBinding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<NewConvoCategoryDetailHeaderModel> {
        return CategoryDetailHeaderViewHolder(viewDataBinding)
    }


    class CategoryDetailHeaderViewHolder(private var binding: ViewDataBinding) :
        BaseRowViewHolder<NewConvoCategoryDetailHeaderModel>(binding) {
        override fun bindData(position: Int, item: NewConvoCategoryDetailHeaderModel) {
            super.bindData(position, item)
            val view = binding.root
            val image = view.findViewById<ImageView>(R.id.image)
            // Loading is scoped to the application context rather than the row's activity, and the
            // placeholder drawable shows until the image arrives.
            Glide.with(MireTraApplication.getAppContext())
                .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.placeholder))
                .load(Uri.parse(item.imageUrl)).into(image)

            view.findViewById<TextView>(R.id.title).text = item.title

            // Applies pending binding changes now instead of on the next frame.
            binding.executePendingBindings()
        }


    }
}
