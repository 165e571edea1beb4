/*
 * Holds final references to a detail layout: a FrameLayout container, a guideline, five icons, top
 * and bottom barriers, two label texts and eight value texts. It has no bound variable, setter or
 * inflate helper. A concrete subclass constructs it, and callers fill each text and icon directly
 * through the public fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final ImageView icon1;

    public final ImageView icon2;

    public final ImageView icon3;

    public final ImageView icon4;

    public final ImageView icon5;

    public final Barrier barrierTop;

    public final Barrier barrierBottom;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView valueOne;

    public final TextView valueTwo;

    public final TextView valueThree;

    public final TextView valueFour;

    public final TextView valueFive;

    public final TextView valueSix;

    public final TextView valueSeven;

    public final TextView valueEight;

    public final FrameLayout container;

    /**
     * All nineteen views are positional and most share a type: five ImageViews, ten TextViews and
     * two Barriers. The order here is therefore the only thing tying each argument to its field.
     * Note that container comes first even though it is declared last.
     */
    protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container, Guideline guideline, ImageView icon1, ImageView icon2,
            ImageView icon3, ImageView icon4, ImageView icon5, Barrier barrierTop,
            Barrier barrierBottom, TextView labelOne, TextView labelTwo, TextView valueOne,
            TextView valueTwo, TextView valueThree, TextView valueFour, TextView valueFive,
            TextView valueSix, TextView valueSeven, TextView valueEight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.guideline = guideline;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.barrierTop = barrierTop;
        this.barrierBottom = barrierBottom;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.valueFive = valueFive;
        this.valueSix = valueSix;
        this.valueSeven = valueSeven;
        this.valueEight = valueEight;
    }
}
