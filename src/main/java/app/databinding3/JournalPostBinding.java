/*
 * Concrete binding for a journal post card: an included profile header plus three text views
 * showing the answer text, its relative time and the answerer's first name. setContent stores the
 * content model, sets a dirty bit and requests a rebind. executeBindings then reads the answer,
 * template and answerer profile from the model and pushes them into the header and text views,
 * choosing what to refresh from the dirty bits. The answerer's profile is registered as observed
 * field 1, so its changes return through onFieldChange.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.BR;
import com.miretra.android.R;
import com.miretra.android.appdata.dto.JournalAddResponseModel;
import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.interfaces.PostViewMoreListener;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.AnsweredBy;
import com.miretra.android.lwcore.model.Answers;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.ProfileStreak;
import com.miretra.android.lwcore.model.UserProfileModel;

import java.util.Map;

import app.binding.AppBindingKt;

public class JournalPostBinding extends FilledContentBinding4 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: root container at 0, the three tagged text views at 1 to 3, the included header
    // at 4 and the three barriers at 5 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"layout_profile_56dp_white_bg"},
        new int[] {4},
        new int[] {R.layout.layout_profile_56dp_white_bg});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 5);
    sViewsWithIds.put(R.id.barrier_end, 6);
    sViewsWithIds.put(R.id.barrier_top, 7);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout container;

  // 0x1: header, 0x2: profile, 0x4: content, 0x1000: full rebind
  private long mDirtyFlags = -1L;

  public JournalPostBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private JournalPostBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
      @NonNull final Object[] bindings) {
    // Local field count 2 reserves observer slot 0 for the header and slot 1 for the answerer's
    // profile, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[7]
        , (AmbassadorProfileBinding10) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Makes this binding the header's container, so the header's rebinds are scheduled through
    // this binding rather than on their own.
    this.setContainedBinding(header);
    this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    setRootTag(root);
    // Leaves only the full-rebind bit 0x1000, so the first executeBindings fills every view.
    invalidateAll();
  }

  /**
   * Only a whole-object change (BR._all) sets the header bit; a change to a single property
   * returns false.
   */
  private boolean onChangeHeader(AmbassadorProfileBinding10 Header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeHeader((AmbassadorProfileBinding10) object, fieldId);
        case 1 :
            return onChangeProfile((com.miretra.android.lwcore.model.UserProfileModel) object, fieldId);
    }
    return false;
  }
  /**
   * Same rule for the registered answerer profile: BR._all sets bit 0x2, which makes
   * executeBindings refresh the header and first name but not the answer text or time.
   */
  private boolean onChangeProfile(UserProfileModel profile, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
                  mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Forwards the owner to the included header so both observe with the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    header.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each known variable id to its setter and casts without checking, so a value of
        // the wrong type throws ClassCastException; unknown ids return false.
        if (98 == variableId) {
            setContent((FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel>) variable);
        }
        else if (121 == variableId) {
            setTagText((String) variable);
        }
        else if (113 == variableId) {
            setMessage((String) variable);
        }
        else if (118 == variableId) {
            setJournalResponse((JournalAddResponseModel) variable);
        }
        else if (150 == variableId) {
            setViewMoreListener((PostViewMoreListener) variable);
        }
        else if (147 == variableId) {
            setActionHandler((analytics4.UserProfileClickedEvent) variable);
        }
        else if (77 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (41 == variableId) {
            setHeading((String) variable);
        }
        else if (81 == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (112 == variableId) {
            setStreak((ProfileStreak) variable);
        }
        else {
            return false;
        }
        return true;
  }

  @Override
  public void setContent(@Nullable FilledContentModel<com.miretra.android.lwcore.model.BlankGeneralModel> Content) {
    this.content = Content;
    synchronized(this) {
            mDirtyFlags |= 0x4L;
    }
    // Uses the same id as the content branch of setVariable, so observers of that property are
    // told before the scheduled rebind runs.
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the dirty bits under the lock, so a setter running during the rebind sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long ContentAnsweredAt = 0;
    String ContentTemplateContent = null;
    AnsweredBy ContentAnsweredBy = null;
    FilledContentModel<BlankGeneralModel> content = this.content;
    String profileUserId = null;
    String profileFirstName = null;
    AmbassadorModel profileAmbassador = null;
    UserProfileModel ContentAnsweredByProfile = null;
    Answers ContentAnswers = null;
    Map<String, String> ContentAnswersTextMapValue = null;
    BlankGeneralModel ContentTemplateValue = null;

    // Mask 0x1006 covers full rebind, content and profile. For example, after setContent only bit
    // 0x4 is set: 0x4 & 0x1006 is nonzero, so the answerer data is re-read, and 0x4 & 0x1004 is
    // nonzero, so the answer text, template and time are read too.
    if ((dirtyFlags & 0x1006L) != 0) {
        if ((dirtyFlags & 0x1004L) != 0) {
            // A null content leaves every derived value null or zero, and those values are still
            // written into the views.
            if (content != null) {
                ContentAnsweredAt = content.getAnsweredAt();
                ContentTemplateValue = content.getTemplate();
                ContentAnswers = content.getAnswers();
            }
            if (ContentTemplateValue != null) {
                ContentTemplateContent = ContentTemplateValue.getContent();
            }
            if (ContentAnswers != null) {
                ContentAnswersTextMapValue = ContentAnswers.getText();
            }
        }
        if (content != null) {
            ContentAnsweredBy = content.getAnsweredBy();
        }
        if (ContentAnsweredBy != null) {
            ContentAnsweredByProfile = ContentAnsweredBy.getProfile();
        }
        // Re-registers observer slot 1 on the current answerer profile and drops the previous one,
        // so swapping content moves the listener to the new profile; null clears it.
        updateRegistration(1, ContentAnsweredByProfile);

        if (ContentAnsweredByProfile != null) {
            profileUserId = ContentAnsweredByProfile.getUserId();
            profileAmbassador = ContentAnsweredByProfile.getAmbassador();
            profileFirstName = ContentAnsweredByProfile.getFirstName();
        }
    }
    if ((dirtyFlags & 0x1006L) != 0) {
        this.header.setAmbassador(profileAmbassador);
        this.header.setUserProfile(ContentAnsweredByProfile);
        this.header.setSubtitle(profileUserId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryText, profileFirstName);
    }
    // The title is cleared to an empty string only on a full rebind, never on a content or profile
    // change.
    if ((dirtyFlags & 0x1000L) != 0) {
        this.header.setTitle("");
    }
    if ((dirtyFlags & 0x1004L) != 0) {
        AppBindingKt.setTaggedText(this.primaryText, ContentAnswersTextMapValue, null, ContentTemplateContent, null, null);
        AppBindingKt.setRelativeTime(this.secondaryText, ContentAnsweredAt);
    }
    // Runs on every pass, even when only the header bit 0x1 is set, since no other branch tests
    // that bit.
    executeBindingsOn(header);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1000L;
    }
    header.invalidateAll();
    requestRebind();
  }

  /**
   * These setters only store the value into the superclass field; they set no dirty bit and
   * request no rebind.
   */
  public void setHeading(@Nullable String Heading) {
        this.title = Heading;
  }
  public void setSelected(@Nullable Boolean Selected) {
        this.liked = Selected;
  }
  public void setExpanded(@Nullable Boolean Expanded) {
        this.enabled = Expanded;
  }
  public void setStreak(@Nullable ProfileStreak Streak) {
        this.streak = Streak;
  }
  public void setMessage(@Nullable String Message) {
        this.subtitle = Message;
  }
  public void setJournalResponse(@Nullable JournalAddResponseModel JournalResponse) {
    this.journalResponse = JournalResponse;
  }
  public void setTagText(@Nullable String TagText) {
    this.description = TagText;
  }
  public void setActionHandler(@Nullable analytics4.UserProfileClickedEvent ActionHandler) {
    this.listener = ActionHandler;
  }
  public void setViewMoreListener(@Nullable PostViewMoreListener ViewMoreListener) {
        this.viewMoreListener = ViewMoreListener;
  }
}
