/*
 * Binds an overlay answer card from the answer given to the constructor, not from the response
 * passed to bindData. It sets the title and the overlay on the binding and makes four views
 * clickable.
 */
package answers

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds
import app.databinding3.JournalAddBinding2
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay
import com.miretra.android.lwbase.ContentViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

/**
 * Each holder is tied to one answer at construction, so rebinding with another response still
 * shows this answer's overlay.
 */
class OverlayAnswerViewHolder(val fTag: String, private var binding: JournalAddBinding2, val answer: FilledWithOverlay<BlankGeneralModel>) :
        ContentViewHolder(binding.root){


        override fun bindData(position: Int, response: Any?) {
            // Throws ClassCastException if the response is not a BlankGeneralModel.
            val item = response as BlankGeneralModel
                // The title shown is the fTag string itself.
                binding.setTitleText(fTag)
                binding.setOverlay(answer)
                val container = binding.root.findViewById<ConstraintLayout>(ResourceIds.overlay_container)
                val viewButton = binding.root.findViewById<TextView>(ResourceIds.tv_view_overlay)
                val imageButton = binding.root.findViewById<ImageView>(ResourceIds.iv_overlay_image)
                val textButton = binding.root.findViewById<TextView>(ResourceIds.tv_overlay_text)
                // All four views post the same event 194. It carries the id of the constructor's
                // answer, not of the bound response, and is tagged with fTag.
                val layouts = listOf(container, viewButton, imageButton, textButton)
                // A new safe click listener is set on each view at every bind, replacing the one
                // set by an earlier bind.
                layouts.forEach { l ->
                    l.setSafeClickListener {
                        EventBus.postTagged(
                            194,
                            answer.id, fTag
                        )
                    }
                }


        }
    }
