/*
 * Loads the note tags and stress levels from the app's resources before each test, then checks
 * their values. Every tag must read back from its JSON string and carry nonzero background and
 * icon resource ids. Some French labels are checked, unknown strings must fall back to OTHER and
 * null must stay null. Stress level names are read by index and by constant.
 */
package com.zalronor.android.measure.note.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.zalronor.android.measure.stress.StressScale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The note tags and stress levels take their texts, wire values and art from the app's resources
// at start; a note synced with a tag reads back as the same tag.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoteTagsTest {

    @Before
    public void initFromResources() {
        Application app = RuntimeEnvironment.getApplication();
        NoteTags.initFromResources(app.getResources());
        StressScale.initFromResources(app.getResources());
    }

    @Test
    public void everyTagHasItsTextArtAndWireValue() {
        for (NoteTags tag : NoteTags.values()) {
            // fromString(toJsonString()) must give back the same tag, for every tag.
            assertEquals(tag, NoteTags.fromString(tag.toJsonString()));
            // 0 is never a valid Android resource id, so a nonzero id shows the art was found.
            assertNotEquals(0, tag.getBackgroundResId());
            assertNotEquals(0, tag.getIconResId());
        }
        assertEquals("Poids", NoteTags.WEIGHT.toString());
        assertEquals("Activité physique", NoteTags.PHIEX.toString());
    }

    @Test
    public void unknownTagFallsBackToOtherAndNullStaysNull() {
        assertEquals(NoteTags.OTHER, NoteTags.fromString("NO_SUCH_TAG"));
        assertNull(NoteTags.fromString(null));
    }

    @Test
    public void stressLevelsReadTheirNames() {
        // Index 0 reads as the lowest level, "Très faible".
        assertEquals("Très faible", StressScale.fromInt(0).toString());
        assertEquals("Très élevé", StressScale.VERY_HIGH.toString());
    }
}
