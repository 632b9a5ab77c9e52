package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.core.CoreQuery;
import app.face.CoreTaskRunnable;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.AverageAggregateField;
import com.google.firebase.firestore.CountAggregateField;
import com.google.firebase.firestore.SumAggregateField;
import com.google.firebase.firestore.AggregateQuery;
import com.google.firebase.firestore.FieldPath;

import io.flutter.plugins.firebase.firestore.PigeonTransactionCommand;
import io.flutter.plugins.firebase.firestore.PigeonTransactionType;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.PigeonAggregateQuery;
import io.flutter.plugins.firebase.firestore.AggregateQueryResponse;
import io.flutter.plugins.firebase.firestore.PigeonAggregateSource;
import io.flutter.plugins.firebase.firestore.AggregateType;
import io.flutter.plugins.firebase.firestore.DocumentReferenceRequest;
import io.flutter.plugins.firebase.firestore.FirestorePigeonFirebaseApp;
import io.flutter.plugins.firebase.firestore.PigeonDocumentOption;
import io.flutter.plugins.firebase.firestore.PigeonGetOptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pigeon.MethodResult;
import replies.FlutterResult;

/** The document database plugin's branches, run on a worker thread as the plugin runs them. */
@RunWith(RobolectricTestRunner.class)
public class DocumentStoreTest {
    /**
     * Branches run off the test thread, as the plugin runs them; a single thread also keeps them
     * in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        // Stops the worker after each test so its thread does not outlive the test.
        worker.shutdown();
    }

    /**
     * One object implements both reply interfaces so it can be handed to any branch; it keeps only
     * the last success value or error.
     */
    static final class Reply implements MethodResult, FlutterResult {
        Object value;
        Throwable error;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(Throwable failure) {
            error = failure;
        }
    }

    private Reply run(Reply reply, Runnable branch) throws Exception {
        // get() blocks until the branch returns and rethrows its failure wrapped in
        // ExecutionException, so the reply must be delivered before the branch returns.
        worker.submit(branch).get();
        return reply;
    }

    private static FirestorePigeonFirebaseApp app(String name) {
        FirestorePigeonFirebaseApp app = new FirestorePigeonFirebaseApp();
        app.appName = name;
        return app;
    }

    private static DocumentReferenceRequest request(String path, Map data, String source) {
        DocumentReferenceRequest request = new DocumentReferenceRequest();
        request.path = path;
        request.data = data;
        // Every request starts with an empty option; callers set merge fields on it where needed.
        request.option = new PigeonDocumentOption();
        request.source = source;
        request.serverTimestampBehavior = "none";
        return request;
    }

    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private Map read(FirestorePigeonFirebaseApp app, String path, String source) throws Exception {
        Reply reply = new Reply();
        // Request before app here, app before request in set: the two orders select different
        // DispatchTask constructors. A failed read returns null, since only success sets value.
        return (Map) run(reply, new DispatchTask(request(path, null, source), app, reply, 28)).value;
    }

    private void set(FirestorePigeonFirebaseApp app, String path, Map data) throws Exception {
        Reply reply = new Reply();
        run(reply, new DispatchTask(app, request(path, data, null), reply, 27));
        assertNull(reply.error);
    }

    @Test
    public void documentIsSetMergedReadAndDeleted() throws Exception {
        FirestorePigeonFirebaseApp app = app("documents");
        set(app, "rooms/a", fields("name", "Ann", "floor", 3L));
        DocumentReferenceRequest merge = request("rooms/a", fields("name", "Bob", "floor", 4L), null);
        // Each inner list is one field path split into segments; merging only "floor" keeps "Ann"
        // even though the data carries "Bob".
        merge.option.mergeFields = Collections.singletonList(Collections.singletonList("floor"));
        Reply merged = new Reply();
        run(merged, new DispatchTask(app, merge, merged, 27));
        assertNull(merged.error);

        // The same document read from the server and then from cache; metadata tells which source
        // answered, and both see the merged fields.
        Map server = read(app, "rooms/a", "server");
        assertEquals(fields("name", "Ann", "floor", 4L), server.get("data"));
        assertEquals(false, ((Map) server.get("metadata")).get("isFromCache"));
        Map cached = read(app, "rooms/a", "cache");
        assertEquals(fields("name", "Ann", "floor", 4L), cached.get("data"));
        assertEquals(true, ((Map) cached.get("metadata")).get("isFromCache"));

        Reply deleted = new Reply();
        run(deleted, new DispatchTask(app, request("rooms/a", null, null), deleted, 26));
        assertNull(deleted.error);
        // A deleted document reads back with null data rather than an error.
        assertNull(read(app, "rooms/a", "server").get("data"));
    }

    private static PigeonTransactionCommand write(PigeonTransactionType type, String path, Map data) {
        PigeonTransactionCommand write = new PigeonTransactionCommand();
        write.type = type;
        write.path = path;
        write.data = data;
        write.option = new PigeonDocumentOption();
        return write;
    }

