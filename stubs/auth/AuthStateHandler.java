// Stand-in for the holder an item-update listener is bound to (marker type).
package auth;

public interface AuthStateHandler {
}
