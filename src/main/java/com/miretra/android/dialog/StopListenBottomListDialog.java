/*
 * Offers an unlisten action and a cancel action in a bottom sheet. Its three inputs are read
 * lazily from the arguments on first use, and each throws "argument is required" when absent: a
 * SaveRelationShipRequest stored as JSON, a user id and an event tag. initUI, run from
 * onActivityCreated, sends clicks on both rows to onClick. There, unlisten posts a Pair of request
 * and user id on the EventBus with event code 294 and the stored tag and then dismisses, while
 * cancel only dismisses.
 */
package com.miretra.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.appdata.dto.request.SaveRelationShipRequest;

import java.util.HashMap;

import app.dispatch.EventBus;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StopListenBottomListDialog extends BottomSheetDialogFragment implements View.OnClickListener {

  /**
   * Parses the JSON string with Gson on first access, with the TypeToken supplying the target
   * type. A missing string and a null parse result both raise the same RuntimeException.
   */
  private final Lazy request$delegate = kotlin.LazyKt.lazy(new Function0() {
    public final SaveRelationShipRequest invoke() {
      Bundle arguments = StopListenBottomListDialog.this.getArguments();
      String json;
      if (arguments != null) {
        json = arguments.getString("arg_relationship_request");
      } else {
        json = null;
      }

      SaveRelationShipRequest request;
      if (json != null) {
        request = (SaveRelationShipRequest) (new Gson()).fromJson(json, (new TypeToken<SaveRelationShipRequest>() {
        }).getType());
      } else {
        request = null;
      }

      if (request != null) {
        return request;
      } else {
        throw new RuntimeException("argument is required");
      }
    }
  });
  /**
   * Evaluated once, on first access, then cached by the Lazy.
   */
  private final Lazy eventTag$delegate = kotlin.LazyKt.lazy(new Function0() {
    public final String invoke() {
      Bundle arguments = StopListenBottomListDialog.this.getArguments();
      if (arguments != null) {
        String eventTag = arguments.getString("arg_event_tag");
        if (eventTag != null) {
          return eventTag;
        }
      }

      throw new RuntimeException("argument is required");
    }
  });
  private final Lazy userId$delegate = kotlin.LazyKt.lazy(new Function0() {
    public final String invoke() {
      Bundle arguments = StopListenBottomListDialog.this.getArguments();
      if (arguments != null) {
        String userId = arguments.getString("arg_user_id");
        if (userId != null) {
          return userId;
        }
      }

      throw new RuntimeException("argument is required");
    }
  });

  /**
   * The same ids are matched in onClick; both rows are LinearLayouts.
   */
  private final void initUI() {
    ((LinearLayout) this._$_findCachedViewById(ViewIds.tv_unlisten)).setOnClickListener(this);
    ((LinearLayout) this._$_findCachedViewById(ViewIds.tv_cancel)).setOnClickListener(this);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    this.initUI();
  }

  @Override
  public void onClick(View v) {
    // A boxed id lets a null view give a null id, which matches neither branch.
    Integer id;
    if (v != null) {
      id = v.getId();
    } else {
      id = null;
    }

    if (id != null && id == R.id.tv_unlisten) {
      // The three lazy getters are first evaluated here, so a missing argument throws on the
      // unlisten tap, before anything is posted or the sheet is dismissed.
      EventBus.INSTANCE.postTagged(294, new Pair<>(this.getRequest(), this.getUserId()), this.getEventTag());
      dismiss();
    } else {
      if (id != null) {
        int clickedId = id.intValue();
        int cancelId = R.id.tv_cancel;
        if (clickedId == cancelId) {
          dismiss();
        }
      }
    }

  }

  @Override
  public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Plain inflation without data binding; the views are reached through the view cache.
    View view = inflater.inflate(R.layout.unlisten_bottom_list_dialog, container, false);
    Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…t_dialog,container,false)");
    return view;
  }

  private final SaveRelationShipRequest getRequest() {
    return (SaveRelationShipRequest) this.request$delegate.getValue();
  }

  private final String getUserId() {
    return (String) this.userId$delegate.getValue();
  }

  private final String getEventTag() {
    return (String) this.eventTag$delegate.getValue();
  }

  private HashMap viewCache;

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }

  }

  /**
   * Returns the cached view or finds and caches it. It returns null before the view exists, and a
   * failed find stores null, which is retried on the next call.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Clearing the cache keeps a recreated view from receiving stale references.
    super.onDestroyView();
    this._$_clearFindViewByIdCache();
  }
}
