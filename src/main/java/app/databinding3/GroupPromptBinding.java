/*
 * Holds a prompt card's container, a FillPathTextView for the prompt and a subtitle, with the
 * PromptModel for binding. The constructor sets the views once, and the prompt field stays null
 * until assigned.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.group.model.GroupPromptResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class GroupPromptBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	/**
	 * A FillPathTextView rather than a plain TextView, so any fill behaviour belongs to that
	 * widget.
	 */
	public final FillPathTextView promptText;

	public final TextView subtitleText;

	/**
	 * No setter is declared in this class.
	 */
	protected GroupPromptResponse.PromptModel prompt;

	protected GroupPromptBinding(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout container, FillPathTextView promptText, TextView subtitleText) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.promptText = promptText;
		this.subtitleText = subtitleText;
	}
}
