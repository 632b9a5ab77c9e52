// Stand-in for the document database client's core client: replacement written from its callers.
package startup;

import app.async.ClientState;
import app.async.ResultHolder;
import app.core.CoreQuery;
import app.model.MutableDocument;
import app.storage.PersistenceUtil;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.FirebaseFirestoreSettings;

import client.ClientHolder;

import concurrent.Task;

import config.ClientConfig;
import config.ServiceProvider;
import config.SettingsHolder;

import model.DocKey;
import model.FieldValues;
import mutations.Mutation;

import provider.ProviderHandle;

import state.StateHolder;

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
    /** The sync engine (the client is its own here) and the remote store. */
    public Object holder;
    public Object state;

    public AsyncInitializer(String databaseId, String persistenceKey) {
        this.databaseId = databaseId;
        this.persistenceKey = persistenceKey;
    }

    /** Opens the database's stored documents for the signed-in user (one store serves every user here). */
    public void initialize(Context context, ProviderHandle user, FirebaseFirestoreSettings settings) {
        documents = PersistenceUtil.open(databaseId, persistenceKey);
        holder = this;
        ClientHolder channel = new ClientHolder(new Task(Tasks.forResult(null)), e, this);
        state = new StateHolder(true, new SettingsHolder(new ClientConfig(databaseId), new ServiceProvider(channel, e), e));
    }

    /** "count", or "sum" / "average" of a field's numbers; a sum of integers stays an integer, an average of nothing is null. */
    public static Object aggregate(List<MutableDocument> documents, String operator, String fieldPath) {
        if (operator.equals("count")) {
            return (long) documents.size();
        }
        long longSum = 0;
        double sum = 0;
        int count = 0;
        boolean integers = true;
        for (MutableDocument document : documents) {
            Object value = new FieldValues(document.data).get(fieldPath);
            if (value instanceof Number) {
                integers &= value instanceof Long || value instanceof Integer;
                // An integer sum past the long range wraps in this stub; the service returns a
                // double.
                longSum += ((Number) value).longValue();
                sum += ((Number) value).doubleValue();
                count++;
            }
        }
        if (operator.equals("sum")) {
            return integers ? (Object) longSum : (Object) sum;
        }
        return count == 0 ? null : sum / count;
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
