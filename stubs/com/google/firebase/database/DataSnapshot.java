package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/** Stand-in for Firebase's snapshot: the JSON of one node, or null where the node is missing. */
public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : new Gson().fromJson(value, type);
    }
}
