// Stand-in for a camera plugin value type that a pigeon reply carries (its kind-3 lambda): plain.
package app.tasks;

public final class ReplyValue {
}
