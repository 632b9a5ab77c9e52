// Stand-in for the camera library's Supplier: replacement written from its callers.
package base;

public interface ValueSupplier
{
    Object get();
}
