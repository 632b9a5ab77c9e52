// Stand-in for the measurement library's consent types: replacement written from its callers.
package app.measurement;

public enum ConsentKind {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
