// Stand-in for the Kotlin runtime's Function1 (invoke named h), under the optimiser's name: replacement written from its callers.
package p6;

public interface l {
    Object h(Object obj);
}
