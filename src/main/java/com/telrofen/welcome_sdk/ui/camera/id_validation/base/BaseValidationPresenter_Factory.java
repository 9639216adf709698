/*
 * Dagger factory that builds a BaseValidationPresenter from four providers: a repository, a
 * publish subject carrying ProgressState values, an observable of IdCaptureKitAndroid, and the
 * BaseValidationContract.View. get calls getPresenter, which takes one value from each provider
 * and passes them to the static newInstance, which calls the presenter's constructor. A new
 * presenter is built on every call, since nothing here holds on to a previous one. Constructor,
 * create and newInstance all take their arguments in the same order: repository, progress subject,
 * capture kit observable, view.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;

import dagger.internal.Factory;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class BaseValidationPresenter_Factory implements Factory {
    private static int lastSequence = 1;
    private static int sequence = 0;
    /**
     * Supplies the subject that receives download progress updates; whether each presenter gets
     * the same subject depends on this provider's scope.
     */
    private final Provider<PublishSubject<ProgressState>> downloadProgressBusProvider;
    private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;
    private final Provider<Observable<IdCaptureKitAndroid>> idCaptureKitAndroidObservableProvider;
    /**
     * Supplies the view the presenter reports to, taken fresh for every presenter built.
     */
    private final Provider<BaseValidationContract.View> viewProvider;

    public BaseValidationPresenter_Factory(Provider<IncodeWelcomeRepository> provider, Provider<PublishSubject<ProgressState>> provider2, Provider<Observable<IdCaptureKitAndroid>> provider3, Provider<BaseValidationContract.View> provider4) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.downloadProgressBusProvider = provider2;
        this.idCaptureKitAndroidObservableProvider = provider3;
        this.viewProvider = provider4;
    }

    public final BaseValidationPresenter getPresenter() {
        int i = lastSequence + 55;
        sequence = i % 128;
        int i2 = i % 2;
        // The four providers are asked in argument order, so a provider that fails aborts
        // construction before any later provider is queried.
        BaseValidationPresenter baseValidationPresenter = newInstance(this.incodeWelcomeRepositoryProvider.get(), this.downloadProgressBusProvider.get(), this.idCaptureKitAndroidObservableProvider.get(), this.viewProvider.get());
        int i3 = lastSequence + 67;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return baseValidationPresenter;
    }

    /**
     * Static entry point for generated components; it only wraps the constructor and does not
     * query any provider.
     */
    public static BaseValidationPresenter_Factory create(Provider<IncodeWelcomeRepository> provider, Provider<PublishSubject<ProgressState>> provider2, Provider<Observable<IdCaptureKitAndroid>> provider3, Provider<BaseValidationContract.View> provider4) {
        BaseValidationPresenter_Factory baseValidationPresenter_Factory = new BaseValidationPresenter_Factory(provider, provider2, provider3, provider4);
        int i = sequence + 65;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return baseValidationPresenter_Factory;
    }

    /**
     * Static so the presenter can be built from ready values without providers; the arguments go
     * to the presenter's constructor unchanged.
     */
    public static BaseValidationPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, PublishSubject<ProgressState> publishSubject, Observable<IdCaptureKitAndroid> observable, BaseValidationContract.View view) {
        BaseValidationPresenter baseValidationPresenter = new BaseValidationPresenter(incodeWelcomeRepository, publishSubject, observable, view);
        int i = sequence + 19;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            int i2 = 22 / 0;
        }
        return baseValidationPresenter;
    }

    @Override
    public final Object get() {
        int i = sequence + 111;
        lastSequence = i % 128;
        if (i % 2 == 0) {
            getPresenter();
            throw null;
        }
        BaseValidationPresenter presenter = getPresenter();
        int i2 = sequence + 45;
        lastSequence = i2 % 128;
        int i3 = i2 % 2;
        return presenter;
    }
}
