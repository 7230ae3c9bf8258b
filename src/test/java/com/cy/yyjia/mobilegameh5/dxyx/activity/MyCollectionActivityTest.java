/*
 * Adds a favourite through the same HTTP call the game detail page uses, then checks that the
 * collection screen lists it. The callback writes the shared `added` field, and the test polls
 * that field before opening the screen.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;

import org.junit.Test;

public class MyCollectionActivityTest extends TestSupport {
    /**
     * Set from the request callback and polled by waitFor, so it stays null until the server
     * answers.
     */
    private String added;

    @Test
    public void favouriteAddedOnAGameShowsHere() {
        logIn(app, "1");
        // the detail page's favourite request
        HttpModel.getMy(app, "1", "favorite", "add", "2", "", "20", new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                added = msg;
            }

            @Override
            public void onError(int code, String msg, Exception e) {
            }
        });
        // The collection screen is opened only after the add has succeeded; otherwise its list
        // could load without the new game.
        waitFor(() -> "收藏成功".equals(added));

        RecyclerView list = loaded(start(MyCollectionActivity.class).findViewById(R.id.recyclerView), 3);
        // The collection holds 3 games, and the one just added sits last, at position 2.
        assertEquals("开心消消乐园", text(row(list, 2).findViewById(R.id.tv_name)));
    }
}
