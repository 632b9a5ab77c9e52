// Stand-in for the change event an item-update listener receives (marker type).
package overlay;

public interface ChangeEvent {
}
