// Stand-in for the window library's layout-info consumer (its send named h), under the optimiser's name.
package B6;

public interface p_2 {
    void h(w1.j_2 info);
}
