// Stand-in for the camera library's FocusMeteringResult, the reply value of startFocusAndMetering, under the optimiser's name: plain.
package Z;

public final class g_2 {
}
