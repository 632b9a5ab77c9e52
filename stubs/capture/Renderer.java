// Stand-in for the camera library's OpenGlRenderer (its input format and per-output programs): replacement written from its callers.
package capture;

import java.util.HashMap;
import java.util.Map;

import gl.InputFormat;

public final class Renderer
{
    public boolean initialized;
    public Thread glThread;
    public InputFormat inputFormat = InputFormat.DEFAULT;

    /** The output surfaces. */
    public final Map<Object, Object> outputs = new HashMap<>();

    /** The shader program of each output, built for the input format. */
    public final Map<Object, InputFormat> programs = new HashMap<>();

    /** Rebuilds the programs of the outputs for the current input format. */
    public void reconfigure(Map<Object, Object> outputs)
    {
        programs.clear();
        for (Object output : outputs.keySet()) {
            programs.put(output, inputFormat);
        }
    }
}
