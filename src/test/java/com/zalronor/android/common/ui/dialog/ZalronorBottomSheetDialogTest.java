package com.zalronor.android.common.ui.dialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalronor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The action sheets of the appointment screens: a title and the cancel button, with no choice
// added yet, still open.
@RunWith(RobolectricTestRunner.class)
public class ZalronorBottomSheetDialogTest {

    @Test
    public void sheetWithOnlyATitleOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        BottomSheetDialog sheet = ZalronorBottomSheetDialog.of(activity)
                .addTitle(R.string.appointment_file_download_title)
                .build();
        sheet.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(sheet.isShowing());
    }
}
