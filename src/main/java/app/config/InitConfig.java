package app.config;

/**
 * What the SDK is initialised with: the licence, if any, and whether the core may update it.
 */
public final class InitConfig {
    public byte[] license;
    /**
     * Null when not given, so a missing value is kept apart from false.
     */
    public Boolean licenseUpdate;
}
