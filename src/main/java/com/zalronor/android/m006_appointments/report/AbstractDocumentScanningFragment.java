/*
 * Shows up to three attached document thumbnails for a report section in a flex container, padded
 * with blank 75dp views so the row always holds three slots, and hides the add control once three
 * documents are present. Subclasses supply the container, the add control, the document list and
 * the category, while the view model takes pictures and marks deletions. Tapping a thumbnail opens
 * a viewer, or, when editable, a sheet offering view or delete. Thumbnails can only be built after
 * onViewCreated has captured the inflater.
 */
package com.zalronor.android.m006_appointments.report;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.common.ui.dialog.ZalronorBottomSheetDialog;
import com.zalronor.android.common.ui.dialog.ZalronorDialogBuilder;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.tools.DocumentCategory;
import com.zalronor.android.tools.ZalronorIOUtils;
import com.zalronor.android.tools.ZalronorNetUtils;
import com.zalronor.android.tools.Tools;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

abstract public class AbstractDocumentScanningFragment extends AppointmentReportFragment
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Set in onViewCreated and used by buildThumbnailLayout, so thumbnails need that callback to
     * have run first.
     */
    private LayoutInflater layoutInflater;

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layoutInflater = getLayoutInflater();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only request code 1023 is handled here; other codes go to the superclass. The first two
        // results must both be granted before the camera starts; otherwise a dialog tagged with
        // the activity's permission constant is shown.
        if (requestCode == Constants.REQUEST_CAMERA_AND_STORAGE_PERMISSIONS) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                ZalronorDialogBuilder.of(this)
                        .withMessage(R.string.notes_dialog_request_permission)
                        .withPositive(android.R.string.ok)
                        .withTag(AppointmentReportEditionActivity.PERMISSION_NEEDED_ALERT_FRAGMENT)
                        .show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The view model does the capture, receiving this section's document category.
     */
    void launchCamera() {
        getViewModel().takePicture(getDocumentCategory());
    }

    /**
     * Adds one thumbnail per document at its list index, flagged ones included, then pads to three
     * slots. The add control is hidden only when exactly three documents are not flagged deleted;
     * it is never made visible here.
     */
    void configureDocuments(List<AttachedFileData> documents) {
        for (int i = 0; i < documents.size(); i++) {
            RelativeLayout imageLayout = buildThumbnailLayout(documents.get(i));
            getAddDocumentContainer().addView(imageLayout, i);
        }

        fillDocumentsContainerWithInvisibleViewIfNeeded();

        if (nonDeletedDocuments(documents).size() == 3) {
            getAddDocumentView().setVisibility(View.GONE);
        }
    }

    /**
     * The insert index is the non-deleted count minus one, which is the last thumbnail slot when
     * getDocuments() already holds the new image: with 2 non-deleted documents it goes in at index
     * 1. Spacers are removed before the insert and added back after. Above three, no view is
     * added.
     */
    void addThumbnail(AttachedFileData image) {

        LinkedList<AttachedFileData> nonDeletedDocuments = nonDeletedDocuments(getDocuments());
        if (nonDeletedDocuments.size() <= 3) {
            RelativeLayout imageLayout = buildThumbnailLayout(image);

            // remove Invisible view
            removeAllInvisibleViewIfNeeded();

            getAddDocumentContainer().addView(
                    imageLayout,
                    nonDeletedDocuments.size() - 1);

            fillDocumentsContainerWithInvisibleViewIfNeeded();
        }

        if (nonDeletedDocuments.size() == 3) {
            getAddDocumentView().setVisibility(View.GONE);
        }
    }

    abstract FlexboxLayout getAddDocumentContainer();

    abstract TextView getAddDocumentView();

    abstract List<AttachedFileData> getDocuments();

    abstract DocumentCategory getDocumentCategory();

    /**
     * Counts spacers as 4 minus the non-deleted documents and removes that many views starting at
     * the count minus one; with 2 non-deleted documents it removes 2 views from index 1. An empty
     * container is left alone.
     */
    public void removeAllInvisibleViewIfNeeded() {
        if (getAddDocumentContainer().getChildCount() > 0) {
            LinkedList<AttachedFileData> nonDeletedDocuments = nonDeletedDocuments(getDocuments());
            int invisibleViewCount = 4 - nonDeletedDocuments.size();
            getAddDocumentContainer().removeViews(
                    nonDeletedDocuments.size() - 1,
                    invisibleViewCount);
        }
    }

    /**
     * Inflated without a parent so the caller picks the index. Picasso then loads the file as a
     * 75dp square, center-cropped, showing a progress placeholder while loading and an error icon
     * on failure.
     */
    private RelativeLayout buildThumbnailLayout(AttachedFileData image) {
        RelativeLayout imageLayout = (RelativeLayout) layoutInflater.inflate(
                R.layout.adapter_attached_files,
                null);
        ImageView thumbnail = imageLayout.findViewById(R.id.attached_img_preview);
        thumbnail.setImageDrawable(null);
        thumbnail.setOnClickListener(onDocumentImageClick(image));

        int size = (int) Tools.dipToPixels(getContext(), 75.0F);
        ZalronorNetUtils.getPicasso()
                .load(new File(image.getAbsolutePath(getContext())))
                .resize(size, size).centerCrop()
                .placeholder(R.drawable.circular_progress_bar)
                .error(R.drawable.ic_error_load_img)
                .into(thumbnail);
        return imageLayout;
    }

    /**
     * In read-only mode a tap opens the image directly; otherwise it opens a bottom sheet with
     * show and delete.
     */
    private View.OnClickListener onDocumentImageClick(AttachedFileData attachedFileData) {
        if (isReadOnly()) {
            return onShowImage(attachedFileData);
        }
        return v -> ZalronorBottomSheetDialog.of(getActivity())
                .addChoice(
                        R.string.appointment_report_document_image_show,
                        onShowImage(attachedFileData))
                .addChoice(
                        R.string.appointment_report_document_image_delete,
                        onDeleteImage(attachedFileData))
                .build()
                .show();
    }

    /**
     * The view index is the document's position among non-deleted documents, computed before
     * deletePicture so it still matches the thumbnail order. Afterwards the row is padded back to
     * three slots, or emptied if nothing is left, and the add control reappears below three
     * documents.
     */
    private View.OnClickListener onDeleteImage(AttachedFileData attachedFileData) {
        return v -> {
            LinkedList<AttachedFileData> nonDeletedDocuments = nonDeletedDocuments(getDocuments());

            getAddDocumentContainer().removeViewAt(nonDeletedDocuments.indexOf(attachedFileData));

            getViewModel().deletePicture(attachedFileData);

            fillDocumentsContainerWithInvisibleViewIfNeeded();

            if (nonDeletedDocuments(getDocuments()).size() < 3) {
                getAddDocumentView().setVisibility(View.VISIBLE);
            }
        };
    }

    private View.OnClickListener onShowImage(AttachedFileData attachedFileData) {
        return v -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri fileUri = ZalronorIOUtils.getAttachedFileUri(
                    getContext(), attachedFileData, getDocumentCategory());
            if (fileUri != null) {
                intent.setDataAndType(fileUri, "image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            }
        };
    }

    /**
     * Documents with delete flag 1 are skipped; Guava's live filtered view is copied into a new
     * LinkedList, so later changes to the source do not affect the result.
     */
    private LinkedList<AttachedFileData> nonDeletedDocuments(List<AttachedFileData> images) {
        return Lists.newLinkedList(Collections2.filter(
                images,
                input -> input.getDeleteFlag() != 1));
    }

    /**
     * Pads with blank 75dp views until the container has three children, so a container holding
     * one thumbnail gets two spacers. When no document remains, every view is removed instead.
     */
    private void fillDocumentsContainerWithInvisibleViewIfNeeded() {

        if (isAllDocumentsDeleted(getDocuments())) {
            getAddDocumentContainer().removeAllViews();
        } else {
            for (int i = getAddDocumentContainer().getChildCount();
                 i < 3; i++) {
                View invisibleView = new View(getContext());
                int size = ZalronorUiUtils.convertDpInPixel(
                        getContext(), 75);
                invisibleView.setLayoutParams(
                        new LinearLayout.LayoutParams(size, size));
                getAddDocumentContainer().addView(invisibleView);
            }
        }
    }

    /**
     * True for an empty list or one where every document has delete flag 1.
     */
    private boolean isAllDocumentsDeleted(List<AttachedFileData> documents) {
        if (documents.size() == 0 ||
                Collections2.filter(
                        documents,
                        input -> input.getDeleteFlag() != 1)
                        .size() == 0) {
            return true;
        }
        return false;
    }
}
