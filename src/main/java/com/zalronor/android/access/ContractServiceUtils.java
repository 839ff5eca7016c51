/*
 * Merges two lists of ZalronorService so that a service in the update replaces any existing
 * service with the same type and provider. If either list is null the other list itself is
 * returned, and if both are null the result is null.
 */
package com.zalronor.android.access;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.zalronor.android.tools.Tools;

import java.util.List;

public class ContractServiceUtils {

    private ContractServiceUtils() {
    }

    public static List<ZalronorService> mergeServices(List<ZalronorService> existingServices, List<ZalronorService> updatingServices) {
        if (existingServices == null) {
            return updatingServices;
        }
        if (updatingServices == null) {
            return existingServices;
        }
        // Works on a copy, so existingServices is never modified. Example: existing [A/p1, B/p1]
        // with updating [A/p1'] gives [B/p1, A/p1']. Updates are appended at the end, duplicates
        // included.
        final List<ZalronorService> mergedUserServices = Lists.newArrayList(existingServices);
        for (final ZalronorService updatingService : updatingServices) {
            Iterables.removeIf(mergedUserServices, s ->
                    Tools.areEqual(s.getType(), updatingService.getType())
                            &&
                            Tools.areEqual(s.getProvider(), updatingService.getProvider()));
        }
        mergedUserServices.addAll(updatingServices);

        return mergedUserServices;
    }
}
