/*
 * Maps this module's layout resources to generated binding classes for the data binding runtime. A
 * static SparseIntArray turns each R.layout id into a local number from 1 to 27. getDataBinder
 * switches on that number, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId runs the reverse path, from a tag string to
 * the R.layout id, through a HashMap built on first use. An id or tag this module does not own
 * yields null or 0, so other mappers can handle it.
 */
package com.miretra.android.lwcommonui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.binding.AmbassadorImageBinding;
import app.dialog.binding.ButtonImageBinding;
import app.dialog.binding.ChipGuidelineBinding;
import app.dialog.binding.CommonDialogBinding3;
import app.dialog.binding.CommonDialogBinding4;
import app.dialog.binding.CommonDialogBindingImpl;
import app.dialog.binding.CommonDialogContentBinding;
import app.dialog.binding.ConversationDetailBindingImpl;
import app.dialog.binding.CoordinatorDialogBinding;
import app.dialog.binding.DetailsBindingImpl;
import app.dialog.binding.DialogBodyBindingImpl;
import app.dialog.binding.DialogButtonsBinding;
import binding.DialogCommonBinding;
import app.dialog.binding.DialogContentBindingImpl;
import app.dialog.binding.DialogTextBinding;
import app.dialog.binding.ImageGridBinding;
import app.dialog.binding.ImageTextBinding;
import app.dialog.binding.ImageTextItemBindingImpl;
import app.dialog.binding.LinearTextBinding;
import app.dialog.binding.PositiveNegativeDialogBindingImpl;
import app.dialog.binding.ProfileHeaderBindingImpl;
import app.dialog.binding.ProgressItemBindingImpl;
import app.dialog.binding.QuadTextBindingImpl;
import app.dialog.binding.SimpleDialogBindingImpl;
import app.dialog.binding.StateBinding;
import app.dialog.binding.UserLocationBinding;
import app.dialog.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper so the runtime can ask this module, alongside the mapper
 * from collectDependencies, for bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 with no gaps; 0 is left free because SparseIntArray.get
   * returns 0 for a missing key, which getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTSUSPENSIONORREMOVAL = 1;

  private static final int LAYOUT_ACTIVITYFORCEUPDATE = 2;

  private static final int LAYOUT_AMBASSADORUSERIMAGELAYOUT = 3;

  private static final int LAYOUT_APPTOOLBAR = 4;

  private static final int LAYOUT_BOTTOMSHEETFIRSTMESSAGE = 5;

  private static final int LAYOUT_BOTTOMSHEETREQUESTMESSAGE = 6;

  private static final int LAYOUT_CATEGORYINTERESTVIEW = 7;

  private static final int LAYOUT_COMMENTPROFANITYDIALOG = 8;

  private static final int LAYOUT_COMMONCRASHDIALOG = 9;

  private static final int LAYOUT_COMMONJOURNALDIALOG = 10;

  private static final int LAYOUT_COMMONTOOLBAR = 11;

  private static final int LAYOUT_CUSTOMDIALOG = 12;

  private static final int LAYOUT_CUSTOMDIALOGWITHIMAGE = 13;

  private static final int LAYOUT_CUSTOMDIALOGWITHIMAGERIGHTALIGNEDCTA = 14;

  private static final int LAYOUT_DIALOGCOMMON = 15;

  private static final int LAYOUT_DIALOGCOMMONLETTER = 16;

  private static final int LAYOUT_DIALOGDMVIOLATION = 17;

  private static final int LAYOUT_DIALOGPOSITIVENEGATIVE = 18;

  private static final int LAYOUT_DMLISTDIALOG = 19;

  private static final int LAYOUT_FORCEUPDATEDIALOG = 20;

  private static final int LAYOUT_LAYOUTTIMERNUDGE = 21;

  private static final int LAYOUT_LAYOUTUSERIMAGE = 22;

  private static final int LAYOUT_LISTDIALOG = 23;

  private static final int LAYOUT_NEWLISTDIALOG = 24;

  private static final int LAYOUT_RECOMENDATIONLOCATIONLAYOUT = 25;

  private static final int LAYOUT_SHARESELFQRCODELAYOUT = 26;

  /**
   * Highest local number; it matches the capacity 27 given to both lookup tables below.
   */
  private static final int LAYOUT_WEBVIEWFRAGMENT = 27;

  /**
   * Keyed by R.layout id and valued by local number; filled once, when the class is initialized.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(27);

  static {
    // Each put pairs one layout with its local constant. A new layout needs a new constant, an
    // entry here, a case in getDataBinder and a tag entry in InnerLayoutIdLookup, or one of the
    // lookups misses it.
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.activity_account_suspension_or_removal, LAYOUT_ACTIVITYACCOUNTSUSPENSIONORREMOVAL);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.activity_force_update, LAYOUT_ACTIVITYFORCEUPDATE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.ambassador_user_image_layout, LAYOUT_AMBASSADORUSERIMAGELAYOUT);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.app_toolbar, LAYOUT_APPTOOLBAR);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.bottom_sheet_first_message, LAYOUT_BOTTOMSHEETFIRSTMESSAGE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.bottom_sheet_request_message, LAYOUT_BOTTOMSHEETREQUESTMESSAGE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.category_interest_view, LAYOUT_CATEGORYINTERESTVIEW);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.comment_profanity_dialog, LAYOUT_COMMENTPROFANITYDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.common_crash_dialog, LAYOUT_COMMONCRASHDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.common_journal_dialog, LAYOUT_COMMONJOURNALDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.custom_dialog_with_image, LAYOUT_CUSTOMDIALOGWITHIMAGE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.custom_dialog_with_image_right_aligned_cta, LAYOUT_CUSTOMDIALOGWITHIMAGERIGHTALIGNEDCTA);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.dialog_common_letter, LAYOUT_DIALOGCOMMONLETTER);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.dialog_dm_violation, LAYOUT_DIALOGDMVIOLATION);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.dialog_positive_negative, LAYOUT_DIALOGPOSITIVENEGATIVE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.dm_list_dialog, LAYOUT_DMLISTDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.force_update_dialog, LAYOUT_FORCEUPDATEDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.layout_timer_nudge, LAYOUT_LAYOUTTIMERNUDGE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.layout_user_image, LAYOUT_LAYOUTUSERIMAGE);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.list_dialog, LAYOUT_LISTDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.new_list_dialog, LAYOUT_NEWLISTDIALOG);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.recomendation_location_layout, LAYOUT_RECOMENDATIONLOCATIONLAYOUT);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.share_self_qr_code_layout, LAYOUT_SHARESELFQRCODELAYOUT);
    layoutIds.put(com.miretra.android.lwcommonui.R.layout.web_view_fragment, LAYOUT_WEBVIEWFRAGMENT);
  }

  /**
   * Returns the androidx base adapters mapper as the only dependency, building a new list on each
   * call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. For example, a layoutId equal to
   * R.layout.custom_dialog maps to 12, the tag must equal "layout/custom_dialog_0", and a
   * CommonDialogBinding3 is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Ids not in layoutIds give 0 here and skip straight to the null return at the end.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be this module's, so views of other layouts
      // are never checked here.
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so this throws RuntimeException,
      // unlike an unknown id, which only returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with equals, so a tag that is not a String, or a string with any other
      // suffix such as "_1", throws IllegalArgumentException naming the layout and the received
      // tag.
      switch(localizedLayoutId) {
        // Each case fixes exactly one binding class for its layout; its constructor gets the
        // binding component and the root view.
        case  LAYOUT_ACTIVITYACCOUNTSUSPENSIONORREMOVAL: {
          if ("layout/activity_account_suspension_or_removal_0".equals(tag)) {
            return new SimpleDialogBindingImpl(bindingComponent, view);
          }
          // Throwing rather than returning null means a bad tag on a layout this module owns is
          // never passed on to another mapper.
          throw new IllegalArgumentException("The tag for activity_account_suspension_or_removal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORCEUPDATE: {
          if ("layout/activity_force_update_0".equals(tag)) {
            return new QuadTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_force_update is invalid. Received: " + tag);
        }
        case  LAYOUT_AMBASSADORUSERIMAGELAYOUT: {
          if ("layout/ambassador_user_image_layout_0".equals(tag)) {
            return new AmbassadorImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ambassador_user_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPTOOLBAR: {
          if ("layout/app_toolbar_0".equals(tag)) {
            return new StateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETFIRSTMESSAGE: {
          if ("layout/bottom_sheet_first_message_0".equals(tag)) {
            return new ConversationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_first_message is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREQUESTMESSAGE: {
          if ("layout/bottom_sheet_request_message_0".equals(tag)) {
            return new ProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_request_message is invalid. Received: " + tag);
        }
        // category_interest_view's binding constructor takes a View array, so here the single root
        // is wrapped in a one-element array.
        case  LAYOUT_CATEGORYINTERESTVIEW: {
          if ("layout/category_interest_view_0".equals(tag)) {
            return new ChipGuidelineBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for category_interest_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTPROFANITYDIALOG: {
          if ("layout/comment_profanity_dialog_0".equals(tag)) {
            return new DialogContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_profanity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCRASHDIALOG: {
          if ("layout/common_crash_dialog_0".equals(tag)) {
            return new DialogBodyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_crash_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONJOURNALDIALOG: {
          if ("layout/common_journal_dialog_0".equals(tag)) {
            return new DialogTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_journal_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new ButtonImageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CommonDialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGWITHIMAGE: {
          if ("layout/custom_dialog_with_image_0".equals(tag)) {
            return new CommonDialogBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOGWITHIMAGERIGHTALIGNEDCTA: {
          if ("layout/custom_dialog_with_image_right_aligned_cta_0".equals(tag)) {
            return new CommonDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog_with_image_right_aligned_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLETTER: {
          if ("layout/dialog_common_letter_0".equals(tag)) {
            return new CommonDialogContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_letter is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDMVIOLATION: {
          if ("layout/dialog_dm_violation_0".equals(tag)) {
            return new CoordinatorDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_dm_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPOSITIVENEGATIVE: {
          if ("layout/dialog_positive_negative_0".equals(tag)) {
            return new PositiveNegativeDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_positive_negative is invalid. Received: " + tag);
        }
        case  LAYOUT_DMLISTDIALOG: {
          if ("layout/dm_list_dialog_0".equals(tag)) {
            return new DetailsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dm_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FORCEUPDATEDIALOG: {
          if ("layout/force_update_dialog_0".equals(tag)) {
            return new DialogButtonsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for force_update_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTIMERNUDGE: {
          if ("layout/layout_timer_nudge_0".equals(tag)) {
            return new ProgressItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_timer_nudge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERIMAGE: {
          if ("layout/layout_user_image_0".equals(tag)) {
            // Wrapped in a one-element array for the same reason as category_interest_view.
            return new ImageTextItemBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_user_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDIALOG: {
          if ("layout/list_dialog_0".equals(tag)) {
            return new LinearTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWLISTDIALOG: {
          if ("layout/new_list_dialog_0".equals(tag)) {
            return new ImageTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RECOMENDATIONLOCATIONLAYOUT: {
          if ("layout/recomendation_location_layout_0".equals(tag)) {
            return new UserLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recomendation_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARESELFQRCODELAYOUT: {
          if ("layout/share_self_qr_code_layout_0".equals(tag)) {
            return new ImageGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_self_qr_code_layout is invalid. Received: " + tag);
        }
        // The last local number, 27; every number stored in layoutIds has a case that either
        // returns or throws.
        case  LAYOUT_WEBVIEWFRAGMENT: {
          if ("layout/web_view_fragment_0".equals(tag)) {
            return new WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_view_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from layoutIds.
    return null;
  }

  /**
   * Builds a binding for a layout inflated into several root views. Only the two layouts with
   * array constructors are handled; any other layout of this module returns null once views[0] has
   * a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id check as the single-view method: 0 means the layout belongs to another mapper.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is passed on as it is.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // For example, three root views from category_interest_view, the first tagged
        // "layout/category_interest_view_0", become one ChipGuidelineBinding over all three.
        case  LAYOUT_CATEGORYINTERESTVIEW: {
          if ("layout/category_interest_view_0".equals(tag)) {
            return new ChipGuidelineBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for category_interest_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERIMAGE: {
          if ("layout/layout_user_image_0".equals(tag)) {
            return new ImageTextItemBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_user_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids absent from layoutIds and for this module's single-view layouts.
    return null;
  }

  /**
   * Reverse lookup from a full tag string such as "layout/web_view_fragment_0" to its R.layout id,
   * giving 0 for null or unknown tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this check is what sends null to 0; it also avoids
    // initializing InnerLayoutIdLookup for it.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block only on first use, so the tag map is built the
   * first time getLayoutId looks something up, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag including the "_0" suffix, the same strings getDataBinder compares
     * against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // These tag strings must match those in getDataBinder's cases exactly, or an id found here
      // will fail that method's tag check.
      sKeys.put("layout/activity_account_suspension_or_removal_0", com.miretra.android.lwcommonui.R.layout.activity_account_suspension_or_removal);
      sKeys.put("layout/activity_force_update_0", com.miretra.android.lwcommonui.R.layout.activity_force_update);
      sKeys.put("layout/ambassador_user_image_layout_0", com.miretra.android.lwcommonui.R.layout.ambassador_user_image_layout);
      sKeys.put("layout/app_toolbar_0", com.miretra.android.lwcommonui.R.layout.app_toolbar);
      sKeys.put("layout/bottom_sheet_first_message_0", com.miretra.android.lwcommonui.R.layout.bottom_sheet_first_message);
      sKeys.put("layout/bottom_sheet_request_message_0", com.miretra.android.lwcommonui.R.layout.bottom_sheet_request_message);
      sKeys.put("layout/category_interest_view_0", com.miretra.android.lwcommonui.R.layout.category_interest_view);
      sKeys.put("layout/comment_profanity_dialog_0", com.miretra.android.lwcommonui.R.layout.comment_profanity_dialog);
      sKeys.put("layout/common_crash_dialog_0", com.miretra.android.lwcommonui.R.layout.common_crash_dialog);
      sKeys.put("layout/common_journal_dialog_0", com.miretra.android.lwcommonui.R.layout.common_journal_dialog);
      sKeys.put("layout/common_toolbar_0", com.miretra.android.lwcommonui.R.layout.common_toolbar);
      sKeys.put("layout/custom_dialog_0", com.miretra.android.lwcommonui.R.layout.custom_dialog);
      sKeys.put("layout/custom_dialog_with_image_0", com.miretra.android.lwcommonui.R.layout.custom_dialog_with_image);
      sKeys.put("layout/custom_dialog_with_image_right_aligned_cta_0", com.miretra.android.lwcommonui.R.layout.custom_dialog_with_image_right_aligned_cta);
      sKeys.put("layout/dialog_common_0", com.miretra.android.lwcommonui.R.layout.dialog_common);
      sKeys.put("layout/dialog_common_letter_0", com.miretra.android.lwcommonui.R.layout.dialog_common_letter);
      sKeys.put("layout/dialog_dm_violation_0", com.miretra.android.lwcommonui.R.layout.dialog_dm_violation);
      sKeys.put("layout/dialog_positive_negative_0", com.miretra.android.lwcommonui.R.layout.dialog_positive_negative);
      sKeys.put("layout/dm_list_dialog_0", com.miretra.android.lwcommonui.R.layout.dm_list_dialog);
      sKeys.put("layout/force_update_dialog_0", com.miretra.android.lwcommonui.R.layout.force_update_dialog);
      sKeys.put("layout/layout_timer_nudge_0", com.miretra.android.lwcommonui.R.layout.layout_timer_nudge);
      sKeys.put("layout/layout_user_image_0", com.miretra.android.lwcommonui.R.layout.layout_user_image);
      sKeys.put("layout/list_dialog_0", com.miretra.android.lwcommonui.R.layout.list_dialog);
      sKeys.put("layout/new_list_dialog_0", com.miretra.android.lwcommonui.R.layout.new_list_dialog);
      sKeys.put("layout/recomendation_location_layout_0", com.miretra.android.lwcommonui.R.layout.recomendation_location_layout);
      sKeys.put("layout/share_self_qr_code_layout_0", com.miretra.android.lwcommonui.R.layout.share_self_qr_code_layout);
      sKeys.put("layout/web_view_fragment_0", com.miretra.android.lwcommonui.R.layout.web_view_fragment);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
