/*
 * Holds the views of a summary conversation card: two ConstraintLayouts, three images and four
 * texts. It also holds three bindable values: a journal, a title and a summary. The constructor
 * copies each view into a final field and keeps root as rootLayout.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.SummaryConvoCardModel;

public abstract class SummaryConvoCardBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView countText;
    
    // Bound fields
    @Bindable
    protected JournalAddResponseModel journal;
    @Bindable
    protected String title;
    @Bindable
    protected SummaryConvoCardModel summary;
    
    /**
     * Both layouts, all three images and all four texts come in same-typed runs, so argument order
     * alone decides which field gets each view.
     */
    protected SummaryConvoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ConstraintLayout cardLayout, ImageView avatar, ImageView icon, ImageView badge, TextView nameText, TextView dateText, TextView messageText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.cardLayout = cardLayout;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.nameText = nameText;
        this.dateText = dateText;
        this.messageText = messageText;
        this.countText = countText;
    }
}
