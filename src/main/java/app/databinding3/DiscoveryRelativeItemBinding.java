/*
 * Base type matching DiscoveryItemCardBinding view for view and bound to the same
 * DiscoveryItemData item, except that its root is a RelativeLayout instead of a ConstraintLayout.
 * Code that needs only the shared views cannot treat the two interchangeably, since neither
 * extends the other and only ViewDataBinding is common to both.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class DiscoveryRelativeItemBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AnsweredByListBinding2 infoPanel;

    /**
     * rootLayout is the one field whose type differs from the ConstraintLayout version, so code
     * that sets its children's layout params must use RelativeLayout.LayoutParams.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View divider;

    protected DiscoveryItemData item;

    protected DiscoveryRelativeItemBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, CardView cardView,
                    AnsweredByListBinding2 infoPanel, RelativeLayout rootLayout,
                    TextView nameText, TextView descriptionText, AppCompatImageView imageView,
                    TextView countText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.infoPanel = infoPanel;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.countText = countText;
        this.divider = divider;
    }
}
