/*
 * Shows a form for creating or editing one note, with a tag spinner, text, a date and a horizontal
 * list of image attachments, and hands the result to the host activity through CreateNoteListener.
 * Callers set the note or a preselected tag with the with methods before the view is built;
 * onViewCreated then fills the form from noteData, or creates a fresh note dated now in UTC.
 * Images come from the camera or the gallery through startActivityForResult, are copied by
 * SaveAttachmentToTemp and are written to the attachment table at once. Removing an attachment or
 * the whole note only sets a delete flag on each file, and saveNote or the delete dialog persists
 * that flag before the listener is called.
 */
package com.zalronor.android.measure.note.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.database.DbAttachedFileTable;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.measure.note.SaveAttachmentToTemp;
import com.zalronor.android.measure.note.adapters.AttachmentsAdapter;
import com.zalronor.android.measure.note.adapters.NoteTagAdapter;
import com.zalronor.android.measure.note.listeners.CreateNoteListener;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.measure.note.models.NoteData;
import com.zalronor.android.measure.note.models.NoteTags;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.ZalronorIOUtils;
import com.zalronor.android.tools.Qlog;
import com.zalronor.android.tools.Tools;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import rx.schedulers.Schedulers;

/**
 * A Fragment that contains the new edition note form.
 */
public class NoteEditionFragment extends ViewBinderFragment
        implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, PopupMenu.OnMenuItemClickListener,
        AlertFragmentListener {

    /**
     * Attachment rows are read and written through this table, keyed by attachment UUID plus the
     * signed-in user's UUID; it is assigned by injection, not in the constructor.
     */
    @Inject
    DbAttachedFileTable attachedFileTable;
    /**
     * Builds one SaveAttachmentToTemp for each picked or captured image in onActivityResult.
     */
    @Inject
    SaveAttachmentToTemp.Factory saveAttachmentToTempFactory;

    @BindView(R.id.no_documents_text) TextView noDocuments;
    @BindView(R.id.action_document) ImageButton buttonDocuments;
    @BindView(R.id.action_delete) ImageButton buttonDelete;
    @BindView(R.id.form_note_date) TextView date;
    /**
     * Pattern used to display the note date in the device's time zone.
     */
    @BindString(R.string.zalronor_medium_date_format) String datePattern;
    @BindView(R.id.form_notes_notes_value) EditText noteText;
    @BindView(R.id.form_notes_spinner_tags_value) Spinner noteTags;
    @BindView(R.id.list_attached) HListView noteAttachedFiles;

    /**
     * Null when the host is not a ZalronorRoboFragmentActivity; the documents button is then hidden.
     */
    private UserData currentUser;
    /**
     * Tag to preselect for a new note; ignored when an existing note is being edited.
     */
    private NoteTags noteTagSelected;
    private AttachmentsAdapter attachmentsAdapter;
    /**
     * Random UUID chosen just before the camera or gallery is launched; read back in
     * onActivityResult as the temp file name and the attachment title.
     */
    private String fileName;
    /**
     * MediaStore row the camera writes its picture into; camera results are read from here rather
     * than from the returned intent.
     */
    private Uri fileUri;
    private CreateNoteListener listener;
    /**
     * Note shown in the form; created in fillNoteForm when none was given, and updated in place by
     * the spinner, saveNote and the delete dialogs.
     */
    private NoteData noteData;

    @Inject
    public NoteEditionFragment() {
        // Starts with an empty, non-null argument bundle.
        setArguments(new Bundle());
    }

    /**
     * Must be called before the view is created, because fillNoteForm reads noteData only once,
     * there; returns this for chaining.
     */
    public NoteEditionFragment withNote(NoteData noteData) {
        this.noteData = noteData;
        return this;
    }

    /**
     * Like withNote, this must come before the view is created to have any effect.
     */
    public Fragment withNoteTagSelected(NoteTags tag) {
        this.noteTagSelected = tag;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu is called and adds the save action.
        setHasOptionsMenu(true);
        FragmentActivity activity = getActivity();
        // currentUser stays null for any other host activity.
        if (activity instanceof ZalronorRoboFragmentActivity) {
            currentUser = ((ZalronorRoboFragmentActivity) activity).getCurrentUser();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_note_edition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The spinner needs its adapter before fillNoteForm selects a tag by position.
        initNoteTagsSpinnerView();
        fillNoteForm();

        // The documents button is shown and clickable only for users with the attachment feature;
        // without it no click listener is set, so performClick from the list does nothing.
        if (currentUser != null &&
                currentUser.hasProtectedFeature(ProtectedFeature.NOTE_MEDIA_ATTACHMENT)) {
            buttonDocuments.setVisibility(View.VISIBLE);
            buttonDocuments.setOnClickListener(this);
        } else {
            buttonDocuments.setVisibility(View.GONE);
        }

        buttonDelete.setOnClickListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_notes_form, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Save is the only item handled here; every other item goes to the superclass.
            case R.id.note_form_action_save:
                saveNote();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dates are stored in UTC and shown in the device's zone, e.g. 23:30 UTC displays as 01:30 the
     * next day on a UTC+2 device.
     */
    private String getDateTimeFormattedWithTimeZone(DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.getDefault()).toString(datePattern);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CreateNoteListener, or attaching fails with a
        // ClassCastException.
        try {
            listener = (CreateNoteListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that saves and deletes after detaching don't reach the old activity; both
        // callers check for null.
        listener = null;
    }

    private void initNoteTagsSpinnerView() {
        // The adapter holds NoteTags.values() in declaration order, so a spinner position equals
        // the tag's ordinal, which fillNoteForm relies on.
        final NoteTagAdapter adapter = new NoteTagAdapter(getActivity(), NoteTags.values());
        noteTags.setAdapter(adapter);
        noteTags.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position,
                    long id) {
                NoteTags tag = adapter.getItem(position);
                // Colours the spinner with the tag's background and stores the choice straight
                // into noteData, so saveNote never reads the spinner.
                parent.setBackgroundResource(tag.getBackgroundResId());
                noteData.setTag(tag);
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
    }

    private void fillNoteForm() {
        // Attachment list handed to the adapter; it is separate from the note's own list, so
        // removing an item from the adapter leaves the file object in noteData until saveNote
        // replaces that list.
        List<AttachedFileData> attachments = Lists.newArrayList();

        if (noteData != null) { // We have a noteData object --> Show/Edit the note
            // Position equals ordinal, as set up in initNoteTagsSpinnerView.
            noteTags.setSelection(noteData.getTag().ordinal());
            noteText.setText(noteData.getText());
            for (AttachedFileData attachedFile : noteData.getAttachedFiles()) {
                // Null entries are dropped so the adapter gets no empty slots.
                if (attachedFile != null) {
                    attachments.add(attachedFile);
                }
            }
        } else { // No noteData created --> Creating a new note
            // New notes are dated now in UTC and start with an empty attachment list, which the
            // success callback in onActivityResult appends to.
            DateTime dateTime = DateTime.now(DateTimeZone.UTC);
            noteData = new NoteData();
            noteData.setDate(dateTime);
            noteData.setAttachedFiles(new ArrayList<AttachedFileData>());

            if (noteTagSelected != null) {
                noteTags.setSelection(noteTagSelected.ordinal());
            }
        }

        // The user's attachment feature flag is passed on to the adapter; without a current user
        // it is false.
        attachmentsAdapter = new AttachmentsAdapter(getActivity(),
                R.layout.adapter_attached_files, attachments,
                currentUser != null
                        && currentUser.hasProtectedFeature(ProtectedFeature.NOTE_MEDIA_ATTACHMENT));

        noteAttachedFiles.setOnItemClickListener(this);
        noteAttachedFiles.setOnItemLongClickListener(this);
        noteAttachedFiles.setAdapter(attachmentsAdapter);
        // Single choice mode; clearChoices is called after a removal so no stale row stays
        // checked.
        noteAttachedFiles.setChoiceMode(HListView.CHOICE_MODE_SINGLE);

        // The empty view shows a hint only to users who can attach files; other users see blank
        // text.
        noteAttachedFiles.setEmptyView(noDocuments);
        if (currentUser != null
                && currentUser.hasProtectedFeature(ProtectedFeature.NOTE_MEDIA_ATTACHMENT)) {
            noDocuments.setText(R.string.empty_documents_list);
        } else {
            noDocuments.setText(null);
        }

        date.setText(getDateTimeFormattedWithTimeZone(noteData.getDate()));
    }

    /**
     * Save the note in the note table, keeping the changes in the message, tag & attached files.
     */
    private void saveNote() {
        // Files removed in this session are still in noteData's list with their delete flag set;
        // each one is written to the table with the flag and its stored file is deleted. Example:
        // with files A and B where B was removed, the adapter shows only A, but B is persisted as
        // deleted here.
        for (AttachedFileData fileData : noteData.getAttachedFiles()) {
            if (fileData != null && fileData.getDeleteFlag() == 1) {
                insertOrUpdateAttachment(fileData);
                // Subscribed without handlers, so saveNote neither waits for the delete nor sees
                // its outcome.
                ZalronorIOUtils.deleteFile(getContext(), fileData)
                        .observeOn(Schedulers.io())
                        .subscribe();
            }
        }

        noteData.setText(noteText.getText().toString());
        // The adapter's remaining items become the note's attachments, which drops the flagged
        // ones.
        noteData.setAttachedFiles(attachmentsAdapter.getItems());

        // Null after onDetach, in which case the edits stay only in noteData.
        if (listener != null) {
            listener.onSaveNote(noteData);
        }
    }

    /**
     * Inserts a new attachment in the table, or updates the attached file if it already exists.
     *
     * @param attachedFileData Information about attached file.
     */
    private void insertOrUpdateAttachment(AttachedFileData attachedFileData) {
        // Both the lookup and the write are scoped to the signed-in user's UUID from the
        // connection preferences.
        String userUuid = ConnectionPreferences.load(getActivity()).getUserUuid();

        // A missing row means a new attachment; an existing row is overwritten, e.g. when its
        // delete flag has changed.
        if (attachedFileTable.getAttachmentByUuid(attachedFileData.getUuid(), userUuid) == null) {
            attachedFileTable.createAttachedFile(attachedFileData, userUuid);
        } else {
            attachedFileTable.updateAttachmentByUuid(attachedFileData, userUuid);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position,
            long id) {
        // Only attached files (view type 0) can be deleted
        if (attachmentsAdapter.getItemViewType(position) == AttachmentsAdapter.TYPE_ATTACHMENT) {
            // The dialog removes the item only when OK is pressed.
            showDeleteAttachedFileMessage(position);
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int viewType = attachmentsAdapter.getItemViewType(position);

        // View type 0 is an attached file, view type 1 opens the attachment menu
        if (viewType == AttachmentsAdapter.TYPE_ATTACHMENT) {

            AttachedFileData fileData = attachmentsAdapter.getItem(position);
            Intent openImageIntent = new Intent();
            openImageIntent.setAction(Intent.ACTION_VIEW);

            // A null URI means the file can't be located, and the tap is ignored.
            Uri attachedFileUri = ZalronorIOUtils.getAttachedFileUri(getContext(), fileData,
                    DocumentCategory.NOTE);

            if (attachedFileUri != null) {
                openImageIntent.setDataAndType(attachedFileUri, "image/*");
                // Lets the viewer app read the URI without holding a storage permission of its
                // own.
                openImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                startActivity(openImageIntent);
            }
        } else if (viewType == AttachmentsAdapter.TYPE_ACTION_ADD) {
            // Reuses the documents button so the attachment menu is anchored to it and follows the
            // same feature check.
            buttonDocuments.performClick();
        }
    }

    public void showAttachmentMenu(View view) {
        // Anchored to the given view; the chosen item comes back through onMenuItemClick.
        PopupMenu menu = new PopupMenu(getActivity(), view);
        menu.setOnMenuItemClickListener(this);
        menu.inflate(R.menu.note_documents_menu);
        menu.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_delete:
                showDeleteNoteMessage();
                break;
            case R.id.action_document:
                showAttachmentMenu(view);
                break;
            default:
                break;
        }

    }

    /**
     * Saves an image from GALLERY or CAMERA if everything is fine.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // uri stays null for cancelled results and unknown request codes, and nothing is saved
        // then.
        super.onActivityResult(requestCode, resultCode, data);

        // Checking if value from data comes from GALLERY or CAMERA
        Uri uri = null;

        switch (requestCode) {
            // 777 is the code pickImageFromGallery starts with; the picked image's URI is in the
            // returned intent.
            case Constants.REQUEST_CODE_PICK_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    uri = data.getData();
                }
                break;
            // 778 is the code dispatchTakePictureIntent starts with; the picture was written to
            // fileUri.
            case Constants.REQUEST_CODE_CAPTURE_IMAGE:
                if (resultCode == Activity.RESULT_OK) {
                    uri = fileUri;
                }
                break;
        }

        if (uri != null) {
            // The copy is named after the fileName field set when the picker or camera was
            // launched.
            SaveAttachmentToTemp saveAttachmentToTemp = saveAttachmentToTempFactory.create(
                    getActivity(), uri, fileName, DocumentCategory.NOTE);

            // Success callback
            saveAttachmentToTemp.setOnSuccess(fileName -> {
                // The lambda's fileName is the saved name reported by the callback, while
                // this.fileName is the launch-time UUID, used here as the title.
                if (!TextUtils.isEmpty(fileName) && this.fileName != null) {
                    String title = this.fileName.replace(".jpg", "");
                    AttachedFileData attachedFileData = new AttachedFileData(fileName, title,
                            DocumentCategory.NOTE);
                    // Showing new attached file in HListView
                    attachmentsAdapter.getItems().add(attachedFileData);
                    // Also added to the note's list, so deleting the note before saving flags this
                    // file too.
                    noteData.getAttachedFiles().add(attachedFileData);
                    attachmentsAdapter.notifyDataSetChanged();
                    // Saving new attached file
                    insertOrUpdateAttachment(attachedFileData);
                    // Scroll to the last item
                    noteAttachedFiles.smoothScrollToPosition(noteAttachedFiles.getCount() - 1);
                } else {
                    Toast.makeText(getContext(), R.string.notes_toast_attach_failed,
                            Toast.LENGTH_SHORT).show();
                }

                return null;
            });
            // Exception callback
            saveAttachmentToTemp.setOnException(ex -> {
                Toast.makeText(getContext(), R.string.notes_toast_attach_failed, Toast.LENGTH_SHORT)
                        .show();
                return null;
            });

            // Runs the copy; the callbacks above report its outcome.
            saveAttachmentToTemp.execute();
        }
    }

    private void showDeleteNoteMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_confirmation);
        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setMessage(R.string.notes_dialog_delete_note_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each attachment's JPG in the note folder is removed and its row is
                        // marked deleted in the table before the host is told to delete the note.
                        for (AttachedFileData fileData : noteData.getAttachedFiles()) {
                            deleteFileFromTempDir(fileData.getUuid());
                            fileData.setDelete(1);
                            insertOrUpdateAttachment(fileData);
                        }

                        if (listener != null) {
                            listener.onDelete(noteData);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows a dialog before a delete attached file action request.
     *
     * @param position Position of the file we are going to remove.
     */
    private void showDeleteAttachedFileMessage(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.dialog_title_confirmation);
        builder.setMessage(R.string.notes_dialog_delete_attachment_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // position is the item that was long-pressed when the dialog opened.
                        AttachedFileData fileData = attachmentsAdapter.getItem(position);
                        // Flagged rather than erased: the object stays in noteData's list, so
                        // saveNote writes the flag and deletes the stored file.
                        fileData.setDelete(1);
                        attachmentsAdapter.remove(fileData);
                        noteAttachedFiles.clearChoices();
                        attachmentsAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Delete the captured picture from sdcard.
     *
     * @param uuid Name of the file we want to delete.
     */
    private void deleteFileFromTempDir(String uuid) {
        // Deletes only when external storage is mounted; otherwise the call returns without
        // touching any files.
        String stateOfSDCard = Environment.getExternalStorageState();
        if (stateOfSDCard.equals(Environment.MEDIA_MOUNTED)) {
            // The file is expected at the NOTE directory plus uuid.jpg; a null directory skips the
            // delete.
            File mediaFolder = Tools.getZalronorDirectory(getContext(), DocumentCategory.NOTE);
            if (mediaFolder != null) {
                // We delete only the temp file
                File tempPicture = new File(mediaFolder, uuid + ".jpg");

                try {
                    // The delete result is ignored and any exception is only printed, so the
                    // caller goes on with the next file.
                    if (tempPicture.exists()) {
                        Qlog.v(this,
                                "Deleting file " + tempPicture.getPath() + " from temp directory");
                        //noinspection ResultOfMethodCallIgnored
                        tempPicture.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts the camera only when both the storage write and camera permissions are held;
     * otherwise it requests them, showing an explanation first when the system says a rationale
     * should be shown.
     */
    private void dispatchTakePictureIntent() {
        // Check if we have the camera & storage permissions
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fresh UUID names the capture, and the MediaStore row titled with it plus .jpg
            // gives the camera a URI to write to.
            fileName = UUID.randomUUID().toString();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, fileName + ".jpg");
            fileUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

            // Launches only if some app handles image capture; otherwise nothing starts.
            if (takePictureIntent.resolveActivity(getActivity().getPackageManager())
                    != null) {
                startActivityForResult(takePictureIntent, Constants.REQUEST_CODE_CAPTURE_IMAGE);
            }
        } else {
            // We don't have permission to write external storage or use the camera
            // Check if the user rejected before the permission
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CAMERA)
                    ) {
                // Request External Storage & Camera permissions
                requestCameraPermissions();
            } else {
                // After an earlier refusal a rationale dialog comes first; its OK reaches
                // onAlertButtonClick, which requests the permissions again.
                new AlertFragment()
                        .withMessage(R.string.notes_dialog_request_permission)
                        .withPositive(android.R.string.ok)
                        .show(this, "PERMISSION_NEEDED_ALERT_FRAGMENT");
            }
        }
    }

    /**
     * Asks for storage, then camera; onRequestPermissionsResult expects the results in this order
     * under code 1014.
     */
    private void requestCameraPermissions() {
        // Request External Storage & Camera permissions
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, Constants.REQUEST_MARSHMALLOW_PERMISSION);
    }

    @Override
    public void onAlertButtonClick(String tag, int whichButton) {
        // Only the rationale dialog's tag together with button value -1 triggers the request;
        // other tags and buttons are ignored.
        if (Tools.areEqual(tag, "PERMISSION_NEEDED_ALERT_FRAGMENT") && whichButton == DialogInterface.BUTTON_POSITIVE) {
            requestCameraPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        if (requestCode == Constants.REQUEST_MARSHMALLOW_PERMISSION) {

            // Both results must be granted; the empty arrays from a cancelled request fall through
            // to the denial toast. On success the capture flow restarts from the permission check.
            if (grantResults.length == 2
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                // Permission was granted
                dispatchTakePictureIntent();
            } else {
                // Permission denied
                Toast.makeText(getActivity(), R.string.notes_error_permission_not_granted,
                        Toast.LENGTH_LONG).show();
            }
        } else {
            // Other request codes belong elsewhere and go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void pickImageFromGallery() {
        // Named the same way as camera captures; the gallery result arrives under code 777.
        fileName = UUID.randomUUID().toString();

        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, Constants.REQUEST_CODE_PICK_IMAGE);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Handles the camera and gallery choices from the popup; false is returned in every case.
        switch (item.getItemId()) {
            case R.id.portal_camera:
                dispatchTakePictureIntent();
                break;
            case R.id.portal_gallery:
                pickImageFromGallery();
                break;
        }

        return false;
    }
}
