/*
 * Abstract binding for a journal entry row. It captures a ConstraintLayout root, a Barrier, an
 * icon, and title and subtitle text views. It holds four bindable values for a subclass: the
 * journal response, the filled content model, a title and a description. No setters or inflate
 * helpers are declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;

public abstract class JournalAddBinding extends ViewDataBinding {

    /**
     * The view references are final and are assigned once in the constructor from the slots a
     * subclass passes in.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected JournalAddResponseModel journalResponse;
    @Bindable
    protected FilledContentModel<BlankGeneralModel> content;
    @Bindable
    protected String title;

    @Bindable
    protected java.lang.String description;

    protected JournalAddBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout root
            , Barrier barrier
            , ImageView icon
            , TextView titleView
            , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.barrier = barrier;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

}
