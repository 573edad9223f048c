/*
 * setVideoPath resets the state and starts a thread that reads the duration and takes one frame
 * per second. Each scaled frame is posted to the UI thread and appended to the list and adapter.
 * loadGeneration goes up on each call. Both the loop and every posted task compare it with the
 * number they captured, so a newer path stops the old thread after its current frame and drops its
 * pending results. scrollX sums the dx of every scroll and maps linearly to time over
 * contentWidth. User drags report time to the listener; scrollToTime scrolls by code and is
 * ignored during drags.
 */
package com.taldazo.jyg.livestreaming.widget.video.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldazo.jyg.livestreaming.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频帧条：每秒取一帧横向排列，中间竖线对准的位置即当前时间。
 * 用户拖动时回调对应时间，播放时由scrollToTime让帧条跟随进度。
 */
public class FrameListView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final FrameAdapter adapter = new FrameAdapter();
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * 50dp in pixels, used as cell width and as the width of each scaled frame.
     */
    private final int frameWidth;
    private long duration;//视频时长 ms
    /**
     * Reset to 0 by setVideoPath; relies on the list being at its start then.
     */
    private int scrollX;//已滚动的距离 px
    /**
     * Set from drag start until the list is idle, so it stays true through a fling that follows a
     * drag.
     */
    private boolean userScrolling;
    /**
     * volatile because the frame thread reads it in its loop condition while the UI thread
     * increments it.
     */
    private volatile int loadGeneration;//当前取帧任务的编号
    private OnVideoFrameScrollListener listener;

    public FrameListView(Context context) {
        this(context, null);
    }

    public FrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frameWidth = DensityUtil.dp2px(context, 50);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // Lets frames draw into the half-width side padding.
        recyclerView.setClipToPadding(false);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View line = new View(context);
        line.setBackgroundColor(Color.WHITE);
        // Added after the list, so the 2dp centre line is drawn on top of the frames.
        addView(line, new LayoutParams(DensityUtil.dp2px(context, 2), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // SETTLING leaves the flag unchanged, so fling movement after a drag is still
                // reported.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScrolling = true;
                else if (newState == RecyclerView.SCROLL_STATE_IDLE) userScrolling = false;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Scrolls made by scrollToTime also pass through here, keeping scrollX in step,
                // but they are not reported because userScrolling is false then.
                scrollX += dx;
                if (userScrolling && listener != null) listener.onVideoFrameScroll(timeAt(scrollX));
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 首尾留半屏空白，使第一帧和最后一帧都能对准中线
        recyclerView.setPadding(w / 2, 0, w / 2, 0);
    }

    /**
     * 读取时长并在后台按秒取帧
     */
    public void setVideoPath(String path) {
        frames.clear();
        scrollX = 0;
        duration = 0;
        // The adapter is told about the clear before new frames are inserted, so insert positions
        // start again from 0.
        adapter.notifyDataSetChanged();
        final int generation = ++loadGeneration;
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // A missing duration gives 0; the loop then never runs and duration stays 0, so
                // scrollToTime returns early and timeAt gives 0.
                long videoDuration = d == null ? 0 : Long.parseLong(d);
                post(() -> {
                    // Duration is set on the UI thread, and only if no newer path has been set
                    // meanwhile.
                    if (generation == loadGeneration) duration = videoDuration;
                });
                // t is in ms and getFrameAtTime takes microseconds, hence t * 1000. A 3500ms video
                // takes frames at 0, 1000, 2000 and 3000, which is four cells, matching
                // contentWidth's rounding up.
                for (long t = 0; t < videoDuration && generation == loadGeneration; t += 1000) {
                    // 取不到的帧留空位，保证第i格对应第i秒
                    Bitmap frame = retriever.getFrameAtTime(t * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    // Scales to frameWidth and keeps the aspect ratio; a 1920x1080 frame at width
                    // 150 gets height 150 * 1080 / 1920 = 84. Math.max avoids dividing by a zero
                    // width.
                    Bitmap scaled = frame == null ? null
                            : Bitmap.createScaledBitmap(frame, frameWidth, frameWidth * frame.getHeight() / Math.max(1, frame.getWidth()), true);
                    post(() -> {
                        if (generation != loadGeneration) return;
                        // Posts run in order on the main thread, so the cells stay in time order.
                        frames.add(scaled);
                        adapter.notifyItemInserted(frames.size() - 1);
                    });
                }
            } catch (Exception e) {
                // A failure ends loading, keeping the frames added so far; no callback reports it.
                e.printStackTrace();
            } finally {
                try {
                    // Release runs on every exit path, and its own exception is swallowed so the
                    // thread ends quietly.
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    public void setOnVideoFrameScrollListener(OnVideoFrameScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 滚动到time(ms)对应的位置；用户拖动时不跟随
     */
    public void scrollToTime(int time) {
        // Skipped while the finger or a fling moves the list, and before the duration is known.
        if (userScrolling || duration <= 0) return;
        // Example: duration 3500 gives contentWidth 4 * 150 = 600px, so time 1750 maps to 300px;
        // times past the end are clamped to duration.
        int target = (int) (Math.min(time, duration) * contentWidth() / duration);
        // scrollBy is relative, so only the difference from the tracked offset is applied; where
        // frames are not loaded yet, the list moves less and scrollX records only the real dx.
        if (target != scrollX) recyclerView.scrollBy(target - scrollX, 0);
    }

    private long contentWidth() {
        // Whole seconds rounded up, the same count of cells the loader creates.
        return (duration + 999) / 1000 * frameWidth;
    }

    private long timeAt(int x) {
        if (contentWidth() == 0) return 0;
        // Inverse of the mapping in scrollToTime, clamped to the range 0 to duration.
        return Math.max(0, Math.min(duration, x * duration / contentWidth()));
    }

    public interface OnVideoFrameScrollListener {
        void onVideoFrameScroll(long time);
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(frameWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            // Anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        /**
         * A null frame binds a null bitmap, leaving that cell empty.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageBitmap(frames.get(position));
        }

        @Override
        public int getItemCount() {
            return frames.size();
        }
    }
}
