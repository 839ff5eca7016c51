/*
 * Dagger factory that builds RecommendedTasksUploader.Factory from four providers, one per
 * constructor argument. get resolves every provider at call time and hands the values to
 * newInstance, so each call yields a new Factory with no caching in this class. create wraps the
 * providers for use in a component graph, and newInstance builds a Factory directly from ready
 * values.
 */
package com.zalronor.android.healthmodule.uploader;

import android.content.Context;

import com.zalronor.android.common.api.SurgeryApi;
import com.zalronor.android.healthmodule.recommended_medical_task.repository.RecommendedMedicalTaskRepository;
import com.zalronor.android.healthmodule.surgery.SurgeryInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class RecommendedTasksUploader_Factory_Factory implements Factory<RecommendedTasksUploader.Factory> {
	private final Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider;
	private final Provider<RecommendedMedicalTaskRepository> medicalTaskRepositoryProvider;

	private final Provider<SurgeryApi> serviceProvider;
	private final Provider<Context> contextProvider;

	public RecommendedTasksUploader_Factory_Factory(Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
			Provider<RecommendedMedicalTaskRepository> medicalTaskRepositoryProvider, Provider<SurgeryApi> serviceProvider,
			Provider<Context> contextProvider) {
		this.surgeryInfoObservableProvider = surgeryInfoObservableProvider;
		this.medicalTaskRepositoryProvider = medicalTaskRepositoryProvider;
		this.serviceProvider = serviceProvider;
		this.contextProvider = contextProvider;
	}

	/**
	 * Each call queries all four providers again, so any scoping or reuse comes from the providers
	 * themselves.
	 */
	@Override
	public RecommendedTasksUploader.Factory get() {
		return newInstance(surgeryInfoObservableProvider.get(), medicalTaskRepositoryProvider.get(), serviceProvider.get(),
				contextProvider.get());
	}

    public static RecommendedTasksUploader_Factory_Factory create(Provider<Observable<SurgeryInfo>> surgeryInfoObservableProvider,
            Provider<RecommendedMedicalTaskRepository> medicalTaskRepositoryProvider, Provider<SurgeryApi> serviceProvider,
            Provider<Context> contextProvider) {
        return new RecommendedTasksUploader_Factory_Factory(surgeryInfoObservableProvider, medicalTaskRepositoryProvider, serviceProvider,
                contextProvider);
    }

    /**
     * Bypasses the providers; the arguments go unchanged to the Factory constructor.
     */
    public static RecommendedTasksUploader.Factory newInstance(Observable<SurgeryInfo> surgeryInfoObservable,
            RecommendedMedicalTaskRepository medicalTaskRepository, SurgeryApi service, Context context) {
        return new RecommendedTasksUploader.Factory(surgeryInfoObservable, medicalTaskRepository, service, context);
    }
}
