package mapping;

/**
 * Turns one value of the SDK into its JSON form for the Flutter side.
 */
public interface ValueMapper {
    Object map(Object value);
}
