package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/** Stand-in for Firebase's node reference: one path in the in-process tree of {@link FirebaseDatabase}. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the value at this path; null removes the node. */
    public void setValue(Object value) {
        if (value == null) {
            database.nodes.remove(path);
        } else {
            database.nodes.put(path, new Gson().toJsonTree(value));
        }
    }

    /** Hands the node, as it is now, to the listener once, on the main thread as Firebase does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(database.nodes.get(path));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
