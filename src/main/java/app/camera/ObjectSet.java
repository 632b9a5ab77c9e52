/*
 * A raw HashSet subclass that adds no members of its own.
 */
package app.camera;

import java.util.HashSet;

public final class ObjectSet extends HashSet {}
