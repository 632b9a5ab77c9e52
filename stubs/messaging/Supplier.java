// Stand-in for the push messaging plugin's value supplier: replacement written from its callers.
package messaging;

public interface Supplier {
    Object get() throws Exception;
}
