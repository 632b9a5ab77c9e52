// Stand-in for the document database client's entry class: replacement written from its callers.
package com.google.firebase.firestore;

import app.dispatch.TaskRunnable;
import app.face.ActionDispatcher;
import app.tasks.Task;

import com.google.android.gms.tasks.Tasks;

import concurrent.CompletionSource;

import fsutil.TaskExecutors;

import model.DocKey;

import provider.ProviderHandle;

import startup.AsyncInitializer;

import tasks.PendingTask;

/** One app's database; its client is started on first use over that app's stored documents. */
public class FirebaseFirestore {
    /** App name, database id and persistence key. */
    public final String a;
    public final String b;
    public final String c;
    public final UserDataReader h = new UserDataReader();
    public AsyncInitializer k;

    public FirebaseFirestore(String appName, String databaseId) {
        this.a = appName;
        this.b = databaseId;
        this.c = appName;
    }

    /** The document at a slash-separated path. */
    public DocumentReference d(String path) {
        e();
        return new DocumentReference(new DocKey(path), this);
    }

    /** Starts the client if not yet started: it initializes once the first user is known (off the main thread). */
    public synchronized void e() {
        if (k == null) {
            k = new AsyncInitializer(b, c);
            CompletionSource firstUser = new CompletionSource();
            firstUser.setResult(new ProviderHandle());
            new TaskRunnable(k, firstUser, null, new FirebaseFirestoreSettings(), 14).run();
        }
    }

    /** Rejects a reference to another database. */
    public void l(DocumentReference reference) {
        if (reference.b != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    /** A query saved under a name by a loaded bundle; no bundle can be loaded here, so none is found. */
    public PendingTask g(String name) {
        e();
        return new PendingTask(Tasks.forResult(null).continueWith(TaskExecutors.direct, t -> new ActionDispatcher(19, this).unwrap(new Task(t))));
    }
}
