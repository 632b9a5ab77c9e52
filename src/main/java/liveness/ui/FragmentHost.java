/*
 * Contract a hosting activity implements so that attached fragments can ask it to close.
 */
package liveness.ui;

public interface FragmentHost {
    public void onCloseRequested();
}
