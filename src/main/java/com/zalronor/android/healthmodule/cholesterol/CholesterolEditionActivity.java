/*
 * Hosts CholesterolEditionFragment in a shell layout and reports the edit outcome back to the
 * calling activity. onCreate reads an optional CholesterolData extra and creates the fragment only
 * when none is already registered under the "EDITION" tag, passing it the data to edit. The
 * listener callbacks onDataSaved and onDataDeleted both build a result intent with an action code
 * and an optional LDL flag, then finish the activity.
 */
package com.zalronor.android.healthmodule.cholesterol;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.zalronor.android.R;
import com.zalronor.android.common.Constants;
import com.zalronor.android.common.intent.ZalronorRoboFragmentActivity;
import com.zalronor.android.common.ui.ZalronorUiUtils;
import com.zalronor.android.measure.biology.CholesterolData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Edition shell for Cholesterol module
 *
 */
public class CholesterolEditionActivity extends ZalronorRoboFragmentActivity
  implements CholesterolEditionListener {


  private CholesterolEditionFragment cholesterolEditionFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_measure_edition_shell);
    ButterKnife.bind(this);

    // init action bar
    ZalronorUiUtils.initActionBarV2(getActionBar(), R.drawable.ico_close_selector_layer, getString(R.string.cholesterol_title));

    // get intent datas
    Intent intent = getIntent();
    CholesterolData toEdit = null;

    // Without this extra, toEdit stays null and the fragment is created without withCholesterol
    // being called.
    if (intent.hasExtra("ZALRONOR_CHOLESTEROL_DATA")) {
      toEdit = intent.getParcelableExtra("ZALRONOR_CHOLESTEROL_DATA");
    }

    // After recreation the fragment manager restores the fragment under its tag, so this lookup
    // prevents adding a second copy. withCholesterol is applied only to a newly created fragment.
    cholesterolEditionFragment = (CholesterolEditionFragment)getSupportFragmentManager().findFragmentByTag("EDITION");
    if (cholesterolEditionFragment == null) {
      cholesterolEditionFragment = new CholesterolEditionFragment();
      if (toEdit != null) {
        cholesterolEditionFragment.withCholesterol(toEdit);
      }

      getSupportFragmentManager().beginTransaction().add(R.id.edition_fragment_container, cholesterolEditionFragment, "EDITION").commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int menuId = item.getItemId();
    switch (menuId) {
      // The action bar home item closes the editor like the back key; no result is set on this
      // path, so the caller gets the default canceled result.
      case android.R.id.home:
          onBackPressed();
          return true;

      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wraps the base context with ViewPump so its inflation interceptors apply to views inflated
    // in this activity.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  /**
   * ZALRONOR_EDITION_ACTION carries resultAction. LDL_CHOLESTEROL_MODIFIED is added only when
   * ldlChanged is true, so a reader must treat its absence as false. RESULT_OK is sent for both
   * save and delete.
   */
  private void sendCholesterolResult(int resultAction, boolean ldlChanged) {
    Intent intent = new Intent();
    intent.putExtra("ZALRONOR_EDITION_ACTION", resultAction);

    if (ldlChanged) {
      intent.putExtra("LDL_CHOLESTEROL_MODIFIED", true);
    }

    // send back result
    setResult(ZalronorRoboFragmentActivity.RESULT_OK, intent);
    finish();
  }


  @Override
  public void onDataSaved(boolean ldlChanged) {
    sendCholesterolResult(Constants.EDITION_ACTION_EDITED,ldlChanged);
  }

  @Override
  public void onDataDeleted(boolean ldlChanged) {
    sendCholesterolResult(Constants.EDITION_ACTION_DELETED,ldlChanged);
  }
}
