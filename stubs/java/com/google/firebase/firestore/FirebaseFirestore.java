// Stand-in for Cloud Firestore (the registry does not serve Firebase). There is no server: a
// collection's documents come from the app's asset "firestore/<collection>.json", a JSON object
// whose keys are document ids and whose values are the documents' fields. No such asset: the
// collection is empty.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    final FirebaseApp app;

    private FirebaseFirestore(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore(FirebaseApp.getInstance());
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}
