/*
 * Gives typed access to a dialog layout that matches the ConstraintLayout variant but arranges its
 * content in a LinearLayout inside a CoordinatorLayout. The view fields are fixed by the
 * constructor, and a protected CommonDialogModel field holds the bound model.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogLinearBinding extends ViewDataBinding {

	public final CoordinatorLayout coordinator;

	/**
	 * A LinearLayout here, so code that adjusts the content by constraint must use the
	 * ConstraintLayout variant.
	 */
	public final LinearLayout content;

	public final ImageView icon;

	public final TextView titleText;

	public final TextView messageText;

	public final TextView positiveButton;

	public final TextView negativeButton;

	/**
	 * Null until assigned, because nothing in this class sets it.
	 */
	protected CommonDialogModel dialogModel;

	protected CommonDialogLinearBinding(Object bindingComponent, View root, int localFieldCount,
		CoordinatorLayout coordinator, LinearLayout content, ImageView icon, TextView titleText,
		TextView messageText, TextView positiveButton, TextView negativeButton) {
		super(bindingComponent, root, localFieldCount);
		this.coordinator = coordinator;
		this.content = content;
		this.icon = icon;
		this.titleText = titleText;
		this.messageText = messageText;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}
}
