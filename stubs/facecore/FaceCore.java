// Stand-in for the native face core library: a plain Java core answering each command from its input.
package facecore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers Process(context, command, data, json) for the command ids of CoreCommand. Result codes:
 * 0 done, 1 in progress, 2 failed, 3 error, 5 no licence. A licence is always refused. A frame
 * state reply holds stage (ProcessingStage ordinal), frameStatus (1 done, 2 go on, 3 timed out,
 * 4 aborted),
 * message (FeedbackMessage ordinal), currentSector, targetSector, progress, faceRect, statusText
 * (the package key, on finalizing) and faceFlags (the face image, Base64, in colour from NV21).
 */
public final class FaceCore {
    private static final int DONE = 0, IN_PROGRESS = 1, ERROR = 3, NO_LICENSE = 5;
    // error codes inside a CompareFaces reply, as codes.ErrorCode codes
    private static final int FACE_NOT_DETECTED = 1, NOT_INITIALIZED = 4, PARAMS_READ_ERROR = 17;
    private static final int FRAMES_PER_STAGE = 5;
    private static final int NUM_SECTORS = 8;

    private boolean initialized;
    private boolean sessionActive;
    private int scenario;
    private int frameWidth;
    private int frameHeight;
    private int stage;
    private int framesWithFace;
    // the session config's normalTimeoutMs, 0 for none, and when the session started
    private long timeoutMs;
    private long startedAt;
    private String faceImage;
    private ByteArrayOutputStream pack;

    public CoreResult Process(Context context, int command, byte[] data, String json) {
        try {
            switch (command) {
                case 0:
                    return init(data);
                case 1:
                    return startSession(new JSONObject(json == null ? "{}" : json));
                case 2:
                    return process(data, json == null ? new JSONObject() : new JSONObject(json));
                case 3:
                    initialized = false;
                    sessionActive = false;
                    return new CoreResult(DONE, "{}", null);
                case 4:
                    if (!sessionActive || data == null) {
                        return new CoreResult(ERROR, "{}", null);
                    }
                    pack.write(data, 0, data.length);
                    return new CoreResult(DONE, new JSONObject().put("packageSize", pack.size()).toString(), null);
                case 5:
                    return finalizePackage();
                case 6:
                    return compareFaces(json);
                case 7:
                    // No licence server answers: every licence is refused.
                    JSONObject license = new JSONObject().put("status", false).put("message", "License is not accepted");
                    return new CoreResult(NO_LICENSE, new JSONObject().put("license", license).toString(), null);
                default:
                    return new CoreResult(ERROR, "{}", null);
            }
        } catch (JSONException e) {
            return new CoreResult(ERROR, "{}", null);
        }
    }

    private CoreResult init(byte[] resource) throws JSONException {
        if (resource == null || resource.length == 0) {
            return new CoreResult(ERROR, "{}", null);
        }
        initialized = true;
        return new CoreResult(DONE, new JSONObject().put("resourceDatSize", resource.length).toString(), null);
    }

    private CoreResult startSession(JSONObject request) throws JSONException {
        if (!initialized) {
            return new CoreResult(ERROR, "{}", null);
        }
        JSONObject config = request.optJSONObject("config");
        if (config == null) {
            config = new JSONObject();
        }
        scenario = config.optInt("scenario");
        frameWidth = config.optInt("frameWidth");
        frameHeight = config.optInt("frameHeight");
        int rotation = config.optInt("rotationAngle");
        timeoutMs = config.optLong("normalTimeoutMs");
        startedAt = System.currentTimeMillis();
        stage = 0;
        framesWithFace = 0;
        faceImage = null;
        pack = new ByteArrayOutputStream();
        sessionActive = true;
        // Ovals are given in the upright frame: a rotated frame swaps width and height.
        boolean upright = rotation % 180 != 0;
        int w = upright ? frameHeight : frameWidth;
        int h = upright ? frameWidth : frameHeight;
        JSONArray ovals = new JSONArray().put(oval(w, h, 0.30, 0.22)).put(oval(w, h, 0.40, 0.30));
        return new CoreResult(DONE, new JSONObject().put("ovals", ovals).put("numSectors", NUM_SECTORS).put("numSteps", 2).toString(), null);
    }

