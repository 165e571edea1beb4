package com.miretra.android.view.widgets.fillPath;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miretra.android.R;
import com.miretra.android.ViewIds;
import com.miretra.android.appdata.dto.response.RelationShipModel;
import com.miretra.android.databinding.FriendListBottomSheetBinding;
import com.miretra.android.ui.friends.adapter.MyFriendListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import k.j_2;
import k.m_2;

/**
 * Bottom sheet that lists the user's relationships.
 */
public final class FriendListBottemSheetFragment extends BottomSheetDialogFragment implements n.a.c.c {

	private FriendListBottomSheetViewModel viewModel;

	private FriendListBottomSheetBinding binding;

	// cache of views looked up by id, cleared when the view is destroyed
	private HashMap<Integer, View> viewCache;

	/**
	 * Random id created once per fragment instance and passed to every adapter built in updateUI.
	 */
	private String uuid = UUID.randomUUID().toString();

	/**
	 * Starts empty and is replaced wholesale on each list emission.
	 */
	private List<RelationShipModel.Result.Data> relationships = new ArrayList<>();

	public FriendListBottemSheetFragment() {
		super();
		j_2.a(m_2.NONE, new RepoLazy(this, null, null));
	}

	private final void addObservers() {
		// Observed with the fragment as lifecycle owner, so the observer lasts until the fragment
		// is destroyed, not just its view.
		addObserver(viewModel.getRelationshipList(), relationshipObserver);
	}

	public final <T> void addObserver(LiveData<T> liveData, Observer<T> observer) {
		// A null LiveData is ignored and no observer is attached.
		if (liveData != null) {
			liveData.observe(this, observer);
		}
	}

	@Override
	public n.a.c.a getKoin() {
		return n.a.c.c.a.a(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setStyle only takes effect before the dialog is created, so it belongs in onCreate.
		setStyle(STYLE_NORMAL, com.miretra.android.R.style.CommentBottomSheet);
		ViewModel model = ViewModelProviders.of(this).get(FriendListBottomSheetViewModel.class);
		viewModel = (FriendListBottomSheetViewModel) model;
		addObservers();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToParent is false because the dialog attaches the returned root itself.
		ViewDataBinding inflated = DataBindingUtil.inflate(inflater, com.miretra.android.R.layout.friend_list_bottom_sheet, container, false);
		binding = (FriendListBottomSheetBinding) inflated;
		return binding.getRoot();
	}

	public final void updateUI() {
		// Requires a live view: the lookup returns null before onCreateView or after
		// onDestroyView.
		RecyclerView rv = (RecyclerView) _$_findCachedViewById(ViewIds.rv_relationship);
		rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		MyFriendListAdapter friendAdapter = new MyFriendListAdapter(uuid, null, false);
		friendAdapter.setData(relationships);
		friendAdapter.notifyDataSetChanged();
		rv.setAdapter(friendAdapter);
	}

	public void _$_clearFindViewByIdCache() {
		HashMap<Integer, View> cache = viewCache;
		if (cache != null) {
			cache.clear();
		}
	}

	/**
	 * Lazily fills the cache from the current view. A stored null reads as a miss, so ids not
	 * found are looked up again on each call.
	 */
	public View _$_findCachedViewById(int id) {
		if (viewCache == null) {
			viewCache = new HashMap<>();
		}
		View view = viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}
			view = root.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared after the view is destroyed so that a recreated view never gets views from the
		// old hierarchy.
		_$_clearFindViewByIdCache();
	}

	private final Observer<List<RelationShipModel.Result.Data>> relationshipObserver = new Observer<List<RelationShipModel.Result.Data>> () {
		public final void onChanged(List<RelationShipModel.Result.Data> it) {
			relationships = it;
			updateUI();
		}
	};
}
