/*
 * Binds a DMConversationModel to the conversation detail layout, where only its firstMessage
 * reaches the screen, through CommonViewUtils.setReadMoreText on messageText. setConversation and
 * observed property changes set bits in mDirtyFlags and request a rebind, and executeBindings
 * later takes and clears those bits under the lock and redraws the text. The bits are conversation
 * (0x1), conversation.firstMessage (0x2) and full invalidation (0x4), and any of them triggers the
 * same text update.
 */
package app.dialog.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.miretra.android.lwcommonui.BindingIds;
import com.miretra.android.lwcommonui.CommonViewUtils;
import com.miretra.android.lwcommonui.IdRes;
import com.miretra.android.lwcommonui.model.DMConversationModel;
import com.miretra.android.lwcommonui.util.ReadMoreTextViewUtils;
import com.miretra.android.lwcommonui.view.UserImageView;

public class ConversationDetailBindingImpl extends ConversationDetailBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each layout view id to its slot in the array that mapBindings fills; slots 0 and 1 are
    // not listed, and the constructor reads them as the root container and messageText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRes.actionLayout, 2);
    sViewsWithIds.put(IdRes.avatarImage, 3);
    sViewsWithIds.put(IdRes.timeText, 4);
    sViewsWithIds.put(IdRes.countText, 5);
    sViewsWithIds.put(IdRes.titleText, 6);
    sViewsWithIds.put(IdRes.userImage, 7);
    sViewsWithIds.put(IdRes.contentLayout, 8);
    sViewsWithIds.put(IdRes.nameText, 9);
    sViewsWithIds.put(IdRes.actionButton, 10);
    sViewsWithIds.put(IdRes.subtitleText, 11);
  }

  public ConversationDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // 12 is the array size, one slot for each index 0 through 11 that the private constructor
    // reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ConversationDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the local field count, the single observed slot that setConversation registers as field
    // 0; each cast takes a slot by index, so the order must match the super parameter list.
    super(bindingComponent, root, 1, (AppCompatButton) bindings[10], (CoordinatorLayout) bindings[0], (ConstraintLayout) bindings[8], (ImageView) bindings[3], (UserImageView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[6], (TextView) bindings[11], (ReadMoreTextViewUtils) bindings[1], (AppCompatTextView) bindings[9], (TextView) bindings[4], (TextView) bindings[5]);
    // Clears the binding tags of the two views not in sViewsWithIds, now that mapBindings has
    // located them.
    this.container.setTag(null);
    this.messageText.setTag(null);
    setRootTag(root);
    // Sets bit 0x4 so the first pass pushes firstMessage, still null here, even before any
    // conversation is set.
    invalidateAll();
  }

  @Override
  public void setConversation(DMConversationModel Conversation) {
    // Registers the model as local field 0 so its property changes reach onFieldChange;
    // registering another object at that slot moves the listener off the previous one.
    updateRegistration(0, Conversation);
    this.mConversation = Conversation;
    synchronized (this) {
      // The dirty bits are also read and cleared by executeBindings, so every access takes the
      // lock on this.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.conversation);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingIds.conversation == variableId) {
      // The cast throws ClassCastException for a value of another type under this id; any other id
      // returns false.
      setConversation((DMConversationModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, the conversation; any other id returns false and
        // causes no rebind.
        return onChangeConversation((DMConversationModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeConversation(DMConversationModel Conversation, int fieldId) {
    // _all means any property may have changed and maps to the same bit as a new model; returning
    // true asks for a rebind, while other property ids return false and change nothing.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    } else if (fieldId == BindingIds.firstMessage) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String firstMessageMConversationFirstMessage = null;
    com.miretra.android.lwcommonui.model.DMConversationModel Conversation = mConversation;

    // 0x7 covers all three bits, so a new model, a firstMessage change or a full invalidation each
    // re-read the text; with a null conversation the text passed on stays null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (Conversation != null) {
        // read Conversation.firstMessage
        firstMessageMConversationFirstMessage = Conversation.getFirstMessage();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      CommonViewUtils.setReadMoreText(this.messageText, firstMessageMConversationFirstMessage);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits with 0x4 instead of OR-ing, since 0x4 alone already passes the 0x7
      // check.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit waits for the next executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): conversation
      flag 1 (0x2L): conversation.firstMessage
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
