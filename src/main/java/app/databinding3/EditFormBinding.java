/*
 * Gives typed access to a form layout: a header, two ConstraintLayouts, three editable inputs with
 * two icons, a nested search binding, and eight labels. The constructor stores every reference
 * once and there are no bound variables, so all reading and writing of the form goes through these
 * view fields. Input values have to be read from the AppCompatEditText fields, since nothing here
 * holds them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {

	public final TextView headerText;

	public final ConstraintLayout formContainer;

	public final ConstraintLayout formRoot;

	/**
	 * AppCompatEditText fields, so their current text is read with getText(), which can return
	 * null.
	 */
	public final AppCompatEditText firstInput;

	public final AppCompatEditText secondInput;

	public final AppCompatEditText thirdInput;

	public final ImageView firstIcon;

	public final ImageView secondIcon;

	/**
	 * A binding object, not a View, so its views are reached through its own fields.
	 */
	public final ViewStackBinding searchView;

	public final TextView labelOne;

	public final TextView labelTwo;

	public final TextView labelThree;

	public final TextView labelFour;

	public final TextView labelFive;

	public final TextView labelSix;

	public final TextView labelSeven;

	public final TextView labelEight;

	protected EditFormBinding(Object bindingComponent, View root, int localFieldCount, TextView headerText,
		ConstraintLayout formContainer, ConstraintLayout formRoot, AppCompatEditText firstInput,
		AppCompatEditText secondInput, AppCompatEditText thirdInput, ImageView firstIcon, ImageView secondIcon,
		ViewStackBinding searchView, TextView labelOne, TextView labelTwo, TextView labelThree,
		TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight) {
		// The base constructor takes the root view that contains all the views passed after it.
		super(bindingComponent, root, localFieldCount);
		this.headerText = headerText;
		this.formContainer = formContainer;
		this.formRoot = formRoot;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.searchView = searchView;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
		this.labelSeven = labelSeven;
		this.labelEight = labelEight;
	}
}
