/*
 * Holds the views of a journal entry screen: a header and footer, a container, a scroll view, an
 * included toolbar binding, four text views and a journal editor widget. No bindable values are
 * declared, so the screen is driven through these references directly. The constructor stores each
 * argument in its field without any lookup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.StateBaseBinding;

import com.miretra.android.lwcore.ui.lwedittext.LwEditTextJournal;

public abstract class JournalEntryBinding5 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final LinearLayoutCompat header;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final LinearLayoutCompat footer;
    @NonNull
    public final ScrollView scrollView;
    /**
     * toolbarBinding is a StateBaseBinding for an included layout, so toolbar content is set
     * through that binding.
     */
    @NonNull
    public final StateBaseBinding toolbarBinding;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView counterText;
    /**
     * Typed as LwEditTextJournal, so code that reads this field gets that widget's own API without
     * a cast.
     */
    @NonNull
    public final LwEditTextJournal journalEditor;
    
    /**
     * The four TextView arguments and the two LinearLayoutCompat arguments share types, so only
     * argument order places each view in its field.
     */
    protected JournalEntryBinding5(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat header, ConstraintLayout container, LinearLayoutCompat footer, ScrollView scrollView, StateBaseBinding toolbarBinding, TextView titleText, TextView subtitleText, TextView hintText, TextView counterText, LwEditTextJournal journalEditor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.container = container;
        this.footer = footer;
        this.scrollView = scrollView;
        this.toolbarBinding = toolbarBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.journalEditor = journalEditor;
    }
}
