/*
 * Holds the views of a club header card, including the nested answers binding, in final fields set
 * once by the constructor. The club id is written only through the abstract setClubId, so a
 * subclass decides how it is stored, and getClubId reads back the protected field.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClubHeaderBinding extends ViewDataBinding {
    public final AnsweredByBinding2 answers;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.ImageView badge;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final android.widget.ImageView logo;
    /**
     * This root is a ConstraintLayout inside the layout and is a different reference from
     * getRoot(), which returns the rootView given to the super constructor.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView location;
    public final android.widget.TextView memberCount;
    public final android.widget.TextView name;
    protected com.miretra.android.appdata.dto.response.clubs.notjoined.models.ClubHeader header;
    protected java.lang.String clubId;
    /**
     * Returns null until subclass code assigns clubId, since nothing in this class writes it.
     */
    public java.lang.String getClubId() {
        return clubId;
    }

    protected ClubHeaderBinding(Object bindingComponent, View rootView, int localFieldCount, androidx.cardview.widget.CardView card, androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView logo, android.widget.ImageView badge, AnsweredByBinding2 answers, androidx.constraintlayout.widget.ConstraintLayout infoLayout, android.widget.TextView name, android.widget.TextView location, android.widget.TextView memberCount) {
        super(bindingComponent, rootView, localFieldCount);
        this.card = card;
        this.root = root;
        this.logo = logo;
        this.badge = badge;
        this.answers = answers;
        this.infoLayout = infoLayout;
        this.name = name;
        this.location = location;
        this.memberCount = memberCount;
    }
    public abstract void setClubId(java.lang.String clubId);
}
