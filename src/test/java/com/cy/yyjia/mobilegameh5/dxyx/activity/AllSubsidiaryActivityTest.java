package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AllSubsidiaryActivityTest extends TestSupport {

    @Test
    public void listsDeletesAndOpensManagement() {
        logIn(app, "1");
        AllSubsidiaryActivity activity = start(AllSubsidiaryActivity.class);
        RecyclerView list = loaded(activity.findViewById(R.id.recyclerView), 2);

        row(list, 0).findViewById(R.id.subsidiary_bg_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_sure).performClick();
        loaded(list, 1);
        assertEquals("小号二", text(row(list, 0).findViewById(R.id.subsidiary_bg_name)));

        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(SubsidiaryMgrActivity.class.getName(), started(activity));
    }
}
