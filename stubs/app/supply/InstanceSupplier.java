// Stand-in for a merged library's Provider (supplies an instance on each get): replacement written from its callers.
package app.supply;

public interface InstanceSupplier {

    Object get();
}
