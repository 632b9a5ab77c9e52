// Stand-in for the camera video library's Encoder, under the optimiser's name.
package h0;

public interface A_2 {
    void release();
}
