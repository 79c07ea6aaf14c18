// Stands in for a Google Mobile Ads SDK internal: its ad stats store; g drops the stored batch from the database.
package com.google.android.gms.internal.ads;

import android.database.sqlite.SQLiteDatabase;

public final class Tj {
    private Tj() {
    }

    public static void g(SQLiteDatabase database, Ja batch) {
        if (database.isOpen()) {
            database.delete("offline_signal_statistics", null, null);
        }
    }
}
