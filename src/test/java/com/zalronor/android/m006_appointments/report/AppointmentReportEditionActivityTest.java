/*
 * Walks the report editor end to end for a signed-in user, from the appointments screen to the
 * database. A past appointment is stored, opened from the history page, and given a diagnosis, a
 * weight and a blood pressure. The prescription photo goes through a registered camera activity,
 * with MediaImages serving the media store authority. The follow-up type comes back as an activity
 * result and its delay is chosen in a dialog. After saving, the result intent is sent through a
 * Parcel and read back, and the database is checked for the plan and the queued sync items.
 */
package com.zalronor.android.m006_appointments.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.zalronor.android.R;
import com.zalronor.android.common.database.DatabaseHelper;
import com.zalronor.android.common.database.DbAppointmentFileTable;
import com.zalronor.android.common.database.DbAppointmentToPlanTable;
import com.zalronor.android.common.database.DbSyncLogItemTable;
import com.zalronor.android.common.ui.views.EditionRowView;
import com.zalronor.android.healthmodule.CardioTestUser;
import com.zalronor.android.m006_appointments.AppointmentModuleActivity;
import com.zalronor.android.m006_appointments.model.AppointmentFileData;
import com.zalronor.android.m006_appointments.model.AppointmentToPlan;
import com.zalronor.android.m006_appointments.model.AppointmentType;
import com.zalronor.android.sync.SyncLogItemData;
import com.zalronor.android.zalronor_user.UserData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

// Job 8.4: a signed-in user opens a past appointment from the appointments screen and writes its
// report: the diagnosis, the weight and blood pressure taken there, a photo of the prescription and
// a cardiologist to see within a month. The report, its measures and the appointment to plan are
// stored and queued for sync.
@RunWith(RobolectricTestRunner.class)
public class AppointmentReportEditionActivityTest {

