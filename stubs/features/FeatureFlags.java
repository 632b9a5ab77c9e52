// Stand-in for the barcode-scanning library's module check: replacement written from its callers.
package features;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** The bundled ("thick") scanner module is not part of this build, so the thin client is reported. */
    public static boolean isThickClientAvailable() {
        return false;
    }
}
