/*
 * Fills one streak row: the value as text, and an achieved or unachieved look.
 */
package app.streaks

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.StreakProgressItemBinding
import com.miretra.android.R
import com.miretra.android.lwcore.model.Streak

class StreakViewHolder(private val binding: StreakProgressItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: Streak) {
        binding.progressText.text = model.value.toString()

        // Both branches set the background and the text colour. A recycled holder therefore never
        // keeps the styling of the streak it showed before.
        if (model.isAchieved) {
            binding.icon.setBackgroundResource(R.drawable.rounded_corner_orange_boundary_20dp)
            binding.progressText.setTextColor(binding.progressText.context.getColor(R.color.black))
        } else {
            binding.icon.setBackgroundResource(R.drawable.circle_72_dp_f6f6f6)
            binding.progressText.setTextColor(binding.progressText.context.getColor(R.color.color_afafaf))
        }
    }
}
