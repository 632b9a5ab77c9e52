// Stand-in for the camera library's config option (ordered by its id), under the optimiser's name.
package androidx.camera.core.impl;

public final class e_2 {
    public final String a;

    public e_2(String a) {
        this.a = a;
    }
}
