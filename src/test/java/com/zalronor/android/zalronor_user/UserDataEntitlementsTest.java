/*
 * Checks entitlements without a server. A UserConnectionData is built around a bare UserData
 * holding one available diabetes screening service. Copying the contract services onto the user
 * must grant only the matching feature. Removing that service by id must then take the feature
 * away again.
 */
package com.zalronor.android.zalronor_user;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.collect.ImmutableList;
import com.zalronor.android.access.BusinessServiceId;
import com.zalronor.android.access.ProtectedFeature;
import com.zalronor.android.access.ZalronorService;
import com.zalronor.android.connection.UserConnectionData;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Features follow the services the server granted: the session hands them to the user, and a
// service taken away (end of surgery, contract toggled off) takes its features with it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataEntitlementsTest {

    @Test
    public void featuresFollowTheGrantedServices() {
        // Only the uuid is set on the user; no features exist until the session copies its
        // services across.
        UserData user = new UserData();
        user.setUuid("u1");
        // A single ZalronorService with the diabetes screening id, marked available, and null as
        // its third argument.
        UserConnectionData session = new UserConnectionData(user, LocalDate.now(), "token",
                ImmutableList.of(new ZalronorService(BusinessServiceId.SERVICE_TYPE_SCREENING_DIABETES.id, true, null)));

        // The copy turns the session's services into protected features on the user.
        session.copyContractServices(user);
        assertTrue(user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND));
        assertFalse(user.hasProtectedFeature(ProtectedFeature.HYPERTENSION_SCREENING_TREND));

        // Removal goes through the session by service id and updates the same user object.
        session.removeContractService(BusinessServiceId.SERVICE_TYPE_SCREENING_DIABETES.id, user);
        assertFalse(user.hasProtectedFeature(ProtectedFeature.DIABETES_SCREENING_TREND));
    }
}
