package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.view.friendship.SeeAllModel;

/**
 * Groups the views of a see-all layout (a root ConstraintLayout, an icon and three text views)
 * with one bindable SeeAllModel. The model is supplied through the abstract setSeeAllModel, which
 * a subclass implements.
 */
public abstract class SeeAllBinding2 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView actionText;
    @Bindable
    protected SeeAllModel mModel;

    /**
     * Stores the views by position; the three TextView arguments can be swapped without a compile
     * error.
     */
    protected SeeAllBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView iconImage, TextView titleText, TextView subtitleText,
        TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    /**
     * Has no nullability annotation, so the implementing subclass decides how a null model is
     * handled.
     */
    public abstract void setSeeAllModel(SeeAllModel model);
}
