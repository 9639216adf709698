package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters stepped on every call to pick between equivalent branches.
    private static int isShowDelayedOnboardingIntroScreen;
    private static int branchCounter;
    // Number of manual correction polls; polling stops once it reaches 7.
    private int BuildConfig;
    private final boolean CameraFacing;
    private int values;
    private final RemoteDataSource ApiManager;

    /**
     * Fetches the onboarding results. With isOperator set, the manual correction status is
     * polled every three seconds until it is finished, and the results are fetched afterwards.
     */
    public Observable<ResponseResults> getResults(boolean isOperator) {
        if (CameraFacing()) {
            int i = isShowDelayedOnboardingIntroScreen + 87;
            branchCounter = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseResults>>() {
                    @Override
                    public ObservableSource<ResponseResults> apply(ResponseOnboardingStart response) throws Exception {
                        int i2 = isShowDelayedOnboardingIntroScreen + 115;
                        branchCounter = i2 % 128;
                        int i3 = i2 % 2;
                        Observable<ResponseResults> results = getResults(isOperator);
                        if (i3 == 0) {
                            int i4 = 73 / 0;
                        }
                        return results;
                    }
                });
                throw null;
            }
            return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseResults>>() {
                @Override
                public ObservableSource<ResponseResults> apply(ResponseOnboardingStart response) throws Exception {
                    int i2 = isShowDelayedOnboardingIntroScreen + 115;
                    branchCounter = i2 % 128;
                    int i3 = i2 % 2;
                    Observable<ResponseResults> results = getResults(isOperator);
                    if (i3 == 0) {
                        int i4 = 73 / 0;
                    }
                    return results;
                }
            });
        }
        if (isOperator) {
            return ApiManager.fetchManualCorrectionStatus(getToken()).subscribeOn(Schedulers.io())
                    .repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                        @Override
                        public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 83;
                            branchCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                objectObservable.delay(3L, TimeUnit.SECONDS);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            Observable<Object> delayed = objectObservable.delay(3L, TimeUnit.SECONDS);
                            int i3 = isShowDelayedOnboardingIntroScreen + 37;
                            branchCounter = i3 % 128;
                            int i4 = i3 % 2;
                            return delayed;
                        }
                    }).takeUntil(new Predicate<ResponseFinished>() {
                        @Override
                        public boolean test(ResponseFinished responseFinished) throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 95;
                            branchCounter = i2 % 128;
                            if (i2 % 2 == 0) {
                                responseFinished.getCameraFacing();
                                throw null;
                            }
                            if (!responseFinished.getCameraFacing()) {
                                int i3 = isShowDelayedOnboardingIntroScreen + 107;
                                branchCounter = i3 % 128;
                                int i4 = i3 % 2;
                                if (BuildConfig != 7) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }).filter(new Predicate<ResponseFinished>() {
                        @Override
                        public boolean test(ResponseFinished responseFinished) throws Exception {
                            int i2 = branchCounter + 51;
                            isShowDelayedOnboardingIntroScreen = i2 % 128;
                            if (i2 % 2 != 0) {
                                BuildConfig <<= 1;
                                if (responseFinished.getCameraFacing()) {
                                    return true;
                                }
                            } else {
                                BuildConfig++;
                                if (responseFinished.getCameraFacing()) {
                                    return true;
                                }
                            }
                            int i3 = isShowDelayedOnboardingIntroScreen + 117;
                            branchCounter = i3 % 128;
                            int i4 = i3 % 2;
                            return BuildConfig == 7;
                        }
                    }).flatMap(new Function<ResponseFinished, ObservableSource<ResponseResults>>() {
                        @Override
                        public ObservableSource<ResponseResults> apply(ResponseFinished responseFinished) throws Exception {
                            return fetchResultsAfterFinish(isOperator, responseFinished);
                        }
                    }).doOnTerminate(new Action() {
                        @Override
                        public void run() throws Exception {
                            int i2 = isShowDelayedOnboardingIntroScreen + 31;
                            branchCounter = i2 % 128;
                            int i3 = i2 % 2;
                            BuildConfig = 0;
                        }
                    });
        }
        Observable<ResponseResults> observable = ApiManager.fetchResults(getToken());
        int i = isShowDelayedOnboardingIntroScreen + 67;
        branchCounter = i % 128;
        int i1 = i % 2;
        return observable;
    }

    private ObservableSource fetchResultsAfterFinish(boolean isOperator, ResponseFinished response) throws Exception {
        int i = branchCounter + 79;
        isShowDelayedOnboardingIntroScreen = i % 128;
        int i1 = i % 2;
        Observable<ResponseResults> observable = ApiManager.fetchResults(getToken());
        int i2 = isShowDelayedOnboardingIntroScreen + 35;
        branchCounter = i2 % 128;
        int i3 = i2 % 2;
        return observable;
    }

    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int i = isShowDelayedOnboardingIntroScreen + 85;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            CameraFacing();
            ((Object) null).hashCode();
            throw null;
        }
        if (!CameraFacing()) {
            Observable<ResponseFinished> observable = ApiManager.fetchManualCorrectionStatus(getToken());
            int i1 = branchCounter + 37;
            isShowDelayedOnboardingIntroScreen = i1 % 128;
            int i2 = i1 % 2;
            return observable;
        }
        int i1 = isShowDelayedOnboardingIntroScreen + 91;
        branchCounter = i1 % 128;
        int i2 = i1 % 2;
        return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseFinished>>() {
            @Override
            public ObservableSource<ResponseFinished> apply(ResponseOnboardingStart response) throws Exception {
                int i3 = isShowDelayedOnboardingIntroScreen + 21;
                branchCounter = i3 % 128;
                int i4 = i3 % 2;
                Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
                int i5 = branchCounter + 3;
                isShowDelayedOnboardingIntroScreen = i5 % 128;
                int i6 = i5 % 2;
                return manualCorrectionFinished;
            }
        });
    }

    public Observable<ResponseApproveCustomer> approve(String signature) {
        int i = isShowDelayedOnboardingIntroScreen + 123;
        branchCounter = i % 128;
        int i1 = i % 2;
        if (CameraFacing()) {
            int i2 = branchCounter + 35;
            isShowDelayedOnboardingIntroScreen = i2 % 128;
            int i3 = i2 % 2;
            return resumeOnboarding().flatMap(new Function<ResponseOnboardingStart, ObservableSource<ResponseApproveCustomer>>() {
                @Override
                public ObservableSource<ResponseApproveCustomer> apply(ResponseOnboardingStart response) throws Exception {
                    int i4 = isShowDelayedOnboardingIntroScreen + 91;
                    branchCounter = i4 % 128;
                    int i5 = i4 % 2;
                    Observable<ResponseApproveCustomer> observable = approve(signature);
                    int i6 = isShowDelayedOnboardingIntroScreen + 105;
                    branchCounter = i6 % 128;
                    if (i6 % 2 == 0) {
                        throw null;
                    }
                    return observable;
                }
            });
        }
        return ApiManager.approveCustomer(getToken(), signature).flatMap(new Function<ResponseApproveCustomer, ObservableSource<ResponseOCRData>>() {
            @Override
            public ObservableSource<ResponseOCRData> apply(ResponseApproveCustomer customer) throws Exception {
                int i4 = isShowDelayedOnboardingIntroScreen + 125;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                Observable<ResponseOCRData> observable = fetchOCRData(customer.ApiManager());
                int i6 = branchCounter + 107;
                isShowDelayedOnboardingIntroScreen = i6 % 128;
                int i7 = i6 % 2;
                return observable;
            }
        }, new BiFunction<ResponseApproveCustomer, ResponseOCRData, ResponseApproveCustomer>() {
            @Override
            public ResponseApproveCustomer apply(ResponseApproveCustomer customer, ResponseOCRData data) throws Exception {
                int i4 = isShowDelayedOnboardingIntroScreen + 65;
                branchCounter = i4 % 128;
                if (i4 % 2 == 0) {
                    values(new Object[]{IncodeWelcomeRepository.this, data}, -1272979177, 1272979179, System.identityHashCode(IncodeWelcomeRepository.this));
                    ((Object) null).hashCode();
                    throw null;
                }
                values(new Object[]{IncodeWelcomeRepository.this, data}, -1272979177, 1272979179, System.identityHashCode(IncodeWelcomeRepository.this));
                return customer;
            }
        }).doOnNext(new Consumer<ResponseApproveCustomer>() {
            @Override
            public void accept(ResponseApproveCustomer customer) throws Exception {
                int i4 = branchCounter + 29;
                isShowDelayedOnboardingIntroScreen = i4 % 128;
                int i5 = i4 % 2;
                setCustomerToken(customer.ApiManager());
                setCustomerUUID(customer.BuildConfig());
                int i6 = branchCounter + 45;
                isShowDelayedOnboardingIntroScreen = i6 % 128;
                if (i6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
        });
    }

    private static Object CameraFacing(Object[] objArr) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objArr[0];
        ResponseOCRData response = (ResponseOCRData) objArr[1];
        int i = isShowDelayedOnboardingIntroScreen + 31;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            incodeWelcomeRepository.setFullName(response.getFullName());
            incodeWelcomeRepository.setFirstName(response.getFirstName());
            incodeWelcomeRepository.setLastName(response.getLastName());
            incodeWelcomeRepository.setGivenNameMrz(response.getGivenNameMrz());
            incodeWelcomeRepository.setLastNameMrz(response.getLastNameMrz());
            int i1 = 52 / 0;
        } else {
            incodeWelcomeRepository.setFullName(response.getFullName());
            incodeWelcomeRepository.setFirstName(response.getFirstName());
            incodeWelcomeRepository.setLastName(response.getLastName());
            incodeWelcomeRepository.setGivenNameMrz(response.getGivenNameMrz());
            incodeWelcomeRepository.setLastNameMrz(response.getLastNameMrz());
        }
        int i1 = branchCounter + 39;
        isShowDelayedOnboardingIntroScreen = i1 % 128;
        int i2 = i1 % 2;
        return null;
    }

    public String getFrontIdFaceCropPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 1 - View.MeasureSpec.getSize(0);
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 83;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
        return path;
    }

    public String getFrontSecondIdFaceCropPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        float maxVolume = AudioTrack.getMaxVolume();
        int i = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 47;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getCroppedSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - View.resolveSizeAndState(0, 0, 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        int i1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 13;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (android.os.Process.myTid() >> 22) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 29;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getNfcSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        float complexToFloat = TypedValue.complexToFloat(0);
        int i = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 8971 - View.resolveSizeAndState(0, 0, 0);
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 115;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 36 / 0;
        }
        return path;
    }

    public String getVideoSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - KeyEvent.getDeadChar(0, 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = View.resolveSize(0, 0) + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 95;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 1 - (android.os.Process.myPid() >> 22);
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 105;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = AndroidCharacter.getMirror('0') + 9055;
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 43;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return path;
    }

    public String getVsIdFrontPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = -MotionEvent.axisFromString("");
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 87;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsIdBackPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = 41039 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = isShowDelayedOnboardingIntroScreen + 69;
        branchCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsDocumentPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = Color.green(0) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 29221;
        Object[] os1 = new Object[1];
        decryptStringAlt("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 55;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return path;
    }

    public String getVsAudioPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1;
        Object[] os = new Object[1];
        decryptString("", i, os);
        StringBuilder sb1 = sb.append(((String) os[0]).intern());
        int i1 = TextUtils.getTrimmedLength("") + 1;
        Object[] os1 = new Object[1];
        decryptString("", i1, os1);
        String path = sb1.append(((String) os1[0]).intern()).toString();
        int i2 = branchCounter + 117;
        isShowDelayedOnboardingIntroScreen = i2 % 128;
        int i3 = i2 % 2;
        return path;
    }
}
