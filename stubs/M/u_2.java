// Stand-in for the camera library's TransformUtils (within360 named i), under the optimiser's name.
package M;

public final class u_2 {
    private u_2() {
    }

    /** The angle brought into [0, 360). */
    public static int i(int degrees) {
        return (degrees % 360 + 360) % 360;
    }
}
