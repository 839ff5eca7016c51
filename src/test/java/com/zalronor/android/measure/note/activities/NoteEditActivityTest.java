/*
 * Covers two flows of the note form. The first opens it from the notes list's new-note action,
 * types a text, saves it and waits for the form to close. The second gives the signed-in user a
 * connection that includes the notes attachment service. It serves an 8 by 6 JPEG through the
 * shadow content resolver at a gallery address and picks that picture through the document popup's
 * gallery item. It then decodes the first attached file and expects the same width and height.
 */
package com.zalronor.android.measure.note.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.connection.ConnectionPreferences;
import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.healthmodule.BodyTestUser;
import com.zalronor.android.measure.note.models.AttachedFileData;
import com.zalronor.android.zalronor_user.UserData;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import it.sephiroth.android.library.widget.HListView;

import javax.imageio.ImageIO;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

// Notes job: "new note" in the notes list opens the note form, whose text is saved.
@RunWith(RobolectricTestRunner.class)
public class NoteEditActivityTest {

    @Test
    public void newNoteIsWrittenAndSaved() {
        BodyTestUser.signIn();
        NotesShellActivity notes = Robolectric.buildActivity(NotesShellActivity.class).setup().get();
        // clickMenuItem fires the options item as if tapped; the intent it starts must name
        // NoteEditActivity.
        shadowOf(notes).clickMenuItem(R.id.action_new_note);
        Intent edit = shadowOf(notes).getNextStartedActivity();
        assertEquals(NoteEditActivity.class.getName(), edit.getComponent().getClassName());

        // The form is built from the list's own intent, so it opens exactly as the list asked.
        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class, edit).setup().get();
        ((EditText) activity.findViewById(R.id.form_notes_notes_value)).setText("Genou douloureux après la marche");
        shadowOf(activity).clickMenuItem(R.id.note_form_action_save);

        // A finishing activity after save is the only outcome checked here.
        BodyTestUser.waitFor(activity::isFinishing);
    }

    // A user with note attachments picks a picture from the gallery; the note shows its upright copy.
    @Test
    public void pictureFromGalleryWithoutOrientationIsAttachedWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserData user = BodyTestUser.signIn();
        // The secure token from sign-in is reused, and the saved connection is replaced by one
        // whose service list holds the notes attachment service.
        String token = ConnectionPreferences.load(app).getSecureToken();
        ConnectionPreferences.save(app, new UserConnectionData(user, LocalDate.now(), token, Lists.newArrayList(
                new ZalronorService(BusinessServiceId.SERVICE_TYPE_NOTES_ATTACHMENT.id, true, null))));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The gallery hands over a picture whose provider has no orientation to tell.
        Uri picture = Uri.parse("content://org.example.gallery/pictures/12");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // The JPEG is written once into memory; the supplier returns a new stream over it on each
        // call, so every read starts at the first byte.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new ByteArrayInputStream(jpeg.toByteArray()));

        NoteEditActivity activity = Robolectric.buildActivity(NoteEditActivity.class).setup().get();
        activity.findViewById(R.id.action_document).performClick();
        // The document button shows a popup; its listener is called directly with the gallery
        // item.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.portal_gallery));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The pick result hands back the registered gallery URI as its data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));

        HListView attached = activity.findViewById(R.id.list_attached);
        // The copy is attached asynchronously, so the test polls until the horizontal list shows
        // an item.
        BodyTestUser.waitFor(() -> attached.getAdapter().getCount() > 0);
        File copy = new File(((AttachedFileData) attached.getAdapter().getItem(0)).getPath());
        // ImageIO.read returns null when no reader understands the file, hence the explicit
        // not-null check.
        BufferedImage saved = ImageIO.read(copy);
        assertNotNull("the attached copy holds no picture", saved);
        // Width 8 and height 6 unchanged show no rotation was applied; a quarter turn would give 6
        // by 8.
        assertEquals(8, saved.getWidth());
        assertEquals(6, saved.getHeight());
    }
}
