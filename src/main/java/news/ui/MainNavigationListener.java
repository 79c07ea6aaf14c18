/*
 * Handles tab selection and reselection for one MainActivity. Each of tab_home, tab_magazine,
 * tab_coupon and tab_settings switches to its fragment. For the first two tabs it also records the
 * visible list in MbNewsApplication.currentScreen. The same object receives activity results and
 * only raises a pending account check.
 */
package news.ui;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;
import com.drasaren.android.news_tw.R;
import com.drasaren.news.MainActivity;
import com.drasaren.news.MbNewsApplication;

/** 底部導覽列的分頁切換，以及 activity result 的回呼。 */
public final class MainNavigationListener implements NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener, ActivityResultCallback<ActivityResult> {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar show the item as selected; an unknown id returns false and
        // the selection stays where it was.
        int itemId = item.getItemId();
        if (itemId == R.id.tab_home) {
            activity.switchFragment(activity.homeFragment);
            MbNewsApplication.currentScreen = "news_list";
            return true;
        }
        if (itemId == R.id.tab_magazine) {
            activity.switchFragment(activity.magazineFragment);
            MbNewsApplication.currentScreen = "magazine_list";
            return true;
        }
        // Coupon and settings leave currentScreen untouched, so after home then coupon it still
        // reads "news_list".
        if (itemId == R.id.tab_coupon) {
            activity.switchFragment(activity.vectorFragment);
            return true;
        }
        if (itemId == R.id.tab_settings) {
            activity.switchFragment(activity.settingsFragment);
            return true;
        }
        return false;
    }

    @Override
    public void onNavigationItemReselected(@NonNull MenuItem item) {
        // Reselecting repeats the switch, so tapping the current tab shows its fragment again and
        // resets currentScreen for home and magazine.
        int itemId = item.getItemId();
        if (itemId == R.id.tab_home) {
            activity.switchFragment(activity.homeFragment);
            MbNewsApplication.currentScreen = "news_list";
        } else if (itemId == R.id.tab_magazine) {
            activity.switchFragment(activity.magazineFragment);
            MbNewsApplication.currentScreen = "magazine_list";
        } else if (itemId == R.id.tab_coupon) {
            activity.switchFragment(activity.vectorFragment);
        } else if (itemId == R.id.tab_settings) {
            activity.switchFragment(activity.settingsFragment);
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Set for every result, whatever its result code or data.
        activity.accountCheckPending = true;
    }
}
