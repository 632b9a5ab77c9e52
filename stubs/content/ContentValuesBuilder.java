// Stand-in for the barcode-scanning library's telemetry event builder: replacement written from its callers.
package content;

import camera2.ClientType;
import camera2.OptionsHolder;

public final class ContentValuesBuilder {
    public ClientType type;
    public OptionsHolder options;
}
