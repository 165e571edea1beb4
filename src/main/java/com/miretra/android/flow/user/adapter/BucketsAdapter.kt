package com.miretra.android.flow.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.BucketsHeaderBinding
import app.dispatch.EventMessage
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.user.BucketsHeaderResponse
import org.greenrobot.eventbus.EventBus

/**
 * The Me tab's grid of buckets (single_bucket_item). A tap posts event 193 with the bucket,
 * addressed to the screen's fid, which opens that bucket's feed.
 */
class BucketsAdapter(
    private val buckets: List<BucketsHeaderResponse.Bucket>,
    private val fid: String
) : RecyclerView.Adapter<BucketsAdapter.BucketViewHolder>() {

    class BucketViewHolder(val binding: BucketsHeaderBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BucketViewHolder =
        BucketViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.single_bucket_item, parent, false))

    override fun getItemCount(): Int = buckets.size

    override fun onBindViewHolder(holder: BucketViewHolder, position: Int) {
        val bucket = buckets[position]
        holder.binding.setBucket(bucket)
        holder.binding.executePendingBindings()
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(EventMessage(bucket, 193, fid))
        }
    }
}
