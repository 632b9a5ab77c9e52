// Stand-in for the compact hash map's entry view (Guava-style MapEntry): replacement written from its callers.
package app.camera2;

import java.util.AbstractMap;

/** The entry in one slot of the map. */
public final class ElementView extends AbstractMap.SimpleImmutableEntry<Object, Object>
{
    public ElementView(ElementList list, int index)
    {
        super(list.keys[index], list.values[index]);
    }
}
