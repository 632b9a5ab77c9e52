// Stand-in for androidx.core's Consumer under the optimiser's name.
package D0;

public interface a_2 extends androidx.core.util.Consumer<Object> {
}
