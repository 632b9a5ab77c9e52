// Stand-in for the document database client's transaction: replacement written from its callers.
package com.google.firebase.firestore;

import app.face.ActionDispatcher;
import app.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import fsutil.TaskExecutors;

import java.util.Collections;

public class Transaction {
    public final FirebaseFirestore firestore;

    public Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** Reads a document as stored now: a lookup of its one key (off the main thread). */
    public DocumentSnapshot get(DocumentReference reference) throws Exception {
        firestore.validateReference(reference);
        return (DocumentSnapshot) Tasks.await(Tasks.forResult(Collections.singletonList(firestore.client.lookup(reference.key))).continueWith(TaskExecutors.direct, t -> new ActionDispatcher(21, this).unwrap(new Task(t))));
    }
}
