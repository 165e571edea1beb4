/*
 * Binds a PostJournalResponse to a popup layout with an image and three texts. setJournal stores
 * the value, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings
 * decides once whether popupData is present and sets either the four popup branch bits (0x8, 0x20,
 * 0x80, 0x200) or the four journal branch bits (0x4, 0x10, 0x40, 0x100) in its local copy of the
 * flags. It reads only the fields of the chosen source, then writes message, heading, image URL
 * and cta label to the views.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.lwcommonui.model.Cta1;
import com.miretra.android.lwcore.model.PostJournalResponse;

public class PostJournalPopupBinding extends PostJournalBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;

	public PostJournalPopupBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private PostJournalPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (ConstraintLayout) bindings[0]
				, (ImageView) bindings[1]
				, (TextView) bindings[3]
				, (TextView) bindings[4]
				, (TextView) bindings[2]
		);
		this.rootLayout.setTag(null);
		this.imageView.setTag(null);
		this.titleText.setTag(null);
		this.dateText.setTag(null);
		this.bodyText.setTag(null);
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
		if (98 == variableId) {
			setJournal((PostJournalResponse) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setJournal(@Nullable PostJournalResponse journal) {
		this.journal = journal;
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
		// Locals start null, so any field not read on the chosen branch stays null.
		PostJournalResponse journal = this.journal;
		PostJournalResponse.PopupData popupData = null;
		boolean journalPopupDataIsNotNull = false;
		java.lang.String popupDataHeading = null;
		java.lang.String popupDataMessage = null;
		java.lang.String popupDataImageURL = null;
		java.lang.String popupDataCta1Label = null;
		java.lang.String journalGetMessage = null;
		java.lang.String journalHeading = null;
		java.lang.String journalImageURL = null;
		java.lang.String journalCta1Label = null;
		java.lang.String shownMessage = null;
		java.lang.String shownHeading = null;
		java.lang.String shownImageURL = null;
		java.lang.String shownCta1Label = null;

		if ((dirtyFlags & 0x3L) != 0) {

				if (journal != null) {
					// read journal.popupData
					popupData = journal.getPopupData();
				}

				// read journal.popupData != null
				journalPopupDataIsNotNull = (popupData) != (null);
			// Branch bits live only in the local copy and serve to gate the reads below; they
			// never reach mDirtyFlags, so they cannot leave the binding pending.
			if((dirtyFlags & 0x3L) != 0) {
				if(journalPopupDataIsNotNull) {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x4L;
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
				}
			}
		}

		// Example: a journal with popupData gives local flags 0x1 | 0x8 | 0x20 | 0x80 | 0x200;
		// this block and the 0x200, 0x8 and 0x80 blocks run, while the 0x100, 0x4, 0x10 and 0x40
		// journal blocks are skipped.
		if ((dirtyFlags & 0x20L) != 0) {

				if (popupData != null) {
					// read journal.popupData.heading
					popupDataHeading = popupData.getHeading();
				}
		}

		// The journal's cta1 may be null, which leaves the label null.
		if ((dirtyFlags & 0x100L) != 0) {
				Cta1 journalCta1 = null;

				if (journal != null) {
					// read journal.cta1
					journalCta1 = journal.getCta1();
				}

				if (journalCta1 != null) {
					// read journal.cta1.label
					journalCta1Label = journalCta1.getLabel();
				}
		}

		// A null journal also lands here because popupData was null; the journal null check then
		// leaves the message null, so every view gets null.
		if ((dirtyFlags & 0x4L) != 0) {

				if (journal != null) {
					// read journal.message
					journalGetMessage = journal.getMessage();
				}
		}
		// Reads the popup's own cta1, separate from the journal's cta1.
		if ((dirtyFlags & 0x200L) != 0) {
				Cta1 popupDataCta1 = null;

				if (popupData != null) {
					// read journal.popupData.cta1
					popupDataCta1 = popupData.getCta1();
				}

				if (popupDataCta1 != null) {
					// read journal.popupData.cta1.label
					popupDataCta1Label = popupDataCta1.getLabel();
				}
		}
		if ((dirtyFlags & 0x10L) != 0) {

				if (journal != null) {
					// read journal.heading
					journalHeading = journal.getHeading();
				}
		}
		if ((dirtyFlags & 0x8L) != 0) {

				if (popupData != null) {
					// read journal.popupData.message
					popupDataMessage = popupData.getMessage();
				}
		}
		if ((dirtyFlags & 0x80L) != 0) {

				if (popupData != null) {
					// read journal.popupData.imageURL
					popupDataImageURL = popupData.getImageURL();
				}
		}

		if ((dirtyFlags & 0x40L) != 0) {

				if (journal != null) {
					// read journal.imageURL
					journalImageURL = journal.getImageURL();
				}
		}
		// Uses the same presence test as the branch bits, so each shown value comes from the block
		// that was actually read.
		if ((dirtyFlags & 0x3L) != 0) {
				// the popup data, when present, replaces the journal's own texts and image
				shownMessage = ((journalPopupDataIsNotNull) ? (popupDataMessage) : (journalGetMessage));
				shownHeading = ((journalPopupDataIsNotNull) ? (popupDataHeading) : (journalHeading));
				shownImageURL = ((journalPopupDataIsNotNull) ? (popupDataImageURL) : (journalImageURL));
				shownCta1Label = ((journalPopupDataIsNotNull) ? (popupDataCta1Label) : (journalCta1Label));

			// The image gets the chosen URL; titleText shows the message, dateText the cta label
			// and bodyText the heading.
			ImageBinding.setImageOrHide(this.imageView, shownImageURL);
			TextViewBindingAdapter.setText(this.titleText, shownMessage);
			TextViewBindingAdapter.setText(this.dateText, shownCta1Label);
			TextViewBindingAdapter.setText(this.bodyText, shownHeading);
		}
	}
}
