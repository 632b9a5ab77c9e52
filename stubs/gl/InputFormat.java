// Stand-in for the camera library's GL input format: replacement written from its callers.
package gl;

public enum InputFormat
{
    DEFAULT,
    YUV
}
