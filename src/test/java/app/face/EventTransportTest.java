package app.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.cct.CctTransportBackend;
import app.cct.HttpRequest;
import app.cct.HttpResponse;
import app.json.DataEncoder;
import app.json.JsonEncoderBuilder;
import app.metrics.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;
import app.persistence.SQLiteEventStore;
import app.scheduling.Uploader;

import com.sun.net.httpserver.HttpServer;

import eventstore.StoreSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priority.EventPriority;
import transport.TransportEvent;
import transport.TransportRoute;

@RunWith(RobolectricTestRunner.class)
public class EventTransportTest {
    /**
     * The store's clock reads this field, so assigning it moves time.
     */
    private long now = 1_000_000L;

    @Test
    public void cleanUpDropsOldEventsRecordsTheirCountsAndMetricsUploadClearsThem() {
        SQLiteEventStore store = new SQLiteEventStore(RuntimeEnvironment.getApplication(), "events.db", () -> now, new StoreSettings(200, 600_000L));
        TransportRoute route = new TransportRoute("cct", EventPriority.values()[0], null);
        // Three events lie below 400_000 and one sits exactly at it; cleanup drops 399_999 and
        // keeps 400_000, so the boundary value survives at this clock.
        store.persist(route, new TransportEvent("a", 100_000L, 1L, new byte[]{1}, Collections.emptyMap()));
        store.persist(route, new TransportEvent("a", 399_999L, 1L, new byte[]{2}, Collections.emptyMap()));
        store.persist(route, new TransportEvent("b", 300_000L, 1L, new byte[]{3}, Collections.emptyMap()));
        store.persist(route, new TransportEvent("a", 400_000L, 1L, new byte[]{4}, Collections.emptyMap()));

        // The call returns how many events were removed: three.
        assertEquals(3, new ActionDispatcher(11, store).execute());

        ClientMetrics metrics = (ClientMetrics) new ActionDispatcher(10, store).execute();
        Map<String, Long> drops = new HashMap<>();
        // Drops are counted per log source with reason MESSAGE_TOO_OLD: "a" lost two, "b" one.
        for (ClientMetrics.LogSourceMetrics source : metrics.logSourceMetrics) {
            assertEquals(Reason.MESSAGE_TOO_OLD, source.dropped.get(0).reason);
            drops.put(source.logSource, source.dropped.get(0).count);
        }
        assertEquals(Map.of("a", 2L, "b", 1L), drops);
        // Only the event at 400_000 is left.
        try (Cursor left = store.getDb().rawQuery("SELECT timestamp_ms FROM events", new String[0])) {
            assertEquals(1, left.getCount());
        }

        // The clock moves before the upload so the recorded upload time cannot be mistaken for the
        // earlier one.
        now = 2_000_000L;
        new ActionDispatcher(12, new Uploader(store)).execute();
        // After the upload the drop counts are cleared and the last upload time is the clock at
        // upload.
        ClientMetrics cleared = (ClientMetrics) new ActionDispatcher(10, store).execute();
        assertTrue(cleared.logSourceMetrics.isEmpty());
        assertEquals(2_000_000L, store.lastMetricsUploadMs());
    }

    @Test
    public void sendPostsTheGzippedBatchAndReadsTheWaitTime() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String[] received = new String[2];
        server.createContext("/log", exchange -> {
            // The backend gzips the body, so the handler unzips it before comparing the JSON text.
            try (InputStream body = new GZIPInputStream(exchange.getRequestBody())) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                body.transferTo(bytes);
                received[0] = bytes.toString(StandardCharsets.UTF_8.name());
            }
            received[1] = exchange.getRequestHeaders().getFirst("X-Goog-Api-Key");
            // The wait time is sent as a JSON string; the backend has to parse it into 1500 ms.
            byte[] answer = "{\"nextRequestWaitMillis\":\"1500\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            CctTransportBackend backend = new CctTransportBackend(new DataEncoder(new JsonEncoderBuilder()), 5000);
            Map<String, Object> batch = Map.of("logRequest", List.of(Map.of("source", "a")));

            HttpResponse response = new ActionDispatcher(0, backend).send(new HttpRequest(url, batch, "key-1"));

            assertEquals(200, response.code);
            assertEquals(1500L, response.nextRequestMillis);
            assertEquals("{\"logRequest\":[{\"source\":\"a\"}]}", received[0]);
            assertEquals("key-1", received[1]);
        } finally {
            // stop(0) closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }
}
