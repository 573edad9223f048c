/*
 * Binds a list of feed items to rows that show either a still picture or a looping PLVideoView.
 * Playback follows the window: attaching a video row loads its path and starts it when both
 * isFragmentVisiable and the shared canPlay flag allow, and detaching pauses it and drops it from
 * the attached list. showViewHolder is the row that visibility changes act on.
 * setFragmentVisiable, onResume and onStop toggle that row, and onStop must run before onResume
 * because onResume restores the flag that onStop saved. Share, like and follow taps go to a
 * VideoAdapterListener, which must be set before any row is clicked.
 */
package com.taldazo.jyg.livestreaming.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.bean.DefaultVideoListBean;
import com.taldazo.jyg.livestreaming.utils.DateTimeUtil;
import com.taldazo.jyg.livestreaming.utils.glide.GlideUtils;
import com.taldazo.jyg.livestreaming.widget.zanview.DivergeView;
import com.taldazo.jyg.livestreaming.widget.zanview.Provider;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    /**
     * Backing data. The list-taking constructor and setNewData store the caller's list reference,
     * so later addData calls append to that same list.
     */
    List<DefaultVideoListBean.DataBean> mVideoPathList;
    /**
     * Holders currently attached to the window, in attach order. stopAll, refreshKeepItem and the
     * detach fallback in onViewDetachedFromWindow walk this list.
     */
    List<ViewHolder> mViewHolderList;

    /**
     * The last holder attached to the window. When it detaches, the most recently attached
     * remaining holder takes its place.
     */
    private ViewHolder showViewHolder;
    private VideoAdapterListener videoAdapterListener;
    /**
     * Whether the hosting screen is visible. Together with canPlay, it decides whether an attached
     * video starts.
     */
    private boolean isFragmentVisiable;
    /**
     * Visibility saved by onStop so that onResume can put it back.
     */
    private boolean isStopVisiable;
    /**
     * Applies the flag to showViewHolder only, so other attached rows are untouched. A picture row
     * just shows its cover. A video row starts when visible and canPlay are both true; otherwise
     * it pauses and shows the play button.
     */
    public void setFragmentVisiable(boolean fragmentVisiable) {

        Log.e("setfragmentvisiable",fragmentVisiable+"VideoListAdapter");
        isFragmentVisiable = fragmentVisiable;
        if (showViewHolder != null) {
            if(showViewHolder.isVideo==0){
                showViewHolder.ivPic.setVisibility(View.VISIBLE);
                showViewHolder.ivPlay.setVisibility(View.GONE);
                showViewHolder.progressBar.setVisibility(View.GONE);
            }else{
                showViewHolder.progressBar.setVisibility(View.VISIBLE);
                if(fragmentVisiable&&canPlay){
                    showViewHolder.ivPlay.setVisibility(View.GONE);
                    showViewHolder.mVideoView.start();
                }else{
                    showViewHolder.mVideoView.pause();
                    showViewHolder.ivPlay.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void onResume() {
        // If onStop never ran, isStopVisiable is still false, so a resume leaves the video paused.
        isFragmentVisiable=isStopVisiable;
        Log.e("setfragmentvisiable",isFragmentVisiable+"onResume");
        setFragmentVisiable(isFragmentVisiable);
    }

    public void onPause() {
    }

    public void onStop() {
        // Saves the current visibility before forcing it to false, so a stop followed by a resume
        // returns to the same state.
        isStopVisiable=isFragmentVisiable;
        setFragmentVisiable(false);
    }

    /**
     * Shared by all rows. A tap that pauses a playing video clears it, and the play button sets it
     * again. While it is false, newly attached or re-shown videos stay paused with the play button
     * visible.
     */
    private boolean canPlay=true;

    public void stopAll() {
        // Only attached holders are in the list; detached ones were already paused on detach.
        for (ViewHolder holder : mViewHolderList) {
            holder.mVideoView.stopPlayback();
        }
    }

    /**
     * onBindViewHolder calls these callbacks without a null check.
     */
    public interface VideoAdapterListener {
        void shareVideo(String url, String title, String text);

        void dianZan(int position, String id);

        void keepUser(int position, DefaultVideoListBean.DataBean dataBean);
    }

    public VideoListAdapter() {
        mVideoPathList = new ArrayList<>();
        mViewHolderList = new ArrayList<>();

    }

    public VideoListAdapter(List<DefaultVideoListBean.DataBean> mVideoPathList) {
        this.mVideoPathList = mVideoPathList;
        mViewHolderList = new ArrayList<>();
    }

    public void setVideoAdapterListener(VideoAdapterListener videoAdapterListener) {
        this.videoAdapterListener = videoAdapterListener;
    }

    public void setNewData(List<DefaultVideoListBean.DataBean> videoPathList) {
        // A null list is ignored, and the adapter keeps showing its current data.
        if (videoPathList != null) {
            this.mVideoPathList = videoPathList;
            notifyDataSetChanged();
        }
    }

    public void addData(List<DefaultVideoListBean.DataBean> videoPathList) {
        // Appends in place to the current backing list, then redraws every row.
        mVideoPathList.addAll(videoPathList);
        notifyDataSetChanged();
    }

    /**
     * Updates the model at position and redraws the attached row bound to that position. A
     * follow value of 0 shows the follow button.
     */
    public void refreshKeepItem(int position, long isFollow) {
        mVideoPathList.get(position).setIsfollow(isFollow);
        // Only attached holders are checked. A detached row reads the updated model on its next
        // bind.
        for (ViewHolder holder : mViewHolderList) {
            if (holder.getAdapterPosition() == position) {
                holder.ivKeepAvatar.setVisibility(isFollow==0? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mainfouritem, parent, false);
        ViewHolder viewholder = new ViewHolder(v);
        return viewholder;
    }

    /**
     * Binding fills mVideoPath and isVideo. onViewAttachedToWindow and setFragmentVisiable later
     * read them to choose between the picture and video paths.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        PLVideoView mVideoView;
        ProgressBar progressBar;
        ImageView ivPlay;
        ImageView ivPic;
        TextView tvPlayNumb;
        ImageView ivShare;
        ImageView ivHeart;
        TextView tvHeartNumb;
        ImageView ivAvatar;
        TextView ivKeepAvatar;
        TextView tvCtime;
        TextView tvContent;
        TextView tvNick;
        DivergeView divergeView;
        LinearLayout loadingView;

        String mVideoPath = "";
        /**
         * 0 marks a picture item; any other value is treated as a video.
         */
        int isVideo;

        ViewHolder(View itemView) {
            super(itemView);
            mVideoView = (PLVideoView) itemView.findViewById(R.id.mVideoView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
            ivPlay = (ImageView) itemView.findViewById(R.id.ivPlay);
            ivPic = (ImageView) itemView.findViewById(R.id.ivPic);
            tvPlayNumb = (TextView) itemView.findViewById(R.id.tvPlayNumb);
            ivShare = (ImageView) itemView.findViewById(R.id.ivShare);
            ivHeart = (ImageView) itemView.findViewById(R.id.ivHeart);
            tvHeartNumb = (TextView) itemView.findViewById(R.id.tvHeartNumb);
            ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            ivKeepAvatar = (TextView) itemView.findViewById(R.id.ivKeepAvatar);
            tvCtime = (TextView) itemView.findViewById(R.id.tvCtime);
            tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            tvNick = (TextView) itemView.findViewById(R.id.tvNick);
            divergeView = (DivergeView) itemView.findViewById(R.id.divergeView);
            loadingView = (LinearLayout) itemView.findViewById(R.id.loadingView);
            // The player loops, shows loadingView while buffering, and uses ivPic as its cover
            // until frames render.
            mVideoView.setLooping(true);
            mVideoView.setBufferingIndicator(loadingView);
            mVideoView.setCoverView(ivPic);
            // The like animation uses a single bitmap, the red heart from resources.
            List<Bitmap> bitmaps = new ArrayList<>();
            bitmaps.add(((BitmapDrawable) ResourcesCompat.getDrawable(itemView.getResources(), R.mipmap.icon_heart_red, null)).getBitmap());
            // the end point depends on the measured width, so wait for layout
            divergeView.post(new Runnable() {
                @Override
                public void run() {
                    // Sets the animation end point to top centre; for example, a measured width of
                    // 720 gives (360, 0).
                    divergeView.setEndPoint(new PointF(divergeView.getMeasuredWidth() / 2, 0));
                    divergeView.setDivergeViewProvider(new Provider(bitmaps));
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only data and listeners are set here. The path is handed to the player later, in
        // onViewAttachedToWindow.
        holder.mVideoPath = mVideoPathList.get(position).getVideourl();
        holder.isVideo = mVideoPathList.get(position).getIsvideo();
        GlideUtils.setBackgroud(holder.ivPic, mVideoPathList.get(position).getVideourl());
        GlideUtils.setBackgroudCircle(holder.ivAvatar, mVideoPathList.get(position).getHeadimg());
        holder.tvPlayNumb.setText(String.valueOf(mVideoPathList.get(position).getPlaynum()));
        // The follow button is visible only when isfollow is 0, the same rule refreshKeepItem
        // uses.
        holder.ivKeepAvatar.setVisibility(mVideoPathList.get(position).getIsfollow()==0 ? View.VISIBLE : View.GONE);
        holder.tvNick.setText(String.format("@%s", mVideoPathList.get(position).getNickname()));
        holder.tvCtime.setText(String.format("-%s", DateTimeUtil.formatFriendly(mVideoPathList.get(position).getCtime())));
        holder.tvContent.setText(mVideoPathList.get(position).getVideoname());
        holder.tvHeartNumb.setText(String.valueOf(mVideoPathList.get(position).getLikenum()));
        // Passes the item's video URL, its title and a fixed text to the share callback.
        holder.ivShare.setOnClickListener(v -> videoAdapterListener.shareVideo(mVideoPathList.get(position).getVideourl(), mVideoPathList.get(position).getVideoname(), "这里有很多好看的小视频，快下载app看看吧"));
        holder.ivAvatar.setOnClickListener(v -> videoAdapterListener.keepUser(position, mVideoPathList.get(position)));
        holder.ivHeart.setOnClickListener(v -> {
            // Starts the heart animation locally before reporting the like.
            holder.divergeView.startDiverges(0);
            videoAdapterListener.dianZan(position, mVideoPathList.get(position).getId());
        });
        // Picture items hide the play button and progress bar, and show only the cover.
        if (mVideoPathList.get(position).getIsvideo() == 0) {
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivPic.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
            // When playback will start, the cover is set INVISIBLE rather than GONE, so it keeps
            // its place in the layout.
            if (isFragmentVisiable && canPlay) {
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivPic.setVisibility(View.INVISIBLE);
            } else {
                holder.ivPlay.setVisibility(View.VISIBLE);
            }
            // Player info events keep the play button and the progress bar in step with playback.
            holder.mVideoView.setOnInfoListener((what, extra) -> {
                if (holder.mVideoView.isPlaying()) {
                    holder.ivPlay.setVisibility(View.GONE);
                }
                // duration is still unknown before the video is prepared
                if (holder.mVideoView.getDuration() > 0) {
                    // Progress as a percentage: 15000 ms into a 60000 ms video gives 15000 * 100 /
                    // 60000 = 25. Multiplying by 100L keeps the product in long arithmetic.
                    final int currentPosition = (int) (holder.mVideoView.getCurrentPosition() * 100L / holder.mVideoView.getDuration());
                    holder.progressBar.setProgress(currentPosition);
                }
            });
            // a tap on the playing video pauses it until the play button is pressed
            holder.mVideoView.setOnTouchListener((v, event) -> {
                switch (event.getAction()){
                    // Consuming DOWN ensures the view receives the matching UP.
                    case MotionEvent.ACTION_DOWN:
                       return true;
                    case MotionEvent.ACTION_UP:
                        // A hidden play button also counts as playing, which covers a video that
                        // was started but is still preparing.
                        if (holder.mVideoView.isPlaying()||holder.ivPlay.getVisibility()==View.GONE){
                            holder.mVideoView.pause();
                            holder.ivPlay.setVisibility(View.VISIBLE);
                            // Clearing canPlay keeps rows attached later paused until the user
                            // presses play.
                            canPlay=false;
                        }
                        break;
                }
                return false;
            });
            holder.ivPlay.setOnClickListener(v -> {
                // Re-enables playback for every row, not just this one.
                canPlay=true;
                holder.ivPlay.setVisibility(View.GONE);
                holder.mVideoView.start();
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // The most recently attached holder becomes the target for visibility changes.
        this.showViewHolder = holder;
        if (holder.isVideo == 0) {
            holder.ivPlay.setVisibility(View.GONE);
            holder.ivPic.setVisibility(View.VISIBLE);
            showViewHolder.progressBar.setVisibility(View.GONE);
            // Picture rows reload their image on every attach.
            GlideUtils.setBackgroud(holder.ivPic, holder.mVideoPath);
        } else {
            // Stopping before setting the path resets the player, so a recycled holder starts the
            // bound item's stream rather than its previous one.
            holder.mVideoView.stopPlayback();
            holder.mVideoView.setVideoPath(holder.mVideoPath);
            showViewHolder.progressBar.setVisibility(View.VISIBLE);
            // Starts only when the screen is visible and the user has not paused by tapping.
            if (isFragmentVisiable && canPlay) {
                Log.e("player","start");
                holder.ivPlay.setVisibility(View.GONE);
                holder.ivPic.setVisibility(View.INVISIBLE);
                holder.mVideoView.start();
            } else {
                holder.ivPlay.setVisibility(View.VISIBLE);
                holder.mVideoView.pause();
                Log.e("player","stop");
            }

        }
        // Registered after setup, so stopAll and refreshKeepItem see this holder from now on.
        mViewHolderList.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        // Pauses rather than stops; a reattach calls stopPlayback and setVideoPath again anyway.
        holder.mVideoView.pause();
        mViewHolderList.remove(holder);
        if (showViewHolder == holder) {
            // Falls back to the last holder still attached. For example, if A, B and C are
            // attached and C detaches, B becomes the target; if none remain, it becomes null.
            showViewHolder = mViewHolderList.isEmpty() ? null : mViewHolderList.get(mViewHolderList.size() - 1);
        }
    }

    @Override
    public int getItemCount() {
        return mVideoPathList.size();
    }
}
