// Stand-in for the camera library's arch Function: replacement written from its callers.
package app.functional;

public interface Mapper
{
    Object map(Object input);
}
