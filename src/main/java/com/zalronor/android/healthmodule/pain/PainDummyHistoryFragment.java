/*
 * Shows the host activity's pain records in a list and lets a long press delete one after a
 * confirmation dialog. The host must implement PainDataSource. onAttach captures it and registers
 * a local broadcast receiver that rebuilds the list on measure-update intents, and onDetach
 * unregisters the receiver and clears both fields. A long press stores the pressed row as
 * pendingDeletePainData and shows an AlertFragment. A confirming answer then runs a
 * SavePainDataToDb operation through the injected factory. On success, it either asks a
 * PainModuleActivity host to broadcast an update or refreshes the list directly.
 */
package com.zalronor.android.healthmodule.pain;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.google.common.collect.Lists;
import com.zalronor.android.R;
import com.zalronor.android.ViewBinderFragment;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.ui.dialog.AlertFragment;
import com.zalronor.android.common.ui.dialog.AlertFragmentListener;
import com.zalronor.android.measure.pain.PainData;
import com.zalronor.android.measure.pain.SavePainDataToDb;
import com.zalronor.android.tools.Tools;

import javax.inject.Inject;

public class PainDummyHistoryFragment extends ViewBinderFragment
    implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AlertFragmentListener {

  private LocalBroadcastManager localBroadcastManager;
  private BroadcastReceiver receiver;
  private PainDataSource painDataSource;
  @BindView(R.id.historyList) ListView historyList;

  @Inject
  public PainDummyHistoryFragment() {
    // Required empty public constructor
    setArguments(new Bundle());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The long-click listener is what starts the delete flow; the plain click handler does
    // nothing.
    historyList.setOnItemClickListener(this);
    historyList.setOnItemLongClickListener(this);
    refreshFragment();
  }

  /**
   * Builds a new adapter on every call from the source's current anatomic areas and pain data.
   * painDataSource must already be set from onAttach, or this throws a NullPointerException.
   */
  private void refreshFragment() {
        PainListAdapter adapter =
            new PainListAdapter(
                getActivity(),
                painDataSource.getAnatomicAreas(),
                painDataSource.getPainDatas()
            );
        historyList.setAdapter(adapter);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  //region LISTENERS

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
    // ask for confirmation before deleting the pressed item
    this.pendingDeletePainData = (PainData) historyList.getAdapter().getItem(position);
    // The row view is cast to TextView so that its text can be shown in the prompt; a row of any
    // other view type would throw a ClassCastException.
    final String msg = "Delete pain item?\n"+ ((TextView)view).getText().toString();
    new AlertFragment()
        .withMessage(msg)
        .withPositive(android.R.string.ok)
        .withNegative(android.R.string.cancel)
        .show(this, CONFIRM_DELETE_ALERT_FRAGMENT_TAG);
    // Returning true consumes the long press, so no plain item click is delivered for the same
    // touch.
    return true;
  }


  //region DELETE PAIN ON LONG CLICK
  private PainData pendingDeletePainData;
  @Inject SavePainDataToDb.Factory savePainFactory;
  private static final String CONFIRM_DELETE_ALERT_FRAGMENT_TAG = "CONFIRM_DELETE_ALERT_FRAGMENT";

  @Override
  public void onAlertButtonClick(String fragmentTag, int buttonPressed) {
    // Only the positive button of this particular dialog starts the delete; any other tag or
    // button falls through to clearing the pending item.
    if (Tools.areEqual(fragmentTag, CONFIRM_DELETE_ALERT_FRAGMENT_TAG) && buttonPressed == DialogInterface.BUTTON_POSITIVE) {
      // The pressed item is wrapped in a one-element list and passed with the operation code "D"
      // for the current user from the data source.
      SavePainDataToDb db = savePainFactory.create(painDataSource.getCurrentUser(), new SavePainDataToDb.Operation(Lists.newArrayList(pendingDeletePainData), "D"));
      // The callback type requires a return value, so the lambda returns null after doing its
      // work.
      db.setOnSuccess(aVoid -> {
        Toast.makeText(getActivity(), "Deleted!", Toast.LENGTH_SHORT).show();
        // Under a PainModuleActivity host, the host is asked to broadcast the update instead of
        // refreshing here; under any other host, the list is rebuilt at once.
        if (getActivity() instanceof PainModuleActivity) {
          ((PainModuleActivity) getActivity()).broadcastMeasureUpdate();
        } else {
          refreshFragment();
        }
        return null;
      });
      db.execute();
    }
    // The pending item is cleared after every button press, including cancel, so a later dialog
    // cannot act on a stale row. The delete operation built above already holds its own list with
    // the item.
    pendingDeletePainData = null;
  }
  //endregion


  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If the activity does not implement PainDataSource, the field stays null and the first
    // refreshFragment call fails.
    if (activity instanceof PainDataSource) {
      painDataSource = (PainDataSource) activity;
    }
    localBroadcastManager = LocalBroadcastManager.getInstance(activity);

    // The receiver is created only when none exists. onDetach sets it back to null, so each attach
    // after a detach registers exactly one fresh receiver.
    if (receiver == null) {
      // The filter matches only ACTION_SEND intents that also carry this category.
      final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SEND);
      intentFilter.addCategory("ZALRONOR_CAT_MEASURE_UPDATE");

      receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // This guards against a broadcast that arrives after onDetach has cleared the data
          // source.
          if (painDataSource != null) {
            refreshFragment();
          }
        }
      };

      localBroadcastManager.registerReceiver(receiver, intentFilter);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // The receiver is unregistered before the field is nulled, because unregistering needs the
    // same instance that was registered.
    localBroadcastManager.unregisterReceiver(receiver);

    painDataSource = null;
    receiver = null;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A successful edit result makes the data source reload its data instead of rebuilding the
    // adapter here; every other result goes to the superclass.
    if (requestCode == Constants.REQUEST_MEASURE_EDIT && resultCode == Activity.RESULT_OK) {
      painDataSource.loadPainDatas();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_history_list;
  }
}
