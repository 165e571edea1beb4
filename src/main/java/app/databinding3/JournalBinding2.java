/*
 * Abstract binding base for a journal entry screen that holds a large set of inflated views as
 * final public fields. These include layout containers, a row of action icons, constraint barriers
 * and groups, a recycler for entries, and text views for date, counts, time and content. Two
 * nested bindings cover the header and the footer. The protected model fields have no setters
 * here, so a subclass or code in this package must assign them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

// This class holds all layout bindings
public abstract class JournalBinding2 extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final RelativeLayout headerLayout;
    public final LinearLayout actionLayout;
    public final ImageView photoIcon;
    public final ImageView videoIcon;
    public final ImageView audioIcon;
    public final ImageView locationIcon;
    public final ImageView tagIcon;
    public final ImageView starIcon;
    public final ImageView weatherIcon;
    public final ImageView sleepIcon;
    public final ImageView energyIcon;
    public final ImageView shareIcon;
    public final ImageView editIcon;
    public final ImageView deleteIcon;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references. Changing a
     * referenced view's visibility directly can therefore be overridden when the group is laid out
     * again.
     */
    public final androidx.constraintlayout.widget.Group moodGroup;
    public final ImageView closeIcon;
    public final ImageView backIcon;
    public final androidx.constraintlayout.widget.Group detailGroup;
    /**
     * This is a nested binding object rather than a view, so the header's own views are reached
     * through its fields.
     */
    public final LocationFeedBinding2 headerView;
    public final RecyclerView entryRecycler;
    public final ProfileStreakBinding7 footerView;
    public final ImageView doneIcon;
    /**
     * Barrier positions follow the edges of the views they reference, so they move as those views
     * change size or visibility; nothing here sets them.
     */
    public final Barrier startBarrier;
    public final Barrier endBarrier;
    public final Barrier middleBarrier;
    public final Barrier topBarrier;
    public final TextView dateText;
    public final TextView countText;
    public final TextView timeText;
    public final TextView contentText;
    public final TextView wordCountText;
    public final androidx.constraintlayout.widget.Group doneGroup;

    /**
     * None of these four fields has a setter here, and protected access leaves them writable by
     * subclasses and by any class in app.databinding3.
     */
    protected FilledContentModel<BlankGeneralModel> dailyContent;
    protected String dailyTitle;
    protected JournalAddResponseModel journalAdd;
    protected analytics4.UserProfileClickedEvent viewModel;

    /**
     * Every argument is positional, and the order differs from field order. The four barriers come
     * first as start, end, middle, top; moodGroup sits between photoIcon and videoIcon; doneIcon
     * comes last, after doneGroup. The many ImageView and TextView arguments share types, so
     * swapping two of them compiles but binds fields to the wrong views.
     */
    protected JournalBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier startBarrier, androidx.constraintlayout.widget.Barrier endBarrier, androidx.constraintlayout.widget.Barrier middleBarrier, androidx.constraintlayout.widget.Barrier topBarrier, ConstraintLayout contentLayout, RelativeLayout headerLayout, LinearLayout actionLayout, ImageView photoIcon,
                              androidx.constraintlayout.widget.Group moodGroup, ImageView videoIcon, ImageView audioIcon, ImageView locationIcon, ImageView tagIcon, ImageView starIcon, ImageView weatherIcon, ImageView sleepIcon, ImageView energyIcon, ImageView shareIcon, ImageView editIcon, ImageView deleteIcon, LocationFeedBinding2 headerView,
                              ProfileStreakBinding7 footerView, ImageView closeIcon, ImageView backIcon, androidx.constraintlayout.widget.Group detailGroup, RecyclerView entryRecycler, TextView dateText, TextView countText, TextView timeText, TextView contentText, TextView wordCountText, androidx.constraintlayout.widget.Group doneGroup, ImageView doneIcon) {
        super(_bindingComponent, _root, _localFieldCount);

        this.startBarrier = startBarrier;
        this.endBarrier = endBarrier;
        this.middleBarrier = middleBarrier;
        this.topBarrier = topBarrier;

        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.actionLayout = actionLayout;
        this.photoIcon = photoIcon;
        this.moodGroup = moodGroup;

        this.videoIcon = videoIcon;
        this.audioIcon = audioIcon;
        this.locationIcon = locationIcon;
        this.tagIcon = tagIcon;
        this.starIcon = starIcon;

        this.weatherIcon = weatherIcon;
        this.sleepIcon = sleepIcon;
        this.energyIcon = energyIcon;
        this.shareIcon = shareIcon;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;

        this.headerView = headerView;
        this.footerView = footerView;

        this.closeIcon = closeIcon;
        this.backIcon = backIcon;
        this.detailGroup = detailGroup;
        this.entryRecycler = entryRecycler;
        this.dateText = dateText;
        this.countText = countText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.wordCountText = wordCountText;

        this.doneGroup = doneGroup;
        this.doneIcon = doneIcon;
    }
}
