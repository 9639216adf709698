package com.telrofen.welcome_sdk.data;
import android.view.Gravity;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static int stateCounter;
    private static int stateToggle;
    private int stepIndex;
    private boolean checked;
    private int attemptCount;
    private final boolean enabled;
    private int flowMode;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean alternateMode) {
        return remoteDataSource.processId(getToken(),
                        IncodeWelcome.getInstance().getInternalConfig().getQueueName(), alternateMode)
                .flatMap(idProcessResult -> (!shouldSkipOcr() ? fetchIdResult(alternateMode)
                        : Observable.just(new Pair<IdProcessResult, ResponseIdSummary>(
                        new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null))))
                .map(pair -> (Pair<IdProcessResult, ResponseIdSummary>) dispatch(new Object[]{this, pair},
                        -501325886, 501325889, System.identityHashCode(this)));
    }

    // Persists the front and back scan results taken from the id summary when none was stored yet.
    private static Object buildIdSummaryPair(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        Pair<IdProcessResult, ResponseIdSummary> pair = (Pair<IdProcessResult, ResponseIdSummary>) args[1];
        IdScanResult idFrontResult = repository.getIdFrontResult();
        ResponseIdSummary idSummary = pair.second;

        if (idFrontResult == null) {
            if (idSummary != null) {
                AddResult front = idSummary.getFrontResult();
                AddResult back = idSummary.getBackResult();

                if (front != null) {
                    idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(front,
                            idSummary.isSingleSided());
                }

                IdScanResult idBackResult = null;
                if (!idSummary.isSingleSided() && back != null) {
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(back,
                            idSummary.isSingleSided());
                }
                if (idFrontResult != null) {
                    repository.persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    repository.persistIdBackResult(idBackResult);
                }

            } else {
                IdScanResult emptyResult = new IdScanResult();
                emptyResult.scanStatus = -1;
                repository.persistIdFrontResult(emptyResult);
            }
        }

        return new Pair<>(pair.first, idSummary);
    }

    private Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdResult(boolean alternateMode) {
        return remoteDataSource.fetchOcrData(getToken(), alternateMode)
                .flatMap(responseOCRData -> {
                    if (alternateMode) {
                        applyAlternateOcrData(responseOCRData);
                    } else {
                        applyOcrData(responseOCRData);
                    }
                    return Observable.just(
                            new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(responseOCRData)));
                })
                .flatMap(idProcessResult -> {
                    if (getIdFrontResult() == null && !IncodeWelcome.getInstance()
                            .isDelayedMode()) {
                        return fetchIdSummary(idProcessResult);
                    } else {
                        return Observable.just(new Pair<IdProcessResult, ResponseIdSummary>(idProcessResult, null));
                    }
                });
    }

    private void loadOcrData() {
        if (shouldSkipOcr()) {
            IncodeWelcome.getInstance()
                    .getOcrDataBus()
                    .onNext(IncodeWelcome.OCRData.createEmpty());
        } else {
            remoteDataSource.fetchOcrData(getToken(), false)
                    .subscribe(responseOCRData -> {
                        if (responseOCRData.getAddressFieldsFromStatement() != null) {
                            setPoaState(
                                    responseOCRData.getAddressFieldsFromStatement().getState());
                            setPoaCity(
                                    responseOCRData.getAddressFieldsFromStatement().getCity());
                            setPoaPostalCode(
                                    responseOCRData.getAddressFieldsFromStatement().getPostalCode());
                            setPoaStreet(responseOCRData.getAddressFieldsFromStatement().getStreet());
                        }
                        IncodeWelcome.getInstance()
                                .getOcrDataBus()
                                .onNext(new IncodeWelcome.OCRData(responseOCRData));
                    }, e -> {
                        IncodeWelcome.getInstance()
                                .getOcrDataBus()
                                .onNext(IncodeWelcome.OCRData.createEmpty());
                        Timber.e(e);
                    });
        }
    }

    public Observable<ResponseOCRData> fetchOCRData(String token) {
        if (shouldSkipOcr()) {
            // decodes the error message
            Object[] decoded = new Object[1];
            decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0), decoded);
            return Observable.error(new IllegalStateException(((String) decoded[0]).intern()));
        }
        return remoteDataSource.fetchOcrData(token, false);
    }

    public Observable<ResponseSuccess> processLaborHistory(String identifier) {
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> processLaborHistory(identifier));
        } else {
            return remoteDataSource.processLaborHistory(getToken(), identifier);
        }
    }

    public Observable<ResponseSuccess> processPaymentProof() {
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> processPaymentProof());
        } else {
            return remoteDataSource.processPaymentProof(getToken());
        }
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(responseOnboardingStart ->
                    (ObservableSource<ResponsePaymentProofInfo>) dispatch(
                            new Object[]{this, responseOnboardingStart}, -787123172, 787123178,
                            System.identityHashCode(this)));
        } else {
            Object[] args = new Object[2];
            args[0] = remoteDataSource;
            args[1] = getToken();
            return (Observable<ResponsePaymentProofInfo>) RemoteDataSource.dispatch(args, -1932409833, 1932409852,
                    System.identityHashCode(remoteDataSource));
        }
    }

    // Retries the payment proof info request once onboarding has been resumed.
    private static Object resumePaymentProofInfo(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseOnboardingStart responseOnboardingStart = (ResponseOnboardingStart) args[1];
        return repository.getPaymentProofInfo();
    }

    public Observable<ResponseAddCurp> addCurp(String curp) {
        return remoteDataSource.addCurp(getToken(), curp);
    }

    public Single<ResponseValidateRfc> validateRfc(String rfc) {

        return remoteDataSource.validateRfc(getToken(), rfc);
    }


    public Observable<ResponseAddCurpV2> addCurpV2(String name,String curp,String rfc,String birthDate,String gender,
    String issuingDate) {
        return remoteDataSource.addCurpV2(getToken(), name, curp, rfc, birthDate, gender, issuingDate);
    }

    public Observable<ResponseSuccess> addNfcData(boolean b, NfcScanResult data) {
        return remoteDataSource.addNfcData(getToken(),b, data);
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        if (shouldResumeOnboarding()) {
            return resumeOnboarding().flatMap(responseOnboardingStart -> addNOM151Archive());
        } else {
            return remoteDataSource.addNOM151Archive(getToken());
        }
    }
}
