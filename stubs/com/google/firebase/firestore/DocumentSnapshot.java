/* Stand-in for Cloud Firestore's document snapshot: the fields of one JSON document, or none. */
package com.google.firebase.firestore;

import org.json.JSONObject;

public class DocumentSnapshot {
    private final JSONObject data;

    DocumentSnapshot(JSONObject data) {
        this.data = data;
    }

    public Long getLong(String field) {
        Object value = data == null ? null : data.opt(field);
        return value == null ? null : ((Number) value).longValue();
    }

    public String getString(String field) {
        Object value = data == null ? null : data.opt(field);
        return (String) value;
    }
}
