// Stand-in for the camera library's arch Function as the video time-scale converter implements it: replacement written from its callers.
package app.arch;

public interface ValueConverter
{
    Object convert(Object value);
}
