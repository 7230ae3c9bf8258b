/*
 * Shows the screenshot URLs from the serializable "phone" ScreenShot extra in a ViewPager, one
 * ImageView per page loaded with Glide, opening at the ScreenShot's position. The PagerAdapter
 * creates and removes pages on demand. A tap on any image finishes the activity.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ScreenShot;

import java.util.List;

/**
 * A game's screenshots (the "phone" ScreenShot) one per page, from the tapped one; a tap closes.
 */
public class AppScreenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenShot screenShot = (ScreenShot) getIntent().getSerializableExtra("phone");
        final List<String> urls = screenShot.getPhoteUrls();
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The list taken from the extra fixes the page count, and nothing here changes it.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // only its own view.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mActivity);
                Glide.with(mActivity).load(urls.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpUtils.finish(mActivity);
                    }
                });
                // Under the PagerAdapter contract, instantiateItem must add the page to the
                // container itself; the pager does not do it.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem, so pages the pager drops leave the
                // container.
                container.removeView((View) object);
            }
        });
        // Called after setAdapter so the page count is known; ViewPager clamps a position outside
        // 0..count-1 into that range.
        viewPager.setCurrentItem(screenShot.getPosition());
    }
}
