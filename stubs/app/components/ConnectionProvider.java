// Stand-in for the client-builder interface that hands out a connection for the given settings: replacement written from its callers.
package app.components;

import containers.ContentValuesBuilder;

public interface ConnectionProvider
{
    Object openConnection(ContentValuesBuilder builder);
}
