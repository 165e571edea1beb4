/*
 * Abstract binding holder for a header layout. A subclass passes the binding component, the root
 * view and an int on to ViewDataBinding, together with five non-null views that are kept in public
 * final fields. The two @Bindable fields hold the answeredBy model and a title string. This class
 * writes neither field and declares no setter or bind step for them.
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

public abstract class CreateHeaderBinding extends ViewDataBinding {

    @NonNull
    public final FillPathTextView fillPathText;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @Bindable
    protected CreateWithAnsweredBy<BlankGeneralModel> answeredBy;

    @Bindable
    protected String title;

    protected CreateHeaderBinding(
            final Object bindingComponent,
            final View root,
            final int bindingId,
            @NonNull final FillPathTextView fillPathText,
            @NonNull final ConstraintLayout container,
            @NonNull final TextView firstText,
            @NonNull final TextView secondText,
            @NonNull final TextView thirdText
    ) {
        // ViewDataBinding must be constructed before any field is assigned. Each view is stored
        // only once here and cannot be replaced afterwards.
        super(bindingComponent, root, bindingId);
        this.fillPathText = fillPathText;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
