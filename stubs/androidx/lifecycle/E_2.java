// Stand-in for androidx.lifecycle.Observer under the optimiser's name (onChanged named a).
package androidx.lifecycle;

public interface E_2 {
    void a(Object value);
}
