/*
 * Holds the views of a conversation screen: a ConstraintLayout container, a RecyclerView of
 * messages, and title and name text. The constructor sets the view fields once, and the preview
 * field carries a ConversationPreviewModel for binding, null until set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.data.model.conversations.ConversationPreviewModel;

public abstract class ConversationListBinding2 extends ViewDataBinding {

	public final ConstraintLayout container;

	/**
	 * The RecyclerView needs an adapter and layout manager from elsewhere before any rows appear.
	 */
	public final RecyclerView messageList;

	public final TextView titleText;

	public final TextView nameText;

	/**
	 * Protected with no setter declared here.
	 */
	protected ConversationPreviewModel preview;

	protected ConversationListBinding2(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout container, RecyclerView messageList, TextView titleText, TextView nameText) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.messageList = messageList;
		this.titleText = titleText;
		this.nameText = nameText;
	}
}
