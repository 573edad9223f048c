/*
 * Lists a "None" entry followed by one entry per built-in filter, each with a thumbnail decoded
 * from the app's assets. Position 0 means no filter, and position n maps to mFilters[n - 1].
 * Tapping an icon records its name (null for None) in mSelectedFilter and reports it to the
 * listener if one is set. getSelectedFilter returns the most recent choice.
 */
package com.taldazo.jyg.livestreaming.ui.adapter.video;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.app.MyApplication;
import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

import java.io.IOException;
import java.io.InputStream;

public class FilterListAdapter extends RecyclerView.Adapter<FilterListAdapter.FilterItemViewHolder> {

    private PLBuiltinFilter[] mFilters;
    /**
     * Null until a filter is tapped, and null again after None is chosen.
     */
    private String mSelectedFilter;
    private FilterAdapterListener filterAdapterListener;

    /**
     * Receives null when the None entry is tapped.
     */
    public interface FilterAdapterListener{
        void onItemClick(String name);
    }

    public FilterListAdapter(PLBuiltinFilter[] filters) {
        this.mFilters = filters;
    }

    public void setFilterAdapterListener(FilterAdapterListener filterAdapterListener) {
        this.filterAdapterListener = filterAdapterListener;
    }

    public String getSelectedFilter(){
        return mSelectedFilter;
    }

    @NonNull
    @Override
    public FilterItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_item,parent,false);
        FilterItemViewHolder filterItemViewHolder = new FilterItemViewHolder(v);
        return filterItemViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterItemViewHolder holder, int position) {
        // An IOException while opening an asset is caught and printed. The row then keeps the name
        // already set, but this bind gives it no new icon or click listener.
        try {
            // the first item clears the filter
            if(position == 0){
                holder.mName.setText("None");
                Bitmap bitmap;
                // try-with-resources closes the asset stream once decoding finishes, even if
                // decoding throws.
                try (InputStream in = MyApplication.getApplication().getAssets().open("filters/none.png")) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                holder.mIcon.setImageBitmap(bitmap);
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectedFilter = null;
                        if (filterAdapterListener != null) {
                            filterAdapterListener.onItemClick(null);
                        }
                    }
                });

            }else {
                // Shifts by one to skip the None row; for example, position 3 shows mFilters[2].
                final PLBuiltinFilter filter = mFilters[position - 1];
                holder.mName.setText(filter.getName());

                Bitmap bitmap;
                try (InputStream in = MyApplication.getApplication().getAssets().open(filter.getAssetFilePath())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                holder.mIcon.setImageBitmap(bitmap);
                holder.mIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectedFilter = filter.getName();
                        if (filterAdapterListener != null) {
                            filterAdapterListener.onItemClick(mSelectedFilter);
                        }
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for None. A null filter array gives an empty list, with no None entry
        // either.
        return mFilters != null ? mFilters.length + 1 : 0;
    }

    class FilterItemViewHolder extends RecyclerView.ViewHolder{
        public ImageView mIcon;
        public TextView mName;

        public FilterItemViewHolder(@NonNull View itemView) {
            super(itemView);
            mIcon = (ImageView) itemView.findViewById(R.id.icon);
            mName = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
