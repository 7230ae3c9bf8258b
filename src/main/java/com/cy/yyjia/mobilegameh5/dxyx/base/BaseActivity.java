/*
 * Base for the app's activities. onCreate stores the activity in mActivity, inflates the subclass
 * layout and binds its views, so subclasses must call super.onCreate before they touch any view.
 * It also supplies title-bar setup and status-bar helpers.
 */
package com.cy.yyjia.mobilegameh5.dxyx.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayoutId and binds it with ButterKnife. The back key goes to keyBack.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate, so it is null until super.onCreate has run; subclass listeners and
     * callbacks rely on that order.
     */
    protected Activity mActivity;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(getLayoutId());
        // Binding comes after setContentView, otherwise the annotated views could not be found.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default back handling never runs; a subclass
        // overrides keyBack to change what back does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            keyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void keyBack() {
        finish();
    }

    // layout_title_bar: the title, and iv_left closes the screen.
    protected TextView initTitle(CharSequence title) {
        // The layout must contain tv_title and iv_left, otherwise findViewById returns null and
        // this throws.
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.finish(mActivity);
            }
        });
        return tvTitle;
    }

    public void setStatusBarColor(int colorRes) {
        // Takes a color resource id, not a color value; it is resolved through ContextCompat.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * dark true: dark status bar icons (for a light bar); false: light icons.
     */
    public void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and changes only the light-status-bar bit, so the other flags
        // are kept.
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
