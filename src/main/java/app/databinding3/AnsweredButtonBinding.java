/*
 * Declares typed references to the six views of an answer-button layout, two of them
 * ConstraintLayouts, plus three bindable values: a boxed answered flag, an answered-by model over
 * BlankGeneralModel, and a text. The protected constructor passes the binding component, root view
 * and observable-slot count to ViewDataBinding, then stores each already-resolved view in a final
 * field. Pushing the bindable values into the views is left to a subclass.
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
import com.miretra.android.view.widgets.FillPathTextView;
import com.miretra.android.view.widgets.HapticButton;

public abstract class AnsweredButtonBinding extends ViewDataBinding {

    @NonNull
    public final HapticButton answerButton;

    @NonNull
    public final ConstraintLayout answerLayout;

    @NonNull
    public final TextView answerLabel;

    @NonNull
    public final FillPathTextView answerFillText;

    @NonNull
    public final ConstraintLayout answeredLayout;

    @NonNull
    public final View answeredDivider;
    /**
     * A boxed Boolean, so it holds null rather than false until a value is bound.
     */
    @Bindable
    protected Boolean mAnsweredFlag;

    @Bindable
    protected CreateWithAnsweredBy<BlankGeneralModel> mAnsweredBy;

    @Bindable
    protected String mAnsweredText;

    protected AnsweredButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        HapticButton answerButton, ConstraintLayout answerLayout, TextView answerLabel,
        FillPathTextView answerFillText, ConstraintLayout answeredLayout, View answeredDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerButton = answerButton;
        this.answerLayout = answerLayout;
        this.answerLabel = answerLabel;
        this.answerFillText = answerFillText;
        this.answeredLayout = answeredLayout;
        this.answeredDivider = answeredDivider;
    }

}
