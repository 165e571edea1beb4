/*
 * Exposes a RecyclerView, its surrounding ConstraintLayout and a message text view from one
 * layout. No bound variable is declared, so any adapter or text has to be set on these views
 * directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;

    protected RecyclerContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView,
            ConstraintLayout rootLayout,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }
}
