// Stand-in for the camera video library's encoder surface input: replacement written from its callers.
package encoder;

public class SurfaceInput
{
}
