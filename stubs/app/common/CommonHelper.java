// Stand-in for a merged library's shared helper instance, built once by Singletons: replacement written from its callers.
package app.common;

public final class CommonHelper {
}
