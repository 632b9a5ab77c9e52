// Stand-in for the document database client's signed-in user: replacement written from its callers (no sign-in here).
package provider;

public final class ProviderHandle {
}
