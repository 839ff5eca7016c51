/*
 * Groups module items into four lists (data, services, profile and assistance-call) for a home
 * screen. The constructor stores the given list references directly and does no null check.
 */
package com.zalronor.android.home;

import java.util.List;

public class HomeTileCategories {
    public final List<ModuleItem> dataItems;
    public final List<ModuleItem> servicesItems;
    public final List<ModuleItem> profileItems;
    public final List<ModuleItem> assistanceCallItems;

    public HomeTileCategories(List<ModuleItem> dataItems, List<ModuleItem> servicesItems, List<ModuleItem> profileItems, List<ModuleItem> assistanceCallItems) {
        this.dataItems = dataItems;
        this.servicesItems = servicesItems;
        this.profileItems = profileItems;
        this.assistanceCallItems = assistanceCallItems;
    }
}
