// Stand-in for the play-services basement's Preconditions: replacement written from its callers.
package validation;

public final class Validator {
    private Validator() {
    }

    public static String checkNotEmpty(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
