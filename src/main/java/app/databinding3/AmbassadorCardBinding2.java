/*
 * Holds the views of an ambassador card layout along with three bindable values: a card model, an
 * ambassador and a title. Binding expressions read these values when a concrete subclass runs its
 * bindings. The constructor only stores views the caller has already resolved and does no lookup
 * of its own.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.AmbassadorCardModel;
import com.miretra.android.lwcore.model.AmbassadorModel;

public abstract class AmbassadorCardBinding2 extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProfileStreakBinding7 profileCard;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView descriptionText;
    
    // Bound fields
    @Bindable
    protected AmbassadorCardModel cardModel;
    @Bindable
    protected AmbassadorModel ambassador;
    @Bindable
    protected String title;
    
    protected AmbassadorCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ProfileStreakBinding7 profileCard, Button actionButton, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.profileCard = profileCard;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }
}
