// Stand-in for an unidentified holder the optimiser merged: its value is handed back.
package app.tasks;

public final class ValueHolder {
    public Object value;
}
