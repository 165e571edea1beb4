/*
 * Binds a TemplateQuoteModel to a quote card with a quote image, a quote text, an author text and
 * a text that shows the model title, laid out against a barrier. setModel stores the model, sets
 * 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings reads title and quote on
 * mask 0x3, picks visibilities from whether the title and author are present, and writes texts and
 * visibilities to the four views in one final block. Bits above 0x3 are set only in the local flag
 * copy, and only 0x200 gates a read.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.miretra.android.data.model.conversations.Quote;
import com.miretra.android.data.model.conversations.TemplateQuoteModel;

public class TemplateQuoteBinding2 extends TemplateQuoteBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The barrier is found by id into slot 5 and receives no binding.
		sViewsWithIds.put(com.miretra.android.R.id.barrier3, 5);
	}

	@NonNull
	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public TemplateQuoteBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private TemplateQuoteBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (Barrier) bindings[5]
				, (ImageView) bindings[4]
				, (TextView) bindings[2]
				, (TextView) bindings[1]
				, (TextView) bindings[3]
		);
		this.quoteImage.setTag(null);
		this.mRoot = (ConstraintLayout) bindings[0];
		this.mRoot.setTag(null);
		this.quoteText.setTag(null);
		this.authorText.setTag(null);
		this.dateText.setTag(null);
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
			setModel((TemplateQuoteModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable TemplateQuoteModel model) {
		this.quote = model;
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
		TemplateQuoteModel model = this.quote;
		java.lang.String modelGetTitle = null;
		Quote modelQuote = null;
		boolean modelIsNotNull = false;
		boolean modelIsNull = false;
		java.lang.String quoteAuthor = null;
		java.lang.String quoteQuote = null;
		boolean quoteAuthorIsNotNull = false;
		int quoteAuthorLength = 0;
		boolean quoteAuthorIsNotEmpty = false;
		int quoteImageVisibility = 0;
		int titleVisibility = 0;
		int quoteAuthorVisibility = 0;

		if ((dirtyFlags & 0x3L) != 0) {

				if (model != null) {
					// read model.title
					modelGetTitle = model.getTitle();
					// read model.quote
					modelQuote = model.getQuote();
				}

				// read model.title != null
				modelIsNotNull = (modelGetTitle) != (null);
				// read model.title == null
				modelIsNull = (modelGetTitle) == (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsNotNull) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(modelIsNull) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}

				// A null model or quote leaves the quote text and author null.
				if (modelQuote != null) {
					// read model.quote.quote
					quoteQuote = modelQuote.getQuote();
					// read model.quote.author
					quoteAuthor = modelQuote.getAuthor();
				}

			// the quote image stands in for a missing title
			quoteImageVisibility = ((modelIsNull) ? (View.VISIBLE) : (View.INVISIBLE));
			// Title and quote image are exact opposites: a present title shows the title text and
			// makes the image INVISIBLE, which keeps its space, and a null title does the reverse.
			titleVisibility = ((modelIsNotNull) ? (View.VISIBLE) : (View.INVISIBLE));

				// read model.quote.author != null
				quoteAuthorIsNotNull = (quoteAuthor) != (null);
			if((dirtyFlags & 0x3L) != 0) {
				if(quoteAuthorIsNotNull) {
						dirtyFlags |= 0x200L;
				}
				else {
						dirtyFlags |= 0x100L;
				}
			}
		}

		// Length is read only when the author is non-null (bit 0x200); otherwise it stays 0.
		if ((dirtyFlags & 0x200L) != 0) {

				if ((quoteAuthor) != (null)) {
					// read model.quote.author.length
					quoteAuthorLength = quoteAuthor.length();
				}
				quoteAuthorIsNotEmpty = (quoteAuthorLength) > (0);
		}

		// Example: author "" is non-null with length 0, so showAuthor is false and the author text
		// is GONE; a null author skips the length read and also gives GONE.
		if ((dirtyFlags & 0x3L) != 0) {
				// read model.quote.author != null && model.quote.author.length > 0
				boolean showAuthor = ((quoteAuthorIsNotNull) ? (quoteAuthorIsNotEmpty) : (false));
			if((dirtyFlags & 0x3L) != 0) {
				if(showAuthor) {
						dirtyFlags |= 0x80L;
				}
				else {
						dirtyFlags |= 0x40L;
				}
			}
			// GONE, unlike the INVISIBLE used for the title and image, removes the author's space
			// from the layout.
			quoteAuthorVisibility = ((showAuthor) ? (View.VISIBLE) : (View.GONE));
		}
		if ((dirtyFlags & 0x3L) != 0) {

			this.quoteImage.setVisibility(quoteImageVisibility);
			TextViewBindingAdapter.setText(this.quoteText, quoteQuote);
			this.authorText.setVisibility(quoteAuthorVisibility);
			// The author text is set even when it is hidden.
			TextViewBindingAdapter.setText(this.authorText, quoteAuthor);
			// dateText carries the model title and is shown only when that title is non-null.
			TextViewBindingAdapter.setText(this.dateText, modelGetTitle);
			this.dateText.setVisibility(titleVisibility);
		}
	}
}
