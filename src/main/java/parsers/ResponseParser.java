package parsers;

import org.json.JSONException;

/**
 * Turns a web-service reply body into the value handed to the caller's listener.
 */
public interface ResponseParser {
    /**
     * A body that is not valid JSON is reported by throwing JSONException.
     */
    Object parse(String body) throws JSONException;
}
