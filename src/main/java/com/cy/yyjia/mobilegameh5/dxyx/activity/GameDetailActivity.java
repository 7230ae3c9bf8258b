/*
 * Shows one game's detail screen. onCreate reads the game id from the intent, restores any saved
 * download task for it from the LitePal table, builds four tab pages, and then fetches the game
 * from the server to fill the header. The download button and the second (weiduan) button keep
 * their state as their label text: onDownloadClick reads that label to decide whether to start,
 * pause, install or open, and updateDownloadStatus and updateDownload write it. Progress arrives
 * as DownloadEvent posts on EventBus, and taskId ties those posts to this screen's task. Until the
 * details load, gameInfo is null and download and share taps do nothing.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.animation.ArgbEvaluator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.ShareGameDialog;
import com.cy.yyjia.mobilegameh5.dxyx.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailGiftsFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailNewsFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailServerFragment;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.LogUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideBlurformation;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 游戏详情页面
 */
public class GameDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.game_discount)
    TextView gameDiscount;
    @BindView(R.id.iv_game_icon)
    ImageView ivGameIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_download_count)
    TextView tvDownloadCount;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.weiduan_download)
    TextView weiduan;
    /**
     * Parallel lists filled once in onCreate; the pager adapter reads both at the same position,
     * so their orders must match.
     */
    private List<String> titles;
    private List<Fragment> fragments;
    /**
     * Taken from the "game_id" extra; it keys the saved-download lookup, the three tab fragments
     * that take an id, the detail request and the favorite calls.
     */
    private String gameId;
    /**
     * Holds the server's favorite value after load, then "yes" or "no" after each successful
     * addFavorite call.
     */
    private String favoriteType;
    /**
     * Stays null until requestData succeeds; several handlers return early or skip work while it
     * is null.
     */
    private GameInfo gameInfo;
    private GameDetailFragment gameDetailFragment;
    private BaseDownloadTask task;
    /**
     * Is 0 until a saved record or startTask sets it; it filters download events and queries
     * FileDownloader for bytes so far and total.
     */
    private int taskId;
    /**
     * A snapshot of the saved task's status, taken once in onCreate and read only when the details
     * arrive.
     */
    private int downloadStatus = 0;


    /**
     * Dispatches header and toolbar taps by view id; share and download taps depend on gameInfo
     * having loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_share,R.id.iv_collection,R.id.tv_download,R.id.weiduan_download})
    public void click(View v){
        switch (v.getId()){
            case R.id.iv_back:
                JumpUtils.finish(mActivity);
                break;
            case R.id.iv_share:
                shareGame();
                break;
            case R.id.iv_collection://收藏
                // Changing a favorite needs a logged-in user; otherwise the tap opens the login
                // screen.
                if (SPModel.getLoginStatus(mActivity)) {
                    // favoriteType is set only once the details have loaded; until then a tap adds.
                    if ("yes".equals(favoriteType)) {
                        addFavorite("delete");
                    } else {
                        addFavorite("add");
                    }
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity, LoginActivity.class);
                }
                break;
            case R.id.tv_download:
                onDownloadClick(gameInfo, "gameDownload");
                break;
            case R.id.weiduan_download:
                onDownloadClick(gameInfo,"weiduan");
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the detail request so progress posts reach onDownloadEvent; the
        // matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setStatusBarColor(R.color.transparent);
        setAndroidNativeLightStatusBar(mActivity, false);
        if (getIntent() != null) {
            gameId = getIntent().getStringExtra("game_id");
        }
        // Only the first saved record for this game is used; it supplies the task id and the
        // status that setGameDetial later turns into a button label.
        List<DownloadInfo> list = LitePal.where("appId = ? ", gameId).find(DownloadInfo.class);
        if (list != null && list.size() > 0) {
            taskId = list.get(0).getTaskId();
            downloadStatus = TasksManager.getInstance().getStatus(taskId,list.get(0).getPath());
        }
        // Fragments and titles must exist before initData installs the adapter that reads them,
        // and requestData comes last because its callback uses gameDetailFragment.
        initFragments();
        initTitles();
        initToolBar();
        initData();
        requestData();
    }

    protected void initToolBar() {
        try {
            if (toolbar!=null){
                // On KitKat and later the toolbar is padded by the status bar height and grown to
                // 50dp plus that height, so its content sits below the transparent status bar.
                int statusBarHeight = ScreenUtils.getStatusBarHeight(mActivity);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    toolbar.setPadding(0,statusBarHeight,0,0);
                    toolbar.getLayoutParams().height = ScreenUtils.dp2px(mActivity,50)+statusBarHeight;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: at a density of 3 this is 450 px, so an offset of -225 gives an alpha of
        // 225*255/450 = 127, about half opaque.
        int alphaMaxOffset = ScreenUtils.dp2px(mActivity, 150);//全透明时候Y坐标的偏移量
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The toolbar starts fully transparent and only fills in as the header scrolls away.
        toolbar.getBackground().setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses; past the threshold the background is pinned opaque.
                if (verticalOffset > -alphaMaxOffset) {//根据偏移量计算透明度
                    toolbar.getBackground().setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                    ivBack.setAlpha(-verticalOffset * 255 / alphaMaxOffset);
                } else {
                    toolbar.getBackground().setAlpha(255);
                }
            }
        });
    }

    private void initToolBar(int drawableRes, float fraction) {
        // Blends white toward black by fraction (0 gives white, 1 gives black, 0.5 a mid grey) and
        // tints a wrapped copy of the drawable with the result.
        int argb=(Integer)new ArgbEvaluator().evaluate(fraction, Color.WHITE, Color.BLACK);
        Drawable drawable=DrawableCompat.wrap(getResources().getDrawable(drawableRes));
        DrawableCompat.setTint(drawable,argb);
    }

    private void initData() {
        // The adapter serves pages and tab labels straight from the fragments and titles lists.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Tab labels come from getPageTitle, so the titles list drives the tab text.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(false);
    }

    private List<Fragment> initFragments() {
        fragments = new ArrayList<>();
        gameDetailFragment = new GameDetailFragment();
        fragments.add(gameDetailFragment);
        fragments.add(new GameDetailServerFragment(gameId));
        fragments.add(new GameDetailNewsFragment(gameId));
        fragments.add(new GameDetailGiftsFragment(gameId));
        return fragments;
    }

    private List<String> initTitles() {
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.game_detail));
        titles.add(getResources().getString(R.string.open_server));
        titles.add(getResources().getString(R.string.news));
        titles.add(getResources().getString(R.string.gifts));
        return titles;
    }

    private void requestData() {
        // On an error nothing happens, so the header stays unfilled and gameInfo stays null.
        HttpModel.getGameDetail(mActivity, gameId, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // A null parse result, such as from unreadable JSON, is dropped without touching
                // the screen.
                GameInfo gameInfo = JsonUtils.GsonToBean(data, GameInfo.class);
                if (gameInfo != null) {
                    setGameDetial(gameInfo);
                    gameDetailFragment.setGameInfo(gameInfo);
                }
            }

            @Override
            public void onError(int errorCode, String msg, Exception e) {

            }
        });
    }

    /**
     * 更新下载信息
     */
    public void updateDownloadStatus(TextView textView, int status, long small, long total) {
        // Turns a stored FileDownloadStatus into a label on the given button; callers set a
        // default label first, which the default branch keeps.
        switch (status) {
            case FileDownloadStatus.paused:
                textView.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.error:
                textView.setText(R.string.status_error);
                break;
            case FileDownloadStatus.progress:
                // Example: 30 MB of 120 MB gives 25%. The label has no space before "%", unlike
                // updateDownload, but onDownloadClick only checks that "%" is contained. If either
                // count is 0, the label is left as it was.
                if (small > 0 && total > 0 ) {
                    textView.setText((int) ((float) small / total * 100) + "%");
                }
                break;
            case FileDownloadStatus.completed:
                // A finished download whose app is already installed has its package file removed
                // (when the setting allows) and shows open.
                if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
                    deletePackage(gameInfo);
                    textView.setText(R.string.status_open);
                }else {
                    textView.setText(R.string.status_install);
                }
                break;
            default:
                // Rewrites the current text, so a status of 0 (no saved task) keeps the caller's
                // label.
                textView.setText(textView.getText().toString());
                break;
        }
        // An installed app shows open whatever the download status.
        if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
            textView.setText(R.string.status_open);
        }
    }

    /**
     * Stores the loaded game and fills the header, favorite icon and buttons; the stored gameInfo
     * is what later taps and events read.
     */
    private void setGameDetial(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        if (this.gameInfo == null) return;
        //折扣
        if (TextUtils.isEmpty(gameInfo.getShowDisscount())
                || gameInfo.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.GONE);
        } else {
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(gameInfo.getShowDisscount());
        }
        //游戏icon
        GlideTool.getInstance().loadImage(mActivity, this.gameInfo.getIcon(), ivGameIcon, 16);
        //游戏名称
        tvGameName.setText(gameInfo.getName());
        //游戏评分
        tvScore.setText(gameInfo.getScore());
        //玩过人数
        tvDownloadCount.setText(gameInfo.getPlayNum() + "人玩过");
        //游戏大小
        if (gameInfo.getType().equals("gameapp") && (!TextUtils.isEmpty(gameInfo.getAndroidSize()))) {
            separateLine.setVisibility(View.VISIBLE);
            tvSize.setVisibility(View.VISIBLE);
            String size = Utils.formatMBSize(Float.parseFloat(gameInfo.getAndroidSize()));
            tvSize.setText(size);
        } else {
            separateLine.setVisibility(View.GONE);
            tvSize.setVisibility(View.GONE);
        }
        //高斯模糊图片
        Glide.with(mActivity).load(gameInfo.getIcon()).apply(RequestOptions.bitmapTransform(new GlideBlurformation(mActivity))).into(ivBg);
        // 是否被收藏了
        favoriteType = Utils.checkEmpty(gameInfo.getFavorite());
        if (favoriteType.equals("yes")) {
            ivCollection.setImageResource(R.drawable.icon_collection_press);
        } else {
            ivCollection.setImageResource(R.drawable.icon_collection);
        }
        //下载按钮
        if (!TextUtils.isEmpty(this.gameInfo.getType()) && this.gameInfo.getType().equals("gameapp")) {
            // Set before the status update so the default and paused-less cases keep "download" as
            // the label.
            tvDownload.setText(R.string.status_download);
            updateDownloadStatus(tvDownload, downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
        } else if (!TextUtils.isEmpty(this.gameInfo.getType()) && this.gameInfo.getType().equals("gameweb")){
            weiduan.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = tvDownload.getLayoutParams();
            layoutParams.width = 450;
            tvDownload.setLayoutParams(layoutParams);
            updateDownloadStatus(weiduan, downloadStatus, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId));
            tvDownload.setText(R.string.status_start);
        } else {
            tvDownload.setText(R.string.status_start);
        }
    }

    /**
     * Because && binds tighter than ||, the download path runs for any tap on a "gameapp" game, or
     * for the second button on a "gameweb" game. Otherwise only the main button acts: it opens
     * PlayActivity with the play URL, or the login screen for a guest.
     */
    private void onDownloadClick(GameInfo gameInfo,String type) {
        if (gameInfo == null) return;
        if ((!TextUtils.isEmpty(gameInfo.getType())) && gameInfo.getType().equals("gameapp") || (type.equals("weiduan") && gameInfo.getType().equals("gameweb"))) {
            // The tapped button's own label is the state machine's current state.
            String status;
            if (type.equals("gameDownload")) {
                status = tvDownload.getText().toString();
            }else {
                status = weiduan.getText().toString();
            }
            // Error, paused, download and the weiduan download labels all mean there is no running
            // task, so each starts one.
            if (status.equals(getResources().getString(R.string.status_error))
                    || status.equals(getResources().getString(R.string.status_pause))
                    || status.equals(getResources().getString(R.string.status_download))
                    || status.equals(getResources().getString(R.string.weiduan_download))) {
                // Wi-Fi starts at once; on a mobile network a stored consent starts at once;
                // otherwise a dialog asks, and confirming stores consent so later taps skip the
                // dialog. Cancel does nothing.
                if (Utils.isWifi(mActivity)) {
                    startTask(gameInfo);
                } else {
                    if (SPModel.isCanUseMobileNetWork(mActivity)) {
                        startTask(gameInfo);
                    } else {
                        NetWorkTipDialog dialog = new NetWorkTipDialog(mActivity, new NetWorkTipDialog.OnSelectClickListener() {
                            @Override
                            public void sure() {
                                SPModel.setCanUseMobileNetWork(mActivity,true);
                                startTask(gameInfo);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }
                }
            } else if (status.contains("%")) {
                FileDownloader.getImpl().pause(taskId);
                if (gameInfo.getType().equals("gameapp")) {
                    tvDownload.setText(R.string.status_pause);
                }else {
                    weiduan.setText(R.string.status_pause);
                }
            } else if (status.equals(mActivity.getResources().getString(R.string.status_install))) {
                // The APK path is rebuilt from the game name the same way startTask built it, so
                // both must agree.
                Utils.installApk(mActivity, TasksManager.getInstance().createPath(gameInfo.getName()));
            } else if (status.equals(mActivity.getResources().getString(R.string.status_open))) {
                Utils.openApp(mActivity, gameInfo.getAndroidPackage());
            }
        } else {
            if (type.equals("gameDownload")) {
                if (SPModel.getLoginStatus(mActivity)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("play_url",gameInfo.getPlay());
                    JumpUtils.Jump2OtherActivity(mActivity,PlayActivity.class,bundle);
                } else {
                    JumpUtils.Jump2OtherActivity(mActivity,LoginActivity.class);
                }
            }
        }
    }


    /**
     * Builds, records and starts a download for the game; the install callback set on the shared
     * TasksManager captures this game's name so its path matches the task's.
     */
    private void startTask(final GameInfo gameInfo) {
        TasksManager tasksManager = TasksManager.getInstance();
        tasksManager.setInstallListener(new TasksManager.onInstallListener() {
            @Override
            public void installListener() {
                Utils.installApk(mActivity,TasksManager.getInstance().createPath(gameInfo.getName()));
            }
        });
        // The file goes to a path derived from the game name, progress callbacks are limited to
        // 100, and TasksManager's listener receives the task's callbacks.
        BaseDownloadTask task = FileDownloader.getImpl().create(gameInfo.getDownload()).setPath(TasksManager.getInstance().createPath(gameInfo.getName())).setCallbackProgressTimes(100).setListener(tasksManager.getTaskDownloadListener());
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setTaskId(task.getId());
        downloadInfo.setAppId(gameInfo.getId());
        downloadInfo.setName(gameInfo.getName());
        downloadInfo.setUrl(gameInfo.getDownload());
        // The record stores the game name as its path; TasksManager's createPath turns a name into
        // the full file path.
        downloadInfo.setPath(gameInfo.getName());
        downloadInfo.setPkgname(gameInfo.getAndroidPackage());
        TasksManager.getInstance().setDownloadInfo(downloadInfo);
        TasksManager.getInstance().addTask(task);
        TasksManager.getInstance().updateTask(task.getId());
        // taskId is set before start so the task's first events already pass the filter in
        // onDownloadEvent.
        taskId = task.getId();
        task.start();
    }

    /**
     * type is "add" or "delete" for the "favorite" call; only success flips the icon and
     * favoriteType, and a failure shows a toast and leaves both unchanged.
     */
    private void addFavorite(final String type) {
        HttpModel.getMy(mActivity, SPModel.getUserId(mActivity), "favorite", type, gameId, "", Constants.PER_PAGE, new CodeMsgResult() {
            @Override
            public void onSuccess(String resultBean) {
                if(type.equals("add")){
                    ToastUtils.showShortToast(mActivity,R.string.add_favorite_successful);
                    ivCollection.setImageResource(R.drawable.icon_collection_press);
                    favoriteType = "yes";
                }else{
                    ToastUtils.showShortToast(mActivity,R.string.delete_favorite_successful);
                    ivCollection.setImageResource(R.drawable.icon_collection);
                    favoriteType = "no";
                }
            }

            @Override
            public void onError(int errorCode, String msg, Exception e) {
                if(type.equals("add")){
                    ToastUtils.showShortToast(mActivity,R.string.add_favorite_failure);
                }else {
                    ToastUtils.showShortToast(mActivity,R.string.delete_favorite_failure);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(final DownloadEvent downloadEvent) {
        // Events that arrive before the details have loaded are ignored, and so are those of
        // another game's task. Events of no task (id 0, such as installs) still update the button.
        if (downloadEvent != null && gameInfo != null
                && (downloadEvent.getTaskId() == 0 || downloadEvent.getTaskId() == taskId)) {
            // "gameapp" events drive the main button; all other types drive the second button.
            if (gameInfo.getType().equals("gameapp")) {
                updateDownload(tvDownload,downloadEvent);
            }else {
                updateDownload(weiduan,downloadEvent);
            }
        }
    }

    /**
     * FileDownloadStatus codes plus 1001 and 1002. warn, connected and started keep the current
     * label, while 1002 and any unknown code reset it to "download".
     */
    public void updateDownload(TextView textView, DownloadEvent downloadEvent){
        // Maps a live event to a label on the given button; the codes 1001 and 1002 are handled
        // next to the FileDownloadStatus codes.
        switch (downloadEvent.getStatus()) {
            case FileDownloadStatus.pending:
                // 状态：等待下载
                textView.setText(R.string.status_pending);
                break;
            case FileDownloadStatus.progress:
                // 状态：正在下载
                textView.setText((int) (downloadEvent.getProgress() * 100) + " %");
                break;
            case FileDownloadStatus.warn:
            case FileDownloadStatus.connected:
            case FileDownloadStatus.started:
                break;
            case FileDownloadStatus.paused:
                // 状态：暂停
                textView.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.error:
                // 状态：出错
                textView.setText(R.string.status_error);
                break;
            case FileDownloadStatus.completed:
                // 状态：下载完成
                if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
                    textView.setText(R.string.status_open);
                }else {
                    textView.setText(R.string.status_install);
                }
                break;
            // 1001 shows open when the app is installed and otherwise leaves the label as it is.
            case 1001:
                if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
                    textView.setText(R.string.status_open);
                }
                break;
            case 1002:
                textView.setText(R.string.status_download);
                break;
            default:
                textView.setText(R.string.status_download);
                break;
        }
        // An installed app shows open after any event, overriding the branch above.
        if (Utils.isInstallApp(mActivity, gameInfo.getAndroidPackage())) {
            textView.setText(R.string.status_open);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the activity stops receiving download events once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only success and error give feedback; the error's message goes to the log when a Throwable
     * is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShortToast(mActivity, "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShortToast(mActivity, "分享失败啦");
            if (throwable != null) {
                LogUtils.E("throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Shares the game's download URL with its name as title and its icon as thumbnail; before the
     * details load, the tap does nothing.
     */
    private void shareGame() {
        if (gameInfo != null) {
            String shareUrl = gameInfo.getDownload();
            String shareTitle = gameInfo.getName();
            String shareImage = gameInfo.getIcon();

            UMImage image = new UMImage(mActivity, shareImage);
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);
            // The description is fixed text with the game name inserted in brackets.
            web.setDescription(Utils.checkEmpty("好游戏一起玩\r\n我正在玩[" + shareTitle + "]"));
            web.setThumb(image);

            ShareGameDialog dialog = new ShareGameDialog(mActivity);
            dialog.share(web, umShareListener);
            dialog.show();
        }
    }

    /**
     * Runs only when the user's delete-APK setting is on; it removes the file at the name-derived
     * path and every download record for this app id, so the next visit finds no saved task.
     */
    public void deletePackage(GameInfo gameInfo){
        if (SPModel.isDeleteApk(mActivity)) {
            File file = new File(TasksManager.getInstance().createPath(gameInfo.getName()));
            file.delete();
            LitePal.deleteAll(DownloadInfo.class,"appId = ?",gameInfo.getId());
        }
    }

}
