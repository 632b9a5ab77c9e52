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
    public DocumentSnapshot a(DocumentReference reference) throws Exception {
        firestore.l(reference);
        return (DocumentSnapshot) Tasks.await(Tasks.forResult(Collections.singletonList(firestore.k.lookup(reference.a))).continueWith(TaskExecutors.direct, t -> new ActionDispatcher(21, this).unwrap(new Task(t))));
    }
}
