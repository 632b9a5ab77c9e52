// Stand-in for the camera library's FutureCallback: replacement written from its callers.
package futureutils;

public interface FutureCallback
{
    void onSuccess(Object value);

    void onFailure(Throwable t);
}
