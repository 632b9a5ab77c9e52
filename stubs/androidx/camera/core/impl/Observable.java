// Stand-in for the camera library's Observable (a value that observers can watch): replacement written from its callers.
package androidx.camera.core.impl;

public interface Observable
{
}
