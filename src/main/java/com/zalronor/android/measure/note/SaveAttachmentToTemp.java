/*
 * Copies an image from a content URI into a JPEG file in the directory that Tools gives for the
 * category, as a background task. The task returns the file's absolute path, or "" when no file
 * exists at the end. call first reads only the image bounds. It then asks getOrientation for the
 * stored rotation and decodes rotated at full size, falling back to half size, or decodes as is.
 * Finally it compresses the bitmap into the file. The Factory takes the per-task arguments and
 * builds each task.
 */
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
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.inject.Inject;

public class SaveAttachmentToTemp extends ZalronorAsyncTask<Void, Void, String> {

    private final Uri sourceUri;
    private final String targetFilename;
    private final DocumentCategory category;
    /**
     * Used for the content resolver, the directory and the toast; the fallback path casts it to
     * Activity, so that path needs an Activity here.
     */
    private Context context;

    private SaveAttachmentToTemp(Context context, Uri sourceUri, String targetFilename, DocumentCategory category){
        this.context = context;
        this.sourceUri = sourceUri;
        // The extension is appended here, so a name of "scan1" writes scan1.jpg.
        this.targetFilename = targetFilename+".jpg";
        this.category = category;
    }

    @Override public String call(Void... params) throws Exception {

        // When storage is not mounted, or the directory below is null, file stays null and call
        // returns "".
        boolean extStorageAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        File file = null;

        if (extStorageAvailable){

            File directory = Tools.getZalronorDirectory(context, category);
            if (directory != null) {

                file = new File(directory, targetFilename);
                ContentResolver cr = context.getContentResolver();

                InputStream inputStream = null;

                try {
                    // Create file
                    boolean result = file.createNewFile();
                    // createNewFile returns false when the file already exists; then nothing is
                    // decoded, yet that existing file's path is still returned.
                    if(result) {
                        // Get the dimensions of the bitmap
                        BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, decodeStream allocates no pixels and only
                        // fills outWidth and outHeight, which the rotated decode uses as its crop
                        // size.
                        bmpFactoryOptions.inJustDecodeBounds = true;
                        inputStream = cr.openInputStream(sourceUri);
                        if (inputStream != null){
                            BitmapFactory.decodeStream(inputStream, null, bmpFactoryOptions);
                            // The bounds pass consumes the stream, so each later decode opens a
                            // fresh one; nulling it after close keeps the outer finally from
                            // closing it twice.
                            inputStream.close();
                            inputStream = null;
                        }

                        // getOrientation returns -1 when the query gives not exactly one row, so
                        // that case skips the rotation branch.
                        int orientation = getOrientation(context, sourceUri);
                        Bitmap bitmap = null;
                        // A stored 90 on a 4000x3000 image gives a 3000x4000 bitmap; orientation 0
                        // takes the plain decode below.
                        if (orientation > 0){
                            Matrix matrix = new Matrix();
                            matrix.postRotate(orientation);

                            try {
                                inputStream = cr.openInputStream(sourceUri);
                                if (inputStream != null){
                                    bitmap = Bitmap.createBitmap(BitmapFactory.decodeStream(inputStream), 0, 0,
                                            bmpFactoryOptions.outWidth, bmpFactoryOptions.outHeight, matrix, true);
                                    inputStream.close();
                                    inputStream = null;
                                }
                            } catch (OutOfMemoryError om){
                                om.printStackTrace();
                            } finally {
                                // Retry at half the size when the full-size image could not be decoded
                                if (bitmap == null){
                                    ((Activity) context).runOnUiThread(new Runnable(){
                                        @Override public void run(){
                                            Toast.makeText(context, R.string.notes_toast_image_too_large, Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    // Each factor is outWidth/2/outWidth, that is 0.5, applied on top of
                                    // a half-size decode, so a 4000x3000 source gives a 1000x750 result.
                                    matrix.postScale((float)bmpFactoryOptions.outWidth/2/bmpFactoryOptions.outWidth,(float)bmpFactoryOptions.outHeight/2/bmpFactoryOptions.outHeight);

                                    inputStream = cr.openInputStream(sourceUri);
                                    if (inputStream != null){
                                        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                                        // inSampleSize 2 halves each side while decoding, so the
                                        // sampled bitmap uses a quarter of the full-size memory.
                                        sampleOptions.inSampleSize = 2;
                                        Bitmap sampled = BitmapFactory.decodeStream(inputStream, null, sampleOptions);
                                        bitmap = Bitmap.createBitmap(sampled, 0, 0,
                                                sampled.getWidth(), sampled.getHeight(), matrix, true);
                                        inputStream.close();
                                        inputStream = null;
                                    }
                                }
                            }
                        } else {
                            inputStream = cr.openInputStream(sourceUri);
                            if (inputStream != null){
                                bitmap = Bitmap.createBitmap(BitmapFactory.decodeStream(inputStream));
                                inputStream.close();
                                inputStream = null;
                            }
                        }

                        Qlog.v(this, "Saving file " + file.getPath() + " to temp directory");
                        // The output stream is opened even when the source gave no stream and no
                        // bitmap was decoded, which leaves an empty file behind and makes the
                        // method return its path.
                        FileOutputStream outStream = new FileOutputStream(file);
                        try {
                            if (bitmap != null) {
                                // The bitmap is recycled right after writing because nothing uses
                                // it again.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 75, outStream);
                                bitmap.recycle();
                            }
                        } finally {
                            outStream.close();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Deleting the file makes the final existence check return "" for any failed
                    // attempt.
                    file.delete();
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }

        }
        return (file != null && file.exists()) ? file.getAbsolutePath() : "";
    }

    /**
     * Reads the ORIENTATION value in degrees for the URI, which the caller uses directly as the
     * rotation angle.
     */
    private int getOrientation(Context context, Uri photoUri) {
        Cursor cursor = context.getContentResolver().query(photoUri, new String[] {
                        MediaStore.Images.ImageColumns.ORIENTATION }, null, null,
                null);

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
    /**
     * Holds no state; the injected constructor lets it be supplied by injection while create takes
     * the per-task arguments.
     */
    public static class Factory {
        @Inject public Factory() {}

        public SaveAttachmentToTemp create(Context context, Uri sourceUri, String targetFilename, DocumentCategory category) {
            return new SaveAttachmentToTemp(context, sourceUri, targetFilename, category);
        }
    }
}
