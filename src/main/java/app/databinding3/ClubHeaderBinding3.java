/*
 * Holds the views of a club header layout as final fields, together with two bound values: a
 * ClubHeader and a header title. Subclasses supply the binding logic behind setHeaderTitle.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader;

public abstract class ClubHeaderBinding3 extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ShapeableImageView coverImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView memberText;

    /**
     * Bound club header model. No setter or getter is declared for it here, so only subclasses can
     * read or write it.
     */
    protected ClubHeader clubHeader;

    protected String headerTitle;

    /**
     * Returns the protected headerTitle field, which stays null until a subclass's setHeaderTitle
     * assigns it.
     */
    public String getHeaderTitle() {

        return headerTitle;

    }

    protected ClubHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            ShapeableImageView coverImage,
            ImageView badgeImage,
            TextView nameText,
            TextView memberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.memberText = memberText;
    }

    public abstract void setHeaderTitle(String headerTitle);
}
