// Stand-in for the Flutter plugin's event sink that takes a batch of events: replacement written from its callers.
package channel;

import java.util.ArrayList;

public interface Sink {
    void submit(ArrayList events);
}
