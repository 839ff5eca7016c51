/*
 * Runs ModuleItemAccessConfigurator on users built in memory, with no account or backend, and
 * checks the tile lists it returns for each category. The plain Application config keeps the app's
 * own application class out of the run. userWith gives every service the same parameters, so a
 * tile that takes its service's icon must show that one URL.
 */
package com.zalronor.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.zalronor_user.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Which home tiles a user's services show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ModuleItemAccessConfiguratorTest {

    /**
     * Each id becomes an available service. With no ids, the user gets an empty service list.
     */
    private static UserData userWith(BusinessServiceId... services) {
        ImmutableList.Builder<ZalronorService> list = ImmutableList.builder();
        for (BusinessServiceId id : services) {
            list.add(new ZalronorService(id.id, true,
                    new ZalronorService.ZalronorServiceParams("0102030405", null, null, null, null, "http://localhost/icon.png")));
        }
        UserData user = new UserData();
        user.setZalronorServices(list.build());
        return user;
    }

    @Test
    public void aUserWithoutServiceSeesOnlyTheOpenTiles() {
        HomeTileCategories tiles = new ModuleItemAccessConfigurator().getAllowedModuleItems(userWith());

        // Without services, exactly these four tiles, in this order, make up the services row.
        assertEquals(ImmutableList.of(ModuleItem.News, ModuleItem.Notes, ModuleItem.Appointment, ModuleItem.SymptomReporting),
                tiles.servicesItems);
        assertTrue(tiles.assistanceCallItems.isEmpty());
        assertTrue(tiles.dataItems.contains(ModuleItem.Weight));
        assertTrue(tiles.profileItems.contains(ModuleItem.EmergencyCareSummary));
    }

    @Test
    public void servicesUnlockTheirTilesAndTheCallTileTakesTheServiceIcon() {
        HomeTileCategories tiles = new ModuleItemAccessConfigurator().getAllowedModuleItems(userWith(
                BusinessServiceId.SERVICE_TYPE_CANCER_SNAPSHOT_REPORT,
                BusinessServiceId.SERVICE_TYPE_MONITORING_HYPERTENSION,
                BusinessServiceId.SERVICE_TYPE_ASSISTANCE_CALL_STRESS));

        assertTrue(tiles.servicesItems.contains(ModuleItem.PatientSnapshot));
        assertTrue(tiles.servicesItems.contains(ModuleItem.TrendHypertension));
        // Only the services granted unlock tiles: hypertension monitoring adds its trend tile but
        // not the diabetes one.
        assertFalse(tiles.servicesItems.contains(ModuleItem.TrendDiabetes));
        // The stress call service maps to the psyche call tile, which is the only tile in the
        // assistance row.
        assertEquals(ImmutableList.of(ModuleItem.AssistanceCallPsyche), tiles.assistanceCallItems);
        // The URL is read back from the enum constant's type, so the configurator is expected to
        // have set it from the service's parameters.
        assertEquals("http://localhost/icon.png", ModuleItem.AssistanceCallPsyche.type.imageUrl.get());
    }
}
