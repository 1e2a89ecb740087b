/*
 * Base adapter that keeps all row items in one list, which getItemCount and binding read by
 * position and addListData appends to before redrawing everything. Subclasses supply onCreate and
 * onBind. Each bind also sets the row's click listener, which passes the current adapter position
 * and the bound item to the listener, if one is set.
 */
package com.jalnolio.library_common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: subclasses create and bind the rows, a click on a row
 * reaches the OnItemClickListener with its position and item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getDataList returns this list as it is, so edits made through it change the rows without any
     * notify call.
     */
    private final List<T> mDataList = new ArrayList<>();
    // raw, so that a listener typed for any item type can be set (callers use Any and Any?)
    private OnItemClickListener mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T data);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder holder, int realPosition, T data);

    /** Appends the items to the list. */
    public void addListData(List<T> data) {
        // A null list throws here, from addAll; an empty one still triggers the full redraw.
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreate(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final T data = mDataList.get(position);
        onBind(holder, position, data);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at click time, while the item is the one captured when the
                // row was bound.
                mListener.onItemClick(holder.getAdapterPosition(), data);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
