// Stand-in for an unidentified holder the optimiser merged under this name: its k is handed back.
package G;

public final class y_2 {
    public Object k;
}
