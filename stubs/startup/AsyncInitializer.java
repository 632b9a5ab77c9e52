// Stand-in for the document database client's core client: replacement written from its callers.
package startup;

import app.async.ClientState;
import app.async.ResultHolder;
import app.core.CoreQuery;
import app.model.MutableDocument;
import app.storage.PersistenceUtil;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.I;

import model.DocKey;
import model.FieldValues;
import mutations.Mutation;

import provider.ProviderHandle;

import tasks.PendingTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Applies writes to, and reads from, one app's in-memory document store. */
public final class AsyncInitializer {
    public final ResultHolder e = new ResultHolder(new ClientState(true));
    private final String databaseId;
    private final String persistenceKey;
    private Map<String, Map<String, Object>> documents;

    public AsyncInitializer(String databaseId, String persistenceKey) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }

    /** Opens the database's stored documents for the signed-in user (one store serves every user here). */
    public void initialize(Context context, ProviderHandle user, I settings) {
        documents = PersistenceUtil.open(databaseId, persistenceKey);
    }

    /** Commits the mutations together: if one fails, none is applied and the task fails. */
    public PendingTask r(List mutations) {
        synchronized (documents) {
            TreeMap<String, Map<String, Object>> next = new TreeMap<>(documents);
            try {
                for (Object mutation : mutations) {
                    ((Mutation) mutation).apply(next);
                }
            } catch (Exception ex) {
                return new PendingTask(Tasks.forException(ex));
            }
            documents.clear();
            documents.putAll(next);
        }
        return new PendingTask(Tasks.forResult(null));
    }

    public MutableDocument lookup(DocKey key) {
        synchronized (documents) {
            Map<String, Object> data = documents.get(key.path);
            return new MutableDocument(key, data == null ? null : (Map<String, Object>) FieldValues.copy(data));
        }
    }

    public List<MutableDocument> query(CoreQuery query) {
        List<MutableDocument> out = new ArrayList<>();
        synchronized (documents) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                DocKey key = new DocKey(entry.getKey());
                if (query.matches(key)) {
                    out.add(new MutableDocument(key, (Map<String, Object>) FieldValues.copy(entry.getValue())));
                }
            }
        }
        return out;
    }
}
