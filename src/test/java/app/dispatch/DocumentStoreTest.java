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

import io.flutter.plugins.firebase.firestore.C_2;
import io.flutter.plugins.firebase.firestore.E_2;
import io.flutter.plugins.firebase.firestore.h_2;
import io.flutter.plugins.firebase.firestore.j_2;
import io.flutter.plugins.firebase.firestore.k_2;
import io.flutter.plugins.firebase.firestore.l;
import io.flutter.plugins.firebase.firestore.m_2;
import io.flutter.plugins.firebase.firestore.o_2;
import io.flutter.plugins.firebase.firestore.r_2;
import io.flutter.plugins.firebase.firestore.v_2;
import io.flutter.plugins.firebase.firestore.y_2;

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
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        worker.shutdown();
    }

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
        worker.submit(branch).get();
        return reply;
    }

    private static r_2 app(String name) {
        r_2 app = new r_2();
        app.a = name;
        return app;
    }

    private static o_2 request(String path, Map data, String source) {
        o_2 request = new o_2();
        request.a = path;
        request.b = data;
        request.c = new v_2();
        request.d = source;
        request.e = "none";
        return request;
    }

    private static Map<String, Object> fields(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private Map read(r_2 app, String path, String source) throws Exception {
        Reply reply = new Reply();
        return (Map) run(reply, new DispatchTask(request(path, null, source), app, reply, 28)).value;
    }

    private void set(r_2 app, String path, Map data) throws Exception {
        Reply reply = new Reply();
        run(reply, new DispatchTask(app, request(path, data, null), reply, 27));
        assertNull(reply.error);
    }

    @Test
    public void documentIsSetMergedReadAndDeleted() throws Exception {
        r_2 app = app("documents");
        set(app, "rooms/a", fields("name", "Ann", "floor", 3L));
        o_2 merge = request("rooms/a", fields("name", "Bob", "floor", 4L), null);
        merge.c.b = Collections.singletonList(Collections.singletonList("floor"));
        Reply merged = new Reply();
        run(merged, new DispatchTask(app, merge, merged, 27));
        assertNull(merged.error);

        Map server = read(app, "rooms/a", "server");
        assertEquals(fields("name", "Ann", "floor", 4L), server.get("data"));
        assertEquals(false, ((Map) server.get("metadata")).get("isFromCache"));
        Map cached = read(app, "rooms/a", "cache");
        assertEquals(fields("name", "Ann", "floor", 4L), cached.get("data"));
        assertEquals(true, ((Map) cached.get("metadata")).get("isFromCache"));

        Reply deleted = new Reply();
        run(deleted, new DispatchTask(app, request("rooms/a", null, null), deleted, 26));
        assertNull(deleted.error);
        assertNull(read(app, "rooms/a", "server").get("data"));
    }

    private static C_2 write(E_2 type, String path, Map data) {
        C_2 write = new C_2();
        write.a = type;
        write.b = path;
        write.c = data;
        write.d = new v_2();
        return write;
    }

    @Test
    public void batchIsAppliedWholeOrNotAtAll() throws Exception {
        r_2 app = app("batch");
        set(app, "rooms/a", fields("name", "Ann"));
        set(app, "rooms/b", fields("name", "Ben"));
        Reply reply = new Reply();
        run(reply, new DispatchTask(app, Arrays.asList(
                write(E_2.UPDATE, "rooms/a", fields("floor", 2L)),
                write(E_2.DELETE_TYPE, "rooms/b", null),
                write(E_2.SET, "rooms/c", fields("name", "Cy"))), reply, 99));
        assertNull(reply.error);
        assertEquals(fields("name", "Ann", "floor", 2L), read(app, "rooms/a", "server").get("data"));
        assertNull(read(app, "rooms/b", "server").get("data"));
        assertEquals(fields("name", "Cy"), read(app, "rooms/c", "server").get("data"));

        // An update needs the document to exist: the batch fails and its set is not applied.
        Reply failed = new Reply();
        run(failed, new DispatchTask(app, Arrays.asList(
                write(E_2.SET, "rooms/d", fields("name", "Di")),
                write(E_2.UPDATE, "rooms/b", fields("floor", 1L))), failed, 99));
        assertTrue(failed.error != null);
        assertNull(read(app, "rooms/d", "server").get("data"));
    }

    private static j_2 spec(m_2 type, String field) {
        j_2 spec = new j_2();
        spec.a = type;
        spec.b = field;
        return spec;
    }

    @Test
    public void aggregatesComeFromStoredDocuments() throws Exception {
        r_2 app = app("aggregate");
        set(app, "scores/a", fields("points", 2L));
        set(app, "scores/b", fields("points", 4L));
        set(app, "scores/c", fields("points", 9L));
        set(app, "others/x", fields("points", 100L));
        AggregateQuery aggregate = new AggregateQuery(new Query(new CoreQuery("scores"), h_2.b(app)),
                Arrays.asList(new CountAggregateField(), new SumAggregateField(FieldPath.fromDotSeparatedPath("points"), "sum"), new AverageAggregateField(FieldPath.fromDotSeparatedPath("points"), "average")));
        Reply reply = new Reply();
        run(reply, new TaskRunnable(aggregate, l.SERVER,
                Arrays.asList(spec(m_2.COUNT, null), spec(m_2.SUM, "points"), spec(m_2.AVERAGE, "points")), reply, 13));
        assertNull(reply.error);
        List<k_2> results = (List<k_2>) reply.value;
        assertEquals(3.0, results.get(0).c, 0);
        assertEquals(15.0, results.get(1).c, 0);
        assertEquals(5.0, results.get(2).c, 0);

        // No bundle was loaded, so a named query is not found.
        Reply named = new Reply();
        run(named, new TaskRunnable(app, "top", named, new y_2(), 12));
        assertTrue(named.error.getMessage().startsWith("Named query has not been found"));
    }

    @Test
    public void transactionReadNeedsAKnownTransaction() throws Exception {
        r_2 app = app("transaction");
        set(app, "rooms/a", fields("name", "Ann"));
        h_2 plugin = new h_2();
        Reply unknown = new Reply();
        run(unknown, new CoreTaskRunnable(plugin, app, "rooms/a", "t-1", unknown, 1));
        assertEquals("Transaction.getDocument(): No transaction handler exists for ID: t-1", unknown.error.getMessage());
        assertNull(unknown.value);

        plugin.d.put("t-1", new Transaction(h_2.b(app)));
        Reply known = new Reply();
        run(known, new CoreTaskRunnable(plugin, app, "rooms/a", "t-1", known, 1));
        assertEquals(fields("name", "Ann"), ((Map) known.value).get("data"));
    }
}
