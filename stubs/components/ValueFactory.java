// Stand-in for the app-core library's component factory: replacement written from its callers.
package components;

import containers.ContentValuesBuilder;

public interface ValueFactory {
    Object buildValue(ContentValuesBuilder container);
}
