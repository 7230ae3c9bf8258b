package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static com.cy.yyjia.mobilegameh5.dxyx.TestSupport.logIn;
import static com.cy.yyjia.mobilegameh5.dxyx.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SubsidiaryMgrActivityTest {
    private ApiServer server;

    @Before
    public void start() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private SubsidiaryMgrActivity open(String uid) {
        logIn(RuntimeEnvironment.getApplication(), uid);
        return Robolectric.buildActivity(SubsidiaryMgrActivity.class).setup().get();
    }

    private static String rowName(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsAltAccountsAndRenamesOne() {
        SubsidiaryMgrActivity activity = open("1");
        ListView list = activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_modify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_subsidiary_name)).setText("新小号");
        dialog.findViewById(R.id.tv_tip_sure).performClick();

        waitFor(() -> "新小号".equals(rowName(list, 0)));
    }

    @Test
    public void userWithoutAltAccountsSeesNoData() {
        SubsidiaryMgrActivity activity = open("2");
        View noData = activity.findViewById(R.id.ll_empty_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    @Test
    public void serverErrorShowsNoData() {
        // Without a user id the server refuses the request.
        SubsidiaryMgrActivity activity = open("");
        View noData = activity.findViewById(R.id.ll_empty_no_data);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }
}
