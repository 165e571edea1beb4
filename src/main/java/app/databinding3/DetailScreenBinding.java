/*
 * Binding for a detail screen that exposes only its root ConstraintLayout, as rootLayout, plus a
 * bindable DetailScreen for binding expressions to read. Construction does nothing beyond storing
 * that view.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.daily.DetailScreen;

public abstract class DetailScreenBinding extends ViewDataBinding {
    // UI fields
    @NonNull
    public final ConstraintLayout rootLayout;
    
    // Bound fields
    @Bindable
    protected DetailScreen detailScreen;
    
    protected DetailScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
    }
}
