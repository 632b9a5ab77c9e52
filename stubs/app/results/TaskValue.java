// Stand-in for the value a finished task implementation carries: replacement written from its callers.
package app.results;

public interface TaskValue
{
}
