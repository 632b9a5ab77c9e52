package util;

import app.camera.OrientationMode;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Orientation codes from the configuration JSON: each code is an OrientationMode index; any other
 * code leaves a null slot.
 */
public final class JsonArrayParser {
    private JsonArrayParser() {
    }

    public static OrientationMode[] parseOrientations(JSONArray json) throws JSONException {
        OrientationMode[] modes = OrientationMode.values();
        // Keeps the input's length, so each slot lines up with its JSON position.
        OrientationMode[] result = new OrientationMode[json.length()];
        for (int i = 0; i < json.length(); i++) {
            // getInt throws on an entry that is not a number; a code out of range, such as -1,
            // gives null.
            int code = json.getInt(i);
            result[i] = code >= 0 && code < modes.length ? modes[code] : null;
        }
        return result;
    }
}
