// Stand-in for the view matcher that tells whether a view is of one of the listed classes: replacement written from its callers.
package app.views;

import android.view.View;

public interface ViewFilter
{
    boolean appliesTo(View view);
}
