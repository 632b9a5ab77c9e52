// Stand-in for AppCompat's checked-item adapter: an array adapter whose ids are the positions.
package app.dialog;

import android.content.Context;

import android.widget.ArrayAdapter;

public final class ChoiceItemAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceItemAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        // A null array becomes an empty list here, where the library's adapter throws.
        super(context, resource, textViewResourceId, objects != null ? objects : new CharSequence[0]);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
