/*
 * Base type for a data-binding class of a card bound to a DiscoveryItemData and laid out in a
 * ConstraintLayout. It shows a name, a description, an image and a count, with a nested
 * AnsweredByListBinding2 as infoPanel and a plain View as divider. The single variable, item, sits
 * in a protected field for a concrete subclass to read when it binds.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.DiscoveryItemData;

public abstract class DiscoveryItemCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AnsweredByListBinding2 infoPanel;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView countText;

    /**
     * divider is typed only as View, so callers get nothing beyond the base view API such as
     * visibility and background.
     */
    @NonNull
    public final View divider;

    protected DiscoveryItemData item;

    protected DiscoveryItemCardBinding( Object _bindingComponent, View _root,
                       int _localFieldCount, CardView cardView,
                    AnsweredByListBinding2 infoPanel, ConstraintLayout rootLayout,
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
