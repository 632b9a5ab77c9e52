// Stand-in for the camera library's MutableTagBundle: replacement written from its callers.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public final class MutableTagBundle
{
    public final Map<String, Object> tagMap = new HashMap<>();
}
