/*
 * Prepares images for upload. getFilePath turns a picked Uri into a file path. CompressionTask
 * decodes that file off the UI thread, shrinks it so its longest side is at most MAX_SIZE, and
 * writes it as JPEG to the cache folder. It also Base64-encodes the same JPEG bytes and hands
 * path, bitmap and text to a CompressionCallback on the UI thread. Compression always goes through
 * compress(), so the file and the Base64 text carry identical bytes.
 */
package com.ixritix.surpleplay.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Base64;

import com.ixritix.surpleplay.config.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Image helpers for uploads: path lookup, scaling down, JPEG compression and Base64 encoding.
 */
public class ImageHelper {

    /**
     * Longest side of a compressed image, in pixels.
     */
    private static final int MAX_SIZE = 1024;
    /**
     * JPEG quality from 0 to 100, used by compress() for both the direct Base64 path and the task.
     */
    private static final int JPEG_QUALITY = 80;
    /**
     * One fixed name, so each finished task overwrites the file written by the one before.
     */
    private static final String COMPRESSED_FILE_NAME = "compressed.jpg";

    /**
     * Compresses the bitmap at its current size, with no scaling. NO_WRAP keeps the Base64 text on
     * one line with no line breaks.
     */
    public static String getBase64StringFromBitmap(Bitmap bitmap) {
        return Base64.encodeToString(compress(bitmap), Base64.NO_WRAP);
    }

    private static byte[] compress(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, outputStream);
        return outputStream.toByteArray();
    }

    /**
     * File path behind a file or media store Uri, or null when it cannot be found.
     */
    public static String getFilePath(Context context, Uri uri) {
        // A null Uri gives null without touching the resolver.
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path, so no query is needed.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            // Asks the content resolver for the DATA column only; the Uri alone picks the row.
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the provider has no such column, so path stays
                // null.
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // Any failure of the query is logged, and the method still returns null instead of
            // throwing.
            Logger.error("getFilePath: " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Answers of CompressionTask, called on the UI thread.
     */
    public interface CompressionCallback {
        /**
         * Called with the cache file path, the scaled bitmap and the Base64 text of the same JPEG.
         */
        void onImageCompressed(String compressedImagePath, Bitmap scaledBitmap, String baseString);

        void onCompressError(CompressionError error);
    }

    public static class CompressionError {
        private final String message;

        public CompressionError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    /**
     * Started with execute(path): decodes the file, scales it so its longest side is at most
     * MAX_SIZE, writes it as JPEG to the cache folder and Base64-encodes the JPEG bytes.
     */
    public static class CompressionTask extends AsyncTask<String, Void, Boolean> {
        /**
         * Application context, so a task that outlives its screen keeps no activity alive.
         */
        private final Context context;
        private final CompressionCallback callback;
        /**
         * These four are written in doInBackground and read in onPostExecute; only one outcome's
         * fields get set.
         */
        private String compressedPath;
        private Bitmap scaledBitmap;
        private String base64String;
        private String errorMessage;

        public CompressionTask(Context context, CompressionCallback callback) {
            this.context = context.getApplicationContext();
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(String... paths) {
            try {
                String path = paths[0];
                BitmapFactory.Options options = new BitmapFactory.Options();
                // First pass reads only the width and height, with no pixels decoded.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // Powers of two keep decoding cheap; the exact size is set by scaling below.
                int sampleSize = 1;
                // Doubles the sample while the halved side is still at least MAX_SIZE. A 4000x3000
                // image: 4000/2 = 2000 gives 2, and 4000/4 = 1000 stops there, so it decodes at
                // 2000x1500. A 2048 side decodes at exactly 1024.
                while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIZE) {
                    sampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sampleSize;
                Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                // decodeFile returns null for a missing or unreadable file; this is reported as an
                // error, not an exception.
                if (bitmap == null) {
                    errorMessage = "Unable to read image";
                    return false;
                }
                int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
                // Exact fit: 2000x1500 gives scale 0.512 and becomes 1024x768. Images already at
                // or under 1024 keep their size.
                if (longest > MAX_SIZE) {
                    float scale = (float) MAX_SIZE / longest;
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                            Math.round(bitmap.getHeight() * scale), true);
                }
                byte[] bytes = compress(bitmap);
                File file = new File(context.getCacheDir(), COMPRESSED_FILE_NAME);
                // The stream is closed even when the write fails; the outer catch then reports the
                // error.
                FileOutputStream outputStream = new FileOutputStream(file);
                try {
                    outputStream.write(bytes);
                } finally {
                    outputStream.close();
                }
                compressedPath = file.getAbsolutePath();
                scaledBitmap = bitmap;
                base64String = Base64.encodeToString(bytes, Base64.NO_WRAP);
                return true;
            } catch (Exception e) {
                // Any exception, for example no path passed or a failed write, ends as the generic
                // compress error.
                Logger.error("CompressionTask: " + e.getMessage());
                errorMessage = "Unable to compress image";
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // Runs on the UI thread, so the callback may touch views directly.
            if (success) {
                callback.onImageCompressed(compressedPath, scaledBitmap, base64String);
            } else {
                callback.onCompressError(new CompressionError(errorMessage));
            }
        }
    }
}
