/*
 * Builds a home page with these parts: a banner carousel, a search line that shows the top hot
 * keyword and opens SearchActivity, a row of six topic shortcuts, a "my played" grid shown only to
 * logged-in users, and four pages under a sliding tab bar. init starts the banner request and sets
 * up the topics, the pages and the dot on tab 1. onResume refreshes the search text and, depending
 * on login status, the played grid. Each network callback first drops replies that arrive after
 * the view is gone. Topic taps are routed by their label text through switchJumpActivity to one
 * activity each.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MyPlayedActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.OpenActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SearchActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SubjectActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SubsidiaryTransactionActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.dxyx.bean.BannerInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.HotKeyInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.NetWorkImageView;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.GridSpacingItemDecoration;
import com.cy.yyjia.mobilegameh5.dxyx.widget.decoration.SpacingItemDecoration;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

public class MobileGameFragment5144 extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.edt_keyword)
    TextView edtKeyword;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.mainsencond_titile)
    TextView playedTitile;
    @BindView(R.id.mainsencond_iamge)
    ImageView playedIamge;
    @BindView(R.id.game_grade_display)
    LinearLayout gameGradeDisplay;
    /**
     * Replaced by setUpAdapter on each played-games answer, and null until the first one arrives.
     */
    private RecommendAdapter recommendAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;
    @BindView(R.id.slidtab)
    SlidingTabLayout slidtab;
    @BindView(R.id.vp)
    ViewPager vp;

    Activity activity;

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    private List<BannerInfo> bannerList;
    private List<String> stringList;
    /**
     * Limits the dot handling to once per fragment instance. Both the tab listener and the page
     * listener check it, so whichever sees tab 1 first hides the dot and stores today's date, and
     * later selections skip it.
     */
    private boolean firstScroll = true;


    /**
     * Order matters: index 1 is the tab whose dot is handled in init, and initFragment builds one
     * page per entry by reading indexes 0 to 3.
     */
    String titles[] = new String[]{"热推榜", "新上架", "手游区", "H5游戏"};
    private List<Fragment> fragmentList;   // 存储导航页的List集合
    /**
     * topicTitle and topicIcon are parallel arrays. setTopic loops over topicTitle.length and
     * reads topicIcon at the same index, so both must keep the same length and order.
     */
    private int[] topicTitle = new int[]{R.string.gifts, R.string.transaction, R.string.rank,
            R.string.service, R.string.open_server, R.string.subject};
    private int[] topicIcon = new int[]{R.drawable.icon_gift_new, R.drawable.ic_transaction,
            R.drawable.icon_rank_new, R.drawable.icon_service_new, R.drawable.icon_open_server_new,
            R.drawable.icon_subject_new};




    @OnClick({R.id.mainsencond_iamge,R.id.edt_keyword})
    public void click(View v) {
        switch (v.getId()){
            case R.id.mainsencond_iamge:
                JumpUtils.Jump2OtherActivity(activity, MyPlayedActivity.class);
                break;

            case R.id.edt_keyword:
                Bundle bundle = new Bundle();
                // The shown text is sent whole as the keyword, without trimming or an empty check.
                // setSearchKey sets that text to the formatted hot-search string or to the default
                // prompt.
                bundle.putString("keyword", edtKeyword.getText().toString());
                JumpUtils.Jump2OtherActivity(getActivity(), SearchActivity.class,bundle);
                break;

        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Initial empty-view state before the first banner request; the retry tap restores it and
        // asks again.
        emptyView.setShowType(2);
        bannerList = new ArrayList<>();
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyView.setShowType(2);
                requestBanner();
            }
        });
        playedTitile.setText(getResources().getString(R.string.my_played));
         Glide.with(getActivity()).asBitmap().fitCenter().load(R.drawable.icon_main_right).into(playedIamge);
        requestBanner();

        // setTopic and initFragment must run before setViewPager, which reads fragmentList.
        setTopic();
        initFragment();
        // The cast holds because initFragment always builds an ArrayList.
        slidtab.setViewPager(vp, titles, getActivity(), (ArrayList<Fragment>) fragmentList);
        // The whole date (year, month and day) is stored and compared. The dot on tab 1 stays
        // until that tab is opened on a day that does not match.
        if (DateUtils.formatDates(System.currentTimeMillis()).equals(SPModel.getBrowseDate(mContext))) {
            // A stored date equal to today's formatted date means tab 1 was already opened today,
            // so its mark is hidden.
            slidtab.hideMsg(1);
        } else {
            slidtab.showDot(1);
        }

        // Tapping a tab and swiping the pager are handled by two listeners; the shared firstScroll
        // flag keeps the work to a single run.
        slidtab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 1 && firstScroll) {
                    slidtab.hideMsg(position);
                    SPModel.setBrowseDate(mContext, DateUtils.formatDates(System.currentTimeMillis()));
                    firstScroll = false;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1 && firstScroll) {
                    slidtab.hideMsg(position);
                    SPModel.setBrowseDate(mContext, DateUtils.formatDates(System.currentTimeMillis()));
                    firstScroll = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached for the jumps and requests that take activity; several other calls still use
        // getActivity directly.
        activity = getActivity();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_mobile_game5144, container, false);
    }


    @Override
    public void onResume() {
        super.onResume();
        setSearchKey();
        // Checked on every resume, so a login or logout made elsewhere takes effect on return.
        // While logged in, the played grid is requested again on each resume.
        if (!SPModel.getLoginStatus(activity)){
            gameGradeDisplay.setVisibility(View.GONE);
        }else {
            gameGradeDisplay.setVisibility(View.VISIBLE);
            requestData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * banner协同下拉刷新 《banner，list数据》
     */
    private void requestBanner() {
        HttpModel.getBanner(mContext, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // An answer that comes after the view is gone (the screen closed) is dropped.
                if (getView() == null) return;
                // This is set before parsing, so a reply with no usable "list" still leaves type
                // 4, and the banner keeps its old pages.
                emptyView.setShowType(4);
                // list
                String list = JsonUtils.getObjectJson(data, "list");
                if (!TextUtils.isEmpty(list)) {
                    List<BannerInfo> mBannerInfo = JsonUtils.jsonToList(list, BannerInfo.class);
                    if (mBannerInfo != null && mBannerInfo.size() > 0) {
                        //设置banner样式
                        banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new NetWorkImageView();
                            }
                        }, mBannerInfo)
                                //设置指示器图标
                                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                                //自动翻页
                                .startTurning(3000);
                    }
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Exception exception) {
                if (getView() == null) return;
                // 3: the error view, which a tap retries
                emptyView.setShowType(3);
            }
        });
    }


    /**
     * 设置热搜榜第一条 — 数据
     */
    private void setSearchKey() {
        HttpModel.getHotKey(getActivity(), new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                if (getView() == null) return;
                // Here the search line is a TextView, so the hot keyword goes into its text, not a
                // hint. A null or empty list shows the default prompt instead.
                List<HotKeyInfo> hotKeyInfos = JsonUtils.jsonToList(data, HotKeyInfo.class);

                if (hotKeyInfos != null && hotKeyInfos.size() > 0) {
                    edtKeyword.setText(getResources().getString(R.string.search_hot_game, hotKeyInfos.get(0).getName()));
                } else {
                    edtKeyword.setText(getResources().getString(R.string.search_u_need_game));
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Exception exception) {

            }
        });

    }


    private void setUpAdapter(List<GameInfo> myGameList) {


        // A new adapter is built for each answer and replaces the previous one on the list.
        recommendAdapter = new RecommendAdapter();
        recommendAdapter.refreshItem(myGameList);
        // The spacings of an earlier answer go first, so they do not stack.
        while (recyclerView.getItemDecorationCount() > 0) recyclerView.removeItemDecorationAt(0);
        recyclerView.addItemDecoration(new SpacingItemDecoration(mContext,
                RecyclerView.VERTICAL,
                1, R.color.white));
        // Both decorations are added again after the clearing above. The GridLayoutManager uses 4
        // columns, and requestData passes at most four games.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(myGameList.size(), 2, false, false));
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(recommendAdapter);
    }



    /**
     * 请求我玩过的游戏（最多显示4个）
     */
    private void requestData() {

        // Asks for the "play" list, page "1", with Constants.PER_PAGE entries, for the stored user
        // id.
        HttpModel.getMy(activity, SPModel.getUserId(activity), "play",
                "", "", "1", Constants.PER_PAGE, new CodeDataResult() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() == null) return;
                        String listJson = JsonUtils.getObjectJson(data, "list");
                        if (!TextUtils.isEmpty(listJson)) {
                            List<GameInfo> gameList = JsonUtils.jsonToList(listJson, GameInfo.class);
                            // An empty parsed list hides the section. A reply without "list"
                            // leaves the section as it was, because neither branch runs.
                            if (gameList != null && gameList.size() > 0) {

                                // Keeps at most the first four games: if 7 come back, count stays
                                // 4; if 3 come back, count becomes 3.
                                int count = 4;
                                if (gameList.size() <= 4) {
                                    count = gameList.size();
                                }

                                List<GameInfo> myGameList = new ArrayList<>();
                                for (int i = 0; i < count; i++) {
                                    myGameList.add(gameList.get(i));
                                }
                                setUpAdapter(myGameList);
                            }else {
                                //隐藏我玩过的游戏栏
                                gameGradeDisplay.setVisibility(View.GONE);
                            }

                        }

                    }


                    // Errors are ignored, so the section keeps what it showed before.
                    @Override
                    public void onError(int errCode, String errMsg, Exception exception) {

                    }
                });
    }

    /**
     * 初始化Fragment
     */
    private List<Fragment> initFragment() {
        // Builds a fresh list on each call. The loop bound 4 must match the length of titles,
        // because each page is created with its title.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            fragmentList.add(MainPageModuleFragment5144.newInstance(titles[i]));
        }
        return fragmentList;
    }


    private void setTopic() {
        // Cleared first so that a repeated call does not add a second set of topics.
        llScreen.removeAllViews();
        for (int i = 0; i < topicTitle.length; i++) {
            View view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_mainpage_topic, llScreen, false);
            ImageView mImage = view.findViewById(R.id.main_topic_image);
            TextView mTopic = view.findViewById(R.id.main_topic_title);
            Glide.with(mContext).load(topicIcon[i]).into(mImage);
            mTopic.setText(topicTitle[i]);
            final int index = i;
            // The label is read from the string resource when the tap happens and is routed by its
            // text, not by the loop index.
            view.setOnClickListener(v -> switchJumpActivity(getResources().getString(topicTitle[index])));
            llScreen.addView(view);
        }
    }

    /**
     * Topics are matched by their displayed text, so each string resource in topicTitle must equal
     * one of these literals exactly. Any other text leaves topicIndex at -1 and the tap does
     * nothing.
     */
    private void switchJumpActivity(String mTopic) {
        int topicIndex = -1;
        switch (mTopic) {
            case "礼包":
                topicIndex = 0;
                break;
            case "交易":
                topicIndex = 1;
                break;
            case "排行":
                topicIndex = 2;
                break;
            case "专题":
                topicIndex = 3;
                break;
            case "开服":
                topicIndex = 4;
                break;
            case "客服":
                topicIndex = 5;
                break;
        }
        // These indexes come from the label switch above, not from positions in topicTitle. The
        // open-server label maps to 4, which opens OpenActivity with open_sort set to "server".
        switch (topicIndex) {
            case 0:
                JumpUtils.Jump2OtherActivity(activity, GiftActivity.class);
                break;
            case 1:
                JumpUtils.Jump2OtherActivity(getActivity(), SubsidiaryTransactionActivity.class);
                break;
            case 2:
                JumpUtils.Jump2OtherActivity(activity, RankActivity.class);
                break;
            case 3:
                JumpUtils.Jump2OtherActivity(activity, SubjectActivity.class);
                break;
            case 4:
                Bundle bundle = new Bundle();
                bundle.putString("open_sort", "server");
                JumpUtils.Jump2OtherActivity(activity, OpenActivity.class, bundle);
                break;
            case 5:
                JumpUtils.Jump2OtherActivity(activity, CustomerActivity.class);
                break;
        }
    }
}
