/*
 * Stands in for the continuity SDK's UriUtils (SDK internal, not in the tree): a content Uri's MIME
 * type, display name and stream, read through the app's ContentResolver.
 */
package util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.FileNotFoundException;
import java.io.InputStream;

import appcontext.AppContextHolder;

public final class UriUtils {
    private UriUtils() {
    }

    private static ContentResolver resolver() {
        return AppContextHolder.getContext().getContentResolver();
    }

    public static String getMimeType(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return resolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String getFileName(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = resolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    public static InputStream openInputStream(Uri uri) throws FileNotFoundException {
        return resolver().openInputStream(uri);
    }
}
