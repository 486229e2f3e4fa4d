// Stand-in for Cloud Firestore's CollectionReference (see FirebaseFirestore for where data comes from).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }
}
