/*
 * Holds the icon, title and subtitle views of a footer layout; the constructor sets them once and
 * there is nothing else to bind.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding2 extends ViewDataBinding {

	public final ImageView icon;

	public final TextView titleText;

	public final TextView subtitleText;

	protected FooterBinding2(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView titleText,
		TextView subtitleText) {
		// Sets up the base binding before the view fields are stored.
		super(bindingComponent, root, localFieldCount);
		this.icon = icon;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
