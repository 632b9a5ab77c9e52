// Stand-in for the camera library's processing-node OutConfig (f: rotation degrees, g: mirroring), under the optimiser's name.
package W;

public final class b_2 {
    public final int f;
    public final boolean g;

    public b_2(int f, boolean g) {
        this.f = f;
        this.g = g;
    }
}
