// Stand-in for the camera library's AsyncFunction: replacement written from its callers.
package app.concurrent;

public interface FutureFunction
{
    FutureValue apply(Object input);
}
