// Stand-in for a camera plugin value type that a pigeon reply carries (its kind-3 lambda), under the optimiser's name: plain.
package G;

public final class I {
}
