/*
 * Binds the profile screen. Setters store the bio, ambassador, flagged flag, location,
 * call-to-action and streak, mark a bit in mDirtyFlags and request a rebind. executeBindings()
 * takes and clears those bits under the lock and recomputes only the values whose masks match. It
 * writes them to views or forwards them to included bindings, then runs each include's own
 * bindings. The bio is also observed as local field 0, so a change inside a ShortBio reaches
 * onFieldChange() and sets bits without a setter call.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.miretra.android.R;
import com.miretra.android.appdata.dto.response.ShortBio;
import com.miretra.android.lwcommonui.model.UserLocationModel;
import com.miretra.android.lwcore.model.AmbassadorModel;
import com.miretra.android.lwcore.model.ProfileStreak;

import app.binding.AppBindingKt;
import app.binding.ImageBinding;

/**
 * Profile screen binding. It owns seven included bindings: mboundView10, statsPanel, toolbar,
 * followersInclude, streakInclude, bannerInclude and actionPanel. Any new include has to be added
 * to hasPendingBindings(), invalidateAll(), setLifecycleOwner and the executeBindingsOn list in executeBindings().
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {
  /**
   * The include table is sized for the 44 binding slots. Each setIncludes() call names a parent
   * slot, the include layouts inside it and the slots their bindings occupy.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(44);

  static {
    // Slot 3 hosts one include, whose binding lands in slot 10 and is stored as mboundView10.
    sIncludes.setIncludes(3, new String[]{"layout_streak_batch_profile_new"},
    new int[]{10}, new int[]{R.layout.layout_streak_batch_profile_new});

    // Slot 4 hosts two includes, bound into slots 11 and 12 in the order the layout names are
    // listed.
    sIncludes.setIncludes(4, new String[]{"profile_info_tag_location", "profile_info_tag_ambassador"},
    new int[]{11, 12}, new int[]{R.layout.profile_info_tag_location,
        R.layout.profile_info_tag_ambassador});

    // Slot 7 hosts three includes in slots 13 to 15, matching the order of the layout names.
    sIncludes.setIncludes(7, new String[]{"layout_profile_followers_count", "layout_profile_following_count",
        "layout_profile_supporters"}, new int[]{13, 14, 15},
    new int[]{R.layout.layout_profile_followers_count,
        R.layout.layout_profile_following_count,
        R.layout.layout_profile_supporters});

    // Slot 8 hosts the include in slot 16, so slots 10 to 16 are all included bindings.
    sIncludes.setIncludes(8, new String[]{"include_profile_invite_card_view"},
    new int[]{16}, new int[]{R.layout.include_profile_invite_card_view});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to binding slots so mapBindings() can place views found by id. Slots 0 to 8
    // are found by their layout tags, and slots 10 to 16 come from the includes, so none of them
    // appear here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.interest_empty_state_view, 9);
    sViewsWithIds.put(R.id.lt_swipe_profile, 17);
    sViewsWithIds.put(R.id.app_bar_layout, 18);
    sViewsWithIds.put(R.id.view_profile_bg, 19);
    sViewsWithIds.put(R.id.top_guide, 20);
    sViewsWithIds.put(R.id.iv_back_btn, 21);
    sViewsWithIds.put(R.id.profile_layout, 22);
    sViewsWithIds.put(R.id.profile_image, 23);
    sViewsWithIds.put(R.id.profile_image_text, 24);
    sViewsWithIds.put(R.id.iv_dm_icon, 25);
    sViewsWithIds.put(R.id.iv_qr_code, 26);
    sViewsWithIds.put(R.id.iv_user_setting, 27);
    sViewsWithIds.put(R.id.top_layout_inner, 28);
    sViewsWithIds.put(R.id.name, 29);
    sViewsWithIds.put(R.id.age, 30);
    sViewsWithIds.put(R.id.user_tag_barrier, 31);
    sViewsWithIds.put(R.id.partition_followers, 32);
    sViewsWithIds.put(R.id.partition_following, 33);
    sViewsWithIds.put(R.id.tv_interests, 34);
    sViewsWithIds.put(R.id.iv_interest_edit_icon, 35);
    sViewsWithIds.put(R.id.tv_interest_edit, 36);
    sViewsWithIds.put(R.id.interest_widget, 37);
    sViewsWithIds.put(R.id.barrier_interest_widget_bottom, 38);
    sViewsWithIds.put(R.id.tv_clubs_list_title, 39);
    sViewsWithIds.put(R.id.rv_joined_clubs, 40);
    sViewsWithIds.put(R.id.tv_history, 41);
    sViewsWithIds.put(R.id.tabLayout, 42);
    sViewsWithIds.put(R.id.viewpager_posts, 43);
  }

  // views
  @NonNull
  private final ProfileStreakBinding3 mboundView10;

  /**
   * All bits start set, so hasPendingBindings() is true until the constructor's invalidateAll() narrows the flags to 0x2000.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings() walks the inflated root and fills a 44-slot array using sIncludes and
   * sViewsWithIds. The private constructor then unpacks that array.
   */
  public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }

  private ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 7 as the local field count, matching field ids 0 to 6 in onFieldChange(). Each array
    // element is cast to the type the superclass expects, so a layout change that moves a slot
    // fails here with a ClassCastException.
    super(bindingComponent, root, 7
        , (android.widget.TextView) bindings[30]
        , (AmbassadorPopUpCtaBinding) bindings[12]
        , (com.google.android.material.appbar.AppBarLayout) bindings[18]
        , (androidx.constraintlayout.widget.Barrier) bindings[38]
        , (com.miretra.android.view.ReadMoreTextView) bindings[5]
        , (TickerBinding) bindings[13]
        , (TickerRowBinding) bindings[14]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[0]
        , (android.view.View) bindings[9]
        , (com.miretra.android.lwcommonui.widgets.filter.InterestWidget) bindings[37]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[25]
        , (android.widget.ImageView) bindings[35]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (LocationBinding) bindings[11]
        , (ActionCardBinding) bindings[16]
        , (com.miretra.android.view.OnlyVerticalSwipeRefreshLayout) bindings[17]
        , (android.widget.TextView) bindings[29]
        , (android.view.View) bindings[32]
        , (android.view.View) bindings[33]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[40]
        , (EmojiTickerBinding) bindings[15]
        , (com.miretra.android.view.CustomTabLayout) bindings[42]
        , (androidx.constraintlayout.widget.Guideline) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        , (android.widget.TextView) bindings[39]
        , (android.widget.TextView) bindings[41]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.Barrier) bindings[31]
        , (com.miretra.android.view.widgets.profilebackground.LWProfileBgView) bindings[19]
        , (com.miretra.android.view.widgets.NonSwipeViewPager) bindings[43]
        , (android.widget.ImageView) bindings[2]
        );
    // Each included binding is attached with setContainedBinding() so it knows this binding as its
    // parent. The plain views have their layout tags cleared because mapping no longer needs them.
    this.setContainedBinding(this.toolbar);
    this.bioText.setTag(null);
    this.setContainedBinding(this.followersInclude);
    this.setContainedBinding(this.streakInclude);
    this.photoContainer.setTag(null);
    this.videoContainer.setTag(null);
    this.headerLayout.setTag(null);
    this.setContainedBinding(this.statsPanel);
    this.setContainedBinding(this.actionPanel);
    // The include at slot 10 is not a superclass field, so it is kept here and attached like the
    // others.
    this.mboundView10 = (ProfileStreakBinding3) bindings[10];
    this.setContainedBinding(this.mboundView10);
    this.locationLayout.setTag(null);
    this.tabContainer.setTag(null);
    this.setContainedBinding(this.bannerInclude);
    this.followLayout.setTag(null);
    this.ageText.setTag(null);
    this.backArrow.setTag(null);
    // Tags the root with this binding so it can be looked up from the view, then invalidateAll()
    // schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the screen's own flags under the lock, then asks each include in turn. Pending work in
    // any one include counts as pending for the whole screen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView10.hasPendingBindings()) {
      return true;
    }
    if (statsPanel.hasPendingBindings()) {
      return true;
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (followersInclude.hasPendingBindings()) {
      return true;
    }
    if (streakInclude.hasPendingBindings()) {
      return true;
    }
    if (bannerInclude.hasPendingBindings()) {
      return true;
    }
    if (actionPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * 0x2000 is the full-rebind bit, and every mask tested in executeBindings() includes it. The includes are
   * reset too before requestRebind() is called.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2000L;
    }
    mboundView10.invalidateAll();
    statsPanel.invalidateAll();
    toolbar.invalidateAll();
    followersInclude.invalidateAll();
    streakInclude.invalidateAll();
    bannerInclude.invalidateAll();
    actionPanel.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId,
      Object object, int fieldId) {
    // Routes a change from an observed local field to its handler by field id. Id 0 is the bio,
    // ids 1 to 6 take included binding types, and an unknown id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeShortBio((ShortBio) object, fieldId);
      case 1 :
        return onChangeFollowersCount((TickerBinding) object, fieldId);
      case 2 :
        return onChangeProfileTags((EmojiTickerBinding) object, fieldId);
      case 3 :
        return onChangeFollowingCount((TickerRowBinding) object, fieldId);
      case 4 :
        return onChangeInvite((ActionCardBinding) object, fieldId);
      case 5 :
        return onChangePopUpCta((AmbassadorPopUpCtaBinding) object, fieldId);
      case 6 :
        return onChangeSupporters((LocationBinding) object, fieldId);
      default:
        return false;
    }
  }

  private boolean onChangeShortBio(ShortBio ShortBio,
      int fieldId) {
    // fieldId 0 sets the same bit as setBio(). Field 6 sets 0x1000, which is also part of the
    // 0x3001 bio mask, so either change recomputes the bio views.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
          mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    // Any other ShortBio field returns false, so no rebind follows.
    return false;
  }

  private boolean onChangeFollowersCount(TickerBinding FollowersCount,
      int fieldId) {
    // Only fieldId 0 marks the followers include, as bit 0x2. The handlers below follow the same
    // pattern with bits 0x4 to 0x40.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProfileTags(EmojiTickerBinding ProfileTags,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFollowingCount(TickerRowBinding FollowingCount,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInvite(ActionCardBinding Invite,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangePopUpCta(
      AmbassadorPopUpCtaBinding PopUpCta, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSupporters(LocationBinding Supporters,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      // Passes the owner down to each include so the includes observe under the same lifecycle as
      // this screen.
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView10.setLifecycleOwner(lifecycleOwner);
      this.statsPanel.setLifecycleOwner(lifecycleOwner);
      this.toolbar.setLifecycleOwner(lifecycleOwner);
      this.followersInclude.setLifecycleOwner(lifecycleOwner);
      this.streakInclude.setLifecycleOwner(lifecycleOwner);
      this.bannerInclude.setLifecycleOwner(lifecycleOwner);
      this.actionPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by generated variable id to the typed setter. A value of the wrong type makes the
    // cast throw ClassCastException, and an unknown id returns false so the caller can tell it was
    // not handled.
    boolean variableSet = true;
    if (98 == variableId) {
      setBio((ShortBio) variable);
    }
    else if (1 == variableId) {
      setAmbassador((AmbassadorModel) variable);
    }
    else if (70 == variableId) {
      setFlagged((Boolean) variable);
    }
    else if (88 == variableId) {
      setLocation((UserLocationModel) variable);
    }
    else if (29 == variableId) {
      setCta((AmbassadorModel.PopUp.Cta) variable);
    }
    else if (112 == variableId) {
      setStreak((ProfileStreak) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBio(@Nullable ShortBio Bio) {
    // Moves the observer registration for local field 0 onto the new bio, or drops it for null.
    // Later changes inside the bio then reach onFieldChange() case 0.
    updateRegistration(0, Bio);
    this.shortBio = Bio;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of this binding hear that property 98 changed before the rebind is requested.
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  /**
   * Setter bits are ambassador 0x80, flagged 0x100, location 0x200, cta 0x400 and streak 0x800.
   * Each mask in executeBindings() is that bit ORed with 0x2000.
   */
  @Override
  public void setAmbassador(@Nullable AmbassadorModel Ambassador) {
    // Unlike the bio, the ambassador is not registered as an observed field, so only a new
    // setAmbassador() call triggers a rebind. The same holds for the flagged, location, cta and
    // streak setters below.
    this.ambassador = Ambassador;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setFlagged(@Nullable Boolean Flagged) {
    this.flagged = Flagged;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  @Override
  public void setLocation(@Nullable UserLocationModel Location) {
    this.location = Location;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(88);
    super.requestRebind();
  }

  @Override
  public void setCta(@Nullable AmbassadorModel.PopUp.Cta Cta) {
    this.cta = Cta;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setStreak(@Nullable ProfileStreak Streak) {
    this.streak = Streak;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step. A setter that runs during this pass then
    // sets fresh bits and requests another pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each field once into a local so every step in this pass sees the same values.
    ShortBio shortBio = this.shortBio;
    AmbassadorModel ambassador = this.ambassador;
    Boolean flagged = this.flagged;
    UserLocationModel location = this.location;
    AmbassadorModel.PopUp.Cta cta = this.cta;
    ProfileStreak streak = this.streak;

    boolean hasBio;
    String bioContent;
    ShortBio.ShortBioAnswer bioAnswers;
    int bioVisibility;
    // Runs on a setBio() call, on a bio field change through 0x1 or 0x1000, or on a full rebind
    // through 0x2000.
    if ((dirtyFlags & 0x3001L) != 0) {
      hasBio = shortBio != null;
      if((dirtyFlags & 0x3001L) != 0) {
        if(hasBio) {
                // The branch bits from 0x4000 upward are set only on the local copy to record
                // which case was taken. 0x80000, set when a bio exists, is read again when
                // hasAnswers is computed.
                dirtyFlags |= 0x80000L;
        }
        else {
                dirtyFlags |= 0x40000L;
        }
      }
      if (shortBio != null) {
        bioContent = shortBio.getContent();
        bioAnswers = shortBio.getAnswers();
      } else {
        bioAnswers = null;
        bioContent = null;
      }
      boolean noAnswers = bioAnswers == null;
      if((dirtyFlags & 0x3001L) != 0) {
        if(noAnswers) {
                dirtyFlags |= 0x8000L;
        }
        else {
                dirtyFlags |= 0x4000L;
        }
      }
      // Example: a bio with answers shows bioText, while a null bio or a bio with null answers
      // hides it.
      bioVisibility = noAnswers ? View.GONE : View.VISIBLE;
    } else {
      // These are placeholders only. Every use of them below sits behind the same mask, so they
      // never reach a view.
      bioAnswers = null;
      bioContent = null;
      bioVisibility = View.VISIBLE;
      hasBio = false;
    }

    int ambassadorImageVisibility;
    String ambassadorImageUrl;
    // Runs on setAmbassador() or on a full rebind.
    if ((dirtyFlags & 0x2080L) != 0) {
      boolean noAmbassador = ambassador == null;
      if((dirtyFlags & 0x2080L) != 0) {
        if(noAmbassador) {
                dirtyFlags |= 0x20000L;
        }
        else {
                dirtyFlags |= 0x10000L;
        }
      }
      // A null ambassador gives a null URL and GONE.
      ambassadorImageUrl = ambassador != null ? ambassador.getImageURL() : null;
      ambassadorImageVisibility = noAmbassador ? View.GONE : View.VISIBLE;
    } else {
      ambassadorImageUrl = null;
      ambassadorImageVisibility = View.VISIBLE;
    }

    // Example: a bio with answers gives true and ageText GONE. A bio with null answers, or no bio
    // at all, gives false and ageText VISIBLE.
    boolean hasAnswers = (dirtyFlags & 0x80000L) != 0 && bioAnswers != null;
    int ageVisibility;
    if ((dirtyFlags & 0x3001L) != 0) {
      if (!hasBio) {
        hasAnswers = false;
      }
      if((dirtyFlags & 0x3001L) != 0) {
        if(hasAnswers) {
                dirtyFlags |= 0x200000L;
        }
        else {
                dirtyFlags |= 0x100000L;
        }
      }
      // hidden once the bio has answers
      ageVisibility = hasAnswers ? View.GONE : View.VISIBLE;
    } else {
      ageVisibility = View.VISIBLE;
    }

    // Forwarded values go into the included bindings' setters. They reach the includes' views when
    // those includes run their bindings at the end of this method.
    if ((dirtyFlags & 0x2400L) != 0) {
      this.toolbar.setCta(cta);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
      this.bioText.setVisibility(bioVisibility);
      // Visibility is set from the answers alone. The text comes from AppBindingKt.setShortBio
      // using both the answers and the content.
      AppBindingKt.setShortBio(this.bioText, bioAnswers, bioContent, true);
      this.ageText.setVisibility(ageVisibility);
    }
    if ((dirtyFlags & 0x2200L) != 0) {
      this.statsPanel.setLocation(location);
    }
    if ((dirtyFlags & 0x2100L) != 0) {
      // flagged may be null and is passed through unchanged.
      this.statsPanel.setVisible(flagged);
    }
    if ((dirtyFlags & 0x2800L) != 0) {
      this.mboundView10.setStreak(streak);
    }
    if ((dirtyFlags & 0x2080L) != 0) {
      this.backArrow.setVisibility(ambassadorImageVisibility);
      // The backArrow view shows the ambassador image. Its visibility is set first, then
      // ImageBinding.setImage is given the URL, which is null when there is no ambassador.
      ImageBinding.setImage(this.backArrow, ambassadorImageUrl);
    }
    // Each include runs after its setters above, so it binds the new values in this same pass.
    ViewDataBinding.executeBindingsOn(mboundView10);
    ViewDataBinding.executeBindingsOn(statsPanel);
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(followersInclude);
    ViewDataBinding.executeBindingsOn(streakInclude);
    ViewDataBinding.executeBindingsOn(bannerInclude);
    ViewDataBinding.executeBindingsOn(actionPanel);
  }
}
