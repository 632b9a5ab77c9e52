// Stand-in for the camera library's ImageProxy (an analysed frame), under the optimiser's name: plain.
package G;

public interface A0_2 {
}
