/*
 * Binding for a search header: a card and a title text, with one bindable HeaderModel
 * parameterised by SearchedUserData and SearchHeaderModel. The constructor only stores the two
 * views.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.SearchedUserData;
import com.miretra.android.appdata.view.friendship.HeaderModel;
import com.miretra.android.appdata.view.friendship.SearchHeaderModel;

public abstract class SearchHeaderBinding2 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;
    
    // Bound fields
    @Bindable
    protected HeaderModel<SearchedUserData, SearchHeaderModel> headerModel;
    
    protected SearchHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
    }
}