    private static JSONObject oval(int w, int h, double fx, double fy) throws JSONException {
        return new JSONObject().put("axisX", (int) (w * fx)).put("axisY", (int) (h * fy))
                .put("center", new JSONObject().put("x", w / 2).put("y", h / 2));
    }

    private CoreResult process(byte[] frame, JSONObject params) throws JSONException {
        if (params.optBoolean("abortSession")) {
            sessionActive = false;
            return new CoreResult(DONE, state(4, 0, "aborted").toString(), null);
        }
        if (!sessionActive || frame == null) {
            return new CoreResult(ERROR, "{}", null);
        }
        int w = frameWidth, h = frameHeight;
        if (w * h == 0 || w * h > frame.length) {
            w = h = (int) Math.sqrt(frame.length * 2 / 3.0);
        }
        // The luma plane of an NV21 frame: overall brightness, and the contrast in the centre,
        // where a face in the oval shows as structure.
        long sum = 0;
        for (int i = 0; i < w * h; i++) {
            sum += frame[i] & 0xff;
        }
        double mean = w * h == 0 ? 0 : (double) sum / (w * h);
        double centre = stdDev(frame, w, w / 3, h / 3, w / 3, h / 3);
        int message;
        if (mean < 40) {
            message = 8;
        } else if (centre < 12) {
            message = 1;
        } else {
            message = 5;
            framesWithFace++;
            if (faceImage == null || framesWithFace % FRAMES_PER_STAGE == 0) {
                faceImage = encodeCentre(frame, w, h);
            }
        }
        int stageFrames = framesWithFace - stage * FRAMES_PER_STAGE;
        if (stageFrames >= FRAMES_PER_STAGE) {
            // Face capture (scenario 1) has one stage: it completes where liveness moves near.
            if (stage == 1 || scenario == 1) {
                return new CoreResult(DONE, state(1, message, "completed").toString(), null);
            }
            stage = 1;
            stageFrames = 0;
        }
        if (timeoutMs > 0 && System.currentTimeMillis() - startedAt >= timeoutMs) {
            return new CoreResult(IN_PROGRESS, state(3, message, "timed out").toString(), null);
        }
        JSONObject state = state(2, message, null);
        state.put("progress", (double) stageFrames / FRAMES_PER_STAGE);
        state.put("currentSector", stageFrames * NUM_SECTORS / FRAMES_PER_STAGE);
        state.put("faceRect", new JSONObject().put("left", w / 3).put("top", h / 3).put("right", 2 * w / 3).put("bottom", 2 * h / 3));
        return new CoreResult(IN_PROGRESS, state.toString(), null);
    }

    private JSONObject state(int frameStatus, int message, String statusText) throws JSONException {
        JSONObject state = new JSONObject();
        state.put("stage", stage);
        state.put("frameStatus", frameStatus);
        state.put("message", message);
        state.put("targetSector", stage * NUM_SECTORS / 2);
        if (statusText != null) {
            state.put("statusText", statusText);
        }
        return state;
    }

    private CoreResult finalizePackage() throws JSONException {
        if (pack == null || faceImage == null) {
            return new CoreResult(ERROR, "{}", null);
        }
        sessionActive = false;
        // The package holds what was added, the face image and the count of frames with a face;
        // its key is derived from its bytes. Liveness scenarios (0 and 2) also get the package.
        byte[] image = Base64.decode(faceImage, Base64.NO_WRAP);
        pack.write(image, 0, image.length);
        pack.write(framesWithFace);
        JSONObject state = state(1, 0, Integer.toHexString(java.util.Arrays.hashCode(pack.toByteArray())));
        state.put("faceFlags", new JSONArray().put(faceImage));
        boolean liveness = scenario == 0 || scenario == 2;
        return new CoreResult(DONE, state.toString(), liveness ? pack.toByteArray() : null);
    }

