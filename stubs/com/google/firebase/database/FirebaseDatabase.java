package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database, which no registry here serves: a small working
 * replacement that keeps one in-process tree of nodes by path, with each value held as Gson JSON.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, JsonElement> nodes = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
