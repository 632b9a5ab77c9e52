// Stand-in for the Kotlin runtime's Lambda base class (its arity), under the optimiser's name: replacement written from its callers.
package q6;

public abstract class h_2 {
    public final int arity;

    protected h_2(int arity) {
        this.arity = arity;
    }
}
