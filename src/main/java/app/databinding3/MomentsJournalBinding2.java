/*
 * Binds a MomentsJournalModel to a row with a RelativeLayout root, a FillPathTextView, a next
 * arrow and a caption text. setModel stores the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings walks model, data and template with a null check at each
 * step. It writes the template content to the fill-path text and the template title to the
 * caption. The next arrow is found by id and never bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.appdata.dto.response.daily.MomentsJournalModel;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.view.widgets.FillPathTextView;

public class MomentsJournalBinding2 extends MomentsJournalBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Slot 3 holds the arrow; slots 0 to 2 are tagged views.
		sViewsWithIds.put(com.miretra.android.R.id.img_next, 3);
	}

	private long mDirtyFlags = -1L;

	public MomentsJournalBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private MomentsJournalBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (RelativeLayout) bindings[0]
				, (FillPathTextView) bindings[2]
				, (ImageView) bindings[3]
				, (TextView) bindings[1]
		);
		this.rootLayout.setTag(null);
		this.fillPathText.setTag(null);
		this.captionText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 98 is the only variable accepted; any other id returns false and leaves the model as
		// it was.
		if (98 == variableId) {
			setModel((MomentsJournalModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable MomentsJournalModel model) {
		// The field is inherited and named moment; it is the same field executeBindings reads.
		this.moment = model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(98);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MomentsJournalModel moment = this.moment;
		java.lang.String momentGetDataTemplateTitle = null;
		BlankGeneralModel dataTemplate = null;
		java.lang.String momentGetDataTemplateContent = null;
		MomentsJournalModel.Data momentData = null;

		// Mask 0x3 covers both a new model and a full refresh, so either one re-reads the whole
		// chain.
		if ((dirtyFlags & 0x3L) != 0) {

				if (moment != null) {
					// read moment.data
					momentData = moment.getData();
				}

				// A null at any link leaves both strings null, so the texts are given null rather
				// than keeping a previous model's text.
				if (momentData != null) {
					// read moment.data.template
					dataTemplate = momentData.getTemplate();
				}

				if (dataTemplate != null) {
					// read moment.data.template.title
					momentGetDataTemplateTitle = dataTemplate.getTitle();
					// read moment.data.template.content
					momentGetDataTemplateContent = dataTemplate.getContent();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.fillPathText, momentGetDataTemplateContent);
			TextViewBindingAdapter.setText(this.captionText, momentGetDataTemplateTitle);
		}
	}
}
