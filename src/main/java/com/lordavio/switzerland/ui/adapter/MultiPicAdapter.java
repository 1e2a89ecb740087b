/*
 * Shows picked images in a grid, followed by one add slot while fewer than maxImages are held.
 * mDataList holds the image sources, and reFreshListData replaces them and redraws every row. A
 * position below the list size binds an image whose delete button reports that position to the
 * PicClickCallback. The position after the last image binds the add icon, which reports
 * onAddClick.
 */
package com.lordavio.switzerland.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.lordavio.switzerland.ui.adapter.callback.PicClickCallback;
import com.jalnolio.library_common.binding.viewadapter.image.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MultiPicAdapter extends RecyclerView.Adapter<MultiPicAdapter.PicHolder> {
    private LayoutInflater mInflater;
    private Context mContext;
    private int maxImages = 3;
    private PicClickCallback callback = null;
    private ArrayList<String> mDataList = new ArrayList<>();
    private RequestOptions options = null;

    public MultiPicAdapter(Context context, int maxImages, PicClickCallback callback) {
        this.mContext = context;
        this.maxImages = maxImages;
        this.callback = callback;
        mInflater = LayoutInflater.from(context);

        // Corners are rounded with radius 5, and a failed load shows the add icon.
        options = RequestOptions
                .bitmapTransform(new GlideRoundTransform(mContext, 5)).error(com.lordavio.switzerland.R.mipmap.icon_img_add);
    }

    public ArrayList<String> getDataList() {
        return mDataList;
    }

    public void reFreshListData(List<String> mList) {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }
        // The same list object is refilled in place, so a reference from getDataList sees the new
        // contents; a null mList makes addAll throw.
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.layout_item_image, parent, false);
        return new PicHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PicHolder holder, int position) {
        // Holders are recycled, so each branch resets the visibility, the image and the click
        // listener.
        if (position < mDataList.size()) {

            Glide.with(mContext).asBitmap().dontAnimate().load(mDataList.get(position)).apply(options)
                    .into(holder.iv_select);
            holder.iv_delete.setVisibility(View.VISIBLE);

            // The captured position stays valid because every refresh rebinds all rows.
            holder.iv_delete.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onDeleteClick(position);
                }
            });

            // Replaces an add listener left on a recycled holder, so tapping an image does not
            // call onAddClick.
            holder.iv_select.setOnClickListener(v -> {
            });
        } else {
            holder.iv_delete.setVisibility(View.GONE);
            holder.iv_select.setImageResource(R.mipmap.icon_img_add);
            holder.iv_select.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onAddClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // one extra slot for the add button until the limit is reached
        int count = 1;
        // With maxImages 3: no images gives 1, two give 3, and three give 4, which exceeds 3 and
        // drops back to 3, removing the add slot.
        if (getDataList() != null && getDataList().size() != 0) {
            count = count + getDataList().size();
        }
        if (count > maxImages) {
            count = getDataList().size();
        }

        return count;
    }

    static class PicHolder extends RecyclerView.ViewHolder {

        ImageView iv_delete;

        ImageView iv_select;

        public PicHolder(View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_select = itemView.findViewById(R.id.iv_select);
        }

    }

}
