/*
 * Exercises the subsidiary-account screen: loading two accounts from the ApiServer, deleting one
 * through a confirm dialog, opening the management screen from the title bar, and rebinding one
 * row holder. The first test drives the whole screen; the second calls the adapter's create and
 * bind methods by hand so that a single holder is reused.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SubsidiaryInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class AllSubsidiaryActivityTest extends TestSupport {

    @Test
    public void listsDeletesAndOpensManagement() {
        logIn(app, "1");
        AllSubsidiaryActivity activity = start(AllSubsidiaryActivity.class);
        RecyclerView list = loaded(activity.findViewById(R.id.recyclerView), 2);

        // The delete icon opens a dialog; only confirming it removes the row, after which one row
        // remains and it is the second account.
        row(list, 0).findViewById(R.id.subsidiary_bg_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_sure).performClick();
        loaded(list, 1);
        assertEquals("小号二", text(row(list, 0).findViewById(R.id.subsidiary_bg_name)));

        // The title bar's right text starts SubsidiaryMgrActivity, read from Robolectric's record
        // of started intents.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(SubsidiaryMgrActivity.class.getName(), started(activity));
    }

    @Test
    public void rowForSaleBoundToARecycledHolderKeepsNothingOfTheOldRow() {
        AllSubsidiaryActivity activity = start(AllSubsidiaryActivity.class);
        SubsidiaryInfo mine = new SubsidiaryInfo();
        mine.setStatus("no");
        mine.setName("小号一");
        SubsidiaryInfo forSale = new SubsidiaryInfo();
        forSale.setStatus("sell");
        SubsidiaryBgAdpater adapter = new SubsidiaryBgAdpater(activity, Arrays.asList(mine, forSale));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(activity.findViewById(R.id.recyclerView), 0);
        // Binding row 0 and then row 1 into the same holder mimics recycling: the "sell" row must
        // show an empty name and carry no delete listener left from the "no" row.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("", text(holder.itemView.findViewById(R.id.subsidiary_bg_name)));
        assertFalse(holder.itemView.findViewById(R.id.subsidiary_bg_delete).hasOnClickListeners());
    }
}
