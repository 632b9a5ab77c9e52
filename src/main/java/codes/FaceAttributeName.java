package codes;

/**
 * The name of a face attribute, as the service gives it.
 */
public final class FaceAttributeName {
    public final String name;

    private FaceAttributeName(String name) {
        this.name = name;
    }

    public static FaceAttributeName fromName(String name) {
        // Makes a new instance on each call. equals is identity, so compare name.
        return new FaceAttributeName(name);
    }
}
