// Stand-in for androidx.activity's ActivityResultCallback, under the name the files use.
package activityresult;

public interface ActivityResultListener {
    void dispatchActivityResult(Object result);
}
