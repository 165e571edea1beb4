/*
 * Maps this module's layout resource ids to their binding classes for Android data binding. A
 * static SparseIntArray turns each LayoutIds value into a local index from 1 to 24. getDataBinder
 * switches on that index, checks the root view's tag against the one expected "layout/..._0"
 * string, and constructs the matching binding. getLayoutId does the reverse lookup from tag string
 * to layout id through a lazily built HashMap. Ids this mapper does not know yield null or 0, and
 * the index table, the switch cases and the tag map must stay in step.
 */
package com.miretra.android.longwalksdm;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ChatItemBinding;
import app.databinding2.ChatScreenBinding;
import app.databinding2.CardBinding;
import app.databinding2.ContainerBinding;
import app.databinding2.ContentScreenBinding;
import app.databinding2.DeclinedRequestItemBinding;
import app.databinding2.DialogBindingImpl;
import app.databinding2.FormBinding;
import app.databinding2.FrameBindingImpl;
import app.databinding2.ImageRowBinding;
import app.databinding2.ListItemBinding;
import app.databinding2.ListScreenBinding;
import app.databinding2.MessageBindingImpl;
import app.databinding2.MessageBubbleBinding;
import app.databinding2.NoDataLayoutBinding;
import app.databinding2.ReplyListBinding;
import app.databinding2.ReplyMessageBinding2;
import app.databinding2.ReportOptionBinding;
import app.databinding2.ReportedUserBinding;
import app.databinding2.RootLayoutBindingImpl;
import app.databinding2.ScreenBinding;
import app.databinding2.TextLayoutBindingImpl;
import app.databinding2.TextMessageReplyBinding;
import app.databinding2.UserNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import layouts.LayoutIds;