    private CoreResult compareFaces(String json) throws JSONException {
        JSONObject reply = new JSONObject().put("results", new JSONArray());
        if (!initialized) {
            return new CoreResult(DONE, reply.put("code", NOT_INITIALIZED).toString(), null);
        }
        JSONArray images;
        try {
            images = new JSONObject(json).getJSONArray("images");
        } catch (JSONException | NullPointerException e) {
            return new CoreResult(DONE, reply.put("code", PARAMS_READ_ERROR).toString(), null);
        }
        int[][] thumbs = new int[images.length()][];
        for (int i = 0; i < thumbs.length; i++) {
            JSONObject image = images.optJSONObject(i);
            byte[] bytes = image == null ? null : Base64.decode(image.optString("data"), Base64.DEFAULT);
            Bitmap bitmap = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                return new CoreResult(DONE, reply.put("code", PARAMS_READ_ERROR).toString(), null);
            }
            thumbs[i] = thumbnail(bitmap);
            if (spread(thumbs[i]) < 8) {
                return new CoreResult(DONE, reply.put("code", FACE_NOT_DETECTED).toString(), null);
            }
        }
        JSONArray results = reply.getJSONArray("results");
        for (int i = 0; i < thumbs.length; i++) {
            for (int j = i + 1; j < thumbs.length; j++) {
                long diff = 0;
                for (int k = 0; k < thumbs[i].length; k++) {
                    diff += Math.abs(thumbs[i][k] - thumbs[j][k]);
                }
                double similarity = 1.0 - (double) diff / (thumbs[i].length * 255.0);
                results.put(new JSONObject().put("firstIndex", i).put("secondIndex", j).put("similarity", similarity));
            }
        }
        return new CoreResult(DONE, reply.put("code", 0).toString(), null);
    }

    private static int[] thumbnail(Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, 16, 16, true);
        int[] pixels = new int[256];
        small.getPixels(pixels, 0, 16, 0, 0, 16, 16);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = (((p >> 16) & 0xff) * 3 + ((p >> 8) & 0xff) * 6 + (p & 0xff)) / 10;
        }
        return pixels;
    }

    private static double spread(int[] values) {
        int min = 255, max = 0;
        for (int v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return max - min;
    }

    private static double stdDev(byte[] luma, int stride, int x0, int y0, int w, int h) {
        double sum = 0, sq = 0;
        int n = Math.max(1, w * h);
        for (int y = y0; y < y0 + h; y++) {
            for (int x = x0; x < x0 + w; x++) {
                int v = luma[y * stride + x] & 0xff;
                sum += v;
                sq += v * v;
            }
        }
        double mean = sum / n;
        return Math.sqrt(Math.max(0, sq / n - mean * mean));
    }

    private static int clamp(double value) {
        return (int) Math.max(0, Math.min(255, value));
    }

    private static String encodeCentre(byte[] frame, int w, int h) {
        int cw = Math.max(1, w / 3), ch = Math.max(1, h / 3);
        int[] pixels = new int[cw * ch];
        for (int y = 0; y < ch; y++) {
            for (int x = 0; x < cw; x++) {
                int px = x + w / 3, py = y + h / 3, v = frame[py * w + px] & 0xff;
                // NV21 chroma (V then U, one pair per 2x2 block) after the luma plane, where the frame has it
                int c = w * h + py / 2 * w + (px & ~1);
                boolean chroma = c + 1 < frame.length;
                int cr = chroma ? (frame[c] & 0xff) - 128 : 0, cb = chroma ? (frame[c + 1] & 0xff) - 128 : 0;
                int r = clamp(v + 1.402 * cr), g = clamp(v - 0.344 * cb - 0.714 * cr), b = clamp(v + 1.772 * cb);
                pixels[y * cw + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(pixels, cw, ch, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
