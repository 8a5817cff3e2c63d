package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document a stand-in Query matched.
 */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(JSONObject data) {
        super(data);
    }
}
