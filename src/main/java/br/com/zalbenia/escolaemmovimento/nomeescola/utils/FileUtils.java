/*
 * Helpers for picked files behind content or file URIs. They read the display name, size and type
 * into FileData, find a filesystem path, open and read streams, measure an image without decoding
 * it, and format byte sizes. Metadata comes from ContentResolver queries and falls back to the URI
 * itself when the provider gives nothing.
 */
package br.com.zalbenia.escolaemmovimento.nomeescola.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import br.com.zalbenia.escolaemmovimento.nomeescola.presentation.ui.common.presenters.searchFiles.FileData;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    public static FileData getFileData(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Defaults used when the provider returns no row or no value: the last URI segment as the
        // name and 0 as the size.
        String name = uri.getLastPathSegment();
        long size = 0;
        Cursor cursor = resolver.query(uri, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    // A column lookup returns -1 when the provider lacks that column, and a null
                    // cell is skipped so the default stays.
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getLong(sizeIndex);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading a column throws.
                cursor.close();
            }
        }
        String type = resolver.getType(uri);
        if (type == null && name != null) {
            type = java.net.URLConnection.guessContentTypeFromName(name); // file:// answers (crop results) carry no type
        }
        // The image flag depends only on the MIME type, so an unknown type counts as not an image.
        return new FileData(uri, name, size, type != null && type.startsWith("image/"));
    }

    public static String getFilePath(Context context, Uri uri) {
        // A file URI already holds the path, so no query is needed.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        try {
            // Queries the legacy DATA column. A provider without it, or without a path in it,
            // gives null, and any exception during the query is swallowed into the same null.
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    path = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception ignored) {
        }
        return path;
    }

    public static InputStream openUriStream(Context context, Uri uri) throws FileNotFoundException {
        return context.getContentResolver().openInputStream(uri);
    }

    public static byte[] readStreamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KB chunks until end of stream; the stream is left open for the caller to
        // close.
        while ((read = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    public static BitmapFactory.Options decodeImageBounds(String filePath, InputStream inputStream) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag only outWidth, outHeight and outMimeType are filled, and no bitmap is
        // allocated.
        options.inJustDecodeBounds = true;
        // A path is preferred over the stream, and null is returned when neither is given.
        // Decoding from a stream consumes it, so a caller that needs the data must open it again.
        if (!TextUtils.isEmpty(filePath)) {
            BitmapFactory.decodeFile(filePath, options);
        } else if (inputStream != null) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } else {
            return null;
        }
        return options;
    }

    public static CharSequence formatFileSize(Resources resources, long size) {
        Locale locale = resources.getConfiguration().locale;
        // Uses binary steps: 500 gives 500 B, 1536 gives 1.5 KB and 1048576 gives 1.0 MB. The
        // decimal separator follows the resources' locale.
        if (size < 1024) {
            return String.format(locale, "%d B", size);
        } else if (size < 1024 * 1024) {
            return String.format(locale, "%.1f KB", size / 1024f);
        }
        return String.format(locale, "%.1f MB", size / (1024f * 1024f));
    }
}
