/*
 * Holds a journal entry layout: a barrier, a root, three linear layouts, a divider, a title and a
 * subtitle. It also has five protected bound values: weekly content, position, entry title, entry
 * text and an add-journal response. Only setPosition and setEntryTitle are declared abstract. The
 * other three values are reachable only from subclasses and package code.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentWeeklyModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalEntryBinding2 extends ViewDataBinding {
    public final Barrier barrier;

    public final ConstraintLayout root;

    public final LinearLayout layoutOne;

    public final LinearLayout layoutTwo;

    public final LinearLayout layoutThree;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * Typed as FilledContentWeeklyModel of BlankGeneralModel, so a model with another type
     * argument cannot be stored here without an unchecked cast.
     */
    protected FilledContentWeeklyModel<BlankGeneralModel> mWeeklyContent;

    /**
     * A boxed Integer, so it can be null, unlike an int; unboxing a null position would throw.
     */
    protected Integer mPosition;

    protected String mEntryTitle;

    protected String mEntryText;

    protected JournalAddResponseModel mJournalAddResponse;

    protected JournalEntryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ConstraintLayout root, LinearLayout layoutOne, LinearLayout layoutTwo,
            LinearLayout layoutThree, View divider, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.root = root;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPosition(Integer position);

    public abstract void setEntryTitle(String entryTitle);
}
