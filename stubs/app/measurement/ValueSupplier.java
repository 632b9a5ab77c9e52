// Stand-in for the measurement library's flag value supplier: replacement written from its callers.
package app.measurement;

public interface ValueSupplier {
    Object getValue();
}
