/*
 * Shows the user's favourite games by reusing MyPlayedActivity's one-page list.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;

/**
 * The games the user marked as favourite.
 */
public class MyCollectionActivity extends MyPlayedActivity {

    public MyCollectionActivity() {
        // Asks getMy for type "favorite" with action "list" and turns each row into a GameInfo
        // drawn by a GameAdapter tagged "collection".
        super(R.string.my_collection, "favorite", "list", GameInfo.class, new GameAdapter("collection"));
    }
}
