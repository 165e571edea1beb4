/*
 * Holds the views of a summary progress card as final fields set once by the constructor: three
 * bars, three dividers plus a bottom one, and two label-value pairs inside a stats row. It keeps
 * data fields for a subclass. card, journal and title are plain fields, while subtitle and summary
 * are marked @Bindable so they get generated property ids. card and summary share one model type
 * but are separate fields.
 */
package app.databinding3;

import com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryProgressBinding extends ViewDataBinding {
    public final android.view.View barFirst;
    public final android.view.View barSecond;
    public final android.view.View barThird;
    public final android.widget.RelativeLayout container;
    public final android.view.View divider1;
    public final android.view.View divider2;
    public final android.view.View divider3;
    public final android.view.View dividerBottom;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.LinearLayout statsLayout;
    public final android.widget.RelativeLayout summaryContainer;
    public final android.widget.TextView value1;
    public final android.widget.TextView value2;
    protected com.miretra.android.appdata.dto.response.user.SummaryProgressCardModel card;
    protected com.miretra.android.appdata.dto.JournalAddResponseModel journal;
    protected java.lang.String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected SummaryProgressCardModel summary;

    /**
     * The signature runs containers, bars, stats layout, dividers, labels, values and finally
     * dividerBottom, unlike the field order, so a subclass must pass its views in exactly this
     * order.
     */
    protected SummaryProgressBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout container, android.widget.RelativeLayout summaryContainer, android.view.View barFirst, android.view.View barSecond, android.view.View barThird, android.widget.LinearLayout statsLayout, android.view.View divider1, android.view.View divider2, android.view.View divider3, android.widget.TextView label1, android.widget.TextView label2, android.widget.TextView value1, android.widget.TextView value2, android.view.View dividerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.summaryContainer = summaryContainer;
        this.barFirst = barFirst;
        this.barSecond = barSecond;
        this.barThird = barThird;
        this.statsLayout = statsLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.label1 = label1;
        this.label2 = label2;
        this.value1 = value1;
        this.value2 = value2;
        this.dividerBottom = dividerBottom;
    }
}
