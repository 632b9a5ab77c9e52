// Stand-in for a policy mode enum as the files use it.
package policy;

public enum PolicyMode {
    DEFAULT
}
