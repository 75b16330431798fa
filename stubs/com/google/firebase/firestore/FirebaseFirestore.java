/*
 * Stand-in for Cloud Firestore (not served here): a small document store on this machine. Each
 * document is one JSON file, <dir>/<collection>/<document>.json, where <dir> is the system
 * property "firestore.dir" (default stubs/firestore), read at each call. Only the members the app
 * calls.
 */
package com.google.firebase.firestore;

import java.io.File;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        File root = new File(System.getProperty("firestore.dir", "stubs/firestore"));
        return new CollectionReference(new File(root, collectionPath));
    }
}
