/*
 * Connects DataSourcesFragment to its inflated layout: the constructor finds each bound view by
 * id, stores it in the matching fragment field and sends clicks on the detect and forget buttons
 * to the fragment's handlers. unbind reverses this by nulling those fields and removing both click
 * listeners. A binding may be unbound only once.
 */
package com.zalronor.android.m002_data_sources;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronor.android.R;

public class DataSourcesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DataSourcesFragment target;

  /**
   * Keeps the detect button so unbind can remove its click listener after the fragment field is
   * cleared.
   */
  private View view7f090198;

  private View view7f090199;

  public DataSourcesFragment_ViewBinding(final DataSourcesFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view has another type, so every
    // bound id must exist in the fragment's layout.
    target.pedometerSourceSelectionList = Utils.findRequiredViewAsType(source, R.id.connected_object_activated, "field 'pedometerSourceSelectionList'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.connected_object_thermometer_detect, "field 'bleScanningButton' and method 'onDetectBluetoothThermometer'");
    target.bleScanningButton = Utils.castView(view, R.id.connected_object_thermometer_detect, "field 'bleScanningButton'", Button.class);
    view7f090198 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // starts the scanning activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetectBluetoothThermometer();
      }
    });
    target.bleThermometerContainer = Utils.findRequiredViewAsType(source, R.id.connected_object_thermometer_container, "field 'bleThermometerContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.connected_object_thermometer_forget, "field 'bleRemoveButton' and method 'onRemoveBluetoothThermometer'");
    target.bleRemoveButton = Utils.castView(view, R.id.connected_object_thermometer_forget, "field 'bleRemoveButton'", ImageButton.class);
    view7f090199 = view;
    // Clicks on the forget button only open the confirmation dialog; removal waits for its
    // positive button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveBluetoothThermometer();
      }
    });
    target.bleNameText = Utils.findRequiredViewAsType(source, R.id.connected_object_thermometer_name, "field 'bleNameText'", TextView.class);
    target.bleMacAddressText = Utils.findRequiredViewAsType(source, R.id.connected_object_thermometer_mac_address, "field 'bleMacAddressText'", TextView.class);
    target.providersListView = Utils.findRequiredViewAsType(source, R.id.connected_object_providers_list, "field 'providersListView'", ListView.class);
  }

  @Override
  public void unbind() {
    DataSourcesFragment target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pedometerSourceSelectionList = null;
    target.bleScanningButton = null;
    target.bleThermometerContainer = null;
    target.bleRemoveButton = null;
    target.bleNameText = null;
    target.bleMacAddressText = null;
    target.providersListView = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // into it.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
  }
}
