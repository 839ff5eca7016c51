/*
 * Handles files on disk for attached documents. It streams a downloaded response body into a file.
 * Attached images are stored as "<uuid>.jpg" inside the category directory that
 * Tools.getZalronorDirectory gives, and only while external storage is mounted; the other methods
 * resolve them to FileProvider content URIs or delete them. The deletions are wrapped in deferred
 * Observables, so the file work runs on the io scheduler when subscribed, not when the method is
 * called.
 */
package com.zalronor.android.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.zalronor.android.measure.note.models.AttachedFileData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ZalronorIOUtils {

    /**
     * Copies the body in 4096-byte chunks. It returns true after every byte is written and
     * flushed, and false on any IOException while reading, writing or closing.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body, File destinationFile) {
        long fileSizeDownloaded = 0;

        try {
            byte[] fileReader = new byte[4096];
            // OkHttp gives -1 when the length is unknown. The value only appears in the progress
            // log.
            long fileSize = body.contentLength();

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(destinationFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    // read returns -1 at end of stream, which ends the copy.
                    if (read == -1) {
                        break;
                    }

                    // Only the bytes actually read are written, because a chunk can come back
                    // shorter than the buffer. A 10000-byte body read in full chunks gives 4096,
                    // 4096 and then 1808.
                    outputStream.write(fileReader, 0, read);
                    fileSizeDownloaded += read;

                    Log.d("ZalronorIOUtils", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                return true;
            } catch (IOException e) {
                return false;
            } finally {
                // Both streams are closed in finally, whether the copy succeeded or not. A null
                // check is needed because either stream may not have been opened when an exception
                // occurred.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // This catches IOException thrown by close inside finally. Such an exception replaces
            // the inner return, so the result becomes false even after a complete copy.
            return false;
        }
    }

    /**
     * Returns a content URI under the authority "<package>.fileprovider" for the category's
     * "<uuid>.jpg". It returns null when storage is not mounted, the directory is null, or the
     * file does not exist. Either outcome is logged.
     */
    public static Uri getAttachedFileUri(Context context, AttachedFileData attachedFileData, DocumentCategory category) {
        Uri imageUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File baseDirectory = Tools.getZalronorDirectory(context, category);
            if (baseDirectory != null) {
                File imageFile = new File(baseDirectory, attachedFileData.getUuid() + ".jpg");
                if (imageFile.exists()) {
                    imageUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileprovider", imageFile);
                }
            }
        }

        String message = (imageUri != null) ? "Loading : " + imageUri.getPath() : "Failed to load image " + attachedFileData.getUuid();
        Qlog.v(ZalronorIOUtils.class, message);

        return imageUri;
    }

    /**
     * The work and its emission run on the io scheduler.
     */
    public static Observable<Boolean> deleteFiles(Context context, final List<AttachedFileData> documentsToPurge) {
        // defer postpones the deletions until subscription. The result starts true for an empty
        // list.
        return Observable.defer(() -> {
            boolean result = true;
            for (AttachedFileData attachedFileData : documentsToPurge) {
                // deleteFile is called before the && is evaluated, so every file is attempted even
                // after a failure. Statuses true, false, true give false.
                Boolean deletionStatus = deleteFile(context, attachedFileData.getUuid(), attachedFileData.getCategory());
                result = result && deletionStatus;
            }
            return Observable.just(result);
        }).subscribeOn(Schedulers.io());
    }

    public static Observable<Boolean> deleteFile(Context context, AttachedFileData attachedFileData) {
        // Single-file form: it runs one deletion on subscription and emits its status.
        return Observable.defer(() -> Observable.just(deleteFile(context, attachedFileData.getUuid(), attachedFileData.getCategory()))).subscribeOn(Schedulers.io());
    }

    /**
     * A missing file returns true, since there is nothing left to delete. It returns false when
     * storage is not mounted, the directory is null, File.delete fails, or an exception is thrown.
     */
    private static Boolean deleteFile(Context context, String attachedFileUUID, DocumentCategory documentCategory) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File baseDirectory = Tools.getZalronorDirectory(context, documentCategory);
            if (baseDirectory != null) {
                File imageFile = new File(baseDirectory, attachedFileUUID + ".jpg");
                try {
                    if (imageFile.exists()) {
                        String imagePath = imageFile.getPath();
                        Qlog.v(ZalronorIOUtils.class, "Deleting file " + imagePath + " from temp directory");
                        return imageFile.delete();
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }
}
