package app.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.colors.ColorPair;
import app.face.ui.FrameReaderShadow;
import app.face.web.Mp4MuxerShadow;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
// The camera tests' shadows: native tests share one sandbox, where an image reader those tests left
// is closed by its shadow when it is finalized, not by the native close that crashes the JVM.
@Config(shadows = {FrameReaderShadow.class, Mp4MuxerShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontRequestTest {
    private static final byte[] CERT_A = {1, 2};
    private static final byte[] CERT_B = {-3, 4, 5};

    /** A fonts provider: a regular (11) and a bold (12) file for "name=Test", a provider code 1 for anything else. */
    public static final class Provider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "file_id", "font_weight", "font_italic", "result_code"});
            // args[0] is the request's query.
            if (args[0].equals("name=Test")) {
                // Weight 400 is regular and 700 is bold. Neither row is italic, and result code 0
                // means found.
                cursor.addRow(new Object[] {1, 11, 400, 0, 0});
                cursor.addRow(new Object[] {2, 12, 700, 0, 0});
            } else {
                // A nonzero result code here comes back as the FontResult's result code.
                cursor.addRow(new Object[] {3, 13, 400, 0, 1});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Any font file of the native runtime stands for the bold file (12); the regular one is missing.
            File[] files = new File(System.getProperty("robolectric.nativeruntime.fontdir")).listFiles((dir, name) -> name.endsWith(".ttf"));
            // The regular file (11), and every file when the runtime has no .ttf fonts, cannot be
            // opened.
            if (!uri.getLastPathSegment().equals("12") || files == null || files.length == 0) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(files[0], ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static ColorPair request(String query, byte[]... certificates) {
        // The certificates form one set, all of which the provider's package signatures must
        // match.
        return new ColorPair("app.fonts.test", "app.fonts.provider", query, Collections.singletonList(Arrays.asList(certificates)));
    }

    @Test
    public void fontRequestIsAnsweredByTheProviderQuery() {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = "app.fonts.test";
        info.packageName = "app.fonts.provider";
        info.name = Provider.class.getName();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = info.packageName;
        // The package's signatures are in the order B, A, while the requests list them as A, B.
        packageInfo.signatures = new Signature[] {new Signature(CERT_B), new Signature(CERT_A)};
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        // Creates the provider so its query and openFile can answer.
        Robolectric.buildContentProvider(Provider.class).create(info);

        // The request lists the certificates in another order: both sides are sorted before comparing.
        // A bold request must pick the bold file, the only one the provider can open.
        FontResult bold = (FontResult) new FontLoadCallable("Test-bold", context, request("name=Test", CERT_A, CERT_B), Typeface.BOLD, 1).call();
        assertEquals(0, bold.resultCode);
        assertNotNull(bold.typeface);

        assertEquals(1, ((FontResult) new FontLoadCallable("Other", context, request("name=Other", CERT_A, CERT_B), 0, 1).call()).resultCode);
        // A request with only CERT_A does not match the package's signatures and gets -2.
        assertEquals(-2, ((FontResult) new FontLoadCallable("Test-wrong", context, request("name=Test", CERT_A), 0, 1).call()).resultCode);
    }
}
