// Stand-in for the app-core library's component registration: replacement written from its callers.
package components;

public final class Registration {
    public final ValueFactory factory;

    public Registration(ValueFactory factory) {
        this.factory = factory;
    }
}
