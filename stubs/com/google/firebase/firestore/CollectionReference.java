package com.google.firebase.firestore;

import java.util.Collections;

/**
 * Stand-in for Cloud Firestore's CollectionReference: the query of a whole collection of the
 * stand-in's data file (see FirebaseFirestore).
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collectionPath) {
        super(firestore, collectionPath, Collections.emptyList(), Collections.emptyList());
    }
}
