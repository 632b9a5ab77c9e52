// Stand-in for a provider's mode enum as the files use it.
package modes;

public enum ModeType {
    NONE
}
