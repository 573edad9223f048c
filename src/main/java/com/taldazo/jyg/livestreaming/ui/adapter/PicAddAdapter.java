/*
 * A generic RecyclerView adapter for a picture picker. It keeps its own copy of the items and,
 * while below maxCount, adds one extra trailing "add" cell. Subclasses fill real item rows through
 * convert. Clicks on the add cell, or on a null item, go to AddClickListener, and other clicks go
 * to ItemClickListener. The addItem methods trim the held items to respect maxCount and remove the
 * add cell once the limit is reached. MyHolder caches views found by id.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class PicAddAdapter<T> extends RecyclerView.Adapter<PicAddAdapter.MyHolder> {
    private Context mContext;
    private int layoutResId;
    private List<T> list;
    private ItemClickListener itemClickListener;
    private AddClickListener addClickListener;
    private LongItemClickListener longItemClickListener;
    private int maxCount;//最大图片数量
    private int extraCount;//额外的按钮 （不算child）

    public PicAddAdapter(Context mContext, int layoutResId, List<T> list) {
        this(mContext, layoutResId, list, 0);
    }

    public PicAddAdapter(Context mContext, int layoutResId, List<T> list, int maxCount) {
        this.mContext = mContext;
        this.layoutResId = layoutResId;
        // Copies the given items, so later changes to the caller's list do not reach the adapter.
        // getData hands out this internal list.
        this.list = new ArrayList<>();
        this.list.addAll(list);
        this.maxCount = maxCount;
        // With maxCount 0, which the constructors without a maxCount pass, size >= 0 holds and no
        // add cell is shown. With maxCount 9 and no items, extraCount is 1 and the item count is
        // 1.
        extraCount = list.size() >= maxCount ? 0 : 1;
    }

    public PicAddAdapter(Context mContext, int layoutResId) {
        this(mContext, layoutResId, new ArrayList<T>());
    }

    public PicAddAdapter(Context mContext, int layoutResId, int maxCount) {
        this(mContext, layoutResId, new ArrayList<T>(), maxCount);
    }

    public void setNewDate(List<T> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Joins only String entries with commas and strips the trailing comma. For example "a.jpg", a
     * non-String item and "b.jpg" give "a.jpg,b.jpg". With no String entries the result is "".
     */
    public String getImgs() {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof String) {
                stringBuilder.append(list.get(i)).append(",");
            }
        }
        if (stringBuilder.length() > 0)
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        return stringBuilder.toString();

    }

    /**
     * When full, the new item replaces the last one: with maxCount 3, [a,b,c] plus d gives
     * [a,b,d]. The isEmpty check keeps maxCount 0 with an empty list from calling remove(-1).
     */
    public void addItem(T item) {
        if (list.size() == maxCount && !list.isEmpty())
            list.remove(list.size() - 1);

        list.add(item);
        if (list.size() == maxCount)
            extraCount = 0;

        notifyDataSetChanged();
    }

    /**
     * Makes room by removing the oldest items from the front. Example: maxCount 9 with 7 held plus
     * 4 new gives downCount 2, leaving 9 items and no add cell. The removal is capped at the
     * current size, so an incoming list larger than maxCount is kept whole.
     */
    public void addItem(List<T> list) {
        int downCount = this.list.size() + list.size() - maxCount;
        if (downCount > 0) {
            if (downCount > this.list.size()) downCount = this.list.size();
            for (int i = 0; i < downCount; i++)
                this.list.remove(0);
        }
        this.list.addAll(list);
        if (this.list.size() == maxCount)
            extraCount = 0;

        notifyDataSetChanged();
    }

    public List<T> getData(){
        return list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setAddClickListener(AddClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setLongItemClickListener(LongItemClickListener longItemClickListener) {
        this.longItemClickListener = longItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Real items plus the optional trailing add cell.
        return list.size()+extraCount;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Positions past the items belong to the add cell, which gets no convert call and keeps
        // the layout's own look.
        if (list.size()>position)
        convert(holder,position,getItemCount(),list.get(position));

        // The position is captured at bind time; notifyDataSetChanged in the mutators rebinds rows
        // so it stays current.
        holder.itemView.setOnClickListener(v -> {
            if (list.size()<=position||list.get(position)==null){
                if (addClickListener!=null)
                    addClickListener.onAddClick(v);
                return;
            }
            if (itemClickListener!=null)
                itemClickListener.onItemClick(this,v,position);
        });

        // Returns the listener's result so it decides whether the long click is consumed; without
        // a listener the event is not consumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (longItemClickListener!=null)
                return longItemClickListener.onLongItemClick(this,v,position);
            return false;
        });
    }

    /**
     * count is getItemCount, so it includes the add cell when one is shown.
     */
    public abstract void convert(MyHolder holder, int position,int count, T t);


    public interface ItemClickListener {
        void onItemClick(PicAddAdapter adapter, View v, int pos);

    }

    public interface LongItemClickListener {
        boolean onLongItemClick(PicAddAdapter adapter, View v, int pos);

    }

    public interface AddClickListener {
        void onAddClick(View v);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view as ViewHolder.itemView.
         */
        public final View itemView;
        private final SparseArray<View> views;

        public MyHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.views = new SparseArray<>();
        }

        public MyHolder setText(int viewId, CharSequence value) {
            TextView view = (TextView) getView(viewId);
            view.setText(value);
            return this;
        }

        public MyHolder setText(int viewId, int strId) {
            TextView view = (TextView) getView(viewId);
            view.setText(strId);
            return this;
        }

        /**
         * The first lookup of an id runs findViewById and caches the result. A view not found
         * caches null and is searched again on the next call. The cast is unchecked, so a wrong
         * target type throws ClassCastException at the caller.
         */
        public <V extends View> V getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.append(viewId, view);
            }
            return (V) view;
        }
    }


}
