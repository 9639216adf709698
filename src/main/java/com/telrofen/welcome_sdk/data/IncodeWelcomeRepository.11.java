package com.telrofen.welcome_sdk.data;

import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.ResponseBody;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static byte[] decodeTable;
    private static int decodeSeed;
    private static int stateCounter;
    private static int stateCounterAlt;
    private int stateValue;
    private boolean enoughRamAvailable;
    private ScreenName currentScreen;
    private boolean videoStreamingDependencyAvailable;
    private Modules currentModule;
    private boolean stateFlag;
    private final boolean configFlag;
    private int counterValue;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public void setVideoStreamingDependencyAvailable(boolean available) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 79;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            this.videoStreamingDependencyAvailable = available;
            ((Object) null).hashCode();
            throw null;
        }
        this.videoStreamingDependencyAvailable = available;
        counter += 55;
        stateCounterAlt = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int counter = IncodeWelcomeRepository.stateCounterAlt;
        int i = counter + 107;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        boolean enoughRam = enoughRamAvailable;
        counter += 95;
        stateCounter = counter % 128;
        int i1 = counter % 2;
        return enoughRam;
    }

    public void setEnoughRAMAvailableForStreaming(boolean enoughRam) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 35;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        enoughRamAvailable = enoughRam;
        int i2 = counter + 119;
        stateCounterAlt = i2 % 128;
        int i3 = i2 % 2;
    }

    public Single<ResponseSuccess> updateLivenessStat(String str, float f, float f2, float f3, float f4,
            FaceProcessingUtils.DetectionData detectionData, String str2, boolean z, float f5,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateCounter + 37;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        RemoteDataSource source = remoteDataSource;
        if (i1 == 0) {
            source.updateLivenessStat(SecurityUtils.currentRequestId(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
            ((Object) null).hashCode();
            throw null;
        }
        return source.updateLivenessStat(SecurityUtils.currentRequestId(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
    }

    public Observable<ResponseSuccess> insertLivenessStat(float f, float f2, float f3, float f4, float f5, float f6,
            FaceProcessingUtils.DetectionData detectionData, String str, String str2,
            SelfieScan.FaceAuthMode faceAuthMode) {
        int i = stateCounterAlt + 89;
        stateCounter = i % 128;
        Observable<ResponseSuccess> insertLivenessStat;
        if (i % 2 != 0) {
            insertLivenessStat = remoteDataSource.insertLivenessStat(SecurityUtils.currentRequestId(), f, f2, f3, f4, f5, f6, detectionData, str, str2, faceAuthMode);
            int i1 = 0 / 0;
        } else {
            insertLivenessStat = remoteDataSource.insertLivenessStat(SecurityUtils.currentRequestId(), f, f2, f3, f4, f5, f6, detectionData, str, str2, faceAuthMode);
        }
        int i1 = stateCounterAlt + 105;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return insertLivenessStat;
    }

    public Observable<ResponseBody> getBlocklistTemplates() {
        int i = stateCounter + 31;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        Observable<ResponseBody> blocklistTemplates = remoteDataSource.getBlocklistTemplates(SecurityUtils.currentRequestId());
        int i2 = stateCounter + 113;
        stateCounterAlt = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return blocklistTemplates;
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String str) {
        int i = stateCounterAlt + 33;
        stateCounter = i % 128;
        Observable<ResponseInitFaceAuth> initFaceAuth;
        if (i % 2 != 0) {
            initFaceAuth = remoteDataSource.initFaceAuth(str);
            int i1 = 99 / 0;
        } else {
            initFaceAuth = remoteDataSource.initFaceAuth(str);
        }
        return initFaceAuth;
    }

    public Observable<ResponseAntifraud> processAntifraud() {
        int i = stateCounter + 9;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            hasPendingOnboarding();
            ((Object) null).hashCode();
            throw null;
        }
        if (hasPendingOnboarding()) {
            // Resume the onboarding first, then retry with the fresh session
            return resumeOnboarding().flatMap(start -> {
                int i3 = stateCounter + 1;
                stateCounterAlt = i3 % 128;
                Observable<ResponseAntifraud> retried;
                if (i3 % 2 == 0) {
                    retried = processAntifraud();
                    int i4 = 25 / 0;
                } else {
                    retried = processAntifraud();
                }
                return retried;
            });
        }
        Observable<ResponseAntifraud> processAntifraud = remoteDataSource.processAntifraud(getToken());
        int i1 = stateCounter + 43;
        stateCounterAlt = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 99 / 0;
        }
        return processAntifraud;
    }

    public ScreenName getCurrentScreenName() {
        int i = stateCounterAlt + 81;
        int i1 = i % 128;
        stateCounter = i1;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ScreenName screenName = this.currentScreen;
        i1 += 113;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return screenName;
    }

    public void setCurrentScreenName(ScreenName screenName) {
        int i = stateCounterAlt + 67;
        int i1 = stateCounter = i % 128;
        int i2 = i % 2;
        this.currentScreen = screenName;
        int i3 = i1 + 113;
        stateCounterAlt = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public Modules getCurrentModule() {
        int counter = IncodeWelcomeRepository.stateCounterAlt;
        int i = counter + 57;
        stateCounter = i % 128;
        int i1 = i % 2;
        Modules modules = this.currentModule;
        int i2 = counter + 53;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return modules;
    }

    public void setCurrentModule(Modules modules) {
        int counter = IncodeWelcomeRepository.stateCounter;
        int i = counter + 7;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            this.currentModule = modules;
            throw null;
        }
        this.currentModule = modules;
        counter += 17;
        stateCounterAlt = counter % 128;
        int i1 = counter % 2;
    }

    private static boolean checkSubmitOnlyMode() {
        int i = stateCounterAlt + 109;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcome.getInstance().isSubmitOnlyMode();
            ((Object) null).hashCode();
            throw null;
        }
        boolean isSubmitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int i1 = stateCounter + 59;
        stateCounterAlt = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 79 / 0;
        }
        return isSubmitOnlyMode;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = stateCounterAlt + 9;
        stateCounter = i % 128;
        int i1 = i % 2;
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single customConfig = (Single) RemoteDataSource.dispatch(args, -2073732880, 2073732881,
                System.identityHashCode(source));
        int i2 = stateCounter + 45;
        stateCounterAlt = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 79 / 0;
        }
        return customConfig;
    }

    public Single<ResponseBody> getPublicKeyE2EE() {
        int i = stateCounterAlt + 13;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getPublicKeyE2EE(getToken());
            ((Object) null).hashCode();
            throw null;
        }
        Single<ResponseBody> publicKeyE2EE = remoteDataSource.getPublicKeyE2EE(getToken());
        int i1 = stateCounter + 81;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return publicKeyE2EE;
    }

    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int i = stateCounterAlt + 63;
        stateCounter = i % 128;
        int i1 = i % 2;
        // Turns the list of feature configs into a name -> enabled map
        Observable map = fetchWithToken(remoteDataSource::fetchFeatureConfigs).map(list -> {
            Map configMap = new HashMap<>();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                int i3 = stateCounter + 63;
                stateCounterAlt = i3 % 128;
                int i4 = i3 % 2;
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                configMap.put(config.getFeatureName(), config.getEnabled());
                int i5 = stateCounterAlt + 107;
                stateCounter = i5 % 128;
                int i6 = i5 % 2;
            }
            return configMap;
        });
        int i2 = stateCounterAlt + 13;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return map;
    }

    public Single<ResponseSuccess> submitDynamicForm(String str, String str2) {
        int i = stateCounter + 125;
        stateCounterAlt = i % 128;
        int i1 = i % 2;
        Single<ResponseSuccess> submitDynamicForm = remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
        int i2 = stateCounterAlt + 123;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return submitDynamicForm;
    }

    /**
     * Applies the function to the session token, resuming the onboarding first when one is pending.
     */
    private <T> Observable<T> fetchWithToken(Function<String, Observable<T>> function) {
        if (hasPendingOnboarding()) {
            int i = stateCounter + 19;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                resumeOnboarding()
                        .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, function, start}, -1230238814,
                        1230238824, System.identityHashCode(this)));
                throw null;
            }
            Observable observable = resumeOnboarding()
                    .flatMap(start -> (ObservableSource) dispatch(new Object[]{this, function, start}, -1230238814,
                    1230238824, System.identityHashCode(this)));
            int i1 = stateCounterAlt + 11;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return observable;
        }
        try {
            return function.apply(getToken());
        } catch (Exception e) {
            int i = 56597 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] args = new Object[1];
            decryptStringAlt("",
                    i, args);
            Timber.e(e, ((String) args[0]).intern());
            return Observable.error(e);
        }
    }

    private static Object applyWithToken(Object[] args) {
        try {
            IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
            Function function = (Function) args[1];
            ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
            int i = stateCounter + 5;
            stateCounterAlt = i % 128;
            if (i % 2 == 0) {
                ObservableSource source = (ObservableSource) function.apply(repository.getToken());
                throw null;
            }
            ObservableSource source = (ObservableSource) function.apply(repository.getToken());
            int i1 = stateCounterAlt + 47;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            return source;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void persistFeatureConfig(Map<String, Boolean> map) {
        int i = stateCounterAlt + 29;
        stateCounter = i % 128;
        int i1 = i % 2;
        localDataSource.saveFeatureConfig(map);
        int i2 = stateCounterAlt + 37;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = stateCounterAlt + 81;
        stateCounter = i % 128;
        int i1 = i % 2;
        Single<Map<String, Boolean>> loadFeatureConfig = localDataSource.loadFeatureConfig();
        int i2 = stateCounterAlt + 125;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return loadFeatureConfig;
    }

    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        int i = stateCounterAlt + 5;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = responseOnboardingStart;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
            int i1 = 71 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = responseOnboardingStart;
            LocalDataSource.dispatch(args, 1281216972, -1281216972, System.identityHashCode(source));
        }
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = stateCounter + 69;
        stateCounterAlt = i % 128;
        ResponseOnboardingStart loadServerConfig;
        if (i % 2 == 0) {
            loadServerConfig = localDataSource.loadServerConfig();
            int i1 = 9 / 0;
        } else {
            loadServerConfig = localDataSource.loadServerConfig();
        }
        int i1 = stateCounter + 85;
        stateCounterAlt = i1 % 128;
        int i2 = i1 % 2;
        return loadServerConfig;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String str, float f, float f2) {
        int i = stateCounter + 59;
        stateCounterAlt = i % 128;
        if (i % 2 == 0) {
            hasPendingOnboarding();
            ((Object) null).hashCode();
            throw null;
        }
        if (hasPendingOnboarding()) {
            // Resume the onboarding first, then retry with the fresh session
            Single flatMap = resumeOnboarding().singleOrError().flatMap(start -> {
                int i3 = stateCounterAlt + 115;
                stateCounter = i3 % 128;
                int i4 = i3 % 2;
                Single<ResponseSuccess> retried = addVoiceConsentFace(str, f, f2);
                if (i4 != 0) {
                    int i5 = 43 / 0;
                }
                int i5 = stateCounter + 15;
                stateCounterAlt = i5 % 128;
                int i6 = i5 % 2;
                return retried;
            });
            int i1 = stateCounter + 95;
            stateCounterAlt = i1 % 128;
            int i2 = i1 % 2;
            return flatMap;
        }
        return remoteDataSource.addVoiceConsentFace(getToken(), str, f, f2);
    }

    private void prepareStreaming() {
        dispatch(new Object[]{this}, -430440268, 430440279, System.identityHashCode(this));
    }

    private void resetSession() {
        dispatch(new Object[]{this}, 208689414, -208689401, System.identityHashCode(this));
    }

    private void handleOcrData(ResponseOCRData responseOCRData) {
        dispatch(new Object[]{this, responseOCRData}, -1272979177, 1272979179, System.identityHashCode(this));
    }

    public static ObservableSource invokeFetchLivenessSource(IncodeWelcomeRepository repository, double d,
            double d2, String str, String str2, String str3, String str4, String str5, String str6, String str7,
            String str8, String str9, ResponseOnboardingStart responseOnboardingStart) {
        try {
            return repository.fetchLivenessSource(d, d2, str, str2, str3, str4, str5, str6, str7, str8, str9,
                    responseOnboardingStart);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes an obfuscated string from the decode table into args[0].
     */
    private static void decodeString(int i, short s, short s1, Object[] args) {
        byte[] table = decodeTable;
        int length = s * 4;
        int index = s1 + 4;
        int value = i + 112;
        byte[] result = new byte[length + 1];
        int pos;
        if (table == null) {
            value += length;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            result[pos] = (byte) value;
            index++;
            if (pos == length) {
                args[0] = new String(result, 0);
                return;
            }
            pos++;
            value += table[index];
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 187;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
