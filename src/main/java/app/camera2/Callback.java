/*
 * Abstract result sink, with one method for a response and one for an error.
 */
package app.camera2;

import model.ResponseWrapper;

public abstract class Callback {
    public abstract void onSuccess(ResponseWrapper response);

    public abstract void onFailure(Throwable error);
}
