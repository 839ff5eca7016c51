/*
 * Builds a SurgerySymptomEditionAdapter over two SymptomItemStates, one constructed with an advice
 * string and one without. It then inflates their rows into a plain ListView on a bare
 * FragmentActivity and clicks the first row's container twice. The expanded state is read from
 * both the row's views and the item itself.
 */
package com.zalronor.android.healthmodule.symptom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.zalronor.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The symptom checklist of the surgery declarations: a symptom that has advice shows it when its
// row is opened, and hides it again; a symptom without advice cannot be opened.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SurgerySymptomEditionAdapterTest {

    @Test
    public void aSymptomRowOpensOnItsAdviceAndClosesAgain() {
        // A bare FragmentActivity serves only as context and parent; the adapter is tested outside
        // its real screen.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ListView list = new ListView(activity);
        // The third argument is the advice string; the two-argument constructor on the next line
        // gives none.
        SymptomItemState withAdvice = new SymptomItemState(Symptom.FEVER.snomedCode,
                R.string.surgery_symptom_fever, R.string.surgery_symptom_conduct_no_conduct);
        SymptomItemState withoutAdvice = new SymptomItemState(Symptom.NAUSEA.snomedCode, R.string.symptoms_nausea);
        SurgerySymptomEditionAdapter adapter = new SurgerySymptomEditionAdapter(activity,
                Lists.newArrayList(withAdvice, withoutAdvice));
        list.setAdapter(adapter);

        // Position 0 with no convertView, so a new row is inflated.
        View row = adapter.getView(0, null, list);
        assertEquals("Fièvre", ((TextView) row.findViewById(R.id.symptom_title)).getText().toString());
        View guidance = row.findViewById(R.id.symptom_guidance_container);
        assertEquals(View.GONE, guidance.getVisibility());

        // A click on the container toggles the item's expanded state, and the row's guidance
        // visibility follows it.
        row.findViewById(R.id.symptom_container).performClick();
        assertEquals(View.VISIBLE, guidance.getVisibility());
        // The expanded flag is kept on the SymptomItemState, not only in the view.
        assertTrue(withAdvice.isExpanded());
        assertEquals(activity.getString(R.string.surgery_symptom_conduct_no_conduct),
                ((TextView) row.findViewById(R.id.symptom_guidance_text)).getText().toString());

        // The second click on the same row collapses the guidance.
        row.findViewById(R.id.symptom_container).performClick();
        assertEquals(View.GONE, guidance.getVisibility());

        View plainRow = adapter.getView(1, null, list);
        // The indicator is INVISIBLE rather than GONE for a symptom without advice.
        assertEquals(View.INVISIBLE, plainRow.findViewById(R.id.symptom_expanded_indicator).getVisibility());
        // No listener at all is set, so the row cannot be opened.
        assertFalse(plainRow.findViewById(R.id.symptom_container).hasOnClickListeners());
    }
}
