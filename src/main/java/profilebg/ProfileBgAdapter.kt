/*
 * Pages through profile background images in a RecyclerView. Each item loads its URL with Glide,
 * center-cropped, rounded and sized to the screen width, or loads a local placeholder drawable for
 * the sentinel entry that init adds to an empty list. Taps report the tapped item's current
 * adapter position to the callback.
 */
package profilebg

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.miretra.android.R
import com.miretra.android.view.widgets.profilebackground.LWProfileBgView
import app.databinding3.LwProfileBgItemBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.binding.AppUtils

internal class ProfileBgAdapter(
    private val imageUrls: MutableList<String>,
    private val lWProfileBgCallback: LWProfileBgView.ProfileBgCallback
) : RecyclerView.Adapter<ProfileBgAdapter.ImageViewHolder>() {

    /**
     * The list passed in is changed in place, so the caller's own list also gains the sentinel.
     */
    init {
        // An empty list still shows a single placeholder page.
        if (imageUrls.isEmpty()) imageUrls.add(Uri.EMPTY.toString())
    }

    private fun onItemClicked(holder: ImageViewHolder, rv: View) {
        // bindingAdapterPosition is NO_POSITION while a holder is being removed or rebound, and
        // taps in that window are dropped instead of reporting an invalid index.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            lWProfileBgCallback.onPageSelected(holder.bindingAdapterPosition)
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) = holder.bindImage(imageUrls[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding = LwProfileBgItemBinding.inflate(LayoutInflater.from(parent.context))
        return ImageViewHolder(binding).apply {
            // The listener is set once per holder and reads the position only when tapped, so a
            // recycled holder reports the item it currently shows.
            binding.backgroundImage.setOnClickListener { onItemClicked(this, it) }
        }
    }

    override fun getItemCount(): Int = imageUrls.size

    inner class ImageViewHolder(private val binding: LwProfileBgItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindImage(imageUrl: String) {
            val imageView = binding.backgroundImage
            // Only the sentinel added in init takes this branch, and the placeholder is loaded
            // without the crop, corner and size options used for real images.
            if (imageUrl == Uri.EMPTY.toString())
                Glide.with(imageView.context)
                    .load(imageView.context.getDrawable(R.drawable.placeholder_profile_bg))
                    .into(imageView)
            else
                Glide.with(imageView.context)
                    .load(imageUrl)
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(AppUtils.dpToPxScaled(12))))
                    .override(AppUtils.getScreenWidth(), AppUtils.dpToPxScaled(200))
                    .into(imageView)
        }
    }
}
