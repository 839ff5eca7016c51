package com.zalronor.android.measure_portal;

/**
 * This class represents the listener, that allows to communicate between the portal activity and some modules fragments
 */
public interface PortalListener {

    /**
     * Each callback tells the portal about a change in a module fragment.
     */
    void onDataSaved();
    void onDataDeleted();
    void onConnectedObject();
}
