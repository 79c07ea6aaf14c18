package app.social;

import android.content.Context;
import android.content.res.Resources;

import com.drasaren.news.protocal.model.MagazineVectorItem;
import com.drasaren.news.protocal.model.SeenItem;
import com.drasaren.news.protocal.model.VideoVectorItem;
import com.google.gson.Gson;

/**
 * Screen sizes, the JSON the home pages are saved as, and the seen-items list that feed requests
 * send back (an opened item is recorded there).
 */
public abstract class DisplayUtils {

    /** Uses the system's display metrics, so no context is needed. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    public static void recordVideoClick(Context context, VideoVectorItem item) {
        recordSeenItem(context, new SeenItem(item.getRef(), item.getTabPage(), item.getContentTags(), (int) (System.currentTimeMillis() / 1000)));
    }

    public static void recordMagazineClick(Context context, MagazineVectorItem item) {
        recordSeenItem(context, new SeenItem(item.getRef(), item.getTabPage(), item.getContentTags(), (int) (System.currentTimeMillis() / 1000)));
    }

    /** The list is written on the local-data thread, like the other local caches. */
    private static void recordSeenItem(Context context, SeenItem seenItem) {
        AppDataUtils.INSTANCE.runOnLocalDataThread(new PushSaveTask(context, seenItem));
    }
}
