/*
 * Declares typed references to a title view and a subtitle view, plus two bindable fields,
 * mClubSuggestion and clubModel, both typed ClubSuggestionModel. The protected constructor passes
 * the binding component, root and observable-slot count to ViewDataBinding, then stores the two
 * views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.flow.clubs.model.ClubSuggestionModel;

public abstract class ClubSuggestionBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView suggestionTitle;

    @NonNull
    public final TextView suggestionSubtitle;
    @Bindable
    protected ClubSuggestionModel mClubSuggestion;

    @Bindable
    protected com.miretra.android.flow.clubs.model.ClubSuggestionModel clubModel;

    protected ClubSuggestionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        TextView suggestionTitle, TextView suggestionSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suggestionTitle = suggestionTitle;
        this.suggestionSubtitle = suggestionSubtitle;
    }

}
