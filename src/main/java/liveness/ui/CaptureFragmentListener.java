package liveness.ui;

/**
 * Host of the processing, retry and success fragment (the liveness screen).
 */
public interface CaptureFragmentListener
extends FragmentHost {
}
