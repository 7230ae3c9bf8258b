/*
 * Binds one game's detail page: a row of screenshot thumbnails, the HTML description, and a grid
 * of recommended games fetched over HTTP. onBind works on the views looked up in initView, so
 * those lookups must have run first. Each screenshot URL is loaded twice with Glide: once as a
 * bitmap, only to size the thumbnail from the image's own shape, and once into the ImageView for
 * display. All thumbnails share one ScreenShot object holding the full URL list; a tap sets its
 * index and opens AppScreenActivity. The recommendation request runs on every bind and replaces
 * the grid's adapter and decorations when it succeeds.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.AppScreenActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ScreenUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ScreenShot;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GameDetailHolder extends IViewHolderImpl<GameInfo> {

    private LinearLayout llScreen;
    private TextView tvGameInstr;
    private RecyclerView rvGameRecommend;
    private RecommendAdapter recommendAdapter;
    /**
     * Every bitmap callback overwrites these, and each callback reads them right after writing
     * them, so they end up holding the size of whichever image arrived last.
     */
    private int imageHeight, imageWidth;

    @Override
    public void initView() {
        llScreen = findById(R.id.ll_screen);
        tvGameInstr = findById(R.id.tv_game_instr);
        rvGameRecommend = findById(R.id.tv_game_recommend);
    }

    @Override
    public void onBind(GameInfo data, int position) {
        // Clears the screenshots from the previous bind so that rebinding does not append a second
        // copy of the row, and a game without screenshots shows none.
        llScreen.removeAllViews();
        if (data.getGamePic() != null && data.getGamePic().size() > 0) {
            // This is the screen width in pixels, and the bitmap callbacks below use it to size
            // each thumbnail.
            int width = ScreenUtils.getScreenWidth(getContext());
            List<String> imageUrls = data.getGamePic();
            // A single object carries the full URL list for every thumbnail, so the screen that
            // opens can page through all the screenshots.
            ScreenShot screenShot = new ScreenShot();
            screenShot.setPhoteUrls(imageUrls);
            for (int i = 0; i < imageUrls.size(); i++) {
                // The view is inflated without attaching, so its size can still be replaced before
                // addView puts it into the row.
                ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.item_imageview_recommend_screen, llScreen, false);
                // The thumbnail's size is set from the bitmap's own size once it has arrived.
                Glide.with(getContext())
                        .asBitmap()
                        .load(imageUrls.get(i))
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                imageHeight = resource.getHeight();
                                imageWidth = resource.getWidth();
                                LinearLayout.LayoutParams layoutParams;
                                // With a 1080 px screen, portrait gives 330 x 588 and landscape
                                // gives 1040 x 611.
                                if (imageHeight >= imageWidth) {
                                    layoutParams = new LinearLayout.LayoutParams((width - 90) / 3, (int) (((width - 40) / 3) * 1.7));
                                } else {
                                    layoutParams = new LinearLayout.LayoutParams(width - 40, (int) ((width - 40) / 1.7));
                                }
                                // The 20 px right margin is the gap between neighbouring
                                // thumbnails.
                                layoutParams.setMargins(0, 0, 20, 0);
                                imageView.setLayoutParams(layoutParams);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                // This load supplies the displayed image, while the bitmap load above only
                // measures it.
                Glide.with(getContext()).load(imageUrls.get(i)).into(imageView);
                // The anonymous listener can only capture a final copy of the loop index.
                final int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The shared object's index is set at tap time, so the activity opens on
                        // the screenshot that was tapped.
                        screenShot.setPosition(finalI);
                        // On API 21 and above, the tapped thumbnail becomes a shared element named
                        // "displayImage"; older versions start the activity without a transition.
                        // Both paths cast the context to Activity.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ActivityOptions options = ActivityOptions.
                                    makeSceneTransitionAnimation((Activity) getContext(), imageView, "displayImage");
                            getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot), options.toBundle());
                        } else getContext().startActivity(new Intent(getContext(), AppScreenActivity.class).putExtra("phone", screenShot));
                    }
                });
                llScreen.addView(imageView);
            }
        }
        if (data.getDescription() != null) {
            // The description is rendered as HTML markup. When it is null, nothing is set.
            tvGameInstr.setText(Html.fromHtml(data.getDescription()));
        }
        // The result arrives in a callback, so the grid fills in some time after onBind has
        // returned.
        getDetailRecomGame(rvGameRecommend);
    }

    private void getDetailRecomGame(RecyclerView view) {
        HttpModel.getGamelist(getContext(), "all", "recommend", "yunying", "", "", "", "", "", 1, "8", new CodeDataResult() {
            @Override
            public void onSuccess(String result) {
                // The games are read from the "list" key of the response; an empty or missing
                // value leaves the grid untouched.
                String data = JsonUtils.getObjectJson(result, "list");
                if (!TextUtils.isEmpty(data)) {
                    final List<GameInfo> mRecommendInfoList = JsonUtils.jsonToList(data, GameInfo.class);
                    List<GameInfo> list = new ArrayList<>();
                    if (mRecommendInfoList != null && mRecommendInfoList.size() > 0) {
                        // At most the first 8 games are kept: 12 returned gives 8, and 5 returned
                        // gives all 5.
                        int max = 8;
                        if (mRecommendInfoList.size() <= 8) max = mRecommendInfoList.size();
                        for (int i = 0; i < max; i++) {
                            list.add(mRecommendInfoList.get(i));
                        }
                        // With 4 columns, a full list of 8 lays out as two rows.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
                        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                        // Each successful response builds a fresh adapter that replaces the one
                        // from an earlier bind.
                        recommendAdapter = new RecommendAdapter();
                        recommendAdapter.refreshItem(list);
                        // The spacings of an earlier bind go first, so they do not stack.
                        while (view.getItemDecorationCount() > 0) view.removeItemDecorationAt(0);
                        view.addItemDecoration(new SpacingItemDecoration(getContext(), RecyclerView.VERTICAL, 1, R.color.white));
                        view.addItemDecoration(new GridSpacingItemDecoration(list.size(), 2, false, false));
                        view.setLayoutManager(gridLayoutManager);
                        view.setAdapter(recommendAdapter);
                    }
                }
            }

            // Failures are ignored, and the grid keeps whatever it showed before.
            @Override
            public void onError(int code, String msg, Exception e) {

            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_game_detial;
    }
}
