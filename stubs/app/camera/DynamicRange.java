// Stand-in for the camera library's DynamicRange: replacement written from its callers.
package app.camera;

public final class DynamicRange
{
}
