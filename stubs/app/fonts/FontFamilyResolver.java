// Stand-in for the downloadable-fonts provider lookup (androidx core's FontProvider): replacement written from its callers.
package app.fonts;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import app.colors.ColorPair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FontFamilyResolver {

    /**
     * Finds the request's provider, checks its signing certificates (both sides sorted) and queries its fonts. The
     * holder's count is 0 with the entries as value, or 1 (wrong certificates) with no value.
     */
    public static ValueHolder resolve(Context context, ColorPair request) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(request.providerAuthority, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
        }
        if (!info.packageName.equals(request.providerPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + request.providerAuthority + ", but package was not " + request.providerPackage);
        }
        PackageInfo packageInfo = pm.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES);
        List<byte[]> signatures = new ArrayList<>();
        for (Signature signature : packageInfo.signatures) signatures.add(signature.toByteArray());
        signatures.sort(new MultiComparator(0));
        for (List<byte[]> certificates : request.certificates) {
            List<byte[]> sorted = new ArrayList<>(certificates);
            sorted.sort(new MultiComparator(0));
            if (sameList(signatures, sorted)) {
                return new ValueHolder(0, 0, query(context, request, info.authority));
            }
        }
        return new ValueHolder(1, 0, null);
    }

    /** Both lists sorted alike: equal when equal element by element. */
    private static boolean sameList(List<byte[]> a, List<byte[]> b) {
        if (a.size() != b.size()) return false;
        for (int i = 0; i < a.size(); i++) if (!Arrays.equals(a.get(i), b.get(i))) return false;
        return true;
    }

    private static FontEntry[] query(Context context, ColorPair request, String authority) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).build();
        Uri fileBase = new Uri.Builder().scheme("content").authority(authority).appendPath("file").build();
        ArrayList<FontEntry> entries = new ArrayList<>();
        String[] columns = {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, "query = ?", new String[] {request.query}, null)) {
            if (cursor != null) {
                int resultCol = cursor.getColumnIndex("result_code");
                int idCol = cursor.getColumnIndex("_id");
                int fileIdCol = cursor.getColumnIndex("file_id");
                int ttcCol = cursor.getColumnIndex("font_ttc_index");
                int weightCol = cursor.getColumnIndex("font_weight");
                int italicCol = cursor.getColumnIndex("font_italic");
                while (cursor.moveToNext()) {
                    int resultCode = resultCol != -1 ? cursor.getInt(resultCol) : 0;
                    Uri fileUri = fileIdCol == -1
                            ? ContentUris.withAppendedId(uri, cursor.getLong(idCol))
                            : ContentUris.withAppendedId(fileBase, cursor.getLong(fileIdCol));
                    entries.add(new FontEntry(fileUri, ttcCol != -1 ? cursor.getInt(ttcCol) : 0,
                            weightCol != -1 ? cursor.getInt(weightCol) : 400,
                            italicCol != -1 && cursor.getInt(italicCol) == 1, resultCode));
                }
            }
        }
        return entries.toArray(new FontEntry[0]);
    }
}