    @Test
    public void batchIsAppliedWholeOrNotAtAll() throws Exception {
        FirestorePigeonFirebaseApp app = app("batch");
        set(app, "rooms/a", fields("name", "Ann"));
        set(app, "rooms/b", fields("name", "Ben"));
        Reply reply = new Reply();
        // Update of a, delete of b and set of c are committed as one batch.
        run(reply, new DispatchTask(app, Arrays.asList(
                write(PigeonTransactionType.UPDATE, "rooms/a", fields("floor", 2L)),
                write(PigeonTransactionType.DELETE_TYPE, "rooms/b", null),
                write(PigeonTransactionType.SET, "rooms/c", fields("name", "Cy"))), reply, 99));
        assertNull(reply.error);
        assertEquals(fields("name", "Ann", "floor", 2L), read(app, "rooms/a", "server").get("data"));
        assertNull(read(app, "rooms/b", "server").get("data"));
        assertEquals(fields("name", "Cy"), read(app, "rooms/c", "server").get("data"));

        // An update needs the document to exist: the batch fails and its set is not applied.
        Reply failed = new Reply();
        run(failed, new DispatchTask(app, Arrays.asList(
                write(PigeonTransactionType.SET, "rooms/d", fields("name", "Di")),
                write(PigeonTransactionType.UPDATE, "rooms/b", fields("floor", 1L))), failed, 99));
        assertTrue(failed.error != null);
        assertNull(read(app, "rooms/d", "server").get("data"));
    }

    private static PigeonAggregateQuery spec(AggregateType type, String field) {
        PigeonAggregateQuery spec = new PigeonAggregateQuery();
        spec.type = type;
        spec.field = field;
        return spec;
    }

    @Test
    public void aggregatesComeFromStoredDocuments() throws Exception {
        FirestorePigeonFirebaseApp app = app("aggregate");
        set(app, "scores/a", fields("points", 2L));
        set(app, "scores/b", fields("points", 4L));
        set(app, "scores/c", fields("points", 9L));
        set(app, "others/x", fields("points", 100L));
        // Count, sum and average over "scores" only, so the 100 points in "others" are excluded: 3
        // documents, 2 + 4 + 9 = 15, 15 / 3 = 5.
        AggregateQuery aggregate = new AggregateQuery(new Query(new CoreQuery("scores"), FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(app)),
                Arrays.asList(new CountAggregateField(), new SumAggregateField(FieldPath.fromDotSeparatedPath("points"), "sum"), new AverageAggregateField(FieldPath.fromDotSeparatedPath("points"), "average")));
        Reply reply = new Reply();
        // The specs line up by position with the aggregate fields, and results come back in that
        // same order.
        run(reply, new TaskRunnable(aggregate, PigeonAggregateSource.SERVER,
                Arrays.asList(spec(AggregateType.COUNT, null), spec(AggregateType.SUM, "points"), spec(AggregateType.AVERAGE, "points")), reply, 13));
        assertNull(reply.error);
        List<AggregateQueryResponse> results = (List<AggregateQueryResponse>) reply.value;
        assertEquals(3.0, results.get(0).value, 0);
        assertEquals(15.0, results.get(1).value, 0);
        assertEquals(5.0, results.get(2).value, 0);

        // No bundle was loaded, so a named query is not found.
        Reply named = new Reply();
        run(named, new TaskRunnable(app, "top", named, new PigeonGetOptions(), 12));
        assertTrue(named.error.getMessage().startsWith("Named query has not been found"));
    }

    @Test
    public void transactionReadNeedsAKnownTransaction() throws Exception {
        FirestorePigeonFirebaseApp app = app("transaction");
        set(app, "rooms/a", fields("name", "Ann"));
        // A fresh plugin has no transactions registered, so "t-1" is unknown to it.
        FlutterFirebaseFirestorePlugin plugin = new FlutterFirebaseFirestorePlugin();
        Reply unknown = new Reply();
        run(unknown, new CoreTaskRunnable(plugin, app, "rooms/a", "t-1", unknown, 1));
        // The failure reaches the reply as an error with the id in its message, and no value is
        // set.
        assertEquals("Transaction.getDocument(): No transaction handler exists for ID: t-1", unknown.error.getMessage());
        assertNull(unknown.value);

        // Registering a transaction under the same id is all the second read needs to reach the
        // stored document.
        plugin.transactions.put("t-1", new Transaction(FlutterFirebaseFirestorePlugin.getFirestoreFromPigeon(app)));
        Reply known = new Reply();
        run(known, new CoreTaskRunnable(plugin, app, "rooms/a", "t-1", known, 1));
        assertEquals(fields("name", "Ann"), ((Map) known.value).get("data"));
    }
}
