package app.face.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import app.face.FaceSdkManager;
import app.fonts.ValueHolder;
import app.liveness.ApiRequest;
import app.model.FileEntity;
import app.model.NamedItem;
import app.model.NamedItemWithRegions;

import bridge.ResultListener;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import requests.ResultCallback;

import webservice.FaceWebService;

/** The person database through the SDK's web calls, against the local service. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceJobsTest {
    private FaceWebService service;

    @Before
    public void startService() throws IOException {
        // INTERNET is a normal permission: a device grants it at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        service = FaceWebService.start();
        // The SDK's web calls read this URL from the manager.
        FaceSdkManager.getInstance().serviceUrl = service.baseUrl();
    }

    @After
    public void stopService() {
        FaceSdkManager.getInstance().serviceUrl = null;
        service.stop();
    }

    /** A PNG of a skin-coloured oval at (x, y) on grey, with dark eyes when eyes is set. */
    public static String face(int x, int y, boolean eyes) throws IOException {
        // 120 × 120 grey; a 50 × 64 oval at (x, y); eye centres at x + 16 and x + 34, 9 px either
        // side of the oval's middle.
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, 120, 120);
        g.setColor(new Color(224, 172, 140));
        g.fillOval(x, y, 50, 64);
        if (eyes) {
            g.setColor(Color.BLACK);
            g.fillOval(x + 12, y + 20, 8, 6);
            g.fillOval(x + 30, y + 20, 8, 6);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static Object await(AtomicReference<Object> answer) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s, running main-looper callbacks where the answer
        // is set; a timeout returns null.
        for (int i = 0; i < 1000 && answer.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An error from the listener is rethrown on the test thread, where it fails the test or
        // reaches assertThrows.
        if (answer.get() instanceof AssertionError) throw (AssertionError) answer.get();
        // Cleared, so the reference is left empty after each answer.
        return answer.getAndSet(null);
    }

    /** One database call the way a plugin call makes it: a parser of the reply's shape over the SDK's request factory. */
    static Object call(int shape, int operation, Object id, String body) throws InterruptedException {
        ValueHolder parser = new ValueHolder(0);
        parser.value = (ApiRequest) FaceSdkManager.getInstance().getConfig().requestFactory;
        parser.count = shape;
        ResultCallback options = new ResultCallback();
        options.operation = operation;
        options.id = id;
        options.body = body;
        AtomicReference<Object> answer = new AtomicReference<>();
        parser.subscribe(options, new ResultListener() {
            @Override
            public void onSuccess(Object value) {
                // A null success becomes "", so await still sees an answer and stops waiting.
                answer.set(value == null ? "" : value);
            }

            @Override
            public void onError(String message) {
                answer.set(new AssertionError(message));
            }
        });
        return await(answer);
    }

    @Test
    public void aPersonIsCreatedGivenAnImageFoundBySearchAndDeleted() throws Exception {
        NamedItem person = (NamedItem) call(0, 2, null, new JSONObject().put("name", "Ann").put("metadata", new JSONObject().put("k", 1)).toString());
        assertEquals("Ann", person.name);
        String photo = face(30, 20, true);
        call(3, 6, person.id, new JSONObject().put("image", new JSONObject().put("content", photo)).toString());

        List<?> found = (List<?>) call(6, 17, null, new JSONObject().put("image", new JSONObject().put("content", photo)).put("threshold", 0.8).toString());
        assertEquals(1, found.size());
        NamedItemWithRegions hit = (NamedItemWithRegions) found.get(0);
        assertEquals(person.id, hit.id);
        assertNotNull(hit.detection);

        call(7, 4, person.id, null);
        // The service answers 400 with its error JSON; the message reaches the caller.
        AssertionError gone = assertThrows(AssertionError.class, () -> call(0, 1, person.id, null));
        assertEquals("Person " + person.id + " not found", gone.getMessage());

        // Without a service URL of its own, an image's url stays as the service gave it.
        FaceSdkManager.getInstance().serviceUrl = null;
        assertEquals("/f.png", FileEntity.fromJson(new JSONObject().put("url", "/f.png")).url);
    }
}
