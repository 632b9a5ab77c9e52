// Stand-in for the success listener that hands its value on: replacement written from its callers.
package app.tasks;

public interface OnSuccessListener
{
    void invoke(Object value);
}
