/*
 * Abstract data-binding holder for a journal entry layout with a header and a content
 * ConstraintLayout, an avatar, four text views and a Barrier. The Barrier's position follows the
 * outermost of the views it references. The bound state is three variables: a
 * JournalAddResponseModel, a title string and an overlay wrapping a BlankGeneralModel. Only the
 * title and the overlay have abstract setters here, so subclasses decide how each change reaches
 * the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.user.FilledWithOverlay;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalAddBinding2 extends ViewDataBinding {

    public final Barrier barrier;
    public final ConstraintLayout header;
    public final ConstraintLayout content;
    public final ImageView avatar;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView statusText;
    public final TextView countText;
    protected JournalAddResponseModel mJournal;
    protected String mTitleText;
    protected FilledWithOverlay<BlankGeneralModel> mOverlay;

    protected JournalAddBinding2(Object bindingComponent, View rootView, int localFieldCount, Barrier barrier, ConstraintLayout header, ConstraintLayout content, ImageView avatar, TextView nameText, TextView dateText, TextView statusText, TextView countText) {
        super(bindingComponent, rootView, localFieldCount);
        this.barrier = barrier;
        this.header = header;
        this.content = content;
        this.avatar = avatar;
        this.nameText = nameText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.countText = countText;
    }

    public abstract void setTitleText(String titleText);

    public abstract void setOverlay(FilledWithOverlay<BlankGeneralModel> overlay);
}
