/*
 * Gives typed access to a dialog layout whose content is a ConstraintLayout inside a
 * CoordinatorLayout, with an icon, title, message and positive and negative buttons. The
 * constructor sets each view field once, and the dialogModel field holds the model the layout is
 * bound to.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.lwcommonui.model.CommonDialogModel;

public abstract class CommonDialogConstraintBinding extends ViewDataBinding {

	public final CoordinatorLayout coordinator;

	public final ConstraintLayout content;

	public final ImageView icon;

	public final TextView titleText;

	public final TextView messageText;

	public final TextView positiveButton;

	public final TextView negativeButton;

	/**
	 * Starts null and has no setter in this class, so only subclasses or code in this package can
	 * assign it.
	 */
	protected CommonDialogModel dialogModel;

	protected CommonDialogConstraintBinding(Object bindingComponent, View root, int localFieldCount,
		CoordinatorLayout coordinator, ConstraintLayout content, ImageView icon, TextView titleText,
		TextView messageText, TextView positiveButton, TextView negativeButton) {
		// Runs the base setup before the final view fields are stored.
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
