/*
 * Lists user 1's played games and checks that the first row shows the game name with a view button
 * instead of a download label.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class MyPlayedActivityTest extends TestSupport {

    @Test
    public void listsPlayedGames() {
        logIn(app, "1");
        MyPlayedActivity activity = start(MyPlayedActivity.class);
        View row = row(loaded(activity.findViewById(R.id.recyclerView), 3), 0);
        assertEquals("龙城霸业", text(row.findViewById(R.id.tv_name)));
        assertEquals("查看", text(row.findViewById(R.id.btn_download)));
    }
}
