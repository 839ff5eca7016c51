package com.zalronor.android.measure.note;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalronor.android.R;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Copies an image from a content Uri into the app's category directory, rotating and scaling it as
 * needed.
 */
public class AttachmentUtils {

    @Inject
    public AttachmentUtils() {

    }

    /**
     * Creates a temporary copy of a user image or photo and returns the path to the copy.
     *
     * @param context  A context to access the files directory and file system
     * @param srcUri   The original image from which to save a copy
     * @param idString The id string or tag to use for the filename
     * @param category The document category that selects the target directory
     * @return The filepath of the temporary image file
     */
    public Observable<String> saveToTemporaryFile(final Context context, final Uri srcUri, final
    String idString, final DocumentCategory category) {
        // The work runs only on subscription and on the io scheduler, so the decoding and file
        // writing stay off the caller's thread.
        return Observable.defer(() -> {
            Matrix matrix;
            Bitmap bitmap = null;
            String filename = idString + ".jpg";
            File dir, file = null;
            InputStream ism = null;
            BitmapFactory.Options bmpfOptions;
            FileOutputStream fos;

            String status = Environment.getExternalStorageState();
            if (status.equals(Environment.MEDIA_MOUNTED)) {
                // We are writing to external storage
                dir = Tools.getZalronorDirectory(context, category);
                if (dir != null) {
                    file = new File(dir, filename);

                    // Calculate the scale of the source image to the device in order to avoid out
                    // of memory exceptions.
                    try {
                        ContentResolver cr = context.getContentResolver();

                        // createNewFile returns false if the file already exists, so an existing
                        // copy for the same id is kept as it is and not rewritten.
                        boolean fileCreated = file.createNewFile();
                        if (fileCreated) {
                            // Read only the bounds of the source image
                            bmpfOptions = new BitmapFactory.Options();
                            // Only the dimensions are read here, so outWidth and outHeight are
                            // known without allocating pixel memory.
                            bmpfOptions.inJustDecodeBounds = true;
                            ism = cr.openInputStream(srcUri);
                            if (ism != null) {
                                BitmapFactory.decodeStream(ism, null, bmpfOptions);
                                ism.close();
                                ism = null;
                            }

                            // Was the image taken with the camera? Are we handling the image
                            // given by the Camera intent?
                            int orientation = getOrientation(context, srcUri);
                            // getOrientation returns -1 when the query gives no single row, which
                            // is treated like no orientation data.
                            if (orientation > 0) {
                                // If there is orientation data then it most likely originates
                                // from the Camera intent and we will need to rotate the image
                                // using a bitmap matrix.
                                matrix = new Matrix();
                                matrix.postRotate(orientation);

                                try {
                                    ism = cr.openInputStream(srcUri);
                                    if (ism != null) {
                                        // The image is rotated while reading the input stream
                                        bitmap = Bitmap.createBitmap(
                                                BitmapFactory.decodeStream(ism),
                                                0,
                                                0,
                                                bmpfOptions.outWidth,
                                                bmpfOptions.outHeight,
                                                matrix,
                                                true);
                                        ism.close();
                                        ism = null;
                                    }
                                } catch (OutOfMemoryError ex) {
                                    ex.printStackTrace();
                                } finally {
                                    // We have been faced with low memory situations causing errors
                                    // when creating the bitmap. Try to decode it on a smaller
                                    // scale and at least save the image.
                                    if (bitmap == null) {
                                        // Tell the user about low memory
                                        ((Activity) context).runOnUiThread(()
                                                -> Toast.makeText(context, R.string
                                                .notes_toast_image_too_large, Toast.LENGTH_SHORT)
                                                .show());

                                        // Each factor is (w / 2) / w, so it is always 0.5; for a
                                        // 4000x3000 source, decoded at half size below, the
                                        // output becomes 1000x750 after rotation.
                                        matrix.postScale((bmpfOptions.outWidth / 2.0F) /
                                                bmpfOptions.outWidth, (bmpfOptions.outHeight /
                                                2.0F) / bmpfOptions.outHeight);

                                        // The stream is reopened because the earlier one was
                                        // consumed or closed; if this decode also runs out of
                                        // memory, the error is not caught by the outer catch,
                                        // since OutOfMemoryError is not an Exception.
                                        ism = cr.openInputStream(srcUri);
                                        if (ism != null) {
                                            // Decode at half size so the retry does not need
                                            // the full-size pixel memory again.
                                            bmpfOptions.inJustDecodeBounds = false;
                                            bmpfOptions.inSampleSize = 2;
                                            bitmap = Bitmap.createBitmap(
                                                    BitmapFactory.decodeStream(ism, null, bmpfOptions),
                                                    0,
                                                    0,
                                                    bmpfOptions.outWidth,
                                                    bmpfOptions.outHeight,
                                                    matrix,
                                                    true);
                                            ism.close();
                                            ism = null;
                                        }
                                    }
                                }
                            } else {
                                // No rotation is necessary, decode the image directly.
                                ism = cr.openInputStream(srcUri);
                                if (ism != null) {
                                    bitmap = Bitmap.createBitmap(BitmapFactory.decodeStream
                                            (ism));
                                    ism.close();
                                    ism = null;
                                }
                            }

                            Qlog.v(this, "Saving file " + file.getPath() + " to temp directory");

                            // The stream is opened even when the source gave no stream and bitmap
                            // is null, leaving an empty file that still exists and whose path is
                            // emitted.
                            fos = new FileOutputStream(file);
                            try {
                                if (bitmap != null) {
                                    // JPEG at quality 75; the extension given to the filename
                                    // above matches this format.
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, fos);

                                    // Reclaim the bitmap memory
                                    bitmap.recycle();
                                }
                            } finally {
                                fos.close();
                            }
                        }

                    } catch (Exception ex) {
                        Qlog.e(this, "Error saving image " + filename + " to temp directory", ex);
                        // Remove the incomplete copy so that its path is not emitted.
                        file.delete();
                    } finally {
                        // Make sure that we close the input stream in case of failure
                        if (ism != null) {
                            // Closes a stream left open when an exception interrupted a read.
                            try {
                                ism.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // Emits an empty string rather than an error when storage is not mounted, the
            // directory is null or the copy failed; an existing file from an earlier call also
            // counts as success.
            return Observable.just(file != null && file.exists() ? file.getAbsolutePath() : "");
        }).subscribeOn(Schedulers.io());
    }

    /**
     * @param context  A context to access the content resolver
     * @param photoUri The image to query
     * @return The orientation of the photo in degrees, or -1 if the query gives no single row
     */
    private int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri, new String[]{MediaStore
                .Images.ImageColumns.ORIENTATION}, null, null, null);

        // Only exactly one row is treated as a valid answer; zero or several rows give -1, as does
        // a null cursor from the query.
        if (cursor == null) {
            return -1;
        }
        if (cursor.getCount() != 1) {
            cursor.close();
            return -1;
        }

        cursor.moveToFirst();
        int orientation = cursor.getInt(0);
        cursor.close();

        return orientation;
    }
}
