/*
 * Builds RemoteNotificationConfiguration objects for Dagger by calling the no-argument constructor
 * and then filling six dependencies through the static setters in
 * RemoteNotificationConfiguration_MembersInjector. The six providers are stored at construction
 * and only queried inside get(), so each dependency is resolved at the moment an instance is
 * requested. create() is the static entry point for wiring the factory, and newInstance() returns
 * an instance with nothing injected.
 */
package com.zalronor.android.notification;

import android.content.Context;

import com.zalronor.android.common.database.DbConnectedObjectTable;
import com.zalronor.android.common.database.DbUserTable;
import com.zalronor.android.common.ui.NotificationUtils;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;
import com.zalronor.android.zalronor_user.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observer;

public final class RemoteNotificationConfiguration_Factory
    implements Factory<RemoteNotificationConfiguration> {
  /**
   * Supplies the Context; like each provider below, it is read once per get() call and never
   * cached here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DbUserTable> userTableProvider;

  private final Provider<DbConnectedObjectTable> connectedObjectTableProvider;

  private final Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider;

  private final Provider<NotificationUtils> notificationUtilsProvider;

  private final Provider<Observer<UserData>> userUpdatesProvider;

  public RemoteNotificationConfiguration_Factory(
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

  @Override
  public RemoteNotificationConfiguration get() {
    // The object exists before its dependencies, so none of its injected fields may be used until
    // the six setter calls below have run.
    RemoteNotificationConfiguration instance = new RemoteNotificationConfiguration();
    RemoteNotificationConfiguration_MembersInjector.injectContext(instance, contextProvider.get());
    RemoteNotificationConfiguration_MembersInjector.injectUserTable(
        instance, userTableProvider.get());
    RemoteNotificationConfiguration_MembersInjector.injectConnectedObjectTable(
        instance, connectedObjectTableProvider.get());
    RemoteNotificationConfiguration_MembersInjector.injectSurgeryInfoObserver(
        instance, surgeryInfoObserverProvider.get());
    RemoteNotificationConfiguration_MembersInjector.injectNotificationUtils(
        instance, notificationUtilsProvider.get());
    RemoteNotificationConfiguration_MembersInjector.injectUserUpdates(
        instance, userUpdatesProvider.get());
    // A new object is made on every call; this class keeps no instance between calls, so any
    // sharing has to come from how the factory itself is bound.
    return instance;
  }

  public static RemoteNotificationConfiguration_Factory create(
      Provider<Context> contextProvider,
      Provider<DbUserTable> userTableProvider,
      Provider<DbConnectedObjectTable> connectedObjectTableProvider,
      Provider<Observer<SurgeryInfo>> surgeryInfoObserverProvider,
      Provider<NotificationUtils> notificationUtilsProvider,
      Provider<Observer<UserData>> userUpdatesProvider) {
    return new RemoteNotificationConfiguration_Factory(
        contextProvider,
        userTableProvider,
        connectedObjectTableProvider,
        surgeryInfoObserverProvider,
        notificationUtilsProvider,
        userUpdatesProvider);
  }

  /**
   * The returned object has all six injected fields unset; a caller must fill them, for example
   * with the members injector's injectMembers(), before using it.
   */
  public static RemoteNotificationConfiguration newInstance() {
    return new RemoteNotificationConfiguration();
  }
}
