package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    private final RemoteDataSource remoteDataSource;
    private final boolean cameraFacing;

    private boolean commonConfigEnabled;
    private boolean spoofThresholdEnabled;
    private int retryCount;

    // Counters stepped on every call; their parity picks the branches below.
    private static int stateCounter;
    private static int stateMarker;

    public Observable<ResponseSuccess> addPhone(String phoneNumber, boolean sendOtp, boolean isEditPhoneFlow) {
        int next = stateCounter + 23;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            isAuthenticated();
            throw null;
        }
        if (isAuthenticated()) {
            return resumeOnboarding().flatMap(start -> {
                int innerStep = stateMarker + 67;
                stateCounter = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = addPhone(phoneNumber, sendOtp, isEditPhoneFlow);
                int innerAfter = stateCounter + 13;
                stateMarker = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    int trap = 98 / 0;
                }
                return retried;
            });
        }
        Observable<ResponseSuccess> v10_2 = remoteDataSource.addPhone(getToken(), phoneNumber, sendOtp, isEditPhoneFlow);
        int after = stateMarker + 79;
        stateCounter = after % 128;
        int parity = after % 2;
        return v10_2;
    }

    public Observable<ResponseSuccess> sendOtp(OtpCommunicationChannel channel) {
        int next = stateCounter + 119;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            boolean authenticated = isAuthenticated();
            int trap = 53 / 0;
            if (!authenticated) {
                return remoteDataSource.sendOtp(getToken(), channel);
            }
        } else if (!isAuthenticated()) {
            return remoteDataSource.sendOtp(getToken(), channel);
        }
        int step = stateCounter + 85;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding().flatMap(start -> {
                int innerStep = stateCounter + 45;
                stateMarker = innerStep % 128;
                int innerParity = innerStep % 2;
                Observable<ResponseSuccess> retried = sendOtp(channel);
                if (innerParity == 0) {
                    int trap = 92 / 0;
                }
                int innerAfter = stateCounter + 37;
                stateMarker = innerAfter % 128;
                int afterParity = innerAfter % 2;
                return retried;
            });
            ((Object) null).hashCode();
            throw null;
        }
        return resumeOnboarding().flatMap(start -> {
            int innerStep = stateCounter + 45;
            stateMarker = innerStep % 128;
            int innerParity = innerStep % 2;
            Observable<ResponseSuccess> retried = sendOtp(channel);
            if (innerParity == 0) {
                int trap = 92 / 0;
            }
            int innerAfter = stateCounter + 37;
            stateMarker = innerAfter % 128;
            int afterParity = innerAfter % 2;
            return retried;
        });
    }

    public Observable<ResponseSuccess> compareOtp(String code, OtpCommunicationChannel channel) {
        int next = stateCounter + 109;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            boolean authenticated = isAuthenticated();
            int trap = 75 / 0;
            if (!authenticated) {
                return remoteDataSource.compareOtp(getToken(), code, channel);
            }
        } else if (!isAuthenticated()) {
            return remoteDataSource.compareOtp(getToken(), code, channel);
        }

        int step = stateCounter + 47;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> (ObservableSource) invokeDispatch(new Object[]{this, code, channel, start}, -2004684351,
                    2004684363, System.identityHashCode(this)));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(start -> (ObservableSource) invokeDispatch(new Object[]{this, code, channel, start}, -2004684351,
                2004684363, System.identityHashCode(this)));
    }

    // Repeats compareOtp for the repository passed in args once onboarding has resumed.
    private static Object resumedCompareOtp(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String code = (String) args[1];
        OtpCommunicationChannel channel = (OtpCommunicationChannel) args[2];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
        int next = stateCounter + 7;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            repository.compareOtp(code, channel);
            ((Object) null).hashCode();
            throw null;
        }
        Observable<ResponseSuccess> responseSuccessObservable = repository.compareOtp(code, channel);
        int after = stateCounter + 115;
        stateMarker = after % 128;
        int parity = after % 2;
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean isEditEmailFlow) {
        int next = stateMarker + 95;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            boolean authenticated = isAuthenticated();
            int trap = 66 / 0;
            if (!authenticated) {
                return remoteDataSource.addEmail(getToken(), email, isEditEmailFlow);
            }
        } else if (!isAuthenticated()) {
            return remoteDataSource.addEmail(getToken(), email, isEditEmailFlow);
        }

        Observable<ResponseSuccess> responseSuccessObservable1 = resumeOnboarding()
                .flatMap(start -> {
                    int innerStep = stateMarker + 77;
                    stateCounter = innerStep % 128;
                    if (innerStep % 2 != 0) {
                        addEmail(email, isEditEmailFlow);
                        throw null;
                    }
                    return addEmail(email, isEditEmailFlow);
                });
        int after = stateMarker + 3;
        stateCounter = after % 128;
        int parity = after % 2;
        return responseSuccessObservable1;
    }

    public Observable<ResponseSuccess> addName(String name) {
        int next = stateMarker + 71;
        stateCounter = next % 128;
        int parity = next % 2;
        if (isAuthenticated()) {
            int step = stateCounter + 85;
            stateMarker = step % 128;
            int stepParity = step % 2;
            return resumeOnboarding()
                    .flatMap(currentState -> (ObservableSource) invokeDispatch(new Object[]{this, name, currentState},
                    686603050, -686603045, System.identityHashCode(this)));
        }
        return remoteDataSource.addName(getToken(), name);
    }

    // Repeats addName for the repository passed in args once onboarding has resumed.
    private static Object resumedAddName(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String name = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int next = stateMarker + 73;
        stateCounter = next % 128;
        int parity = next % 2;
        Observable<ResponseSuccess> responseSuccessObservable = repository.addName(name);
        int after = stateCounter + 75;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo(String deviceName, String operatingSystem,
                                                                String resolution, String collectedInformation) {
        int next = stateMarker + 93;
        stateCounter = next % 128;
        Observable observable;
        if (next % 2 != 0) {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceName;
            args[3] = operatingSystem;
            args[4] = resolution;
            args[5] = collectedInformation;
            observable = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834,
                    System.identityHashCode(source));
            int trap = 22 / 0;
        } else {
            Object[] args = new Object[6];
            RemoteDataSource source = remoteDataSource;
            String token = getToken();
            args[0] = source;
            args[1] = token;
            args[2] = deviceName;
            args[3] = operatingSystem;
            args[4] = resolution;
            args[5] = collectedInformation;
            observable = (Observable) RemoteDataSource.dispatch(args, 1568471852, -1568471834,
                    System.identityHashCode(source));
        }
        return observable;
    }

    public Observable<ResponseSuccess> deleteUser(String userId) {
        int next = stateCounter + 93;
        stateMarker = next % 128;
        int i = next % 2;
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.deleteUser(getToken(), userId);
        int after = stateMarker + 53;
        stateCounter = after % 128;
        int i2 = after % 2;
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> deleteCustomer(String userToken) {
        int next = stateMarker + 93;
        stateCounter = next % 128;
        int i = next % 2;
        Observable<ResponseSuccess> responseSuccessObservable = remoteDataSource.deleteCustomer(getToken(), userToken);
        int after = stateMarker + 121;
        stateCounter = after % 128;
        int i2 = after % 2;
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> bankAccountLogin(String bankId, String userId, String userPassword) {
        int next = stateCounter + 35;
        stateMarker = next % 128;
        int parity = next % 2;
        Object[] args = new Object[5];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = bankId;
        args[3] = userId;
        args[4] = userPassword;
        Observable responseSuccessObservable = (Observable) RemoteDataSource.dispatch(args, -244944207, 244944219,
                System.identityHashCode(source));
        int after = stateCounter + 115;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return responseSuccessObservable;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int next = stateCounter + 75;
        stateMarker = next % 128;
        int parity = next % 2;
        if (!isAuthenticated()) {
            return remoteDataSource.addDocumentId(getToken(), documentId);
        }

        Observable<ResponseSuccess> responseSuccessObservable = resumeOnboarding()
                .flatMap(start -> (ObservableSource) invokeDispatch(new Object[]{this, documentId, start}, -1644739458,
                1644739466, System.identityHashCode(this)));
        int after = stateMarker + 117;
        stateCounter = after % 128;
        int i = after % 2;
        return responseSuccessObservable;
    }

    // Repeats addDocumentId for the repository passed in args once onboarding has resumed.
    private static Object resumedAddDocumentId(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String documentId = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int next = stateCounter + 121;
        stateMarker = next % 128;
        if (next % 2 == 0) {
            repository.addDocumentId(documentId);
            ((Object) null).hashCode();
            throw null;
        }
        return repository.addDocumentId(documentId);
    }

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int next = stateCounter + 101;
        stateMarker = next % 128;
        direct: {
            if (next % 2 == 0) {
                boolean authenticated = isAuthenticated();
                int trap = 57 / 0;
                if (!authenticated) {
                    break direct;
                }
            } else if (!isAuthenticated()) {
                break direct;
            }
            return resumeOnboarding().flatMap(start -> {
                int innerStep = stateMarker + 33;
                stateCounter = innerStep % 128;
                if (innerStep % 2 != 0) {
                    addQrCodeText(qrCodeText);
                    throw null;
                }
                Observable<ResponseSuccess> retried = addQrCodeText(qrCodeText);
                int innerAfter = stateCounter + 113;
                stateMarker = innerAfter % 128;
                if (innerAfter % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return retried;
            });
        }
        Observable<ResponseSuccess> responseSuccessObservable1 = remoteDataSource.addQrCodeText(getToken(), qrCodeText);
        int after = stateCounter + 33;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseSuccessObservable1;
    }

    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int next = stateCounter + 51;
        stateMarker = next % 128;
        int parity = next % 2;
        Observable responseIdScanObservable = withToken(token -> {
            int innerStep = stateCounter + 63;
            stateMarker = innerStep % 128;
            int innerParity = innerStep % 2;
            Object[] args = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = token;
            args[2] = request;
            Observable scanned = ((Observable) RemoteDataSource.dispatch(args, 1514278142, -1514278135,
                    System.identityHashCode(source))).onErrorResumeNext((Function<Throwable, ObservableSource>) error -> {
                checkBody: {
                    if (error instanceof HttpException) {
                        int errorStep = stateMarker + 77;
                        stateCounter = errorStep % 128;
                        HttpException httpException;
                        if (errorStep % 2 != 0) {
                            httpException = (HttpException) error;
                            if (httpException.code() != 29079) {
                                break checkBody;
                            }
                        } else {
                            httpException = (HttpException) error;
                            if (httpException.code() != 400) {
                                break checkBody;
                            }
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(httpException.response().errorBody().string());
                            float volume = AudioTrack.getMaxVolume();
                            int keyCode = volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1;
                            Object[] keyArgs = new Object[1];
                            decryptString("", keyCode, keyArgs);
                            if (jsonObject.optInt(((String) keyArgs[0]).intern()) == 4019) {
                                return Observable.error(ScanFacesNotFoundServerError::new);
                            }
                        } catch (Exception parseError) {
                            int tagCode = ExpandableListView.getPackedPositionGroup(0L) + 56681;
                            Object[] tagArgs = new Object[1];
                            decryptStringAlt("",
                                    tagCode, tagArgs);
                            Timber.e(parseError, ((String) tagArgs[0]).intern());
                        }
                    }
                }
                if (error.getCause() != null) {
                    int causeStep = stateMarker + 65;
                    stateCounter = causeStep % 128;
                    int causeParity = causeStep % 2;
                    return Observable.error(error.getCause());
                }
                return Observable.error(error);
            });
            int innerAfter = stateCounter + 121;
            stateMarker = innerAfter % 128;
            int afterParity = innerAfter % 2;
            return scanned;
        });

        int after = stateCounter + 33;
        stateMarker = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return responseIdScanObservable;
    }

    public String saveFaceCrop(String faceCropBase64, boolean isSwitched) {
        if (faceCropBase64 == null || faceCropBase64.isEmpty()) {
            int next = stateCounter + 107;
            stateMarker = next % 128;
            int parity = next % 2;
            return null;
        }

        Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(faceCropBase64, Base64.DEFAULT),
                600, 600);
        File imagesDirectory = getImagesDirectory();

        String name;
        int next;
        if (isSwitched) {
            int nameCode = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] nameArgs = new Object[1];
            decryptString("",
                    nameCode, nameArgs);
            name = ((String) nameArgs[0]).intern();
            next = stateCounter + 123;
        } else {
            int nameCode = 1 - View.MeasureSpec.getSize(0);
            Object[] nameArgs = new Object[1];
            decryptString("",
                    nameCode, nameArgs);
            name = ((String) nameArgs[0]).intern();
            next = stateCounter + 21;
        }
        stateMarker = next % 128;
        int parity = next % 2;

        File faceCrop = BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, name);
        return faceCrop.getAbsolutePath();
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest request) {
        int next = stateCounter + 9;
        stateMarker = next % 128;
        int parity = next % 2;
        if (!isAuthenticated()) {
            return remoteDataSource.sendBackIdScan(getToken(), request);
        }
        int step = stateCounter + 13;
        stateMarker = step % 128;
        if (step % 2 == 0) {
            Observable<ResponseIdScan> responseIdScanObservable = resumeOnboarding().flatMap(startState -> {
                int innerStep = stateCounter + 85;
                stateMarker = innerStep % 128;
                if (innerStep % 2 == 0) {
                    sendBackIdScan(request);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseIdScan> retried = sendBackIdScan(request);
                int innerAfter = stateMarker + 61;
                stateCounter = innerAfter % 128;
                int innerParity = innerAfter % 2;
                return retried;
            });
            int trap = 24 / 0;
            return responseIdScanObservable;
        }
        return resumeOnboarding().flatMap(startState -> {
            int innerStep = stateCounter + 85;
            stateMarker = innerStep % 128;
            if (innerStep % 2 == 0) {
                sendBackIdScan(request);
                ((Object) null).hashCode();
                throw null;
            }
            Observable<ResponseIdScan> retried = sendBackIdScan(request);
            int innerAfter = stateMarker + 61;
            stateCounter = innerAfter % 128;
            int innerParity = innerAfter % 2;
            return retried;
        });
    }

}
