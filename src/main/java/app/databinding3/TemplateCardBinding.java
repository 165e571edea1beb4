/*
 * Exposes the views of a template card: title, header, time and caption texts, an avatar, an icon,
 * a footer LinearLayout and the card ConstraintLayout. It keeps four nullable values: mLabel and
 * mResponse, plus the @Bindable headerText and sampleResponse of matching types. No setters or
 * getters are declared, so subclasses choose which fields they fill and read. Each view field is
 * final once the constructor runs.
 */
package app.databinding3;

import com.miretra.android.lwcore.model.SampleResponse;
import com.miretra.android.lwcore.model.BlankGeneralModel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TemplateCardBinding extends ViewDataBinding {

    /**
     * Plain protected string; nothing in this class assigns it or reports changes.
     */
    @Nullable
    protected String mLabel;
    /**
     * Response wrapper typed by BlankGeneralModel, declared with fully qualified names; it is a
     * different field from sampleResponse.
     */
    @Nullable
    protected com.miretra.android.lwcore.model.SampleResponse<com.miretra.android.lwcore.model.BlankGeneralModel> mResponse;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card;
    @NonNull
    public final android.widget.TextView headerView;
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.LinearLayout footer;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView captionView;

    /**
     * Independent of mResponse: writing one does not update the other.
     */
    @Bindable
    protected SampleResponse<BlankGeneralModel> sampleResponse;

    /**
     * Independent of mLabel, although both are nullable strings.
     */
    @Bindable
    protected String headerText;

    /**
     * Takes the eight views in field order and stores each unchanged; the base class receives the
     * root and the local field count.
     */
    protected TemplateCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout card
        , android.widget.TextView headerView
        , android.widget.ImageView avatar
        , android.widget.LinearLayout footer
        , android.widget.TextView timeView
        , android.widget.ImageView icon
        , android.widget.TextView captionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.card = card;
        this.headerView = headerView;
        this.avatar = avatar;
        this.footer = footer;
        this.timeView = timeView;
        this.icon = icon;
        this.captionView = captionView;
    }

}
