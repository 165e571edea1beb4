/*
 * Declares typed references to the views of a sub-section item, with one bindable SubSectionItem.
 * The views are two CardViews, a RelativeLayout container, a LinearLayout for text, an icon, and
 * title, subtitle and time text views. The protected constructor passes the binding component,
 * root and observable-slot count to ViewDataBinding, then stores all eight views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.conversations.model.SubSectionItem;

public abstract class SubSectionBinding extends ViewDataBinding {

    /**
     * leftCard and rightCard share a type but are separate views, each reached through its own
     * field.
     */
    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final RelativeLayout sectionContainer;

    @NonNull
    public final LinearLayout sectionTextLayout;

    @NonNull
    public final ImageView sectionIcon;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final TextView sectionSubtitle;

    @NonNull
    public final TextView sectionTime;
    @Bindable
    protected SubSectionItem mSubSectionItem;

    protected SubSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView leftCard, CardView rightCard, RelativeLayout sectionContainer,
        LinearLayout sectionTextLayout, ImageView sectionIcon, TextView sectionTitle,
        TextView sectionSubtitle, TextView sectionTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftCard = leftCard;
        this.rightCard = rightCard;
        this.sectionContainer = sectionContainer;
        this.sectionTextLayout = sectionTextLayout;
        this.sectionIcon = sectionIcon;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionTime = sectionTime;
    }

}
