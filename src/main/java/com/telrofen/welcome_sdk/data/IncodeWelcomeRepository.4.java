package com.telrofen.welcome_sdk.data;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;
import kotlin.jvm.functions.Function2;

import okhttp3.ResponseBody;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

    private static int flowState;
    private static int flowKey;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private final boolean offlineMode;
    private boolean manualMode;

    private boolean debugEnabled;
    private int retryCount;
    private int counter;

    public Observable<ResponseSuccess> processAddressStatement() {
        return remoteDataSource.processAddressStatement(getToken())
                .flatMap(responseSuccess -> {
                    refreshState();
                    return Observable.just(responseSuccess);
                });
    }

    public Observable<ResponseGeolocation> sendGeolocation(
            double latitude,
            double longitude,
            String city,
            String country,
            String streetPrefix,
            String streetName,
            String streetSuffix,
            String location,
            String blockName,
            String postCode,
            String state) {
        if (!hasPendingOnboarding()) {
            return remoteDataSource.sendGeolocation(getToken(), latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state);
        }
        return resumeOnboarding().flatMap(onboardingStartResponse -> geolocationSource(latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state, onboardingStartResponse));
    }

    private ObservableSource<ResponseGeolocation> geolocationSource(double latitude, double longitude, String city, String country, String streetPrefix, String streetName, String streetSuffix, String location, String blockName, String postCode, String state, ResponseOnboardingStart onboardingStartResponse) throws Exception {
            return sendGeolocation(latitude, longitude, city, country, streetPrefix, streetName, streetSuffix, location, blockName, postCode, state);
    }

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType,
                                                        File image,
                                                        String confidenceScore,
                                                        UploadProgressRequestBody.UploadProgressListener uploadProgressListener,
                                                        int rotation) {
        if (hasPendingOnboarding()) {
            return resumeOnboarding().flatMap(onboardingStartResponse ->
                    sendDocumentScan(documentType, image, confidenceScore, uploadProgressListener, rotation));
        }
        return (Observable<ResponseSuccess>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), documentType,
                image, confidenceScore, uploadProgressListener, Integer.valueOf(rotation)}, -1228419189, 1228419209, rotation);
    }

    public Single<ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel globalWatchlistModel) {
        return remoteDataSource.addGlobalWatchlistData(getToken(), globalWatchlistModel);
    }

    public Observable<ResponseSuccess> addOcrData(IdInfoModel idInfoModel, boolean skipIdValidation) {
        return withToken(token -> remoteDataSource.addOcrData(token, idInfoModel, skipIdValidation));
    }

    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm ekybForm) {
        return withToken(token -> remoteDataSource.processEKYBChecks(token, ekybForm));
    }

    // Arguments: repository, EKYC form, token
    private static Object requestEKYCChecks(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        EKYCForm ekycForm = (EKYCForm) args[1];
        String token = (String) args[2];
        return repository.remoteDataSource.processEKYCChecks(token, ekycForm);
    }

    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        return withToken(token -> (Observable<ResponseEKYC>) dispatch(new Object[]{this, ekycForm, token}, -1952246813,
                1952246827, System.identityHashCode(this)));
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        return remoteDataSource.processCustomWatchlist(getToken());
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        return isMedicalDocDone()
                ? Observable.just(new ResponseMedicalDoc())
                : (Observable<ResponseMedicalDoc>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken()},
                        -125196606, 125196611, System.identityHashCode(remoteDataSource));
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean isReh) {
        return remoteDataSource.setManualIdCheckNeeded(getToken(), isReh);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean isReh) {
        return remoteDataSource.setManualSelfieCheckNeeded(getToken(), isReh);
    }

    public Observable<ResponseAddFace> addFace(String firstName,
                                               Map<String, Float> confidenceScores, CaptureType captureType) {
        return addFaceRequest(
                firstName,
                (token, hashedName) -> remoteDataSource.addFace(
                        token,
                        hashedName,
                        confidenceScores,
                        captureType
                ).onErrorResumeNext(error -> {
                    Object[] decoded = new Object[1];
                    decodeString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1, decoded);
                    Timber.e(error, ((String) decoded[0]).intern());
                    return Observable.error(error);
                })
        );
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String firstName,
                                                          Map<String, Float> confidenceScores, boolean backId) {
        return addFaceRequest(firstName, (token, hashedName) ->
                (Observable<ResponseAddFace>) RemoteDataSource.dispatch(new Object[]{remoteDataSource, token, hashedName, confidenceScores, backId},
                        -1207441406, 1207441409, System.identityHashCode(remoteDataSource)));
    }

    private Observable<ResponseAddFace> addFaceRequest(String firstName, Function2<String, String,
            Observable<ResponseAddFace>> request) {
        return withToken(token -> {
            try {
                return request.invoke(token, SecurityUtils.transformChars(firstName, SecurityUtils.deriveKey(firstName, SecurityUtils.defaultSeed())));
            } catch (Exception ex) {
                Object[] decoded = new Object[1];
                decodeStringVariant("", ExpandableListView.getPackedPositionGroup(0L) + 9311, decoded);
                Timber.e(ex, ((String) decoded[0]).intern());
                return Observable.error(ex);
            }
        });
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String firstName) {
        if (hasPendingOnboarding()) {
            return resumeOnboarding()
                    .flatMap(onboardingStartResponse -> (ObservableSource<ResponseCompareId>) dispatch(
                            new Object[]{this, firstName, onboardingStartResponse}, -811090195, 811090199,
                            System.identityHashCode(this)));
        }
        return remoteDataSource.videoSelfieCompareFrontId(getToken(), firstName);
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String firstName) {
        if (hasPendingOnboarding()) {
            return resumeOnboarding()
                    .flatMap(onboardingStartResponse -> (ObservableSource<ResponseCompareId>) dispatch(
                            new Object[]{this, firstName, onboardingStartResponse}, 1231105482, -1231105473,
                            System.identityHashCode(this)));
        }
        return remoteDataSource.videoSelfieCompareBackId(getToken(), firstName);
    }

}
