/*
 * Keeps a fixed two-way mapping between three Priority constants and the ints 0 to 2. The mapping
 * is built once in the static initializer. toValue and fromValue throw for anything unmapped
 * instead of returning a default.
 */
package app.priority;

import transport.Priority;

import android.util.SparseArray;

import com.google.android.gms.internal.measurement.StringConcat;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray();
    public static final HashMap priorityToValue = new HashMap();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // The reverse table is filled from the forward map, so the two always agree.
        // SparseArray.append still places keys correctly even though HashMap iteration order is
        // unspecified.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {

            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        if (value != null) {
            return value.intValue();
        }
        // Any Priority besides the three mapped, or null, reaches this throw.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        // For example, fromValue(3) or a negative value ends here.
        throw new IllegalArgumentException(StringConcat.prefixed(value, "Unknown Priority for value "));
    }
}
