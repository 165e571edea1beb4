/*
 * Concrete binding for a meet-new-friend card: a ConstraintLayout whose background comes from the
 * card's image URL, and three text views filled from the card's title, description and
 * call-to-action label. setCard stores the model, marks bit 0x2 and requests a rebind.
 * executeBindings then reads the card and writes every view whenever the card bit or the
 * full-rebind bit is set. No observable fields are registered, so changes inside a card already
 * set are not seen until setCard or invalidateAll runs again.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel;
import com.miretra.android.lwcore.model.AnsweredBy;

public class MeetNewFriendCardBinding extends MeetNewFriendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id table, mapBindings finds all four views only through their layout tags: the root at
   * slot 0 and the text views at 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final androidx.constraintlayout.widget.ConstraintLayout container;

  // 0x2: card, 0x8: full rebind
  private long mDirtyFlags = -1L;

  public MeetNewFriendCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MeetNewFriendCardBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x8, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        // Casts without checking, so a value of the wrong type throws ClassCastException; any
        // other id returns false.
        if (120 == variableId) {
            setAnsweredBy((AnsweredBy) variable);
        }
        else if (98 == variableId) {
            setCard((MeetNewFriendCardModel) variable);
        }
        else if (41 == variableId) {
            setHeaderText((String) variable);
        }
        else {
            return false;
        }
        return true;
  }

  public void setCard(@Nullable MeetNewFriendCardModel Card) {
    this.card = Card;
    synchronized(this) {
            mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String CardTitle = null;
    java.lang.String CardBgImageURL = null;
    java.lang.String CardCtaLabel = null;
    com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel card = this.card;
    java.lang.String CardDescription = null;

    // Mask 0xA covers the card bit 0x2 and the full-rebind bit 0x8, so either one reads and writes
    // all four values together.
    if ((dirtyFlags & 0xAL) != 0) {



            // With a null card all strings stay null and are written as such, emptying the text
            // views. A card without a cta still sets the title, description and image, and only
            // the label stays null.
            if (card != null) {
                // read card.title
                CardTitle = card.getTitle();
                // read card.description
                CardDescription = card.getDescription();
                // read card.bgImageURL
                CardBgImageURL = card.getBgImageURL();
                // read card.cta
                com.miretra.android.appdata.dto.daily.MeetNewFriendCardModel.Cta cardCta = (card != null) ? card.getCta() : null;


                if (cardCta != null) {
                    // read card.cta.label
                    CardCtaLabel = cardCta.getLabel();
                }
            }
    }
    if ((dirtyFlags & 0xAL) != 0) {

          // The drawable is resolved from the container's context on every pass and handed over
          // together with the URL.
          com.miretra.android.lwcommonui.CommonViewUtils.setBackgroundImage(this.container, CardBgImageURL, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.container.getContext(), R.drawable.meet_new_friend_bg));
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, CardDescription);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, CardCtaLabel);
          androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, CardTitle);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  /**
   * Stores the value only; no dirty bit is set and no rebind is requested.
   */
  public void setHeaderText(@Nullable String HeaderText) {
        this.question = HeaderText;
  }
  public void setAnsweredBy(@Nullable AnsweredBy AnsweredBy) {
        this.answeredBy = AnsweredBy;
  }
}
