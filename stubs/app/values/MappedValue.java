// Stand-in for the value a request mapper gives back: replacement written from its callers.
package app.values;

public interface MappedValue
{
}
