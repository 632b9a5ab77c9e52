// Stand-in for the camera library's capture pipeline holder: replacement written from its callers.
package imaging;

import builders.FieldsBuilder;

public final class CaptureCoordinator
{
    /** The pipeline; null until it is ready. */
    public FieldsBuilder pipeline;
}
