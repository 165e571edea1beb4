/*
 * Binds a header layout holding several texts, images, an item RecyclerView, a progress bar and an
 * actions row. The texts are title, subtitle, name, date, status, count and footer; the images are
 * avatar, icon and arrow. A HeaderDataItem is set through setHeaderData. Alias getters return some
 * of these same views under other names. getTimeText looks its view up by id at call time instead
 * of holding a field.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.flow.conversations.model.HeaderDataItem;

public abstract class HeaderDataBinding extends ViewDataBinding {
    public final TextView titleText;

    public final Barrier barrier;

    public final ConstraintLayout headerLayout;

    public final TextView subtitleText;

    public final ImageView avatarImage;

    public final ImageView iconImage;

    public final RecyclerView itemsList;

    public final View divider;

    public final ImageView arrowImage;

    public final TextView nameText;

    public final TextView dateText;

    public final ProgressBar progressBar;

    public final TextView statusText;

    public final TextView countText;

    public final LinearLayout actionsLayout;

    public final TextView footerText;

    protected HeaderDataItem mHeaderData;

    protected HeaderDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, Barrier barrier, ConstraintLayout headerLayout, TextView subtitleText,
            ImageView avatarImage, ImageView iconImage, RecyclerView itemsList, View divider,
            ImageView arrowImage, TextView nameText, TextView dateText, ProgressBar progressBar,
            TextView statusText, TextView countText, LinearLayout actionsLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.barrier = barrier;
        this.headerLayout = headerLayout;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.itemsList = itemsList;
        this.divider = divider;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.dateText = dateText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.countText = countText;
        this.actionsLayout = actionsLayout;
        this.footerText = footerText;
    }

    public abstract void setHeaderData(HeaderDataItem headerData);

    /**
     * Returns mHeaderData, which is null until the subclass setter stores a value.
     */
    public HeaderDataItem getHeaderData() { return mHeaderData; }

    // The views under the names ConversationHeaderHolder uses (ids member_list_cover and iv_close
    // as the subclass maps them; the prompt count "filled/total" has its own view, tv_time, beside
    // the pack title in countText).
    public View getMemberListCover() { return divider; }
    /**
     * This and the next two getters return the iconImage, statusText and footerText fields
     * themselves, not copies, so a change made through either name affects the same view.
     */
    public ImageView getIvClose() { return iconImage; }
    public TextView getTvJoin() { return statusText; }
    public TextView getDecline() { return footerText; }
    /**
     * Searches the root's view tree on every call rather than caching the result. It yields null
     * when no view with id tv_time is present, and a cast failure if that view is not a TextView.
     */
    public TextView getTimeText() { return getRoot().findViewById(com.miretra.android.R.id.tv_time); }
}
