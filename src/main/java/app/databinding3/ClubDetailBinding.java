/*
 * Holds the views of a club detail layout in final fields that the constructor sets once from what
 * a subclass passes, and leaves clubName for the subclass's bindings to fill.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClubDetailBinding extends ViewDataBinding {
    public final android.widget.ImageView logo;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout stats;
    public final android.widget.TextView category;
    public final android.widget.TextView description;
    public final android.widget.TextView location;
    public final android.widget.TextView memberCount;
    public final android.widget.TextView name;
    public final android.widget.TextView updatedAt;
    protected java.lang.String clubName;

    protected ClubDetailBinding(Object bindingComponent, View rootView, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView logo, android.widget.LinearLayout stats, android.widget.TextView name, android.widget.TextView description, android.widget.TextView memberCount, android.widget.TextView location, android.widget.TextView category, android.widget.TextView updatedAt) {
        // rootView and root are distinct arguments and are not interchangeable. rootView becomes
        // the binding root handed to ViewDataBinding and returned by getRoot(), while root is a
        // ConstraintLayout inside the layout kept as rootLayout.
        super(bindingComponent, rootView, localFieldCount);
        this.rootLayout = root;
        this.logo = logo;
        this.stats = stats;
        this.name = name;
        this.description = description;
        this.memberCount = memberCount;
        this.location = location;
        this.category = category;
        this.updatedAt = updatedAt;
    }
}
