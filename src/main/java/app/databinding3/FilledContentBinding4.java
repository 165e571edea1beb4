/*
 * Abstract binding for a filled content card. At construction it captures three Barrier guides, an
 * included AmbassadorProfileBinding10 header and three text views. It holds ten bindable values
 * for a subclass to bind: the journal response, the content model, a streak, a view-more listener,
 * four strings or flags, a description and a profile click event. Only setContent is declared
 * abstract, so any other setters come from subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import analytics4.UserProfileClickedEvent;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;

public abstract class FilledContentBinding4 extends ViewDataBinding {

    @NonNull
    public final Barrier topBarrier;
    @NonNull
    public final Barrier middleBarrier;
    @NonNull
    public final Barrier bottomBarrier;
    /**
     * This is the included layout's own binding; its views and variables are reached through it
     * rather than through this class.
     */
    @NonNull
    public final AmbassadorProfileBinding10 header;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @Bindable
    protected JournalAddResponseModel journalResponse;
    @Bindable
    protected FilledContentModel<BlankGeneralModel> content;
    @Bindable
    protected ProfileStreak streak;
    @Bindable
    protected PostViewMoreListener viewMoreListener;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;
    /**
     * liked and enabled are boxed Booleans, so either can be null when it has never been set.
     */
    @Bindable
    protected Boolean liked;
    @Bindable
    protected String description;
    @Bindable
    protected UserProfileClickedEvent listener;
    @Bindable
    protected Boolean enabled;

    protected FilledContentBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier topBarrier
            , Barrier middleBarrier
            , Barrier bottomBarrier
            , AmbassadorProfileBinding10 header
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBarrier = topBarrier;
        this.middleBarrier = middleBarrier;
        this.bottomBarrier = bottomBarrier;
        this.header = header;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    /**
     * The one setter that every subclass must provide; content is typed as FilledContentModel of
     * BlankGeneralModel.
     */
    public abstract void setContent(@Nullable FilledContentModel<BlankGeneralModel> content);
}
