package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.TypeOfID;
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError;
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter for ID, passport and document validation. It turns scan outcomes and errors into
 * ValidationState values for the current phase and stores images and errors on the result objects.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    // Counters driving the branch parity checks spread through the class.
    private static int branchToggle;
    private static int branchCounter;

    private final String TAG = BaseValidationPresenter.class.getName();

    private final BaseValidationContract.View view;

    private IdScanResult idScanResult;

    private DocumentValidationResult documentResult;

    private ValidationPhase phase;

    /**
     * Volatile so that a write from one thread is seen by readers on other threads without extra
     * locking.
     */
    public volatile IdValidationResult idValidationResult;

    // Maps a scan status code onto the validation state of the current phase and dispatches it.
    private void handleScanStatus(int scanStatusCode) {
        // The raw status is stored before any branching, so idScanResult keeps the code even when
        // no state is dispatched, such as an unknown code or a phase with no matching case.
        idScanResult.scanStatus = scanStatusCode;
        // -1 is the generic failure path. It does not look at the error kind, only at the phase
        // and the remaining attempts.
        if (scanStatusCode != -1) {
            switch (scanStatusCode) {
                case 1: {
                    // The same status code maps to a different state per phase. A phase not listed
                    // here dispatches nothing.
                    switch (this.phase) {
                        case ID_FRONT:
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_CLASSIFICATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case ID_BACK:
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_CLASSIFICATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Status 2 always dispatches ID_FRONT_NO_FACES_FOUND, whatever the current phase
                // is.
                case 2: {
                    dispatchState(new Object[]{this, ValidationState.ID_FRONT_NO_FACES_FOUND},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                case 3: {
                    switch (this.phase) {
                        case ID_FRONT:
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case ID_BACK:
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case DOCUMENT: {
                            // The result code and error are set on documentResult before
                            // dispatching, so anything reacting to DOCUMENT_VALIDATION_ERROR
                            // already sees them.
                            documentResult.resultCode = ResultCode.ERROR;
                            int length = 32 - (KeyEvent.getMaxKeyCode() >> 16);
                            char key = (char) (TextUtils.lastIndexOf("", '0', 0) + 35384);
                            int offset = TextUtils.lastIndexOf("", '0') + 626;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentResult.error = new IncodeGenericError(message);
                            dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case PASSPORT:
                            dispatchState(new Object[]{this, ValidationState.PASSPORT_GLARE_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 4: {
                    switch (this.phase) {
                        case ID_FRONT:
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case ID_BACK:
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            int length = (android.os.Process.myPid() >> 22) + 36;
                            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 61314);
                            int offset = View.resolveSize(0, 0) + 589;
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentResult.error = new IncodeGenericError(message);
                            dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case PASSPORT:
                            dispatchState(new Object[]{this, ValidationState.PASSPORT_SHARPNESS_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case 5: {
                    switch (this.phase) {
                        case ID_FRONT:
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case ID_BACK:
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        case DOCUMENT: {
                            documentResult.resultCode = ResultCode.ERROR;
                            int length = TextUtils.lastIndexOf("", '0') + 34;
                            char key = (char) View.MeasureSpec.getMode(0);
                            int offset = 657 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] out = new Object[1];
                            decodeString(length, key, offset, out);
                            String message = ((String) out[0]).intern();
                            documentResult.error = new IncodeGenericError(message);
                            dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        }
                        case PASSPORT:
                            dispatchState(new Object[]{this, ValidationState.PASSPORT_SHADOW_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Status 6 always dispatches PASSPORT_CLASSIFICATION_ERROR, whatever the current
                // phase is.
                case 6: {
                    dispatchState(new Object[]{this, ValidationState.PASSPORT_CLASSIFICATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                // Status 7 writes to documentResult and dispatches DOCUMENT_VALIDATION_ERROR in
                // every phase, so documentResult must be non-null whenever this code can arrive.
                case 7: {
                    documentResult.resultCode = ResultCode.ERROR;
                    int length = 48 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int offset = -16776526 - Color.rgb(0, 0, 0);
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    String message = ((String) out[0]).intern();
                    documentResult.error = new IncodeGenericError(message);
                    dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    int next = branchCounter + 47;
                    // Taking % 128 keeps the counter in 0..127. For example, 100 + 47 = 147 gives
                    // 19.
                    branchToggle = next % 128;
                    int parity = next % 2;
                    break;
                }
                case 8: {
                    switch (this.phase) {
                        case ID_FRONT:
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            // These early returns leave the method before the counter update that
                            // follows the inner switch. Only the PASSPORT and unmatched phases
                            // reach it.
                            return;
                        case ID_BACK:
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            return;
                        case PASSPORT:
                            dispatchState(new Object[]{this, ValidationState.PASSPORT_READABILITY_ERROR},
                                    -652627977, 652627994, System.identityHashCode(this));
                            break;
                        default:
                            break;
                    }
                    int next = branchCounter + 57;
                    branchToggle = next % 128;
                    int parity = next % 2;
                    break;
                }
                // Status 11 dispatches ID_TYPE_UNACCEPTABLE in every phase.
                case 11: {
                    dispatchState(new Object[]{this, ValidationState.ID_TYPE_UNACCEPTABLE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                // Codes 0, 9, 10 and anything above 11 dispatch nothing. Only scanStatus is
                // recorded.
                default:
                    break;
            }
        } else {
            switch (this.phase) {
                case ID_FRONT:
                    // Attempts are exhausted when the count reaches exactly 0, and only then is
                    // the failure escalated to TOTAL_FAILURE. Otherwise a retryable
                    // VALIDATION_ERROR is sent.
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        int next = branchCounter + 117;
                        branchToggle = next % 128;
                        if (next % 2 != 0) {
                            dispatchState(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                                    -652627977, 652627994, System.identityHashCode(this));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dispatchState(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatchState(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }

                    break;
                case ID_BACK:
                    if (getBackIdScanAttemptsRemaining() == 0) {
                        int next = branchToggle + 89;
                        branchCounter = next % 128;
                        if (next % 2 == 0) {
                            dispatchState(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                                    -652627977, 652627994, System.identityHashCode(this));
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dispatchState(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatchState(new Object[]{this, ValidationState.ID_BACK_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }

                    break;
                // A document failure has no attempt check here. It always records ERROR with a
                // message and dispatches DOCUMENT_VALIDATION_ERROR.
                case DOCUMENT: {
                    documentResult.resultCode = ResultCode.ERROR;
                    int length = 34 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key = (char) Color.argb(0, 0, 0, 0);
                    int offset = View.resolveSize(0, 0) + 738;
                    Object[] out = new Object[1];
                    decodeString(length, key, offset, out);
                    String message = ((String) out[0]).intern();
                    documentResult.error = new IncodeGenericError(message);
                    dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_ERROR},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                }
                case PASSPORT:
                    if (getFrontIdScanAttemptsRemaining() == 0) {
                        dispatchState(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE},
                                -652627977, 652627994, System.identityHashCode(this));
                    } else {
                        dispatchState(new Object[]{this, ValidationState.PASSPORT_VALIDATION_ERROR},
                                -652627977, 652627994, System.identityHashCode(this));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Logs the throwable, then turns it into a scan status or state. The instanceof checks run in
     * order, so the first matching type wins. Any type not listed falls through to the generic -1
     * path.
     */
    private void handleError(Throwable e) {
        int length = (ViewConfiguration.getTapTimeout() >> 16) + 22;
        char key = (char) (KeyEvent.getDeadChar(0, 0) + 23320);
        int offset = KeyEvent.keyCodeFromString("") + 772;
        Object[] out = new Object[1];
        decodeString(length, key, offset, out);
        Timber.e(e, ((String) out[0]).intern());
        if (e instanceof ScanGlareError) {
            handleScanStatus(3);
        } else if (e instanceof ScanSharpnessError) {
            handleScanStatus(4);
        } else if (e instanceof ScanShadowError) {
            int next = branchCounter + 47;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                handleScanStatus(3);
            } else {
                handleScanStatus(5);
            }
        } else if (e instanceof ReadabilityError) {
            handleScanStatus(8);
        } else if (e instanceof IdTypeUnacceptableError) {
            handleScanStatus(11);
        } else if (e instanceof ScanClassificationError) {
            ScanClassificationError ex = ((ScanClassificationError) e);
            // Classification errors are split by the ID type they carry. A type other than ID,
            // PASSPORT or DOCUMENT dispatches nothing and does not update scanStatus.
            if (ex.getTypeOfId().equals(TypeOfID.ID)) {
                int next = branchCounter + 71;
                branchToggle = next % 128;
                int parity = next % 2;
                handleScanStatus(1);
            } else if (ex.getTypeOfId().equals(TypeOfID.PASSPORT)) {
                handleScanStatus(6);
            } else if (ex.getTypeOfId().equals(TypeOfID.DOCUMENT)) {
                handleScanStatus(7);
            }
        } else if (e instanceof HttpException) {
            HttpException httpException = ((HttpException) e);
            // Only HTTP 400 responses have their body parsed. Every other HTTP code is treated as
            // a generic failure.
            if (httpException.code() == 400) {
                try {
                    // The error body is read here as a string. Any failure while reading or
                    // parsing it, including a null response or body, lands in the catch block and
                    // becomes status -1.
                    JSONObject jsonObject = new JSONObject(httpException.response().errorBody().string());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int codeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                    char codeKey = (char) (MotionEvent.axisFromString("") + 1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int codeOffset = 795 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    Object[] codeOut = new Object[1];
                    decodeString(codeLength, codeKey, codeOffset, codeOut);
                    // optInt returns 0 when the key is missing or not a number, so such a body
                    // ends up on the generic -1 path.
                    int status = jsonObject.optInt(((String) codeOut[0]).intern());
                    // Server status 4019 is the only body value given special meaning. It maps to
                    // scan status 2, which dispatches ID_FRONT_NO_FACES_FOUND.
                    if (status == 4019) {
                        int next = branchCounter + 69;
                        branchToggle = next % 128;
                        int parity = next % 2;
                        handleScanStatus(2);
                    } else {
                        handleScanStatus(-1);
                    }
                } catch (Exception ex) {
                    int logLength = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    char logKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 59665);
                    int logOffset = TextUtils.getTrimmedLength("") + 800;
                    Object[] logOut = new Object[1];
                    decodeString(logLength, logKey, logOffset, logOut);
                    Timber.e(ex, ((String) logOut[0]).intern());
                    handleScanStatus(-1);
                }
            } else {
                handleScanStatus(-1);
            }
        } else if (e instanceof ScanTotalFailure) {
            // A total failure takes its status from the exception and goes straight to the phase's
            // TOTAL_FAILURE state, without consulting the remaining attempts.
            idScanResult.scanStatus = ((ScanTotalFailure) e).getScanStatus();
            switch (this.phase) {
                case ID_FRONT:
                    dispatchState(new Object[]{this, ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case ID_BACK:
                    dispatchState(new Object[]{this, ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case DOCUMENT:
                    dispatchState(new Object[]{this, ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                case PASSPORT:
                    dispatchState(new Object[]{this, ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE},
                            -652627977, 652627994, System.identityHashCode(this));
                    break;
                default:
                    break;
            }
        } else if (e instanceof NoConnectivityException) {
            int next = branchCounter + 89;
            branchToggle = next % 128;
            if (next % 2 != 0) {
                view.showNoNetworkSnackbar();
                ((Object) null).hashCode();
                throw null;
            }
            view.showNoNetworkSnackbar();
        } else {
            handleScanStatus(-1);
        }
    }

    /**
     * Stores the captured file on the result for the current phase. ID and passport phases keep
     * both a Base64 copy and the path, while the document phase keeps only the path. An unmatched
     * phase only logs.
     */
    private void saveIdImage(File idImage) {
        int next = branchCounter + 81;
        branchToggle = next % 128;
        int parity = next % 2;
        switch (this.phase) {
            case ID_FRONT:
            case ID_BACK:
            case PASSPORT:
                // The bitmap is decoded and encoded here on the calling thread, so the cost grows
                // with the image size.
                idScanResult.idImageBase64 = BitmapUtils.getBase64FromBitmap(BitmapUtils.getBitmapFromFile(idImage));
                idScanResult.idImagePath = idImage.getPath();
                break;
            case DOCUMENT:
                documentResult.documentPath = idImage.getPath();
                break;
            default: {
                int length = Drawable.resolveOpacity(0, 0) + 24;
                char key = (char) TextUtils.getTrimmedLength("");
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int offset = 821 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                Object[] out = new Object[1];
                decodeString(length, key, offset, out);
                Timber.e(((String) out[0]).intern());
                int after = branchCounter + 23;
                branchToggle = after % 128;
                if (after % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                break;
            }
        }
    }
}