/**
 * Holds no instance state; every table is static, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout id to local index. SparseIntArray.get returns 0 for a missing key, so indices
   * start at 1 and 0 means the layout is not handled here. The 24 is only an initial capacity.
   */
  private static final SparseIntArray viewTypeIds = new SparseIntArray(24);

  static {
    // Each index must equal a case label in getDataBinder: for example, activityDmStartFlow maps
    // to 1, and case 1 builds FrameBindingImpl. A new layout would need index 25, a case 25, and a
    // matching entry in LayoutTagIdMap.
    viewTypeIds.put(LayoutIds.activityDmStartFlow, 1);
    viewTypeIds.put(LayoutIds.blockDialogBottomSheet, 2);
    viewTypeIds.put(LayoutIds.dmDialogMoreActionsBottomSheet, 3);
    viewTypeIds.put(LayoutIds.dmDialogReportBottomSheet, 4);
    viewTypeIds.put(LayoutIds.dmDialogUserReportSuccess, 5);
    viewTypeIds.put(LayoutIds.dmItemReportOption, 6);
    viewTypeIds.put(LayoutIds.dmReportReasonBottomSheet, 7);
    viewTypeIds.put(LayoutIds.dmUserListFragment, 8);
    viewTypeIds.put(LayoutIds.fragmentDeclinedRequests, 9);
    viewTypeIds.put(LayoutIds.fragmentDmFlowEntry, 10);
    viewTypeIds.put(LayoutIds.fragmentRecentConversationList, 11);
    viewTypeIds.put(LayoutIds.fragmentUserChatHistory, 12);
    viewTypeIds.put(LayoutIds.itemDeclinedRequest, 13);
    viewTypeIds.put(LayoutIds.itemDmUser, 14);
    viewTypeIds.put(LayoutIds.itemEmpty, 15);
    viewTypeIds.put(LayoutIds.itemReceivedMessage, 16);
    viewTypeIds.put(LayoutIds.itemReceivedReplyMessage, 17);
    viewTypeIds.put(LayoutIds.itemRecentConversationLayout, 18);
    viewTypeIds.put(LayoutIds.itemSentMessage, 19);
    viewTypeIds.put(LayoutIds.itemSentReplyMessage, 20);
    viewTypeIds.put(LayoutIds.layoutDeleteDialogFragment, 21);
    viewTypeIds.put(LayoutIds.layoutInfoMessage, 22);
    viewTypeIds.put(LayoutIds.layoutNoData, 23);
    viewTypeIds.put(LayoutIds.layoutSnackbarDm, 24);
  }

  public DataBinderMapperImpl() {
  }

  /**
   * Returns the androidx base-adapter mapper and the lwcommonui mapper as this mapper's
   * dependencies. Each call creates new instances, and the initial capacity of 2 fits exactly
   * these two.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> outList = new ArrayList<DataBinderMapper>(2);
    outList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    outList.add(new com.miretra.android.lwcommonui.DataBinderMapperImpl());
    return outList;
  }

  /**
   * Builds the binding for a single-root layout in three steps: map the layout id to a local
   * index, check the tag, then switch to the case that accepts only the tag string expected for
   * that index. Unknown ids return null instead of throwing, so a caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId that is not among the 24 LayoutIds keys gives 0 here and skips straight
    // to return null.
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from other modules never need to carry
      // one.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails hard here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case: indices 1 to 24 each have a case, and any other value would drop
      // through to return null.
      switch(localizedLayoutId) {
        // Each case calls equals on the expected string, so a tag that is not a String fails the
        // match and reaches the throw. Trace: tag "layout/activity_dm_start_flow_0" returns
        // FrameBindingImpl; any other tag object throws IllegalArgumentException naming both the
        // layout and the received tag.
        case 1: {
          if ("layout/activity_dm_start_flow_0".equals(tag)) {
            return new FrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dm_start_flow is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/block_dialog_bottom_sheet_0".equals(tag)) {
            return new DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for block_dialog_bottom_sheet is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/dm_dialog_more_actions_bottom_sheet_0".equals(tag)) {
            return new TextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_dialog_more_actions_bottom_sheet is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/dm_dialog_report_bottom_sheet_0".equals(tag)) {
            return new ReplyListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_dialog_report_bottom_sheet is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/dm_dialog_user_report_success_0".equals(tag)) {
            return new ReportedUserBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_dialog_user_report_success is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/dm_item_report_option_0".equals(tag)) {
            return new ReportOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_item_report_option is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/dm_report_reason_bottom_sheet_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_report_reason_bottom_sheet is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/dm_user_list_fragment_0".equals(tag)) {
            return new ListScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dm_user_list_fragment is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/fragment_declined_requests_0".equals(tag)) {
            return new ContentScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_declined_requests is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/fragment_dm_flow_entry_0".equals(tag)) {
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dm_flow_entry is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_recent_conversation_list_0".equals(tag)) {
            return new ScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_conversation_list is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_user_chat_history_0".equals(tag)) {
            return new ChatScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_chat_history is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/item_declined_request_0".equals(tag)) {
            return new DeclinedRequestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_declined_request is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/item_dm_user_0".equals(tag)) {
            return new UserNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dm_user is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/item_empty_0".equals(tag)) {
            return new RootLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/item_received_message_0".equals(tag)) {
            return new MessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_message is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/item_received_reply_message_0".equals(tag)) {
            return new TextMessageReplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_received_reply_message is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/item_recent_conversation_layout_0".equals(tag)) {
            return new ChatItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recent_conversation_layout is invalid. Received: " + tag);
        }
        // Trace: LayoutIds.itemSentMessage maps to 19 in viewTypeIds, so a root tagged
        // "layout/item_sent_message_0" gets a MessageBubbleBinding built on component and view.
        case 19: {
          if ("layout/item_sent_message_0".equals(tag)) {
            return new MessageBubbleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_message is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/item_sent_reply_message_0".equals(tag)) {
            return new ReplyMessageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sent_reply_message is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/layout_delete_dialog_fragment_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_delete_dialog_fragment is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/layout_info_message_0".equals(tag)) {
            return new ImageRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_message is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        // Index 24 is the highest in viewTypeIds. The tag string here must equal its
        // LayoutTagIdMap key so that getLayoutId maps the tag back to layoutSnackbarDm.
        case 24: {
          if ("layout/layout_snackbar_dm_0".equals(tag)) {
            return new NoDataLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_snackbar_dm is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in viewTypeIds; every known index either returns a binding
    // or throws above.
    return null;
  }

  /**
   * Multi-root variant. It returns null for every layout id; the one case that throws instead is a
   * known id whose first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // going out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = viewTypeIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to a layout resource id, or to 0
   * when the tag is null or not one of the 24 keys. Example: "layout/item_empty_0" gives
   * LayoutIds.itemEmpty.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the lookup, so a null tag returns 0 without loading LayoutTagIdMap.
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIdMap.layoutIdsByTag.get(tag);
    // Unboxing happens only on a hit. A miss gives null, which is mapped to 0, so the caller sees
    // the same "unknown" value as for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: its static block runs on first access to layoutIdsByTag, so the map is built
   * only when getLayoutId first receives a non-null tag.
   */
  private static class LayoutTagIdMap {
    final static HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(24);

    static {
      // Keys must be the exact strings that getDataBinder's cases compare against. Each key is
      // paired with the same LayoutIds value that viewTypeIds maps to that case's index.
      layoutIdsByTag.put("layout/activity_dm_start_flow_0", LayoutIds.activityDmStartFlow);
      layoutIdsByTag.put("layout/block_dialog_bottom_sheet_0", LayoutIds.blockDialogBottomSheet);
      layoutIdsByTag.put("layout/dm_dialog_more_actions_bottom_sheet_0", LayoutIds.dmDialogMoreActionsBottomSheet);
      layoutIdsByTag.put("layout/dm_dialog_report_bottom_sheet_0", LayoutIds.dmDialogReportBottomSheet);
      layoutIdsByTag.put("layout/dm_dialog_user_report_success_0", LayoutIds.dmDialogUserReportSuccess);
      layoutIdsByTag.put("layout/dm_item_report_option_0", LayoutIds.dmItemReportOption);
      layoutIdsByTag.put("layout/dm_report_reason_bottom_sheet_0", LayoutIds.dmReportReasonBottomSheet);
      layoutIdsByTag.put("layout/dm_user_list_fragment_0", LayoutIds.dmUserListFragment);
      layoutIdsByTag.put("layout/fragment_declined_requests_0", LayoutIds.fragmentDeclinedRequests);
      layoutIdsByTag.put("layout/fragment_dm_flow_entry_0", LayoutIds.fragmentDmFlowEntry);
      layoutIdsByTag.put("layout/fragment_recent_conversation_list_0", LayoutIds.fragmentRecentConversationList);
      layoutIdsByTag.put("layout/fragment_user_chat_history_0", LayoutIds.fragmentUserChatHistory);
      layoutIdsByTag.put("layout/item_declined_request_0", LayoutIds.itemDeclinedRequest);
      layoutIdsByTag.put("layout/item_dm_user_0", LayoutIds.itemDmUser);
      layoutIdsByTag.put("layout/item_empty_0", LayoutIds.itemEmpty);
      layoutIdsByTag.put("layout/item_received_message_0", LayoutIds.itemReceivedMessage);
      layoutIdsByTag.put("layout/item_received_reply_message_0", LayoutIds.itemReceivedReplyMessage);
      layoutIdsByTag.put("layout/item_recent_conversation_layout_0", LayoutIds.itemRecentConversationLayout);
      layoutIdsByTag.put("layout/item_sent_message_0", LayoutIds.itemSentMessage);
      layoutIdsByTag.put("layout/item_sent_reply_message_0", LayoutIds.itemSentReplyMessage);
      layoutIdsByTag.put("layout/layout_delete_dialog_fragment_0", LayoutIds.layoutDeleteDialogFragment);
      layoutIdsByTag.put("layout/layout_info_message_0", LayoutIds.layoutInfoMessage);
      layoutIdsByTag.put("layout/layout_no_data_0", LayoutIds.layoutNoData);
      layoutIdsByTag.put("layout/layout_snackbar_dm_0", LayoutIds.layoutSnackbarDm);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Variable names are kept in the app mapper's table, which the merged mapper asks first.
    return null;
  }
}
