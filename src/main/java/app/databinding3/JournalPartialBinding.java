/*
 * References a journal entry layout: a barrier, two guidelines, two dividers, and title, date and
 * body texts. It also holds a ViewStubProxy for a part that is inflated only on demand. Two
 * bindable slots, an entry text String and a PartialModel, have no accessor here, so only
 * subclasses or package code assign them.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.miretra.android.appdata.view.journal.PartialModel;

public abstract class JournalPartialBinding extends ViewDataBinding {

    // Variables
    @Bindable
    protected String mEntryText;

    @Bindable
    protected PartialModel mPartial;
    // Variables


    // Views
    @NonNull
    public final Barrier startGuideline;

    @NonNull
    public final ConstraintLayout root;

    /**
     * Guidelines mark fixed positions inside the ConstraintLayout and hold no content; moving them
     * shifts every view constrained to them.
     */
    @NonNull
    public final Guideline topGuideline;

    @NonNull
    public final Guideline centerGuideline;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final View footerDivider;

    /**
     * This wraps a ViewStub whose layout exists only after inflation. Check isInflated() before
     * using getBinding() or getRoot(), which return null until then.
     */
    @NonNull
    public final ViewStubProxy tagBinding;
    // Views


    protected JournalPartialBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Barrier startGuideline, ConstraintLayout root,
                                    Guideline topGuideline, Guideline centerGuideline, View divider,
                                    TextView titleText, TextView dateText, TextView bodyText,
                                    View footerDivider, ViewStubProxy tagBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.startGuideline = startGuideline;
        this.root = root;
        this.topGuideline = topGuideline;
        this.centerGuideline = centerGuideline;
        this.divider = divider;
        this.titleText = titleText;
        this.dateText = dateText;
        this.bodyText = bodyText;
        this.footerDivider = footerDivider;
        this.tagBinding = tagBinding;
    }

}
