/*
 * Declares typed references for a journal entry: its ConstraintLayout, icon, four text views, two
 * dividers, three Barriers, two Groups and two included bindings. It also holds three bindable
 * values: a filled-content model, a title and an add-journal response. The protected constructor
 * passes the binding component, root and observable-slot count to ViewDataBinding, then stores all
 * fifteen references in the order given.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalEntryBinding3 extends ViewDataBinding {

    /**
     * Barriers and Groups are ConstraintLayout helpers rather than drawn content. Setting
     * visibility on headerGroup or footerGroup applies it to every view that group references.
     */
    @NonNull
    public final Barrier titleBarrier;

    @NonNull
    public final Barrier subtitleBarrier;

    @NonNull
    public final Barrier contentBarrier;

    @NonNull
    public final ConstraintLayout journalLayout;

    @NonNull
    public final Group headerGroup;

    @NonNull
    public final ImageView journalIcon;

    @Nullable
    public final ClubLocationBinding clubLocation;

    @Nullable
    public final AmbassadorProfileBinding5 ambassadorProfile;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final TextView journalDate;

    @NonNull
    public final TextView journalBody;

    @NonNull
    public final TextView journalFooter;

    @NonNull
    public final TextView journalStatus;

    @NonNull
    public final Group footerGroup;
    @Bindable
    protected FilledContentModel<BlankGeneralModel> mFilledContent;

    @Bindable
    protected String mJournalTitle;

    @Bindable
    protected JournalAddResponseModel mJournalAddResponse;

    protected JournalEntryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        Barrier titleBarrier, Barrier subtitleBarrier, Barrier contentBarrier,
        ConstraintLayout journalLayout, Group headerGroup, ImageView journalIcon,
        ClubLocationBinding clubLocation, AmbassadorProfileBinding5 ambassadorProfile,
        View dividerTop, View dividerBottom, TextView journalDate, TextView journalBody,
        TextView journalFooter, TextView journalStatus, Group footerGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarrier = titleBarrier;
        this.subtitleBarrier = subtitleBarrier;
        this.contentBarrier = contentBarrier;
        this.journalLayout = journalLayout;
        this.headerGroup = headerGroup;
        this.journalIcon = journalIcon;
        this.clubLocation = clubLocation;
        this.ambassadorProfile = ambassadorProfile;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.journalDate = journalDate;
        this.journalBody = journalBody;
        this.journalFooter = journalFooter;
        this.journalStatus = journalStatus;
        this.footerGroup = footerGroup;
    }

}
