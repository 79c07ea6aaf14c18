/*
 * Handles a call from the game center with no UI: it reads a token, username and password from the
 * launching intent and saves them through AppDataUtils and the shared config object. It then
 * rewrites the same intent's credential extras before handing it back. When the caller sent a
 * username, those extras are blanked. Otherwise they are filled from the stored config. After that
 * it starts the reward connection, returns the intent as the result and finishes at once.
 */
package com.drasaren.news.gcenter;

import tasks.IntentUtils;

import app.core2.AppComponents;

import app.social.AppDataUtils;
import app.tasks.GameCenterRewardManager;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.hm;

import news.ui.AppContextHolder;
import news.ui.ConfigHolder;

public class GameCenterActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // receive connect token and user data from the calling intent
        Intent intent = getIntent();
        String tokenEncrypted = intent.getStringExtra("GameCenterCall");
        String username = intent.getStringExtra("username");
        String password = intent.getStringExtra("password");
        // Any missing extras are passed on as null.
        AppDataUtils.saveGameCenterState(tokenEncrypted, username, password, null);

        AppComponents component = AppContextHolder.prefs;
        ConfigHolder config = (ConfigHolder) ((hm) component.store).e;
        // The token is overwritten even when the extra is absent, which leaves it null.
        config.token = tokenEncrypted;
        // A null username means the caller sent no credentials, so the stored ones are echoed back
        // in the else branch.
        if(username != null) {
            config.username = username;
            config.password = password;
            // clear username and password in the returned intent
            intent.putExtra("username", "");
            intent.putExtra("password", "");
        } else {
            intent.putExtra("username", config.username);
            intent.putExtra("password", ((ConfigHolder) ((hm) component.store).e).password);
        }
        Log.v("debug-gcenter", "build island in gcenter/ token: " + tokenEncrypted + ", username: " + username + ", password: " + "***");
        Log.v("debug-gcenter", "return to gcenter/ username: " + intent.getStringExtra("username") + ", password: " + "***");

        // The new-task and clear-task flags are only added from API 26 on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            IntentUtils.addNewTaskFlags(intent);
            IntentUtils.addClearTaskFlags(intent);
        }

        // With the credentials in, the app connects to the Game Center to claim gems
        GameCenterRewardManager.connect(this);
        // The result is the incoming intent itself, with its credential extras changed above.
        setResult(RESULT_OK, intent);
        finish();
    }
}
