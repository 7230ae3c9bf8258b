package com.cy.yyjia.mobilegameh5.dxyx;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.ApiServer;

/** More than a page of games, and the pull-up that asks for the next page. */
public final class Paging {
    private Paging() {
    }

    /** The API stand-in with the data file's games plus `count` copies of game 1 (name + i, category). */
    public static ApiServer startServer(String name, String catagoryId, int count) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        JsonObject db = new Gson().fromJson(text, JsonObject.class);
        JsonArray games = db.getAsJsonArray("games");
        for (int i = 0; i < count; i++) {
            JsonObject game = games.get(0).getAsJsonObject().deepCopy();
            game.addProperty("id", String.valueOf(100 + i));
            game.addProperty("name", name + i);
            game.addProperty("catagoryId", catagoryId);
            games.add(game);
        }
        return ApiServer.start(8088, new ByteArrayInputStream(db.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** Lays the list out tall enough to show all its rows (its end reached), then pulls up. */
    public static void pullUp(View refreshLayout, View list) {
        TestSupport.layOut(list);
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 50, 0));
    }
}
