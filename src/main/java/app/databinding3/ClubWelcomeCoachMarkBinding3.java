/*
 * Holds the views of a welcome coach mark as final fields set once by the constructor: a title, an
 * image and an actions row with two buttons. model is left for a subclass's bindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClubWelcomeCoachMarkBinding3 extends ViewDataBinding {
    public final android.widget.LinearLayout actions;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView image;
    public final android.widget.TextView primaryButton;
    public final android.widget.TextView secondaryButton;
    public final android.widget.TextView title;
    protected com.miretra.android.appdata.dto.response.clubs.ClubWelcomeCoachMarkModel model;

    /**
     * The parameters come in a different order from the field declarations, so a subclass must
     * pass them by this signature: title first, then rootLayout, image, actions and the two
     * buttons.
     */
    protected ClubWelcomeCoachMarkBinding3(Object bindingComponent, View root, int localFieldCount, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView image, android.widget.LinearLayout actions, android.widget.TextView primaryButton, android.widget.TextView secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.rootLayout = rootLayout;
        this.image = image;
        this.actions = actions;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
