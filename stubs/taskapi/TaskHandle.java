// Stand-in for the tasks library's Task under the name TaskAdapter uses: replacement written from its callers.
package taskapi;

public interface TaskHandle {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
