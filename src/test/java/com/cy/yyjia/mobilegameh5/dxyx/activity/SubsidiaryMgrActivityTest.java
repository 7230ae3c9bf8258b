/*
 * Lists a user's alt accounts, checks that a recycled row view carries nothing over, and renames
 * an account through the edit dialog. A user with no accounts and a request the server refuses
 * both have to end on the same no-data view.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SubsidiaryMgrActivityTest extends TestSupport {

    /**
     * The login has to happen before start, because the screen loads the list for the user id
     * stored at launch.
     */
    private SubsidiaryMgrActivity open(String uid) {
        logIn(app, uid);
        return start(SubsidiaryMgrActivity.class);
    }

    /**
     * Builds a fresh view for the position, so after a reload the name reflects the adapter's
     * current data.
     */
    private static String rowName(ListView list, int position) {
        return text(list.getAdapter().getView(position, null, list).findViewById(R.id.tv_name));
    }

    @Test
    public void listsAltAccountsAndRenamesOne() {
        ListView list = open("1").findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // User 1 has 3 alt accounts.
        assertEquals(3, list.getAdapter().getCount());
        // row 2 (for sale) reuses row 0's view: nothing of row 0 stays
        View reused = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        assertEquals("", text(reused.findViewById(R.id.tv_name)));
        // Row 2 has no name and no edit action, so a view reused from row 0 must have both
        // cleared.
        assertFalse(reused.findViewById(R.id.tv_modify).hasOnClickListeners());

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_modify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_subsidiary_name)).setText("新小号");
        dialog.findViewById(R.id.tv_tip_sure).performClick();

        // The rename is sent to the server and the list reloads, so the test polls until row 0
        // shows the new name.
        waitFor(() -> "新小号".equals(rowName(list, 0)));
    }

    @Test
    public void noAltAccountsAndServerErrorBothShowNoData() {
        // uid 2 has none; without a user id the server refuses the request
        for (String uid : new String[]{"2", ""}) {
            SubsidiaryMgrActivity activity = open(uid);
            View noData = activity.findViewById(R.id.ll_empty_no_data);
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
            // In both cases the list's refresh layout is hidden, not left empty behind the no-data
            // view.
            assertEquals(View.GONE, activity.findViewById(R.id.swipeRefreshLayout).getVisibility());
        }
    }
}
