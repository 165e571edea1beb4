/*
 * Shows a fixed list of Streak items, one StreakViewHolder per row.
 */
package app.streaks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.StreakProgressItemBinding
import com.miretra.android.lwcore.model.Streak

class StreakAdapter(private val streaks: List<Streak>) : RecyclerView.Adapter<StreakViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreakViewHolder {
        // No parent is passed, so the item root's layout_ attributes are not applied.
        val binding = StreakProgressItemBinding.inflate(LayoutInflater.from(parent.context))

        return StreakViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StreakViewHolder, position: Int) {
        // RecyclerView only passes positions below getItemCount, so this index stays within the
        // list.
        val streak = streaks[position]

        holder.bind(streak)
    }

    override fun getItemCount(): Int {
        return streaks.size
    }
}
