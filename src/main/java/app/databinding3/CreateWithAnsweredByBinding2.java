/*
 * Declares typed references to an answer button, its ConstraintLayout and two text views. It also
 * declares four bindable values: selected and enabled flags, an answered-by model over
 * BlankGeneralModel, and a text. The protected constructor passes the binding component, root and
 * observable-slot count to ViewDataBinding before storing each view.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.HapticButton;

public abstract class CreateWithAnsweredByBinding2 extends ViewDataBinding {

    @NonNull
    public final HapticButton answerButton;

    @NonNull
    public final ConstraintLayout answerLayout;

    @NonNull
    public final TextView answerLabel;

    @NonNull
    public final TextView answerSubtitle;
    /**
     * Both flags are boxed Booleans, so each is null rather than false until a value is bound.
     */
    @Bindable
    protected Boolean mIsSelectedFlag;

    @Bindable
    protected Boolean mIsEnabledFlag;

    @Bindable
    protected CreateWithAnsweredBy<BlankGeneralModel> mAnsweredBy;

    @Bindable
    protected String mAnsweredText;

    protected CreateWithAnsweredByBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        HapticButton answerButton, ConstraintLayout answerLayout, TextView answerLabel,
        TextView answerSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerButton = answerButton;
        this.answerLayout = answerLayout;
        this.answerLabel = answerLabel;
        this.answerSubtitle = answerSubtitle;
    }

}
