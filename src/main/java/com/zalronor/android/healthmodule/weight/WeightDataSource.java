/*
 * Abstracts loading weight readings and reading back the loaded list, the loading date, the
 * current user and the user's connection data.
 */
package com.zalronor.android.healthmodule.weight;

import com.zalronor.android.connection.UserConnectionData;
import com.zalronor.android.measure.weight.WeightData;
import com.zalronor.android.zalronor_user.UserData;

import java.util.List;

import org.joda.time.DateTime;

public interface WeightDataSource {

    void loadWeightData();

    UserConnectionData getUserConnectionData();
    
    UserData getCurrentUser();

    DateTime getDataLoadingDate();

    List<WeightData> getWeightData();
}
