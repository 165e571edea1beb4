/*
 * Declares typed references to a group row's title and subtitle text views, its ConstraintLayout,
 * an image and a badge image, together with one bindable GroupItem. The protected constructor
 * passes the binding component, root and observable-slot count to ViewDataBinding, then stores
 * each of the five views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.group.GroupItem;

public abstract class GroupItemBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView groupTitle;

    @NonNull
    public final ConstraintLayout groupLayout;

    @NonNull
    public final ImageView groupImage;

    @NonNull
    public final ImageView groupBadge;

    @NonNull
    public final TextView groupSubtitle;
    @Bindable
    protected GroupItem mGroupItem;

    protected GroupItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        TextView groupTitle, ConstraintLayout groupLayout, ImageView groupImage,
        ImageView groupBadge, TextView groupSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupTitle = groupTitle;
        this.groupLayout = groupLayout;
        this.groupImage = groupImage;
        this.groupBadge = groupBadge;
        this.groupSubtitle = groupSubtitle;
    }

}
