/*
 * Holds a week status header's header layout, content layout and label as final fields set once by
 * the constructor, with a protected week status model for a subclass's bindings.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WeekStatusBinding extends ViewDataBinding {
    protected com.miretra.android.appdata.dto.response.weeklyHeader.WeekStatus weekStatus;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    public final android.widget.TextView label;

    /**
     * The header layout comes before the content layout in the signature, the reverse of the field
     * declarations.
     */
    protected WeekStatusBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout headerLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.label = label;
    }
}
