// Stand-in for the request mapper function interface: replacement written from its callers.
package app.functional;

import app.values.MappedValue;

public interface RequestMapper
{
    MappedValue apply(Object requestData);
}
