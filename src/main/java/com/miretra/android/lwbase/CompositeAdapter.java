/*
 * Presents an ordered list of child BaseListAdapters to RecyclerView as one adapter, with global
 * row positions formed by laying the child row counts end to end. getItemAt turns a global
 * position into a child and a local position, and the view type, bind and count methods all go
 * through it. getItemViewType records which child produced each view type, and onCreateViewHolder
 * looks that child up, so a type must be reported before a holder of it is created. Binding the
 * last row schedules a delayed end-of-list check that may call the listener. Several mutators
 * change only the child list, leaving RecyclerView notification to the caller.
 */
package com.miretra.android.lwbase;

import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.club.ui.WelcomeCoachMarkAdapter;
import app.adapters.BlankFutureDayItem;
import app.adapters.BlankGeneralItem;
import app.adapters.FilledJournalRow;
import app.adapters.PartialJournalRow;
import app.adapters.GenericRowAdapter;
import app.dispatch.DebugLog;
import app.explore.ExploreListRow;
import app.feed.SideAwareFeedItem;
import app.profile.items.DorbeDorAdapter;

import com.miretra.android.appdata.dto.response.daily.FilledContentModel;
import com.miretra.android.appdata.dto.response.group.feedModel.ComplimentGroupFeedModel;
import com.miretra.android.appdata.dto.response.group.feedModel.QuestionGroupFeedModel;
import com.miretra.android.lwcommonui.AdapterContract;
import com.miretra.android.lwcommonui.BaseListAdapter;
import com.miretra.android.lwcore.model.BlankGeneralModel;
import com.miretra.android.lwcore.model.TorvoTorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CompositeAdapter extends RecyclerView.Adapter implements AdapterContract {
   /**
    * Called from onEndReached; while null, scheduleEndCheck schedules nothing.
    */
   private OnEndReachedListener listener;
   /**
    * Child adapters in display order. getItemCount and getItemAt skip null entries, but
    * lastPositionOfItem and removeItem call methods on every entry they visit, so those need
    * non-null entries.
    */
   private ArrayList<BaseListAdapter> items;
   /**
    * Filled only as a side effect of getItemViewType. Keys are the children's own view types, so
    * if two children report the same type the one asked last owns it.
    */
   private HashMap<Integer, BaseListAdapter> viewTypeToAdapter;

   // When the given position is the last one, checks again after a delay before notifying the listener.
   private void scheduleEndCheck(int position) {
      // Only the last global row qualifies; with children of 3 and 2 rows, only position 4
      // schedules a check. Each qualifying bind creates a new Handler on the calling thread's
      // Looper.
      if(this.listener != null && position == this.getItemCount() - 1) {
         (new Handler()).postDelayed(() -> CompositeAdapter.this.onEndReached(position), 3500L);
      }
   }

   private void onEndReached(int position) {
      // Checked again after the delay. It fires only if more than one child is still held and the
      // position is still the last row.
      if(this.items.size() > 1 && position == this.getItemCount() - 1) {
         this.listener.onReachedEnd();
      }
   }

   // Maps a global position to the child adapter holding it and the position inside that adapter.
   public CompositeAdapter.ItemPosition getItemAt(int position) {
      // Exclusive global end of the non-null children seen so far.
      int end = 0;
      for(BaseListAdapter item : this.items) {
         if(item != null) {
            end += item.getItemCount();
            if(position < end) {
               // Local position is the global position minus the child's start. With counts 3 and
               // 2 and position 4, end reaches 5 at the second child, giving 2 - (5 - 4) = 1.
               return this.new ItemPosition(item.getItemCount() - (end - position), item);
            }
         }
      }
      // Reached for positions at or past getItemCount(). getItemViewType and onBindViewHolder use
      // the result without a null check, so they rely on RecyclerView passing in-range positions.
      return null;
   }

   /**
    * Returns the first DorbeDorAdapter child with its index in the child list, not a row position,
    * or null if there is none.
    */
   public Pair<DorbeDorAdapter, Integer> findDorbeDorAdapter() {
      int index = -1;
      for(BaseListAdapter item : this.items) {
         ++index;
         if(item instanceof DorbeDorAdapter) {
            return new Pair<>((DorbeDorAdapter) item, index);
         }
      }
      return null;
   }

   /**
    * Index in the child list, not a global row position.
    */
   public int findFirstExploreRowIndex() {
      int index = 0;
      for(BaseListAdapter item : this.items) {
         if(item instanceof ExploreListRow) {
            return index;
         }
         ++index;
      }
      return -1;
   }

   /**
    * Searches from the end, so unlike findFirstExploreRowIndex it returns the last ExploreListRow
    * child together with its child index.
    */
   public Pair<ExploreListRow, Integer> getExplorePeopleViewHolder() {
      if(this.items.isEmpty()) {
         return null;
      }
      for(int index = this.items.size() - 1; index >= 0; --index) {
         BaseListAdapter item = this.items.get(index);
         if(item instanceof ExploreListRow) {
            return new Pair<>((ExploreListRow) item, index);
         }
      }
      return null;
   }

   /**
    * Child index of the first PartialJournalRow, or -1.
    */
   public int findPartialJournalRowIndex() {
      int index = -1;
      for(BaseListAdapter item : this.items) {
         ++index;
         if(item instanceof PartialJournalRow) {
            return index;
         }
      }
      return -1;
   }

   /**
    * Looks only at SideAwareFeedItem children, comparing ids exactly for four content model types;
    * content of any other type never matches.
    */
   public SideAwareFeedItem findFeedItemById(String id) {
      int index = 0;
      // Any exception, such as a null stored id, is logged and ends the search with null, even if
      // a later child would have matched.
      try {
         for(; index < this.items.size(); ++index) {
            if(this.items.get(index) instanceof SideAwareFeedItem) {
               SideAwareFeedItem feedItem = (SideAwareFeedItem) this.items.get(index);
               if(feedItem.getContentData() instanceof FilledContentModel) {
                  if(((FilledContentModel) feedItem.getContentData()).getId().equals(id)) {
                     return feedItem;
                  }
               } else if(feedItem.getContentData() instanceof TorvoTorModel) {
                  if(((TorvoTorModel) feedItem.getContentData()).getId().equals(id)) {
                     return feedItem;
                  }
               } else if(feedItem.getContentData() instanceof ComplimentGroupFeedModel) {
                  if(((ComplimentGroupFeedModel) feedItem.getContentData()).getId().equals(id)) {
                     return feedItem;
                  }
               } else if(feedItem.getContentData() instanceof QuestionGroupFeedModel
                     && ((QuestionGroupFeedModel) feedItem.getContentData()).getId().equals(id)) {
                  return feedItem;
               }
            }
         }
      } catch (Exception e) {
         Log.e(this.getClass().getSimpleName(), e.getLocalizedMessage());
      }
      return null;
   }

   /**
    * Needs a non-null item. If item is absent the loop runs to the end and returns items.size() -
    * 1, and with no children it returns 0; indexOfItemIfPresent returns -1 for absence instead.
    */
   public int indexOfItem(BaseListAdapter item) {
      int fallback = 0;
      int count = 0;
      for(BaseListAdapter current : this.items) {
         ++count;
         if(item.equals(current)) {
            break;
         }
      }
      return count > 0 ? count - 1 : fallback;
   }

   /**
    * Sums child row counts up to and including item, giving its last global row. With counts 3, 2
    * and 4 and item second, total is 5 and the result 4. An absent item yields getItemCount() - 1,
    * and a zero total yields 0.
    */
   public int lastPositionOfItem(BaseListAdapter item) {
      int fallback = 0;
      int total = 0;
      for(BaseListAdapter current : this.items) {
         total += current.getItemCount();
         if(item.equals(current)) {
            break;
         }
      }
      return total > 0 ? total - 1 : fallback;
   }

   /**
    * Child index of the first child equal to item, or -1 when none is.
    */
   public int indexOfItemIfPresent(BaseListAdapter item) {
      boolean found = false;
      int count = 0;
      for(BaseListAdapter current : this.items) {
         ++count;
         if(item.equals(current)) {
            found = true;
            break;
         }
      }
      return found ? count - 1 : -1;
   }

   /**
    * Returns a child index, not a row position, or -1.
    */
   public int findPositionById(String id) {
      int index = 0;
      try {
         for(; index < this.items.size(); ++index) {
            BaseListAdapter item = this.items.get(index);
            if(item instanceof FilledJournalRow) {
               FilledContentModel<BlankGeneralModel> contentData = ((FilledJournalRow) item).getContentData();
               // The suffix test also matches when the stored id only ends with id; a stored
               // "ab12" matches "12".
               if(contentData.getId().equals(id) || contentData.getId().endsWith(id)) {
                  return index;
               }
            } else if(item instanceof SparkSharingItem) {
               // Content is cast to TorvoTorModel; a different content type throws and is handled
               // by the catch below.
               if(((TorvoTorModel) ((SparkSharingItem) item).getContentData()).getId().equals(id)) {
                  return index;
               }
            } else if((item instanceof BlankGeneralItem || item instanceof BlankFutureDayItem)
                  && ((BlankGeneralItem) item).getContentData().getTemplate().getId().equals(id)) {
               return index;
            }
         }
      } catch (Exception e) {
         // Any exception is logged and the search returns -1 without trying later children.
         DebugLog.INSTANCE.logException(e);
      }
      return -1;
   }

   /**
    * Only FilledJournalRow children count; those with null content are skipped, and ids compare
    * ignoring case, unlike findPositionById.
    */
   public int findIndexByContentId(String contentId) {
      int index = -1;
      for(BaseListAdapter item : this.items) {
         ++index;
         if(!(item instanceof FilledJournalRow)) {
            continue;
         }
         FilledJournalRow row = (FilledJournalRow) item;
         if(row.getContentData() != null && row.getContentData().getId().equalsIgnoreCase(contentId)) {
            return index;
         }
      }
      return -1;
   }

   /**
    * Removes by child index with no RecyclerView notification; an out-of-range index is ignored
    * through the empty catch.
    */
   public void removeAt(int index) {
      try {
         if(this.items.size() > 0) {
            this.items.remove(index);
         }
      } catch (Exception e) {
      }
   }

   /**
    * Unlike clearItems, also empties the view type map and sends no notification.
    */
   public void clearAll() {
      this.items.clear();
      this.viewTypeToAdapter.clear();
   }

   /**
    * Acts only when the first child is a GenericRowAdapter. notifyItemRemoved(0) reports a single
    * row, which matches the change only when that child had one row.
    */
   public void removeLeadingPlaceholder() {
      if(this.items.size() > 0 && this.items.get(0) instanceof GenericRowAdapter) {
         this.items.remove(0);
         this.notifyItemRemoved(0);
      }
   }

   /**
    * Same as removeLeadingPlaceholder for a WelcomeCoachMarkAdapter, returning whether one was
    * removed.
    */
   public boolean removeLeadingFooter() {
      if(this.items.size() > 0 && this.items.get(0) instanceof WelcomeCoachMarkAdapter) {
         this.items.remove(0);
         this.notifyItemRemoved(0);
         return true;
      }
      return false;
   }

   /**
    * Swaps the child at index in place without notifying. On an empty list it does nothing, and an
    * out-of-range index makes ArrayList throw.
    */
   public void replaceAt(int index, BaseListAdapter item) {
      if(this.items.size() > 0) {
         this.items.remove(index);
         this.items.add(index, item);
      }
   }

   @Override
   public int getItemCount() {
      // Recomputed on each call, so every lookup built on it costs time proportional to the number
      // of children.
      int count = 0;
      for(BaseListAdapter item : this.items) {
         if(item != null) {
            count += item.getItemCount();
         }
      }
      return count;
   }

   @Override
   public int getItemViewType(int position) {
      CompositeAdapter.ItemPosition itemPosition = this.getItemAt(position);
      BaseListAdapter adapter = itemPosition.item;
      int itemViewType = adapter.getItemViewType(itemPosition.localPosition);
      // Records this child as the creator for the type. RecyclerView asks for a position's type
      // before creating its holder, which is what onCreateViewHolder relies on.
      this.viewTypeToAdapter.put(itemViewType, adapter);
      return itemViewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      CompositeAdapter.ItemPosition itemPosition = this.getItemAt(position);
      int localPosition = itemPosition.localPosition;
      itemPosition.item.onBindViewHolder(holder, localPosition);
      // Every bind of the last row schedules its own check, so rebinding that row several times
      // can call the listener several times.
      this.scheduleEndCheck(position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType must have been recorded by getItemViewType since the map was last cleared by
      // clearAll or removeItem; otherwise get returns null.
      return this.viewTypeToAdapter.get(viewType).onCreateViewHolder(parent, viewType);
   }

   /**
    * On an empty list the index is ignored and the child goes to 0; otherwise ArrayList.add
    * accepts 0 through size. No notification is sent.
    */
   public void insertAt(int index, BaseListAdapter item) {
      if(this.items.size() > 0) {
         this.items.add(index, item);
      } else {
         this.items.add(0, item);
      }
   }

   /**
    * Keeps viewTypeToAdapter, unlike clearAll, and redraws the whole list.
    */
   public void clearItems() {
      this.items.clear();
      this.notifyDataSetChanged();
   }

   public void removeItem(BaseListAdapter item) {
      Iterator<BaseListAdapter> iterator = this.items.iterator();
      while(iterator.hasNext()) {
         BaseListAdapter current = iterator.next();
         if(current.equals(item)) {
            iterator.remove();
            // Cleared so no view type keeps routing holder creation to the removed child;
            // getItemViewType refills the map during the redraw.
            this.viewTypeToAdapter.clear();
            this.notifyDataSetChanged();
            break;
         }
         current.getItemCount();
      }
   }

   public int getItemsSize() {
      return this.items.size();
   }

   /**
    * Returns the field itself, so changes made through it also skip notification.
    */
   public List<BaseListAdapter> getItems() {
      return this.items;
   }

   /**
    * Removes the first equal child, keeps the view type map and sends no notification.
    */
   public void removeItemSilently(BaseListAdapter item) {
      this.items.remove(item);
   }

   public void setListener(CompositeAdapter.OnEndReachedListener listener) {
      this.listener = listener;
   }

   @Override
   public long getItemId(int position) {
      // Defers to RecyclerView.Adapter, which returns NO_ID unless stable ids are in use.
      return super.getItemId(position);
   }

   /**
    * Appends without notifying; the caller must notify RecyclerView.
    */
   public void addItem(BaseListAdapter item) {
      this.items.add(item);
   }

   // Shows a child again: it is added back at the end if it was taken out, and the list redraws.
   public void showItem(BaseListAdapter item) {
      if(!this.items.contains(item)) {
         this.items.add(item);
      }
      this.notifyDataSetChanged();
   }

   public void addItemToFront(BaseListAdapter item) {
      // Prepends without notifying, shifting every global row position by the child's count.
      this.items.add(0, item);
   }

   /**
    * Same result as items.get(index), but gives null instead of throwing for any out-of-range
    * index, including negatives.
    */
   public BaseListAdapter getItemByIndex(int index) {
      int current = -1;
      for(BaseListAdapter item : this.items) {
         if(index == ++current) {
            return item;
         }
      }
      return null;
   }

   /**
    * Starts with no children and no listener, so scheduleEndCheck does nothing until setListener
    * is called.
    */
   public CompositeAdapter() {
      this.items = new ArrayList<>();
      this.viewTypeToAdapter = new HashMap<>();
      this.items.clear();
   }

   /**
    * Result of getItemAt: a child adapter and the row index inside it. Being an inner class, each
    * instance keeps a reference to its CompositeAdapter.
    */
   public class ItemPosition {
      int localPosition;
      BaseListAdapter item;

      ItemPosition(int localPosition, BaseListAdapter item) {
         this.localPosition = localPosition;
         this.item = item;
      }
   }

   /**
    * Called on the Handler's thread after the delayed recheck in onEndReached passes.
    */
   public interface OnEndReachedListener {
      void onReachedEnd();
   }
}
