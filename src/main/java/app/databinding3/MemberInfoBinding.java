/*
 * Abstract binding base that keeps three text views passed in by a subclass constructor and a
 * protected member model field; all binding logic is left to subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.miretra.android.appdata.dto.response.conversation.MemberInfoModel;

public abstract class MemberInfoBinding extends ViewDataBinding {
    public final TextView detailView;
    public final TextView nameView;
    public final TextView roleView;
    protected MemberInfoModel mMember;

    /**
     * The arguments come in name, role, detail order, not in field order.
     */
    protected MemberInfoBinding(final Object o, final View view, final int n, final TextView nameView, final TextView roleView, final TextView detailView) {
        super(o, view, n);
        this.nameView = nameView;
        this.roleView = roleView;
        this.detailView = detailView;
    }
}
