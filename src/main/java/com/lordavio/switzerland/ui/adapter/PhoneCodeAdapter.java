/*
 * Lists phone country codes and gives lookups for a letter index. setListViewData empties the base
 * adapter's list and adds new entries. onBind splits each entry on '+' into a name, a code shown
 * with a leading '+', and an optional title. getSectionForPosition and getPositionForSection link
 * list positions to first letters.
 */
package com.lordavio.switzerland.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordavio.switzerland.R;
import com.jalnolio.library_common.adapter.BaseRecyclerAdapter;

import java.util.List;
import java.util.StringTokenizer;

public class PhoneCodeAdapter extends BaseRecyclerAdapter<String> {
    private LayoutInflater mInflater;
    private Context mContext;

    public PhoneCodeAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setListViewData(List<String> mList) {
        // Clearing first leaves only mList's entries, whatever addListData does with existing
        // ones.
        getDataList().clear();
        addListData(mList);
    }

    class CodeHolder extends Holder {

        TextView tvName;
        TextView tvNum;
        TextView tvTitle;

        public CodeHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View convertView = mInflater.inflate(R.layout.layout_item_code, parent, false);
        return new CodeHolder(convertView);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int RealPosition, String data) {
        if (holder instanceof CodeHolder) {
            // entry format: name+code[+title]
            StringTokenizer st = new StringTokenizer(data, "+");
            // An entry needs at least two non-empty parts, or nextToken throws
            // NoSuchElementException; empty parts are skipped, so "Aa++34" gives name Aa and code
            // 34.
            String name = st.nextToken();
            String code = st.nextToken();
            // With no title part the title view is hidden.
            if (st.countTokens() > 0) {
                String title_str = st.nextToken();
                // "-" counts as no title: "Aa+34+B" shows Aa, +34 and title B, while "Aa+34+-"
                // hides the title.
                if (!TextUtils.isEmpty(title_str) && !title_str.equals("-")) {
                    ((CodeHolder) holder).tvTitle.setVisibility(View.VISIBLE);
                    ((CodeHolder) holder).tvTitle.setText(title_str);
                } else {
                    ((CodeHolder) holder).tvTitle.setVisibility(View.GONE);
                }
            } else {
                ((CodeHolder) holder).tvTitle.setVisibility(View.GONE);
            }
            ((CodeHolder) holder).tvName.setText(name);
            ((CodeHolder) holder).tvNum.setText("+" + code);
        }
    }

    /**
     * 字母索引功能使用的方法
     */
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return getDataList().get(position);
    }

    /**
     * 字母索引功能使用的方法
     */
    public int getSectionForPosition(int position) {
        // Returns the first character's code unchanged, without upper-casing, so an entry starting
        // "C" gives 67.
        return getDataList().get(position).charAt(0);
    }

    /**
     * 字母索引功能使用的方法
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getDataList().size(); i++) {
            // Compares the upper-cased first character, so section 67 finds the first entry
            // starting with "C" or "c"; if nothing matches, the result is -1.
            if (getDataList().get(i).toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

}
