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
    public final String appName;
    public final String databaseId;
    public final String persistenceKey;
    public final UserDataReader userDataReader = new UserDataReader();
    public AsyncInitializer client;

    public FirebaseFirestore(String appName, String databaseId) {
        this.appName = appName;
        this.databaseId = databaseId;
        this.persistenceKey = appName;
    }

    /** The document at a slash-separated path. */
    public DocumentReference document(String path) {
        ensureClientConfigured();
        return new DocumentReference(new DocKey(path), this);
    }

    /** Starts the client if not yet started: it initializes once the first user is known (off the main thread). */
    public synchronized void ensureClientConfigured() {
        if (client == null) {
            client = new AsyncInitializer(databaseId, persistenceKey);
            CompletionSource firstUser = new CompletionSource();
            firstUser.setResult(new ProviderHandle());
            new TaskRunnable(client, firstUser, null, new FirebaseFirestoreSettings(), 14).run();
        }
    }

    /** Rejects a reference to another database. */
    public void validateReference(DocumentReference reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    /** A query saved under a name by a loaded bundle; no bundle can be loaded here, so none is found. */
    public PendingTask getNamedQuery(String name) {
        ensureClientConfigured();
        return new PendingTask(Tasks.forResult(null).continueWith(TaskExecutors.direct, t -> new ActionDispatcher(19, this).unwrap(new Task(t))));
    }
}
