package com.drasaren.news.utils;

/** What the local file writes (AppDataUtils.runStorageTask) report back through. */
public class StorageUtils {
    public interface OnFinishedListener {
        void onFinished();
    }
}
