/*
 * Fills the six dependency fields of an already constructed RemoteNotificationConfiguration.
 * injectMembers() pulls one value from each stored provider and hands it to a static setter.
 * RemoteNotificationConfiguration_Factory calls the same static setters directly, so both routes
 * assign the fields in the same way. The setters write the target's fields directly, which relies
 * on those fields being visible within this package.
 */
package com.zalronor.android.notification;

import android.content.Context;

import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserData;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Observer;

public final class RemoteNotificationConfiguration_MembersInjector
    implements MembersInjector<RemoteNotificationConfiguration> {
  /**
   * Providers are only stored here; no value is obtained from any of them until injectMembers()
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<Observer<UserData>> userUpdatesProvider;

  public RemoteNotificationConfiguration_MembersInjector(
      Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<Observer<UserData>> userUpdatesProvider) {
    this.contextProvider = contextProvider;
    this.userTableProvider = userTableProvider;
    this.connectedObjectTableProvider = connectedObjectTableProvider;
    this.surgeryInfoObserverProvider = surgeryInfoObserverProvider;
    this.notificationUtilsProvider = notificationUtilsProvider;
    this.userUpdatesProvider = userUpdatesProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<RemoteNotificationConfiguration> create(
      Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<Observer<UserData>> userUpdatesProvider) {
    return new RemoteNotificationConfiguration_MembersInjector(
        contextProvider,
        userTableProvider,
        connectedObjectTableProvider,
        surgeryInfoObserverProvider,
        notificationUtilsProvider,
        userUpdatesProvider);
  }

  @Override
  public void injectMembers(RemoteNotificationConfiguration instance) {
    // Fields are set one at a time in this order; if a provider throws, the fields before it are
    // already set and the rest keep their earlier values.
    injectContext(instance, contextProvider.get());
    injectUserTable(instance, userTableProvider.get());
    injectConnectedObjectTable(instance, connectedObjectTableProvider.get());
    injectSurgeryInfoObserver(instance, surgeryInfoObserverProvider.get());
    injectNotificationUtils(instance, notificationUtilsProvider.get());
    injectUserUpdates(instance, userUpdatesProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null Context is stored as is.
   */
  public static void injectContext(RemoteNotificationConfiguration instance, Context context) {
    instance.context = context;
  }

  public static void injectUserTable(RemoteNotificationConfiguration instance, DbUserTable userTable) {
    instance.userTable = userTable;
  }

  public static void injectConnectedObjectTable(
      RemoteNotificationConfiguration instance, DbConnectedObjectTable connectedObjectTable) {
    instance.connectedObjectTable = connectedObjectTable;
  }

  /**
   * Only the observer reference is stored; nothing is subscribed to it or emitted to it in this
   * setter.
   */
  public static void injectSurgeryInfoObserver(
      RemoteNotificationConfiguration instance, Observer<SurgeryInfo> surgeryInfoObserver) {
    instance.surgeryInfoObserver = surgeryInfoObserver;
  }

  public static void injectNotificationUtils(
      RemoteNotificationConfiguration instance, NotificationUtils notificationUtils) {
    instance.notificationUtils = notificationUtils;
  }

  public static void injectUserUpdates(
      RemoteNotificationConfiguration instance, Observer<UserData> userUpdates) {
    instance.userUpdates = userUpdates;
  }
}
