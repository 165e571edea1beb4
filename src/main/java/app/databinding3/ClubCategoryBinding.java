/*
 * Holds the views of a club category card for data binding. A subclass passes each view once to
 * the constructor, which stores it in a final field; the nested answers-list binding is stored the
 * same way. The category and model fields hold the data for a subclass's bindings. model carries
 * @Bindable, so the library generates a property id for it. getTvJoin is not a field: it looks its
 * view up in the root on every call.
 */
package app.databinding3;

import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClubCategoryBinding extends ViewDataBinding {
    public final AnsweredByListBinding2 answersList;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.RelativeLayout container;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final android.view.View divider;
    public final android.widget.TextView count;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView title;
    protected com.miretra.android.flow.clubs.model.ClubCategoryDetailModel category;

    @Bindable
    protected ClubCategoryDetailModel model;

    protected ClubCategoryBinding(Object bindingComponent, View root, int localFieldCount, androidx.cardview.widget.CardView card, AnsweredByListBinding2 answersList, android.widget.RelativeLayout container, android.widget.TextView title, android.widget.TextView subtitle, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView count, android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.answersList = answersList;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.count = count;
        this.divider = divider;
    }

    /** The carousel card's join button (club_carousel_item's tv_join). */
    public android.widget.TextView getTvJoin() {
        // findViewById searches the root's whole tree on each call and returns null when no view
        // with tv_join is in this layout.
        return getRoot().findViewById(com.miretra.android.R.id.tv_join);
    }
}
