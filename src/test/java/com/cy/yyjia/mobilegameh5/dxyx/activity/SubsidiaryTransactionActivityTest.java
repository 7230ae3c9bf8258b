/*
 * Drives the account-sale listing screen under Robolectric. Each test starts the activity and
 * takes the list's adapter from open. It then taps sort headers, the category popup, paging, the
 * rules link or a row's buy button. It checks the rows, the icons, a toast or the next activity
 * started. Where a flow goes on to another screen (help, sale detail, order), that screen is
 * started with the intent the previous one recorded.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.SellSubsidiaryAdapter;

import org.junit.Before;
import org.junit.Test;

public class SubsidiaryTransactionActivityTest extends TestSupport {
    private SubsidiaryTransactionActivity activity;
    private SellSubsidiaryAdapter adapter;

    @Before
    public void open() {
        activity = start(SubsidiaryTransactionActivity.class);
        // Every later check reads rows from this one adapter, after sorts, filters and the retry.
        // So the tests rely on the screen refilling it in place and not setting a new adapter.
        adapter = (SellSubsidiaryAdapter) loaded(activity.findViewById(R.id.recyclerView), 2).getAdapter();
    }

    /** Taps the view and waits for the listed sale ids. */
    private void tapUntil(int id, String ids) {
        click(activity.findViewById(id));
        waitFor(() -> {
            StringBuilder sb = new StringBuilder();
            // Joins the ids in list order, so sale 3 before sale 1 gives "31". Ids here are single
            // digits, so the joined string cannot be misread.
            for (int i = 0; i < adapter.getItemCount(); i++) sb.append(adapter.getItem(i).getId());
            return sb.toString().equals(ids);
        });
    }

    private int icon(int id) {
        // Drawables can't be compared directly, so the check goes by the resource id the drawable
        // was created from, as recorded by Robolectric's shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private View row(int position) {
        return row(activity.findViewById(R.id.recyclerView), position);
    }

    @Test
    public void timeAndPriceSortsToggleDescAsc() {
        // selling: sale 1 (older, 88.00) and sale 3 (newer, 12.00)
        tapUntil(R.id.rl_sort, "31");
        // The first tap on time sorts newest first (3 then 1) with the desc icon. The second tap
        // flips the list to oldest first and shows the asc icon.
        assertEquals(R.drawable.icon_subsidiary_desc, icon(R.id.iv_sort));
        tapUntil(R.id.rl_sort, "13");
        assertEquals(R.drawable.icon_subsidiary_asc, icon(R.id.iv_sort));
        // Price starts its own cycle at desc, so 88.00 (sale 1) comes first. The next tap puts
        // 12.00 (sale 3) first and shows the asc icon.
        tapUntil(R.id.rl_price, "13");
        assertEquals(R.drawable.icon_subsidiary_desc, icon(R.id.iv_price));
        tapUntil(R.id.rl_price, "31");
        assertEquals(R.drawable.icon_subsidiary_asc, icon(R.id.iv_price));
    }

    /** Picks an option of the category popup: 全部, 角色扮演, 休闲益智, 策略战争. */
    private void pick(int position) {
        // Keeps the current popup so the wait below can tell when the tap has shown a new one.
        // Without it, a popup left from an earlier pick would end the wait at once.
        PopupWindow old = shadowOf(app).getLatestPopupWindow();
        click(activity.findViewById(R.id.ll_type));
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != old);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The position follows the option order in the doc comment, so 3 is 策略战争 and 2 is 休闲益智.
        row(popup.getContentView().findViewById(R.id.rv_select_option), position).performClick();
    }

    @Test
    public void categoryPopupFiltersAndLoadMoreEnds() {
        // none on sale: no data, and load-more off until a category has some
        pick(3);
        waitFor(() -> activity.findViewById(R.id.ll_empty_no_data).isShown());
        pick(2);
        waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("3", adapter.getItem(0).getId());
        // The header label must switch to the picked category.
        assertEquals("休闲益智", text(activity.findViewById(R.id.select)));

        // The category holds a single sale, so asking for the next page must end with the
        // no-more-data toast and leave that one row.
        Paging.pullUp(activity.findViewById(R.id.refreshLayout), activity.findViewById(R.id.recyclerView));
        waitForToast("没有更多数据了");
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void failedLoadShowsErrorAndItsRetryListsTheRowsOnce() throws Exception {
        // With the server stopped the pull-up load fails and the error view shows. A new server is
        // started before the tap so that the retry can succeed.
        server.stop();
        Paging.pullUp(activity.findViewById(R.id.refreshLayout), activity.findViewById(R.id.recyclerView));
        View error = activity.findViewById(R.id.ll_empty_error);
        waitFor(error::isShown);
        server = serve();
        click(error);
        waitFor(() -> activity.findViewById(R.id.recyclerView).isShown());
        // Exactly two after the retry, so the reload must not append the rows a second time.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void rulesLinkOpensPurchaseHelp() {
        click(activity.findViewById(R.id.role_transaction_principle));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The help screen's text is chosen by this key. The help activity is then started with the
        // same intent to check the title and text it loads.
        assertEquals("purchaseSubsidiary", next.getStringExtra("site_help_key"));
        AgreementActivity help = start(AgreementActivity.class, next);
        waitFor(() -> text(help.findViewById(R.id.tv_content)).trim().equals("交易完成后账号不可退还。"));
        assertEquals("小号交易须知", text(help.findViewById(R.id.tv_title)));
    }

    @Test
    public void buyingLoggedOutOpensLogin() {
        row(0).findViewById(R.id.btn_purchase).performClick();
        // No login was set up in this test, so the buy button leads to the login screen.
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void buyingLoggedInMakesAnUnpaidOrder() {
        // Buying runs from the list row to TransactionDetailActivity, then through its buy button
        // to OrderDetailActivity. Each screen is started from the intent the previous one
        // recorded.
        logIn(activity, "2");
        row(0).findViewById(R.id.btn_purchase).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransactionDetailActivity.class.getName(), next.getComponent().getClassName());
        TransactionDetailActivity detail = start(TransactionDetailActivity.class, next);
        detail.findViewById(R.id.btn_buy).performClick();
        // The order screen is started only after the buy request answers, so the test waits for
        // the intent instead of reading it at once.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        OrderDetailActivity order = start(OrderDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView status = order.findViewById(R.id.tv_status);
        waitFor(() -> "待付款".equals(text(status)));
    }
}
