/*
 * Provides a RecyclerView adapter base that holds a list and hands holder creation and binding to
 * subclasses. onCreateViewHolder forwards to onViewHolderCreated, and onBindViewHolder casts the
 * holder before calling onBindDataWithPosition. setData only swaps the reference and does not
 * notify the view.
 */
package com.miretra.android.lwcommonui;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter implements AdapterContract {

    /**
     * Disposed when the adapter leaves a RecyclerView; a disposed CompositeDisposable disposes
     * anything added to it afterwards right away.
     */
    protected @NonNull CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        compositeDisposable.dispose();
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private void onChanged(List<T> data) {
        notifyDataSetChanged();
    }

    private List<T> data;

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound before setData.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        // Every holder from onViewHolderCreated must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        onBindDataWithPosition((BaseViewHolder<T>) viewHolder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return onViewHolderCreated(viewGroup, viewType);
    }

    public abstract RecyclerView.ViewHolder onViewHolderCreated(@NonNull ViewGroup viewGroup, int viewType);

    public abstract void onBindDataWithPosition(BaseViewHolder<T> holder, int position);

    public void setData(List<T> data) {
        this.data = data;
    }

}
