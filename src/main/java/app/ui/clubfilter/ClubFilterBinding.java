/*
 * Abstract data binding for the club filter row: it holds the filter widget view and the
 * ClubFilterResponse the layout reads, and leaves the setter to the subclass.
 */
package app.ui.clubfilter;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.club.data.model.ClubFilterResponse;
import com.miretra.android.club.ui.customViews.FilterClubWidget;

/**
 * Binding of layout_club_filter_widget_adapter: the club filter widget and the response it shows.
 */
public abstract class ClubFilterBinding extends ViewDataBinding {
    @NonNull
    public final FilterClubWidget filterWidget;

    @Nullable
    protected ClubFilterResponse filterResponse;

    protected ClubFilterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FilterClubWidget filterWidget) {
        super(bindingComponent, root, localFieldCount);
        this.filterWidget = filterWidget;
    }

    /**
     * getResponse reads only filterResponse, so a setter that does not store the value there
     * leaves getResponse returning null.
     */
    public abstract void setResponse(@Nullable ClubFilterResponse response);

    @Nullable
    public ClubFilterResponse getResponse() {
        return filterResponse;
    }
}
