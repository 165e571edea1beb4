/*
 * Gives typed access to a share dialog showing a journal entry: a container, date text, tvHandler
 * text, a FillPathTextView body and a count. The constructor sets the views once, the journal
 * field holds the PostJournalResponse to show, and the static inflate methods build the tree from
 * R.layout.dialog_question_public_share without attaching it.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.lwcore.model.PostJournalResponse;
import com.miretra.android.view.widgets.FillPathTextView;

public abstract class QuestionPublicShareDialogBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	public final TextView dateText;

	public final TextView tvHandler;

	/**
	 * A FillPathTextView, so the body may draw beyond plain TextView behaviour.
	 */
	public final FillPathTextView bodyText;

	public final TextView countText;

	/**
	 * Null until assigned; no setter is declared here.
	 */
	protected PostJournalResponse journal;

	protected QuestionPublicShareDialogBinding(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout container, TextView dateText, TextView tvHandler, FillPathTextView bodyText,
		TextView countText) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.dateText = dateText;
		this.tvHandler = tvHandler;
		this.bodyText = bodyText;
		this.countText = countText;
	}

	public static QuestionPublicShareDialogBinding inflate(LayoutInflater inflater) {
		// Passes the default binding component, which can be null.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static QuestionPublicShareDialogBinding inflateWithComponent(LayoutInflater inflater,
		Object bindingComponent) {
		// With a null parent the inflater cannot use parent layout parameters for the root; the
		// caller supplies them when adding it.
		return ViewDataBinding.<QuestionPublicShareDialogBinding>inflateInternal(inflater, R.layout.dialog_question_public_share, null,
				false, bindingComponent);
	}
}
