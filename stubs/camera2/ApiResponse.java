// Stand-in for the barcode-scanning library's telemetry event (its built event and flags): replacement written from its callers.
package camera2;

import content.ContentValuesBuilder;

public final class ApiResponse {
    public final ContentValuesBuilder event;
    public final int flags;

    public ApiResponse(ContentValuesBuilder event, int flags) {
        this.event = event;
        this.flags = flags;
    }
}
