/*
 * Gives typed access to the views of a confirmation dialog: a button group, a title, a message,
 * and confirm and cancel buttons. The protected constructor sets each view field once, and the
 * static inflate methods build a new view tree from R.layout.dialog_ambassador_deactivation and
 * return its binding as this type. No bound variables are declared, so callers only read or change
 * the views directly.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;

public abstract class AmbassadorDeactivationDialogBinding extends ViewDataBinding {

	public final LinearLayoutCompat buttonGroup;

	public final TextView titleText;

	public final TextView messageText;

	public final TextView confirmButton;

	public final TextView cancelButton;

	protected AmbassadorDeactivationDialogBinding(Object bindingComponent, View root, int localFieldCount,
		LinearLayoutCompat buttonGroup, TextView titleText, TextView messageText, TextView confirmButton,
		TextView cancelButton) {
		// ViewDataBinding must receive the root and field count first; the view fields are set
		// after it returns.
		super(bindingComponent, root, localFieldCount);
		this.buttonGroup = buttonGroup;
		this.titleText = titleText;
		this.messageText = messageText;
		this.confirmButton = confirmButton;
		this.cancelButton = cancelButton;
	}

	public static AmbassadorDeactivationDialogBinding inflate(LayoutInflater inflater) {
		// Passes the default binding component, which is null if the app never registered one.
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static AmbassadorDeactivationDialogBinding inflateWithComponent(LayoutInflater inflater,
		Object bindingComponent) {
		// With a null parent and attachToParent false, the new root stays detached, so the caller
		// must hand it to a dialog or add it to a container itself.
		return ViewDataBinding.<AmbassadorDeactivationDialogBinding>inflateInternal(inflater, R.layout.dialog_ambassador_deactivation, null,
				false, bindingComponent);
	}
}
