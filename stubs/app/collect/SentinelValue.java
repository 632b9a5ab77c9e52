// Stand-in for the coroutines library's NULL symbol (a state cell's "no value"), under the name the
// files use.
package app.collect;

public enum SentinelValue {
    NONE
}
