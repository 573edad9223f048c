/*
 * Shows a vertically paged feed of videos, one per screen, taken either from the user's keep list
 * (position 0) or from a default list (any other position). newInstance stores the position in the
 * arguments, onAttach reads it back, and initView registers with EventBus, builds the adapter and
 * loads page 1. Load-more asks for the next page, and the shared page counter is updated only when
 * a response succeeds. The visibility hint, "visible"/"unVisible" commands and lifecycle callbacks
 * are all forwarded to VideoListAdapter. A follow result from ShootKeepActivity, under request
 * code 101, updates a single item in place.
 */
package com.taldazo.jyg.livestreaming.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.taldazo.jyg.livestreaming.R;
import com.taldazo.jyg.livestreaming.api.ApiUtils;
import com.taldazo.jyg.livestreaming.app.UserInfo;
import com.taldazo.jyg.livestreaming.base.BasicFragment;
import com.taldazo.jyg.livestreaming.bean.DefaultVideoListBean;
import com.taldazo.jyg.livestreaming.bus.KeepRereshBus;
import com.taldazo.jyg.livestreaming.network.AbsPostJsonStringCb;
import com.taldazo.jyg.livestreaming.ui.activity.ShootKeepActivity;
import com.taldazo.jyg.livestreaming.ui.adapter.VideoListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFourItemFragment extends BasicFragment implements OnLoadMoreListener, UMShareListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layoutEmpty)
    ConstraintLayout layoutEmpty;
    /**
     * position is read from the arguments in onAttach. page is the number of the last loaded
     * page.
     */
    private int position, page;

    /**
     * The "position" key must match the one onAttach reads. For example, newInstance(0) gives the
     * keep-list tab, and newInstance(1) or any nonzero value gives the default list.
     */
    public static MainFourItemFragment newInstance(int position) {
        MainFourItemFragment fragment = new MainFourItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.include_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no arguments, position keeps its default of 0, so the fragment shows the keep list.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so KeepRereshBus events reach this instance for
        // as long as it exists.
        EventBus.getDefault().register(this);
        initAdapter();
        // Pull-to-refresh and automatic load-more are both off. More pages come only from an
        // explicit load-more gesture, and reloads come only from the "refresh" command or the bus
        // event.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setVisibility(View.VISIBLE);
        // Both branches reset page to 1 before the first request, so a reused instance starts over
        // instead of continuing from an old page.
        if (position == 0) {
            page = 1;
            myVideoKeepList(page);
        } else {
            page = 1;
            myVideoDefaultList(page);
        }
    }

    @Subscribe
    public void refresKeepList(KeepRereshBus keepRereshBus) {
        if (position == 0) {
            page = 1;
            myVideoKeepList(page);
        }
    }

    // isInit: a list request has finished at least once
    private boolean isInit, isVisibleToUser;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isInit) {
            Log.e("setfragmentvisiable", isVisibleToUser + "setUserVisibleHint");

            adapter.setFragmentVisiable(isVisibleToUser);
        }
    }

    @Override
    public void doSomething(String... s) {
        // s[0] is the command, so calling with no arguments throws. "refresh" reloads page 1 only
        // while the tab is visible, "visible" reapplies the stored hint, "unVisible" forces the
        // adapter to not-visible, and other strings do nothing.
        switch (s[0]) {
            case "refresh":
                if (isVisibleToUser) {
                    if (position == 0) {
                        page = 1;
                        myVideoKeepList(page);
                    } else {
                        page = 1;
                        myVideoDefaultList(page);
                    }
                }
                break;
            case "visible":
                if (adapter != null) {
                    adapter.setFragmentVisiable(isVisibleToUser);
                }
                break;
            case "unVisible":
                if (adapter != null) {
                    adapter.setFragmentVisiable(false);
                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (position == 0) {
            // The page counter moves forward only once the next page has loaded.
            myVideoKeepList(page + 1);
        } else {
            myVideoDefaultList(page + 1);
        }
    }

    private VideoListAdapter adapter;

    /**
     * Items are laid out in a vertical list, and PagerSnapHelper stops each scroll with one item
     * aligned, which gives one-video-per-screen paging.
     */
    private void initAdapter() {
        adapter = new VideoListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        // Likes go to videoZan, a follow tap opens ShootKeepActivity for a result, and sharing
        // always goes to WeChat through umShare.
        adapter.setVideoAdapterListener(new VideoListAdapter.VideoAdapterListener() {
            @Override
            public void dianZan(int position, String vid) {
                videoZan(vid);
            }

            @Override
            public void keepUser(int position, DefaultVideoListBean.DataBean dataBean) {
                // Request code 101 must match the check in onActivityResult. The item position is
                // passed along so the result can say which row to update.
                ShootKeepActivity.newIntentResult(MainFourItemFragment.this, 101, dataBean.getUid(), dataBean.getHeadimg(),
                        dataBean.getNickname(), dataBean.getIsfollow(), position);
            }

            @Override
            public void shareVideo(String path, String videoName, String videoTitle) {
                umShare(SHARE_MEDIA.WEIXIN, path, videoName, videoTitle);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results with data for request 101 are handled. Missing extras default to 0,
        // which would update item 0 with isKeep 0.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 101) {
            int itemPosition = data.getIntExtra("position", 0);
            long isKeep = data.getLongExtra("isKeep", 0);
            adapter.refreshKeepItem(itemPosition, isKeep);
        }
    }

    private void myVideoDefaultList(int page) {
        ApiUtils.myVideoDefaultList(UserInfo.getInstance().getUid(), page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                DefaultVideoListBean dataBean = new Gson().fromJson(s, DefaultVideoListBean.class);
                // isInit becomes true only in onFinish. A response that arrives before any request
                // has finished therefore leaves the adapter marked not visible, even when the tab
                // is showing.
                adapter.setFragmentVisiable(isVisibleToUser && isInit);
                Log.e("setfragmentvisiable", isVisibleToUser + "myVideoDefaultList");
                // The page is committed here and nowhere else, so a failed load-more leaves the
                // counter on the last good page.
                MainFourItemFragment.this.page = page;

                // Page 1 replaces the list and shows the empty layout only when the result has no
                // items. Later pages append and leave the empty layout as it was.
                if (page == 1) {
                    adapter.setNewData(dataBean.getData());
                    if (adapter.getItemCount() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(dataBean.getData());
                }
            }

            @Override
            public void onFinish() {
                // Records that a list request has completed, which lets setUserVisibleHint reach
                // the adapter from now on, and ends any load-more indicator started by onLoadMore.
                isInit = true;
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void myVideoKeepList(int page) {
        // Same flow as myVideoDefaultList but against the keep-list endpoint. Both methods share
        // page and adapter, and position decides which one an instance uses.
        ApiUtils.myVideoKeepList(UserInfo.getInstance().getUid(), page, new AbsPostJsonStringCb() {
            @Override
            public void onSuccess(String s, String msg) {
                DefaultVideoListBean dataBean = new Gson().fromJson(s, DefaultVideoListBean.class);
                adapter.setFragmentVisiable(isVisibleToUser && isInit);
                Log.e("setfragmentvisiable", isVisibleToUser + "myVideoKeepList");
                MainFourItemFragment.this.page = page;

                if (page == 1) {
                    adapter.setNewData(dataBean.getData());
                    if (adapter.getItemCount() == 0) {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmpty.setVisibility(View.GONE);
                    }
                } else {
                    adapter.addData(dataBean.getData());
                }
            }

            @Override
            public void onFinish() {
                isInit = true;
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void videoZan(String vid) {
        // Posts a like for the given video id; the callbacks do nothing with the response.
        ApiUtils.videoZan(vid, new AbsPostJsonStringCb() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(String s, String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created only in initView, so lifecycle calls that come before it are
        // skipped; the same check guards onPause and onStop.
        if (adapter != null) {
            adapter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            adapter.onStop();
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initView, so this fragment stops receiving KeepRereshBus events
        // once destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void umShare(SHARE_MEDIA share_media, String path, String videoName, String videoTitle) {
        // The app logo, scaled rather than quality-compressed, serves as the thumbnail for every
        // shared video.
        UMImage image = new UMImage(mContext, R.mipmap.icon_logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMVideo web = new UMVideo(path);//连接地址
        web.setTitle(videoName);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(videoTitle);//描述
        // Shares the video to the chosen platform with fixed accompanying text. videoName becomes
        // the title and videoTitle the description.
        new ShareAction(getActivity()).setPlatform(share_media)
                .withText("hello")
                .withMedia(web)
                .share();
    }
}
