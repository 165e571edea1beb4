/*
 * Binding for a filled-content card with four views and six bindable values: a journal response, a
 * view-more listener, an editable flag, a label, a text and a FilledContentModel over
 * BlankGeneralModel. Only content has an abstract setter here, so a concrete subclass supplies how
 * that value is stored and bound.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class FilledContentBinding6 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;
    
    // Bound fields
    @Bindable
    protected JournalAddResponseModel journal;
    /**
     * viewMoreListener is a bindable callback object, so layout expressions can route events to
     * it.
     */
    @Bindable
    protected PostViewMoreListener viewMoreListener;
    /**
     * isEditable is a boxed Boolean, so it can be null as well as true or false.
     */
    @Bindable
    protected Boolean isEditable;
    @Bindable
    protected String label;
    @Bindable
    protected String text;
    @Bindable
    protected FilledContentModel<BlankGeneralModel> content;
    
    public abstract void setContent(@Nullable FilledContentModel<BlankGeneralModel> content);
    
    /**
     * titleText and dateText are both TextView, so keep the argument order; a swap would compile.
     */
    protected FilledContentBinding6(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, TextView titleText, TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.icon = icon;
        this.titleText = titleText;
        this.dateText = dateText;
    }
}
