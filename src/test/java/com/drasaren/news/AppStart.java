package com.drasaren.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, with Robolectric as its host: starts the stand-in server, then MainActivity as
 * the launcher would, follows the activities it starts, prints the texts the screen shows and saves
 * a picture of it to target/start.png. Not part of the test run; README names the command.
 * -Dstart.link=mbnews://... starts the app with a deep link; -Dstart.returning=true starts it as a
 * user who finished onboarding before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        TestServer.start();
        if (Boolean.getBoolean("start.returning")) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("sp-key-onboarding_finished", true).commit();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String link = System.getProperty("start.link", "");
        if (!link.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity = follow(activity);
        // a moment on, as the user sees it: the delayed work of the start (the home pages' load) runs
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        System.out.println("== " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/start.png");
    }

    /** Waits for the screen to settle, and goes on to the activity it starts, as the system would. */
    private static Activity follow(Activity activity) throws Exception {
        final Activity current = activity;
        TestServer.idleUntil(() -> current.isFinishing() || shadowOf(current).peekNextStartedActivity() != null || settled(current));
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) return current;
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return follow(Robolectric.buildActivity(type, next).setup().get());
    }

    private static boolean settled(Activity activity) {
        View loading = activity.findViewById(com.drasaren.android.news_tw.R.id.loading_layout);
        return loading == null || loading.getVisibility() != View.VISIBLE;
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && ((TextView) view).getCurrentTextColor() >>> 24 != 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
