// Stand-in for the camera video library's VideoRecordEvent, under the optimiser's name: plain.
package a0;

public class c0_2 {
}
