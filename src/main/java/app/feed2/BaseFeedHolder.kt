/*
 * Provides the shared row behaviour for group feed rows that bind through data binding. Subclasses
 * supply the creator id and must set feedId in their own bindData, because the delete and open
 * paths read it. For rows the current user created, bindData wires a long press to a delete dialog
 * and a tap on the emoji list to openFeed. Confirming the dialog posts a sticky tagged event
 * carrying feed type, feed id and adapter position, then closes the dialog.
 */
package app.feed2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import app.binding.AppUtils
import com.miretra.android.R
import com.miretra.android.lwbase.BaseRowViewHolder
import app.common.setSafeClickListener
import app.dispatch.EventBus
import app.resources2.ResourceIds

abstract class BaseFeedHolder<T : Any>(
    private val viewDataBinding: ViewDataBinding,
    val feedType: String
) : BaseRowViewHolder<T>(viewDataBinding) {
    /**
     * Reading this before a subclass assigns it in bindData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedId: String
    var clickCount = 0
    abstract fun getCreatorId(): String
    override fun bindData(position: Int, data: T) {
        super.bindData(position, data)
        if (getCreatorId() == AppUtils.getCurrentUserId()) {
            // Both listeners are attached only when the creator id exactly equals the current user
            // id.
            viewDataBinding.root.setOnLongClickListener { view -> onItemLongClick(view) }
            viewDataBinding.root.findViewById<View>(R.id.emoji_list)?.let { view ->
                view
                    .setSafeClickListener { openFeed() }
            }
        }
    }

    private fun onItemLongClick(view: View): Boolean {
        showDeleteDialog()
        // Returning true consumes the long press.
        return true
    }

    protected open fun showDeleteDialog() {
        if (getCreatorId().equals(AppUtils.getCurrentUserId(), ignoreCase = true)) {
            val builder: AlertDialog.Builder = AlertDialog.Builder(viewDataBinding.root.getContext())
            val inflater =
                viewDataBinding.root.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val dialogView: View = inflater.inflate(R.layout.delete_layout, null)
            builder.setView(dialogView)
            val dialog = builder.create()
            dialog.show()
            (dialogView.findViewById<TextView>(ResourceIds.tv_delete)).setOnClickListener { view -> onDeleteConfirmed(dialog,view) }
        }
    }

    private fun onDeleteConfirmed(dialog: AlertDialog, view: View) {
        EventBus.postStickyTagged(
            287, Triple(
                feedType,
                feedId,
                getAdapterPosition()
            ), eventTag
        )
        dialog.dismiss()

    }

    open fun openFeed() {
        EventBus.postStickyTagged(
            316, Pair(feedId, feedType)
            , eventTag
        )
    }
}
