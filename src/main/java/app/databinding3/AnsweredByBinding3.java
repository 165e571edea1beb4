/*
 * Binds an answered-by item layout. It holds eleven view references, two of which are nested
 * bindings for included layouts. It also holds three bindable values that binding expressions
 * read: a text, an answeredBy wrapper typed over BlankGeneralModel, and an isAnswered flag.
 * Construction only copies the supplied views into final fields. Observing the values and updating
 * the views is left to the ViewDataBinding machinery and a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

public abstract class AnsweredByBinding3 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final HapticButton actionButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final FillPathTextView answerText;
    @NonNull
    public final LinearLayout answerRow;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout itemLayout;
    /**
     * avatarView and footerView are bindings of included layouts, not plain views, so their
     * content is set through them; this class holds no variables for it.
     */
    @NonNull
    public final RemindedByBinding avatarView;
    @NonNull
    public final StreakBadgeBinding2 footerView;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    
    // Bound fields
    @Bindable
    protected String text;
    @Bindable
    protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;
    /**
     * isAnswered is a boxed Boolean, so null is a third possible value besides true and false.
     */
    @Bindable
    protected Boolean isAnswered;
    
    /**
     * Seven of the eleven view parameters share a type with a neighbour (two ConstraintLayouts,
     * three TextViews and so on), so a swapped argument still compiles. Argument order is the only
     * guard that each field gets the right view.
     */
    protected AnsweredByBinding3(Object _bindingComponent, View _root, int _localFieldCount, HapticButton actionButton, ConstraintLayout container, FillPathTextView answerText, LinearLayout answerRow, ImageView iconImage, ConstraintLayout itemLayout, RemindedByBinding avatarView, StreakBadgeBinding2 footerView, TextView labelText, TextView countText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.container = container;
        this.answerText = answerText;
        this.answerRow = answerRow;
        this.iconImage = iconImage;
        this.itemLayout = itemLayout;
        this.avatarView = avatarView;
        this.footerView = footerView;
        this.labelText = labelText;
        this.countText = countText;
        this.dateText = dateText;
    }
}
