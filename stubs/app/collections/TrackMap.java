// Stand-in for the camera video library's tracks of a recording, in insertion order: replacement written from its callers.
package app.collections;

import java.util.LinkedHashMap;

public final class TrackMap extends LinkedHashMap<Object, Object>
{
}
