/*
 * Holds a weekly summary card: a container, a chart frame, icons, a top label, a RecyclerView of
 * stats and three value text views, bound to title, subtitle, date range, summary and message
 * values. The constructor stores the views once, and only the subtitle has a setter here, which is
 * abstract.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miretra.android.appdata.dto.response.user.WeeklySummaryResponse;

public abstract class WeeklySummaryBinding3 extends ViewDataBinding {

	public final ConstraintLayout container;

	/**
	 * A FrameLayout meant to host the chart, which must be added as a child from elsewhere.
	 */
	public final FrameLayout chartFrame;

	public final ImageView icon;

	public final TextView labelTop;

	/**
	 * Shows no rows until an adapter and layout manager are set.
	 */
	public final RecyclerView statsList;

	public final ImageView iconLeft;

	public final ImageView iconRight;

	public final TextView valueOne;

	public final TextView valueTwo;

	public final TextView valueThree;

	protected String title;

	protected String subtitle;

	protected String dateRange;

	/**
	 * Holds the WeeklySummaryResponse; null until assigned.
	 */
	protected WeeklySummaryResponse summary;

	@Bindable
	protected String message;

	protected WeeklySummaryBinding3(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout container, FrameLayout chartFrame, ImageView icon, TextView labelTop,
		RecyclerView statsList, ImageView iconLeft, ImageView iconRight, TextView valueOne, TextView valueTwo,
		TextView valueThree) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.chartFrame = chartFrame;
		this.icon = icon;
		this.labelTop = labelTop;
		this.statsList = statsList;
		this.iconLeft = iconLeft;
		this.iconRight = iconRight;
		this.valueOne = valueOne;
		this.valueTwo = valueTwo;
		this.valueThree = valueThree;
	}

	/**
	 * The only variable setter declared here; the other values have none in this class.
	 */
	public abstract void setSubtitle(String subtitle);
}
