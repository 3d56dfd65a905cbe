/*
 * Inserts a MediaStore image row first and then streams the bitmap into the returned URI as a
 * quality-100 JPEG. The method returns true only when the row, the stream and the compression all
 * succeed.
 */
package utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures where the gallery shows them.
 */
public class BitmapUtils {

    /** Saves bitmap as Pictures/relativeDir/fileName.jpg; false when it could not be written. */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap, String fileName, String relativeDir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10 (Q) the folder is given as RELATIVE_PATH. Earlier releases take the
        // absolute file path in DATA, which is why the directory is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + relativeDir);
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), relativeDir);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, fileName + ".jpg").getPath());
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // insert returns null when no row can be made, and then nothing is written.
        if (uri == null) {
            return false;
        }
        // try-with-resources closes the stream even when writing throws.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
