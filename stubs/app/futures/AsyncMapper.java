// Stand-in for the camera library's AsyncFunction under its second name: replacement written from its callers.
package app.futures;

import app.concurrent.FutureFunction;

public interface AsyncMapper extends FutureFunction
{
}
