// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document that a query returned, so its
// data is never null.
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }

    @Override
    public Map<String, Object> getData() {
        return super.getData();
    }
}
