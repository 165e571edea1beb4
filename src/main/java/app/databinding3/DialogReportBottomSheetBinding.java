/*
 * Binds a bottom-sheet layout with a list, a header text and a count text to two String variables,
 * a title and a subtitle. Callers write these through the abstract setters, which a subclass
 * implements, and read them back through getters that return the protected fields directly.
 * inflate creates the binding from R.layout.dialog_report_bottom_sheet with no parent.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.R;

public abstract class DialogReportBottomSheetBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected String mTitle;

    @Bindable
    protected String mSubtitle;
    // Variables


    // Views
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView countText;
    // Views


    protected DialogReportBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LinearLayout root, RecyclerView list, TextView headerText,
                                             TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.list = list;
        this.headerText = headerText;
        this.countText = countText;
    }

    /**
     * The concrete subclass decides how a new title reaches the views, and null is permitted.
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * Reads the mTitle field, not any view, and returns null until a subclass assigns it.
     */
    public String getTitle() {
        return mTitle;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    /**
     * Follows the same pattern as getTitle: it reads mSubtitle directly and gives null until a
     * subclass assigns it.
     */
    public String getSubtitle() {
        return mSubtitle;
    }

    @NonNull
    public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogReportBottomSheetBinding inflate(@NonNull LayoutInflater _inflater,
                                                         @Nullable Object _bindingComponent) {
        return ViewDataBinding.<DialogReportBottomSheetBinding>inflateInternal(_inflater, R.layout.dialog_report_bottom_sheet, null, false, _bindingComponent);
    }

}
