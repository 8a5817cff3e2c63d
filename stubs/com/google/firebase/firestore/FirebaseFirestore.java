package com.google.firebase.firestore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore, not
 * served by the registry). There is no server: every collection is read from the plain data file
 * firestore/live_cameras.json on the class path (stubs/firestore), an object that maps each
 * collection name to its array of documents. The file is read on the first query.
 */
public class FirebaseFirestore {
    static final String DATA_FILE = "firestore/live_cameras.json";

    private static FirebaseFirestore instance;
    private JSONObject collections;

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** The collection's documents; an unknown collection has none, as in Firestore. */
    synchronized JSONArray documents(String collectionPath) throws IOException, JSONException {
        if (collections == null) {
            try (InputStream in = FirebaseFirestore.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
                if (in == null) {
                    throw new FileNotFoundException(DATA_FILE + " is not on the class path");
                }
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
                collections = new JSONObject(new String(text.toByteArray(), StandardCharsets.UTF_8));
            }
        }
        JSONArray documents = collections.optJSONArray(collectionPath);
        return documents != null ? documents : new JSONArray();
    }
}
