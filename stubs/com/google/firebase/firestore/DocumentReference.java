// Stand-in for the document database client's document reference: replacement written from its callers.
package com.google.firebase.firestore;

import app.face.ActionDispatcher;
import app.model.MutableDocument;
import app.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import fsutil.TaskExecutors;

import model.DocKey;

import tasks.PendingTask;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    public final DocKey key;
    public final FirebaseFirestore firestore;

    public DocumentReference(DocKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /** Writes the data as the options say. */
    public PendingTask set(Map data, SetOptions options) {
        return firestore.client.r(Collections.singletonList(options.toMutation(key, data)));
    }

    /** Reads the document; the store is both cache and server, so only the source's flag differs. */
    public PendingTask get(Source source) {
        MutableDocument document = firestore.client.lookup(key);
        if (source == Source.CACHE) {
            return new PendingTask(Tasks.forResult(document.isFoundDocument() ? document : null).continueWith(TaskExecutors.direct, t -> new ActionDispatcher(18, this).unwrap(new Task(t))));
        }
        // Pending writes are never reported here; the library sets that flag for unacknowledged
        // local writes.
        return new PendingTask(Tasks.forResult(new DocumentSnapshot(firestore, key, document.isFoundDocument() ? document : null, source == Source.CACHE, false)));
    }
}
