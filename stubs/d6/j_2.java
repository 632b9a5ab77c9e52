// Stand-in for the Kotlin runtime's Unit, under the optimiser's name: replacement written from its callers.
package d6;

public final class j_2 {
    public static final j_2 a = new j_2();

    private j_2() {
    }
}
