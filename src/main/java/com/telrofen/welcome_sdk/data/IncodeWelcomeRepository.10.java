package com.telrofen.welcome_sdk.data;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.IdScan;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters updated on every call; their parity selects one of two branches.
    private static int stateCounter;
    private static int savedStateCounter;
    private boolean videoStreamingEnabled;
    private boolean videoStreamingSupported;
    private boolean localisationAvailable;
    private boolean stylingAvailable;
    private final boolean cameraFacingEnabled;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    //<editor-fold desc="NFC">

    public void persistShowNfcSymbolConfirmationScreen(boolean isShow) {
        int next = stateCounter + 87;
        savedStateCounter = next % 128;
        if (next % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = isShow;
            LocalDataSource.invokeMethod(args, 589060831, -589060820, System.identityHashCode(source));
            int after = stateCounter + 9;
            savedStateCounter = after % 128;
            if (after % 2 == 0) {
                int crash = 93 / 0;
            }
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isShow;
        LocalDataSource.invokeMethod(args, 589060831, -589060820, System.identityHashCode(source));
        throw null;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int next = stateCounter + 73;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.isShowNfcSymbolConfirmationScreen();
            ((Object) null).hashCode();
            throw null;
        }
        return localDataSource.isShowNfcSymbolConfirmationScreen();
    }

    public void persistProcessNfcData(boolean isProcess) {
        int next = stateCounter + 69;
        savedStateCounter = next % 128;
        int parity = next % 2;
        localDataSource.persistProcessNfcData(isProcess);
        int after = stateCounter + 15;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public boolean isProcessNfcData() {
        int next = stateCounter + 81;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.isProcessNfcData();
            ((Object) null).hashCode();
            throw null;
        }
        return localDataSource.isProcessNfcData();
    }

    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        int next = stateCounter + 85;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            localDataSource.persistNfcIdType(nfcIdType);
            ((Object) null).hashCode();
            throw null;
        }
        localDataSource.persistNfcIdType(nfcIdType);
        int after = stateCounter + 81;
        savedStateCounter = after % 128;
        int parity = after % 2;
    }

    public IdScan.IdType getNfcIdType() {
        int next = stateCounter + 119;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            Object[] args = new Object[1];
            IdScan.IdType type = (IdScan.IdType) LocalDataSource.invokeMethod(args, 456626807, -456626799,
                    System.identityHashCode(args[0] = localDataSource));
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = new Object[1];
        return (IdScan.IdType) LocalDataSource.invokeMethod(args, 456626807, -456626799,
                System.identityHashCode(args[0] = localDataSource));
    }
    //</editor-fold>

    //<editor-fold desc="Token">

    public void persistExternalTokenUsage(boolean isExternalToken) {
        int next = savedStateCounter + 51;
        stateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = isExternalToken;
        LocalDataSource.invokeMethod(args, 454810525, -454810504, System.identityHashCode(source));
        int after = savedStateCounter + 61;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    public boolean isExternalTokenUsed() {
        int next = savedStateCounter + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        boolean externalTokenUsed = localDataSource.isExternalTokenUsed();
        int after = stateCounter + 115;
        savedStateCounter = after % 128;
        int afterParity = after % 2;
        return externalTokenUsed;
    }
    //</editor-fold>

    public Single<ResponseBody> uploadVideo(String url, File videoFile) {
        int next = stateCounter + 49;
        savedStateCounter = next % 128;
        int parity = next % 2;
        Single<ResponseBody> single = remoteDataSource.uploadVideo(url, videoFile);
        int after = savedStateCounter + 109;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return single;
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int next = stateCounter + 55;
        savedStateCounter = next % 128;
        Observable<ResponseGenerateVideoSelfieUrl> observable;
        if (next % 2 == 0) {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
            int crash = 28 / 0;
        } else {
            observable = remoteDataSource.generateVideoSelfieUrl(getToken());
        }
        int after = savedStateCounter + 17;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return observable;
    }

    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(
            String customerId, String sessionId) {
        int next = stateCounter + 123;
        savedStateCounter = next % 128;
        int parity = next % 2;
        Single<ResponseGenerateSessionRecordingUrl> single =
                remoteDataSource.generateSessionRecordingUploadUrl(customerId, sessionId);
        int after = savedStateCounter + 51;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return single;
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        if (isOnboardingPending()) {
            int next = savedStateCounter + 121;
            stateCounter = next % 128;
            int parity = next % 2;
            Observable observable = resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 45;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseFinishOnboarding> retried = finishOnboarding();
                int innerCheck = stateCounter + 59;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    int crash = 74 / 0;
                }
                return retried;
            });
            int after = stateCounter + 115;
            savedStateCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return observable;
        }
        return remoteDataSource.finishOnboarding(getToken());
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String id, String observations,
            Map<String, Float> qualityThresholds, String consent, boolean wfmFlowType,
            String verificationScenario, long timeoutInMilliseconds) {
        int next = savedStateCounter + 119;
        int current = stateCounter = next % 128;
        String customerUUID;
        RemoteDataSource source;
        resolveId: {
            if (next % 2 != 0) {
                source = remoteDataSource;
                int crash = 25 / 0;
                if (id == null) {
                    customerUUID = getCustomerUUID();
                    break resolveId;
                }
            } else {
                source = remoteDataSource;
                if (id == null) {
                    customerUUID = getCustomerUUID();
                    break resolveId;
                }
            }
            int after = current + 25;
            savedStateCounter = after % 128;
            int parity = after % 2;
            customerUUID = id;
        }
        Single<ResponseFaceLogin> single = source.loginFaceOneToOne(customerUUID, observations, qualityThresholds,
                consent, wfmFlowType, verificationScenario, timeoutInMilliseconds);
        int last = stateCounter + 79;
        savedStateCounter = last % 128;
        int lastParity = last % 2;
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String observations,
            Map<String, Float> qualityThresholds, boolean wfmFlowType, String verificationScenario,
            long timeoutInMilliseconds) {
        int next = savedStateCounter + 93;
        stateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        Boolean flowFlag = wfmFlowType;
        Long timeout = timeoutInMilliseconds;
        args[0] = source;
        args[1] = null;
        args[2] = observations;
        args[3] = qualityThresholds;
        args[4] = flowFlag;
        args[5] = verificationScenario;
        args[6] = timeout;
        Single single = (Single) RemoteDataSource.invokeMethod(args, 616655307, -616655291,
                System.identityHashCode(source));
        int after = stateCounter + 31;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 17 / 0;
        }
        return single;
    }

    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String observations,
            String verificationScenario) {
        int next = stateCounter + 7;
        savedStateCounter = next % 128;
        int parity = next % 2;
        Object[] args = new Object[7];
        RemoteDataSource source = remoteDataSource;
        long currentTimeMillis = System.currentTimeMillis();
        Boolean flowFlag = false;
        Long timestamp = currentTimeMillis;
        args[0] = source;
        args[1] = observations;
        args[2] = null;
        args[3] = null;
        args[4] = flowFlag;
        args[5] = verificationScenario;
        args[6] = timestamp;
        Single single = (Single) RemoteDataSource.invokeMethod(args, 616655307, -616655291,
                System.identityHashCode(source));
        int after = stateCounter + 47;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return single;
    }

    public Observable<ResponseSuccess> addUserConsent(String consent, String clientName, boolean shouldPerform) {
        int next = savedStateCounter + 65;
        stateCounter = next % 128;
        int parity = next % 2;
        if (!!isOnboardingPending()) {
            int branch = savedStateCounter + 53;
            stateCounter = branch % 128;
            Observable observable;
            if (branch % 2 != 0) {
                observable = resumeOnboarding().flatMap(start -> {
                    int innerStep = stateCounter + 79;
                    savedStateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> retried = addUserConsent(consent, clientName, shouldPerform);
                    int innerCheck = savedStateCounter + 61;
                    stateCounter = innerCheck % 128;
                    if (innerCheck % 2 != 0) {
                        throw null;
                    }
                    return retried;
                });
                int crash = 86 / 0;
            } else {
                observable = resumeOnboarding().flatMap(start -> {
                    int innerStep = stateCounter + 79;
                    savedStateCounter = innerStep % 128;
                    int innerParity = innerStep % 2;
                    Observable<ResponseSuccess> retried = addUserConsent(consent, clientName, shouldPerform);
                    int innerCheck = savedStateCounter + 61;
                    stateCounter = innerCheck % 128;
                    if (innerCheck % 2 != 0) {
                        throw null;
                    }
                    return retried;
                });
            }
            return observable;
        }
        return remoteDataSource.addUserConsent(getToken(), consent, clientName, shouldPerform);
    }

    public Observable<ResponseConsent> fetchConsent(String flow, String defaultLanguage, String consentText) {
        int next = stateCounter + 95;
        savedStateCounter = next % 128;
        checkPending: {
            if (next % 2 == 0) {
                boolean pending = isOnboardingPending();
                int crash = 14 / 0;
                if (pending) {
                    break checkPending;
                }
            } else if (isOnboardingPending()) {
                break checkPending;
            }
            Object[] args = new Object[5];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            args[2] = flow;
            args[3] = defaultLanguage;
            args[4] = consentText;
            return (Observable) RemoteDataSource.invokeMethod(args, -2124504116, 2124504126,
                    System.identityHashCode(source));
        }
        int after = savedStateCounter + 9;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 23;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseConsent> retried = fetchConsent(flow, defaultLanguage, consentText);
                int innerCheck = stateCounter + 93;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return retried;
            });
            throw null;
        }
        return resumeOnboarding().flatMap(start -> {
            int innerStep = savedStateCounter + 23;
            stateCounter = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ResponseConsent> retried = fetchConsent(flow, defaultLanguage, consentText);
            int innerCheck = stateCounter + 93;
            savedStateCounter = innerCheck % 128;
            if (innerCheck % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return retried;
        });
    }

    public Observable<ResponseConsent> fetchBiometricConsent(String clientName) {
        int next = savedStateCounter + 107;
        stateCounter = next % 128;
        String defaultLanguage;
        Object consentText;
        if (next % 2 != 0) {
            int key = 0 % (ViewConfiguration.getEdgeSlop() << 61);
            Object[] out = new Object[1];
            decodeString("", key, out);
            defaultLanguage = ((String) out[0]).intern();
            int keyedValue = 23068 << TextUtils.getOffsetAfter("", 0);
            Object[] keyedOut = new Object[1];
            decodeKeyedString("", keyedValue, keyedOut);
            consentText = keyedOut[0];
        } else {
            int key = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] out = new Object[1];
            decodeString("", key, out);
            defaultLanguage = ((String) out[0]).intern();
            int keyedValue = 17863 - TextUtils.getOffsetAfter("", 0);
            Object[] keyedOut = new Object[1];
            decodeKeyedString("", keyedValue, keyedOut);
            consentText = keyedOut[0];
        }
        Observable<ResponseConsent> observable = fetchConsent(clientName, defaultLanguage,
                ((String) consentText).intern());
        int after = savedStateCounter + 3;
        stateCounter = after % 128;
        int parity = after % 2;
        return observable;
    }

    public Observable<ResponseSuccess> addConsent(boolean isAccepted, String clientName) {
        int next = stateCounter + 39;
        savedStateCounter = next % 128;
        if (next % 2 == 0) {
            isOnboardingPending();
            ((Object) null).hashCode();
            throw null;
        }
        if (isOnboardingPending()) {
            Observable observable = resumeOnboarding().flatMap(start -> {
                int innerStep = savedStateCounter + 1;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = addConsent(isAccepted, clientName);
                int innerCheck = stateCounter + 57;
                savedStateCounter = innerCheck % 128;
                if (innerCheck % 2 == 0) {
                    throw null;
                }
                return retried;
            });
            int after = savedStateCounter + 41;
            stateCounter = after % 128;
            if (after % 2 != 0) {
                int crash = 61 / 0;
            }
            return observable;
        }
        return remoteDataSource.addConsent(getToken(), isAccepted, clientName);
    }

    public boolean isDynamicLocalisationAvailable() {
        int next = stateCounter + 103;
        int current = next % 128;
        savedStateCounter = current;
        boolean available;
        if (next % 2 == 0) {
            available = this.localisationAvailable;
            int crash = 91 / 0;
        } else {
            available = this.localisationAvailable;
        }
        current += 67;
        stateCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return available;
    }

    public void setDynamicLocalisationAvailable(boolean isAvailable) {
        int next = stateCounter + 57;
        int current = savedStateCounter = next % 128;
        int parity = next % 2;
        this.localisationAvailable = isAvailable;
        int after = current + 19;
        stateCounter = after % 128;
        int afterParity = after % 2;
    }

    public boolean isDynamicStylingAvailable() {
        int saved = savedStateCounter;
        int next = saved + 45;
        stateCounter = next % 128;
        int parity = next % 2;
        boolean value = this.stylingAvailable;
        int after = saved + 9;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 19 / 0;
        }
        return value;
    }

    public void setDynamicStylingAvailable(boolean isAvailable) {
        int state = stateCounter;
        int next = state + 95;
        savedStateCounter = next % 128;
        int parity = next % 2;
        this.stylingAvailable = isAvailable;
        int after = state + 17;
        savedStateCounter = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    public boolean isVideoStreamingAvailable() {
        int next = stateCounter + 29;
        int current = next % 128;
        savedStateCounter = current;
        if (next % 2 == 0) {
            boolean supported = this.videoStreamingSupported;
            int crash = 70 / 0;
            if (!supported) {
                return false;
            }
        } else if (!this.videoStreamingSupported) {
            return false;
        }
        if (!!videoStreamingEnabled) {
            current += 39;
            stateCounter = current % 128;
            int parity = current % 2;
            return true;
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int next = stateCounter + 17;
        int current = savedStateCounter = next % 128;
        int parity = next % 2;
        boolean value = this.videoStreamingSupported;
        int after = current + 105;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return value;
    }
}
