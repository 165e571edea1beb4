/*
 * Abstract data-binding base for a layout with one Button and two TextViews. The constructor
 * stores each view once in a public final field.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.MomentCoachMarkModel;

public abstract class CoachMarkBinding7 extends ViewDataBinding {
    public final Button mButton;
    public final TextView mTitleText;
    public final TextView mDescriptionText;
    /**
     * The constructor does not assign this, so it is null right after construction.
     */
    protected MomentCoachMarkModel mMoment;

    protected CoachMarkBinding7(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView titleText
        , TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
        this.mTitleText = titleText;
        this.mDescriptionText = descriptionText;
    }
}
