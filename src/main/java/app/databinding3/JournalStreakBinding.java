/*
 * Holds a streak section: a container with start and end guidelines, streak text, two dividers and
 * a ViewStub wrapper, plus partial, label and streak values for binding. The constructor stores
 * the views once, and the stubbed view is inflated only when the stub is inflated.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.miretra.android.appdata.view.journal.PartialModel;
import com.miretra.android.lwcore.model.ProfileStreak;

public abstract class JournalStreakBinding extends ViewDataBinding {

	public final ConstraintLayout container;

	/**
	 * Guidelines only position other views and are never drawn.
	 */
	public final Guideline startGuide;

	public final Guideline endGuide;

	public final TextView streakText;

	public final View dividerTop;

	public final View dividerBottom;

	/**
	 * A ViewStubProxy: its root and binding stay null until the stub is inflated, so check
	 * isInflated() before using them.
	 */
	public final ViewStubProxy stub;

	protected PartialModel partial;

	protected String label;

	/**
	 * Null until set, as no setter is declared in this class.
	 */
	protected ProfileStreak streak;

	protected JournalStreakBinding(Object bindingComponent, View root, int localFieldCount,
		ConstraintLayout container, Guideline startGuide, Guideline endGuide, TextView streakText,
		View dividerTop, View dividerBottom, ViewStubProxy stub) {
		super(bindingComponent, root, localFieldCount);
		this.container = container;
		this.startGuide = startGuide;
		this.endGuide = endGuide;
		this.streakText = streakText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
		this.stub = stub;
	}
}
