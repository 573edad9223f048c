/*
 * Backs a RecyclerView of password cells that hold one character each, and highlights the slot
 * where the next character goes. setNewData rebuilds the slots from the typed text, setData
 * changes one slot, and resetData blanks them all. Each of these notifies the RecyclerView, so
 * onBindViewHolder redraws the text and background.
 */
package com.taldazo.jyg.livestreaming.widget.password;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.R;

import java.util.List;

public class PwdAdapter extends RecyclerView.Adapter<PwdAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Index of the slot drawn with the stroke background; it starts at 0.
     */
    private int sPosition;

    public PwdAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Needs the list to already hold at least six entries, since set fails on a missing index.
     */
    void resetData() {
        for (int i = 0; i < 6; i++) {
            list.set(i, "");
        }
        sPosition = 0;
        this.notifyDataSetChanged();
    }

    void setNewData(StringBuilder str) {
        // Example: "123" fills slots 1, 2, 3 and three blanks, with slot 3 highlighted. Text
        // longer than six keeps only the first six characters and highlights no slot.
        sPosition = str.length();
        list.clear();
        for (int i = 0; i < 6; i++) {
            list.add(i < str.length() ? String.valueOf(str.charAt(i)) : "");
        }
        this.notifyDataSetChanged();
    }

    /**
     * Changes one slot without moving the highlight.
     */
    void setData(int position, String toString) {
        list.set(position, toString);
        notifyItemChanged(position);
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public MyViewHolder(View view) {
            super(view);
            tvItem = view.findViewById(R.id.tvItem);
        }
    }

    @Override
    public PwdAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pwdview, parent, false);
        return new PwdAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PwdAdapter.MyViewHolder holder, int position) {
        holder.tvItem.setText(String.valueOf(position));
        // TextUtils.isEmpty treats null and "" alike, so both show a blank cell.
        if (TextUtils.isEmpty(list.get(position))) {
            holder.tvItem.setText("");
        } else {
            holder.tvItem.setText(String.valueOf(list.get(position)));
        }
        if (sPosition == position) {
            holder.tvItem.setBackgroundResource(R.drawable.stroke_solid_pwd);
        } else {
            holder.tvItem.setBackgroundResource(R.drawable.solid_pwd);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