    @Test
    public void reportWithMeasuresPrescriptionAndFollowUpIsStoredAndSynced() throws Exception {
        UserData user = CardioTestUser.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granting CAMERA and WRITE_EXTERNAL_STORAGE up front makes these permissions count as
        // granted for the app, so no request dialog sits in the flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Implicit intents sent with startActivity need CATEGORY_DEFAULT in the filter to resolve,
        // so the capture filter carries it next to ACTION_IMAGE_CAPTURE.
        ComponentName camera = new ComponentName("org.example.camera", "org.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        // Registering MediaImages under MediaStore.AUTHORITY routes media store content URIs to it
        // for the whole test.
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DatabaseHelper db = new DatabaseHelper(app);
        // Two days ago at 10:00 for 20 minutes makes the appointment past, so it belongs on the
        // history page.
        DateTime last = DateTime.now().minusDays(2).withTime(10, 0, 0, 0);
        AppointmentFileData visit = new AppointmentFileData(last, last.plusMinutes(20), "Dr Petit",
                AppointmentType.GENERAL_PRACTITIONER.getSnomed());
        // The appointment is written straight into the table under the signed-in user's id.
        new DbAppointmentFileTable(db).createAppointmentFile(visit, user.getId());

        AppointmentModuleActivity module = Robolectric.buildActivity(AppointmentModuleActivity.class).setup().get();
        ((ViewPager) module.findViewById(R.id.pager)).setCurrentItem(1);
        ListView past = module.findViewById(R.id.appointment_history_list);
        // waitFor polls until the adapter exists and holds exactly one row, the stored visit.
        CardioTestUser.waitFor(() -> past.getAdapter() != null && past.getAdapter().getCount() == 1);
        past.performItemClick(null, 0, 0);
        // The intent the module started for the clicked row is reused below, so the report opens
        // this very appointment.
        Intent toReport = shadowOf(module).getNextStartedActivity();

        AppointmentReportEditionActivity report = Robolectric.buildActivity(AppointmentReportEditionActivity.class, toReport).setup().get();
        CardioTestUser.waitFor(() -> report.findViewById(R.id.weight_row) != null);
        ((EditText) report.findViewById(R.id.diagnosis)).setText("Tension un peu haute, à surveiller");
        report.findViewById(R.id.add_weight).performClick();
        ((EditionRowView) report.findViewById(R.id.weight_row)).setEntryText("81.5");
        // Idling the main looper runs work posted by the click and the text change before the next
        // rows are touched.
        shadowOf(Looper.getMainLooper()).idle();
        report.findViewById(R.id.add_blood_pressure).performClick();
        ((EditionRowView) report.findViewById(R.id.systolic_row)).setEntryText("135");
        ((EditionRowView) report.findViewById(R.id.diastolic_row)).setEntryText("85");
        shadowOf(Looper.getMainLooper()).idle();

        // The prescription is photographed with the camera app, which writes the picture where asked.
        report.findViewById(R.id.add_new_prescription).performClick();
        Intent capture = shadowOf(report).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The result carries no data intent; the picture is read from the address the activity
        // gave the camera, which MediaImages serves.
        shadowOf(report).receiveResult(capture, Activity.RESULT_OK, null);
        CardioTestUser.waitFor(() -> report.findViewById(R.id.attached_img_preview) != null);

        // A cardiologist to see within a month: the type is picked on its own screen, then the delay.
        report.findViewById(R.id.add_new_appointment).performClick();
        Intent typeSelection = shadowOf(report).getNextStartedActivity();
        // The type screen's result is simulated with CARDIOLOGIST under the appointmentType extra.
        shadowOf(report).receiveResult(typeSelection, Activity.RESULT_OK,
                new Intent().putExtra("appointmentType", AppointmentType.CARDIOLOGIST));
        // The delay dialog appears after the result is handled, so the test polls until the latest
        // dialog is showing.
        CardioTestUser.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog delays = (AlertDialog) ShadowDialog.getLatestDialog();
        ((ListView) delays.findViewById(R.id.single_choice_list)).setItemChecked(2, true);
        delays.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        report.findViewById(R.id.appointment_report_save).performClick();
        // Saving finishes the activity after its work completes, so the test polls isFinishing
        // before reading the result.
        CardioTestUser.waitFor(report::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        // The result reaches the appointments screen as Android hands it between activities: in a parcel.
        Parcel parcel = Parcel.obtain();
        shadowOf(report).getResultIntent().writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 after writing, or createFromParcel would read
        // from its end.
        parcel.setDataPosition(0);
        Intent handedBack = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without the app's class loader the bundle cannot unmarshal the custom
        // AppointmentFileData parcelable read on the next line.
        handedBack.setExtrasClassLoader(AppointmentFileData.class.getClassLoader());
        AppointmentFileData saved = handedBack.getParcelableExtra("INTENT_EXTRA_APPOINTMENT_FILE");
        assertEquals("Tension un peu haute, à surveiller", saved.getDiagnosis());
        assertEquals(1, saved.getPrescriptions().size());
        assertEquals(1, saved.getAppointmentsToPlan().size());
        assertEquals(AppointmentType.CARDIOLOGIST.getSnomed(), saved.getAppointmentsToPlan().get(0).getAppointmentType());

        // Plans are looked up by report id, which is the visit's uuid.
        List<AppointmentToPlan> toPlan = new DbAppointmentToPlanTable(db).getAllByReportId(user.getId(), visit.getUuid());
        assertEquals(1, toPlan.size());
        assertEquals(AppointmentType.CARDIOLOGIST.getSnomed(), toPlan.get(0).getAppointmentType());
        // The stored expiry lies more than 29 days ahead of now.
        assertTrue(toPlan.get(0).getExpirationDate().isAfter(DateTime.now().plusDays(29)));
        List<String> synced = new DbSyncLogItemTable(db).getAllSyncLogItem(user.getUuid()).stream()
                .map(SyncLogItemData::getType).collect(Collectors.toList());
        // containsAll tolerates extra sync items; the list's text is the failure message.
        assertTrue(synced.toString(), synced.containsAll(List.of("APPOINTMENT_REPORT", "W", "BLOOD_PRESSURE")));
    }

    /** The media store as the camera app leaves it: one upright photo at every address it gave. */
    public static class MediaImages extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert yields the same row address, the given URI with id 1 appended.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The one row holds a single value, so a projection must name exactly one column, or
            // MatrixCursor.addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{0});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each open writes a fresh 8 by 6 black JPEG to a temp file and returns it
                // read-only; an IOException is rethrown as FileNotFoundException, the checked type
                // openFile declares.
                File photo = File.createTempFile("photo", ".jpg");
                ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo);
                return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the JPEG type, matching what openFile returns.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
