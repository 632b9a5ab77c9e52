// Stand-in for the Kotlin runtime's Ref.ObjectRef (a captured mutable local), under the name the files use.
package app.face;

public final class ObjectRef {
    public Object value;
}
