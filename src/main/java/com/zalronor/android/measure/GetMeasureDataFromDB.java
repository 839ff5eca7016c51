/*
 * Loads the current user's weight, stress and step records and returns them together as a
 * ZalronorAsyncTask result. Factory holds the three table objects and, given a Context, builds a
 * task whose constructor reads the user from preferences. call then queries each table, sorts
 * every list newest first and wraps the lists in a Measures. call replaces the task's list fields,
 * so the empty lists set in the constructor only exist until call runs.
 */
package com.zalronor.android.measure;

import android.content.Context;

import com.google.common.collect.Lists;
import com.zalronor.android.common.ZalronorAsyncTask;
import com.zalronor.android.common.database.DbStepsTable;
import com.zalronor.android.common.database.DbStressTable;
import com.zalronor.android.common.database.DbWeightTable;
import com.zalronor.android.m002_data_sources.Providers;
import com.zalronor.android.measure.steps.StepsData;
import com.zalronor.android.measure.stress.StressData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;
import com.zalronor.android.zalronor_user.UserPreferences;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class GetMeasureDataFromDB extends ZalronorAsyncTask<Void, Void, GetMeasureDataFromDB.Measures> {

  private List<WeightData> weights;
  private List<StressData> stresses;
  private List<StepsData> steps;
  private UserData        currentUser;
  private Context         context;
  private DbWeightTable   dbWeightTable;
  private DbStressTable   dbStressTable;
  private DbStepsTable    dbStepsTable;

  private GetMeasureDataFromDB(Context context, DbWeightTable dbWeightTable,
             DbStressTable dbStressTable, DbStepsTable dbStepsTable) {
    this.context = context;
    // The user is read once, here, so a task built before the stored user changes still queries
    // the earlier user's id.
    currentUser = UserPreferences.loadUserInfo(context);
    weights = Lists.newArrayList();
    stresses = Lists.newArrayList();
    steps = Lists.newArrayList();
    this.dbWeightTable = dbWeightTable;
    this.dbStressTable = dbStressTable;
    this.dbStepsTable = dbStepsTable;
  }

  @Override
  public Measures call(Void... params) throws Exception {
    /** Get all weights **/
    weights = dbWeightTable.getAllWeight(currentUser.getId());

    /** Get all stress **/
    stresses = dbStressTable.getAllStress(currentUser.getId());

    /** Get all steps from default pedometer **/
    steps = dbStepsTable.getAllSteps(currentUser, Providers.valueOf(UserPreferences.getDefaultPedometer(context)));

    // Sorting is in place on the lists the tables returned, so those lists must be modifiable or
    // Collections.sort throws.
    Collections.sort(stresses, StressData.byDateDesc());
    Collections.sort(weights, WeightData.BY_DATE_DESC);
    Collections.sort(steps, StepsData.byDateDesc());

    return new Measures(weights, stresses, steps);
  }

  public static class Factory {

    private DbWeightTable dbWeightTable;
    private DbStressTable dbStressTable;
    private DbStepsTable dbStepsTable;

    @Inject
    public Factory(DbWeightTable dbWeightTable, DbStressTable dbStressTable, DbStepsTable dbStepsTable) {
      this.dbWeightTable = dbWeightTable;
      this.dbStressTable = dbStressTable;
      this.dbStepsTable = dbStepsTable;
    }

    public GetMeasureDataFromDB create(Context context) {
      return new GetMeasureDataFromDB(context, dbWeightTable, dbStressTable, dbStepsTable);
    }
  }

  /**
   * Holds the three sorted lists; its fields point at the same lists the task built, not at
   * copies.
   */
  public static class Measures {

    public final List<WeightData> weights;
    public final List<StressData> stresses;
    public final List<StepsData>  steps;

    Measures(List<WeightData> weights, List<StressData> stresses, List<StepsData> steps) {
      this.weights = weights;
      this.stresses = stresses;
      this.steps = steps;
    }
  }
}
