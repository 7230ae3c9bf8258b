/*
 * Shows the user's profile screen: avatar, name, UID and three balances read from SPModel, plus
 * entries that open other screens. click routes each tapped view id. Most destinations need a
 * logged-in user and open LoginActivity otherwise, while customer service and settings open
 * without a check. showData draws the avatar and balances in init and on each MessageEvent,
 * onResume refreshes the balances, UID and name, and a CreditEvent refreshes two of the balances.
 * The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.AccountSecurityActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.AllSubsidiaryActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.EarnIntegralActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MyCollectionActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MyGiftsActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.RechargeActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SettingActivity;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.dxyx.event.CreditEvent;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    @BindView(R.id.tv_my_platform_coins)
    TextView tvPlatformCoins;

    @BindView(R.id.tv_my_points)
    TextView tvMyPoints;

    /**
     * This view is filled from SPModel.getUserExperience in showData, onResume and onCreditEvent.
     */
    @BindView(R.id.tv_my_binding_coins)
    TextView tvMyBindingCoins;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_bg)
    ImageView bgAvatar;

    @BindView(R.id.tv_uid)
    TextView tvUid;

    @BindView(R.id.tv_name)
    TextView tvUsername;

    /**
     * ButterKnife sends clicks on all twelve listed ids to this method. An id added to the list
     * also needs a case in the switch below, or its click does nothing.
     */
    @OnClick({R.id.tv_name, R.id.imv_account, R.id.iv_avatar,
            R.id.ll_wallet, R.id.ll_collection,R.id.ll_gifts, R.id.ll_played,
            R.id.integral_module, R.id.subsidiary_order,R.id.imv_customer,
            R.id.imv_subsidiary, R.id.imv_setting
    })
    public void click(View view) {
        // Login status is read at the moment of the click, so a login completed on another screen
        // takes effect on the next tap.
        switch (view.getId()) {
            case R.id.imv_customer:
                JumpUtils.Jump2OtherActivity(getActivity(), CustomerActivity.class);
                break;
            case R.id.imv_account:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountSecurityActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.tv_name:
                // When the user is already logged in, a tap on the name does nothing.
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            // The avatar leads to the same screens as the account icon.
            case R.id.iv_avatar:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), AccountSecurityActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.imv_setting:
                JumpUtils.Jump2OtherActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.integral_module://赚取积分
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), EarnIntegralActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            // The check here is written in the reverse order of the other cases, but the outcome
            // is the same: logged out goes to login, logged in goes to the sub-account list.
            case R.id.imv_subsidiary://子帐号设置
                if (!SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), AllSubsidiaryActivity.class);
                }
                break;
            case R.id.ll_played://已玩游戏
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyPlayedActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_wallet://我的钱包
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), RechargeActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_collection:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyCollectionActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.ll_gifts:
                if (SPModel.getLoginStatus(mContext)) {
                    JumpUtils.Jump2OtherActivity(getActivity(), MyGiftsActivity.class);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
            case R.id.subsidiary_order://子帐号订单
                if (SPModel.getLoginStatus(mContext)) {
                    // The bundle, which sets open_sort to "mySubsidiary", is handed to JumpUtils
                    // together with OpenActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("open_sort", "mySubsidiary");
                    JumpUtils.Jump2OtherActivity(getActivity(), OpenActivity.class, bundle);
                } else {
                    JumpUtils.Jump2OtherActivity(getActivity(), LoginActivity.class);
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_mine, parent, false);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        showData();
    }

    private void showData() {
        // When logged in, the avatar is loaded from the stored URL, cropped to a circle, with the
        // default icon as placeholder and as the error image. When logged out, the default icon is
        // shown and all three balances are set to "0".
        if (SPModel.getLoginStatus(mContext)) {
            bgAvatar.setVisibility(View.VISIBLE);
            // A signature of the current time gives each load a new Glide cache key, so the avatar
            // is fetched again instead of reusing the cached picture for the same URL.
            RequestOptions options = new RequestOptions().signature(new ObjectKey(System.currentTimeMillis()));
            Glide.with(mContext).applyDefaultRequestOptions(options).load(SPModel.getAvatarUrl(mContext))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
        } else {
            bgAvatar.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.icon_default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.drawable.icon_default_avatar)
                    .error(R.drawable.icon_default_avatar)
                    .into(ivAvatar);
            tvMyBindingCoins.setText("0");
            tvMyPoints.setText("0");
            tvPlatformCoins.setText("0");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance update from showData is repeated here, and the UID and name, which showData
        // does not set, are set as well. The avatar is not reloaded.
        if (SPModel.getLoginStatus(mContext)) {
            tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
            tvMyPoints.setText(SPModel.getUserCredit(mContext));
            tvPlatformCoins.setText(SPModel.getUserMoney(mContext));
            tvUid.setVisibility(View.VISIBLE);
            tvUid.setText("UID:" + SPModel.getUserId(mContext));
            // Third-party logins show the nickname, and other logins show the user name.
            if (SPModel.isThirdLogin(mContext)) {
                tvUsername.setText(SPModel.getNickName(mContext));
            } else {
                tvUsername.setText(SPModel.getUserName(mContext));
            }
        } else {
            tvUid.setVisibility(View.GONE);
            // When logged out, the UID is hidden and the name shows the no_login text. The
            // balances keep whatever showData last set.
            tvUsername.setText(R.string.no_login);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate. Without it, the bus would go on delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessevent(MessageEvent event) {
        // A MessageEvent redraws the avatar and balances. The name and UID wait for the next
        // onResume.
        showData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreditEvent(CreditEvent creditEvent) {
        // A CreditEvent updates experience and credit but leaves the platform money text as it
        // was.
        tvMyBindingCoins.setText(SPModel.getUserExperience(mContext));
        tvMyPoints.setText(SPModel.getUserCredit(mContext));
    }
}
