// Stand-in for the failure listener the error forwarder is given: replacement written from its callers.
package app.tasks;

public interface OnFailureListener
{
    void onLinearFileResponse(Exception error);
}
