// Stand-in for the event transport's CCT LogResponse: replacement written from its callers.
package app.logs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogResponse
{
    public final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis)
    {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** Reads {"nextRequestWaitMillis": n}; the service may send n as a number or a string. */
    public static LogResponse fromJson(Reader reader) throws IOException
    {
        StringBuilder text = new StringBuilder();
        BufferedReader lines = new BufferedReader(reader);
        for (String line = lines.readLine(); line != null; line = lines.readLine()) {
            text.append(line);
        }
        try {
            // A missing field gives 0 here; the transport library throws IOException.
            return new LogResponse(new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
