// Stand-in for the front end's library indexer: it only logs that a sync was scheduled.
package com.swordfish.lemuroid.app.shared.library;

import android.content.Context;
import android.util.Log;

public final class LibraryIndexScheduler {
    public static final LibraryIndexScheduler INSTANCE = new LibraryIndexScheduler();

    public void scheduleLibrarySync(Context context) {
        Log.i("LibraryIndexScheduler", "library sync scheduled");
    }
}
