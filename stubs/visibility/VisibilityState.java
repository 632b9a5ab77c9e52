// Stand-in for a visibility state passed to the visibility callback (marker type).
package visibility;

public interface VisibilityState {
}
