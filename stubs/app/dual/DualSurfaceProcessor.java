// Stand-in for the camera library's DualSurfaceProcessor (as the dual-camera node holds it): replacement written from its callers.
package app.dual;

public final class DualSurfaceProcessor
{
}
