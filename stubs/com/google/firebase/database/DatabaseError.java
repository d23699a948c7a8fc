package com.google.firebase.database;

/** Stand-in for Firebase's error type; the in-process database never fails a read. */
public class DatabaseError {
}
