package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for Cloud Firestore's Query: the documents of one collection of the stand-in's data
 * file that have every field given to whereEqualTo equal to its value (numbers by value, so 2
 * matches 2L and 2.0). get() answers through a real play-services Task, whose listeners run on
 * the main thread.
 */
public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<String> fields;
    private final List<Object> values;

    Query(FirebaseFirestore firestore, String collectionPath, List<String> fields, List<Object> values) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.fields = fields;
        this.values = values;
    }

    public Query whereEqualTo(String field, Object value) {
        List<String> moreFields = new ArrayList<>(fields);
        List<Object> moreValues = new ArrayList<>(values);
        moreFields.add(field);
        moreValues.add(value);
        return new Query(firestore, collectionPath, moreFields, moreValues);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> matches = new ArrayList<>();
        try {
            JSONArray documents = firestore.documents(collectionPath);
            for (int i = 0; i < documents.length(); i++) {
                JSONObject data = documents.getJSONObject(i);
                if (matches(data)) {
                    matches.add(new QueryDocumentSnapshot(data));
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new QuerySnapshot(matches));
    }

    private boolean matches(JSONObject data) {
        for (int i = 0; i < fields.size(); i++) {
            Object actual = data.opt(fields.get(i));
            Object wanted = values.get(i);
            if (actual == null || actual == JSONObject.NULL) {
                return false;
            }
            if (actual instanceof Number && wanted instanceof Number) {
                if (((Number) actual).doubleValue() != ((Number) wanted).doubleValue()) {
                    return false;
                }
            } else if (!Objects.equals(actual, wanted)) {
                return false;
            }
        }
        return true;
    }
}
