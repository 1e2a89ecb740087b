/*
 * Shows one string per row on top of BaseRecyclerAdapter. onCreate inflates a row and wraps it in
 * LayerHolder. onBind writes the row's string into that holder's text view. setMaxLayer builds the
 * labels from a count, and setListData takes them as given; both pass the list to addListData.
 */
package com.lordavio.switzerland.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.jalnolio.library_common.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LayerAdapter extends BaseRecyclerAdapter<String> {
    private LayoutInflater mInflater;
    private Context mContext;

    public LayerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * With maxLayer 3 this adds "Layer 1", "Layer 2" and "Layer 3"; zero or a negative count adds
     * an empty list.
     */
    public void setMaxLayer(int maxLayer) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= maxLayer; i++) {
            list.add("Layer " + i);
        }
        addListData(list);
    }

    public void setListData(List<String> mList) {
        addListData(mList);
    }


    class LayerHolder extends Holder {

        TextView tvLayer;

        public LayerHolder(View itemView) {
            super(itemView);
            tvLayer = itemView.findViewById(R.id.item_layer);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.layout_item_layer, parent, false);
        return new LayerHolder(convertView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String data) {
        // Holders of any other type are left unchanged.
        if (holder instanceof LayerHolder) {
            ((LayerHolder) holder).tvLayer.setText(data);
        }
    }
}
