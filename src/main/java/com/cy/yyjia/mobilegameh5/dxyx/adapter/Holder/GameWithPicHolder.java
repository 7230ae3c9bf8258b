/*
 * Binds one game row in a list: icon, name, play count, category, size, discount, a strip of
 * screenshots on the first rows, and a single action button. The button's text doubles as its
 * state. onBind sets a default label, then overrides it from the stored download record and the
 * installed-package check, and onDownloadClick reads that text back to decide whether to start,
 * pause, install, open or play. Downloads go through the shared TasksManager and FileDownloader,
 * and a LitePal DownloadInfo record keyed by the game id links a row to its task. Tapping the row
 * opens the game's detail screen.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GameDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.dxyx.download.DownloadInfo;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.dxyx.widget.glideconfig.GlideTool;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import java.io.File;
import java.util.List;

import org.litepal.LitePal;

public class GameWithPicHolder extends IViewHolderImpl<GameInfo> {


    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvAppSort;
    private TextView tvCompany;
    private int position;
    private TextView rankOrder;
    /**
     * Chooses the row variant and must not be null, since equals is called on it. "ranking" shows
     * a rank number and no screenshots, "MainPageModuleFragment5144" skips the screenshot block
     * entirely, and any other value shows screenshots on positions 0 to 2.
     */
    private String userLayout;
    /**
     * Together with imageHeight, holds the size of the most recently loaded bitmap. Both are
     * written inside the Glide callback and shared by every screenshot in the row.
     */
    private float imageWidth;
    private float imageHeight;
    private LinearLayout picView;
    private LinearLayout llScreen;


    public GameWithPicHolder(String name) {
        userLayout = name;
    }

    @Override
    public void initView() {

        ivIcon = findById(R.id.iv_icon);

        tvName = findById(R.id.tv_name);

        llScreen = findById(R.id.ll_screen);

        btnDownload = findById(R.id.btn_download);

        tvDownloadCount = findById(R.id.tv_download_count);

        tvAppSize = findById(R.id.tv_app_size);

        tvAppSort = findById(R.id.tv_app_sort);

        tvCompany = findById(R.id.tv_company);

        rankOrder = findById(R.id.ranking_order);

        picView = findById(R.id.pic_view);

        gameDiscount = findById(R.id.game_discount);

    }

    private Button btnDownload;
    /**
     * FileDownloader id that a tap on a "%" label pauses. update sets it from the GameInfo, and
     * onBind replaces it with the stored record's id when one exists.
     */
    private int taskId;
    private TextView gameDiscount;

    @Override
    public void onBind(GameInfo data, int position) {
        // Runs first so taskId starts from the item's own id before the stored download record can
        // replace it.
        update(data.getTaskId(), position);

        if(!userLayout.equals("MainPageModuleFragment5144")){

            if(!userLayout.equals("ranking")){//如果是排行榜 则不需要图片列表
                // Only positions 0, 1 and 2 show screenshots; later rows hide the strip, as do
                // rows whose screenshot list is null or empty.
                if(position<3){
                    picView.setVisibility(View.VISIBLE);
                    if(data.getGamePic()!=null&&data.getGamePic().size()>0){
                        int screenWidth = ScreenUtils.getScreenWidth(getContext());
                        List<String> photoUrls = data.getGamePic();
                        // One ScreenShot holds every URL and is shared by all thumbnails' click
                        // listeners. Each click stores its own index before launching, so the
                        // viewer opens at the tapped picture.
                        ScreenShot screenShot = new ScreenShot();
                        screenShot.setPhoteUrls(photoUrls);
                        // Holders are reused, so clearing first keeps a rebound row from appending
                        // its screenshots after the previous game's.
                        llScreen.removeAllViews();

                        for (int i=0;i<photoUrls.size();i++){
                            // Copies the loop index into a final local so the click listener
                            // captures this thumbnail's index.
                            final int number=i;

                            ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                            // Must match the name passed to makeSceneTransitionAnimation below for
                            // the shared-element animation to pair the views.
                            imageView.setTransitionName("displayImage");
                            // The thumbnail's size is set from the bitmap's own size once it has
                            // arrived.
                            Glide.with(getContext()).asBitmap().load(photoUrls.get(i)).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    imageHeight=resource.getHeight();
                                    imageWidth=resource.getWidth();
                                    LinearLayout.LayoutParams linearParams = null;
                                    // Square or taller bitmaps count as portrait. With a screen
                                    // width of 1080, portrait gives (990/3)=330 wide by
                                    // (1040/3)*1.7, which is 346*1.7, truncated to 588 high;
                                    // landscape gives 1040 wide by 1040/1.7, truncated to 611
                                    // high. Both get a right margin of 20.
                                    if(imageHeight>=imageWidth){
                                        //竖图
                                        linearParams = new LinearLayout.LayoutParams((screenWidth - 90) / 3,
                                                (int)(((screenWidth - 40) / 3)*1.7));
                                    }else{
                                        //横图
                                        linearParams = new LinearLayout.LayoutParams((screenWidth - 40),
                                                 (int)((screenWidth - 40)/1.7));
                                    }
                                    linearParams.setMargins(0,0,20,0);
                                    imageView.setLayoutParams(linearParams);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                            // A second request draws the picture; the CustomTarget request above
                            // only measures it.
                            Glide.with(getContext()).load(photoUrls.get(i)).into(imageView);
                            imageView.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                    screenShot.setPosition(number);

                                    // The shared-element transition needs API 21 or newer; older
                                    // devices get a plain start. The cast requires the holder's
                                    // context to be an Activity.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        //5.0及以上
                                        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");
                                        getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot), options.toBundle());
                                    } else {
                                        //5.0以下
                                        getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot));
                                    }
                                }
                            });
                            llScreen.addView(imageView);
                        }
                    }else{
                        picView.setVisibility(View.GONE);
                    }
                }else{
                    picView.setVisibility(View.GONE);
                }
            }
        }


        if (userLayout.equals("ranking")) {
            rankOrder.setVisibility(View.VISIBLE);

            // The sum is computed before the string concatenation, so position 0 shows "4" and
            // position 5 shows "9".
            rankOrder.setText(position + 4 + "");

            // bindGameInfo sets the default button label. It must run before the stored download
            // state below, so that state can override the label.
            bindGameInfo(data);
        } else {
            rankOrder.setVisibility(View.GONE);
            bindGameInfo(data);
        }


        // Re-attached on every bind so the listener captures this bind's data and position.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDownloadClick(v, position, data);
            }
        });

        // The badge is hidden when the discount is empty or exactly the text "0.0".
        if (!TextUtils.isEmpty(data.getShowDisscount()) && !data.getShowDisscount().equals("0.0")) {
            gameDiscount.setVisibility(View.VISIBLE);
            gameDiscount.setText(getContext().getResources().getString(R.string.game_discount, data.getShowDisscount()));
        } else {
            gameDiscount.setVisibility(View.GONE);
        }

        // Looks up stored download records by game id; only the first match is used.
        List<DownloadInfo> downloadInfos = LitePal.where("appId = ? ", data.getId()).find(DownloadInfo.class);

        if (downloadInfos != null && downloadInfos.size() > 0) {
            // The stored task is the one a tap on the progress label pauses.
            taskId = downloadInfos.get(0).getTaskId();
            int status = TasksManager.getInstance().getStatus(taskId, downloadInfos.get(0).getPath());

            // Only "gameapp" rows take their label from the download state; other types keep the
            // label that bindGameInfo set.
            if (data.getType().equals("gameapp")) {
                updateDownloadStatus(status, FileDownloader.getImpl().getSoFar(taskId), FileDownloader.getImpl().getTotal(taskId), data);
            }

        } else {
            // With no record, an installed package still switches the label to "open".
            if (Utils.isInstallApp(getContext(), data.getAndroidPackage()))
                btnDownload.setText(R.string.status_open);
        }
    }


    @Override
    public void onClick(GameInfo data) {
        super.onClick(data);

        Bundle bundle = new Bundle();
        // The detail screen receives only the game id, under "game_id".
        bundle.putString("game_id", data.getId());
        JumpUtils.Jump2OtherActivity((Activity) getContext(), GameDetailActivity.class, bundle);

    }

    private void bindGameInfo(GameInfo data) {

        tvName.setText(data.getName());

        GlideTool.getInstance().loadImage(getContext(), data.getIcon(), ivIcon, 16);

        tvDownloadCount.setText(Utils.parseDownCount(data.getPlayNum()) + "人");

        if (TextUtils.isEmpty(data.getCatagoryName())) {
            tvAppSort.setVisibility(View.GONE);
        } else {
            tvAppSort.setText(Utils.checkEmpty(data.getCatagoryName()));
            tvAppSort.setVisibility(View.VISIBLE);
        }

        // The size must be empty or a parseable number, otherwise Float.parseFloat throws. Zero or
        // negative sizes hide the field, and "35.6" is passed to formatMBSize as 35.6f.
        if (TextUtils.isEmpty(data.getAndroidSize()) || Float.parseFloat(data.getAndroidSize()) <= 0) {
            tvAppSize.setVisibility(View.GONE);
        } else {
            tvAppSize.setText(Utils.formatMBSize(Float.parseFloat(data.getAndroidSize())));
            tvAppSize.setVisibility(View.VISIBLE);
        }

        tvCompany.setText(data.getShortDesc());

        // This default label is what onDownloadClick later matches: "download" lets a tap start a
        // task, while any other label means the tap plays the game in the web player.
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp"))
            btnDownload.setText(R.string.status_download);
        else
            btnDownload.setText(R.string.status_start);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyclerview_game_with_pic;
    }

    public void update(int id, int position) {
        this.taskId = id;
        this.position = position;
    }

    public void updateDownloadStatus(int status, long sofar, long total, GameInfo data) {
        // Maps a FileDownloader status to a label. Started and connected leave the current label,
        // and warn and 1001 change it only when the package is installed.
        switch (status) {
            case FileDownloadStatus.pending:
                btnDownload.setText(R.string.status_pending);
                break;
            case FileDownloadStatus.started:
                break;
            case FileDownloadStatus.connected:
                break;
            case FileDownloadStatus.progress:
                if (sofar > 0 && total > 0) {
                    // Progress is shown only when both counts are positive; for example, 512 of
                    // 2048 bytes gives (512/2048)*100 = 25, shown as "25%".
                    int percent = (int) (((float) sofar / total) * 100);
                    btnDownload.setText(percent + "%");
                }
                break;
            case FileDownloadStatus.completed:
                // A finished download whose package is already installed goes through
                // deletePackage before the label becomes "open"; otherwise the label offers
                // installation.
                if (Utils.isInstallApp(getContext(), data.getAndroidPackage())) {
                    deletePackage(data);
                    btnDownload.setText(R.string.status_open);
                } else {
                    btnDownload.setText(R.string.status_install);
                }
                break;
            case FileDownloadStatus.paused:
                btnDownload.setText(R.string.status_pause);
                break;
            case FileDownloadStatus.error:
                btnDownload.setText(R.string.status_error);
                break;

            case FileDownloadStatus.warn:
                if (Utils.isInstallApp(getContext(), data.getAndroidPackage())) {
                    btnDownload.setText(R.string.status_open);
                }
                break;

            case 1001:

                if (Utils.isInstallApp(getContext(), data.getAndroidPackage())) {
                    btnDownload.setText(R.string.status_open);
                }

                break;

            // Any other status resets the label to "download", so a tap starts a new task.
            default:
                btnDownload.setText(R.string.status_download);
                break;
        }

        // an installed app always shows "open", whatever the download state
        if (Utils.isInstallApp(getContext(), data.getAndroidPackage())) {
            btnDownload.setText(R.string.status_open);
        }
    }

    private void onDownloadClick(View v, int position, GameInfo data) {
        if (!TextUtils.isEmpty(data.getType()) && data.getType().equals("gameapp")) {
            // The label text is the state this method acts on; it is compared with the current
            // resource strings, and any text containing "%" is treated as a running download.
            String downStatus = btnDownload.getText().toString();
            if (downStatus.equals(getContext().getResources().getString(R.string.status_error)) ||
                    downStatus.equals(getContext().getResources().getString(R.string.status_pause)) ||
                    downStatus.equals(getContext().getResources().getString(R.string.status_download))) {
                // On Wi-Fi, or when mobile data was allowed earlier, the task starts at once;
                // otherwise the dialog asks first.
                if (Utils.isWifi(getContext())) {
                    startTask(position, data);
                } else if (SPModel.isCanUseMobileNetWork(getContext())) {
                    startTask(position, data);
                } else {
                    NetWorkTipDialog dialog = new NetWorkTipDialog((Activity) getContext(), new NetWorkTipDialog.OnSelectClickListener() {
                        @Override
                        public void sure() {
                            // Confirming stores the mobile-data permission, so later taps on this
                            // device skip the dialog.
                            SPModel.setCanUseMobileNetWork(getContext(), true);
                            startTask(position, data);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    dialog.show();
                }
            } else if (downStatus.contains("%")) {
                // Pauses the id saved at bind time: the stored record's task, else data.getTaskId().
                FileDownloader.getImpl().pause(taskId);
                btnDownload.setText(R.string.status_pause);
            } else if (downStatus.equals(getContext().getResources().getString(R.string.status_install))) {
                // Uses the same createPath call as startTask, so this is the file the download was
                // written to.
                String path = TasksManager.getInstance().createPath(data.getName());
                Utils.installApk(getContext(), path);
            } else if (downStatus.equals(getContext().getResources().getString(R.string.status_open))) {
                String pkg = data.getAndroidPackage();
                Utils.openApp(getContext(), pkg);
            }
        } else {
            // Non-"gameapp" entries are played through PlayActivity with the play URL, name and
            // icon.
            Bundle bundle = new Bundle();
            bundle.putString("play_url", data.getPlay());
            bundle.putString("game_name", data.getName());
            bundle.putString("game_icon", data.getIcon());

            if (SPModel.getLoginStatus(getContext())) {
                JumpUtils.Jump2OtherActivity((Activity) getContext(), PlayActivity.class, bundle);
            } else {
                // Not logged in: the login screen opens without the play bundle.
                JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
            }
        }
    }

    private void startTask(int position, GameInfo data) {
        TasksManager manager = TasksManager.getInstance();
        // Registers an install callback on the shared TasksManager that installs the file at this
        // game's download path.
        manager.setInstallListener(new TasksManager.onInstallListener() {
            @Override
            public void installListener() {
                String path = TasksManager.getInstance().createPath(data.getName());
                Utils.installApk(getContext(), path);
            }
        });

        // The file path comes from the game name. Progress callbacks are limited to at most 100 in
        // total and at least 5000 ms apart.
        BaseDownloadTask task = FileDownloader.getImpl().create(data.getDownload())
                .setPath(TasksManager.getInstance().createPath(data.getName()))
                .setCallbackProgressMinInterval(5000)
                .setCallbackProgressTimes(100)
                .setListener(manager.getTaskDownloadListener());

        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setTaskId(task.getId());
        downloadInfo.setAppId(data.getId());
        downloadInfo.setName(data.getName());
        downloadInfo.setUrl(data.getDownload());
        // The record's path holds the game name itself, not the createPath result.
        downloadInfo.setPath(data.getName());
        downloadInfo.setPkgname(data.getAndroidPackage());
        // The record is handed over before the task is added and started.
        TasksManager.getInstance().setDownloadInfo(downloadInfo);

        TasksManager.getInstance().addTask(task);
        // Storing the id on the GameInfo lets the next onBind pass it to update.
        data.setTaskId(task.getId());
        task.start();
    }

    public void deletePackage(GameInfo data) {
        // Runs only when the delete-after-install preference is set. It removes the file and every
        // DownloadInfo for this game, so the next bind finds no record and falls back to the
        // installed-package check.
        boolean isDelete = SPModel.isDeleteApk(getContext());
        if (isDelete) {
            String path = TasksManager.getInstance().createPath(data.getName());
            File file = new File(path);
            file.delete();
            LitePal.deleteAll(DownloadInfo.class, "appId = ?", data.getId());
        }
    }

}
