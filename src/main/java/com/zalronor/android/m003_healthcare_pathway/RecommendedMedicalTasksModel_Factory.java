/*
 * Creates RecommendedMedicalTasksModel objects by passing a Context, a PublishSubject of
 * RecommendedMedicalTaskData, a RecommendedTasksRepository and a ConnectedUserRepository to the
 * model's constructor. get() reads each of the four providers once per call, in constructor
 * argument order, and hands the results to newInstance. Nothing is cached here, so each call
 * returns a new model. Whether models share the subject or the repositories depends only on how
 * those providers are scoped.
 */
package com.zalronor.android.m003_healthcare_pathway;

import android.content.Context;

import com.zalronor.android.connection.ConnectedUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

public final class RecommendedMedicalTasksModel_Factory implements Factory<
    RecommendedMedicalTasksModel> {
  private final Provider<Context> contextProvider;

  /**
   * The subject comes from outside rather than being created here. If that provider returns one
   * shared instance, the model and other holders of the subject see the same stream of
   * RecommendedMedicalTaskData.
   */
  private final Provider<PublishSubject<RecommendedMedicalTaskData>> newlyCompletedTasksProvider;

  private final Provider<RecommendedTasksRepository> tasksRepositoryProvider;

  private final Provider<ConnectedUserRepository> connectedUserRepositoryProvider;

  public RecommendedMedicalTasksModel_Factory(Provider<Context> contextProvider,
      Provider<PublishSubject<RecommendedMedicalTaskData>> newlyCompletedTasksProvider,
      Provider<RecommendedTasksRepository> tasksRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.newlyCompletedTasksProvider = newlyCompletedTasksProvider;
    this.tasksRepositoryProvider = tasksRepositoryProvider;
    this.connectedUserRepositoryProvider = connectedUserRepositoryProvider;
  }

  @Override
  public RecommendedMedicalTasksModel get() {
    // If any provider throws, no model is built and the exception passes to the caller of get().
    return newInstance(contextProvider.get(), newlyCompletedTasksProvider.get(), tasksRepositoryProvider.get(), connectedUserRepositoryProvider.get());
  }

  public static RecommendedMedicalTasksModel_Factory create(Provider<Context> contextProvider,
      Provider<PublishSubject<RecommendedMedicalTaskData>> newlyCompletedTasksProvider,
      Provider<RecommendedTasksRepository> tasksRepositoryProvider,
      Provider<ConnectedUserRepository> connectedUserRepositoryProvider) {
    return new RecommendedMedicalTasksModel_Factory(contextProvider, newlyCompletedTasksProvider, tasksRepositoryProvider, connectedUserRepositoryProvider);
  }

  /**
   * Lets callers build a model from explicit arguments without any providers; the arguments are
   * passed unchanged and not checked for null.
   */
  public static RecommendedMedicalTasksModel newInstance(Context context,
      PublishSubject<RecommendedMedicalTaskData> newlyCompletedTasks,
      RecommendedTasksRepository tasksRepository,
      ConnectedUserRepository connectedUserRepository) {
    return new RecommendedMedicalTasksModel(context, newlyCompletedTasks, tasksRepository, connectedUserRepository);
  }
}
