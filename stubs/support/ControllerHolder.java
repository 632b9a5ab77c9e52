// Stand-in for the document database client's persistence: replacement written from its callers.
package support;

public final class ControllerHolder {
    private final ReferenceDelegate delegate = new ReferenceDelegate();

    public ReferenceDelegate getDelegate() {
        return delegate;
    }
}
