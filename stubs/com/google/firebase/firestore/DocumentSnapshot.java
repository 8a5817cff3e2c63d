package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * Stand-in for Cloud Firestore's DocumentSnapshot: one document of the stand-in's data file. A
 * missing field reads as null; a field of another type throws, as in Firestore.
 */
public class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public String getString(String field) {
        return get(field, String.class);
    }

    public Long getLong(String field) {
        Number value = get(field, Number.class);
        return value != null ? value.longValue() : null;
    }

    public Double getDouble(String field) {
        Number value = get(field, Number.class);
        return value != null ? value.doubleValue() : null;
    }

    private <T> T get(String field, Class<T> type) {
        Object value = data.opt(field);
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
