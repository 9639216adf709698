package com.telrofen.welcome_sdk.data;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Call counters shared by the methods of this class.
    private static int stateIndex;
    private static int lastState;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private final boolean offlineMode;
    private boolean signatureRequired;

    public Observable<ResponseVerifyFace> verifyFace(String imageBase64) {
        int i = lastState + 51;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            isOnboardingStarted();
            throw null;
        }
        if (isOnboardingStarted()) {
            Observable flatMap = resumeOnboarding().flatMap(start -> {
                int i3 = lastState + 93;
                stateIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    verifyFace(imageBase64);
                    ((Object) null).hashCode();
                    throw null;
                }
                Observable<ResponseVerifyFace> verifyFace = verifyFace(imageBase64);
                int i4 = lastState + 103;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return verifyFace;
            });
            int i2 = lastState + 1;
            stateIndex = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return flatMap;
        }
        try {
            Observable<ResponseVerifyFace> verifyFace2 = remoteDataSource.verifyFace(getToken(), imageBase64, getInterviewId());
            int i4 = lastState + 43;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
            return verifyFace2;
        } catch (Exception e) {
            Object[] os = new Object[1];
            decryptStringAlt("", 9311 - (ViewConfiguration.getFadingEdgeLength() >> 16), os);
            Timber.e(e, ((String) os[0]).intern());
            return Observable.error(e);
        }
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int i = stateIndex + 31;
        lastState = i % 128;
        if (i % 2 != 0) {
            // Routed through the data source's keyed dispatcher.
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            Observable fetchFlowConfiguration = (Observable) RemoteDataSource.dispatch(os, -967564087, 967564087,
                    System.identityHashCode(source));
            int i2 = lastState + 121;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            return fetchFlowConfiguration;
        }
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        Observable fetchFlowConfiguration = (Observable) RemoteDataSource.dispatch(os, -967564087, 967564087,
                System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int i = lastState + 55;
        stateIndex = i % 128;
        int i2 = i % 2;
        Observable<ResponseFlowIndexes> fetchFlowIndexes = remoteDataSource.fetchFlowIndexes(getToken());
        int i3 = stateIndex + 33;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 55 / 0;
        }
        return fetchFlowIndexes;
    }

    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String flowId) {
        int i = lastState + 29;
        stateIndex = i % 128;
        int i2 = i % 2;
        Object[] os = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = flowId;
        Observable fetchAllFlows = (Observable) RemoteDataSource.dispatch(os, -1774192780, 1774192789,
                System.identityHashCode(source));
        int i3 = stateIndex + 109;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return fetchAllFlows;
    }

    @Deprecated
    public Observable<Flow> fetchFlow(String code, String communicationId) {
        int i = stateIndex + 13;
        lastState = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.fetchFlow(code, communicationId);
            throw null;
        }
        Observable<Flow> fetchFlow = remoteDataSource.fetchFlow(code, communicationId);
        int i2 = stateIndex + 93;
        lastState = i2 % 128;
        int i3 = i2 % 2;
        return fetchFlow;
    }

    public Observable<List<Workflow>> fetchWorkflows(String customerExternalId, int page, int pageSize, String workflowName) {
        int i = stateIndex + 119;
        lastState = i % 128;
        int i2 = i % 2;
        Observable fetchWorkflows = (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, customerExternalId,
                Integer.valueOf(page), Integer.valueOf(pageSize), workflowName}, -549787330, 549787341, page);
        int i3 = lastState + 123;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fetchWorkflows;
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        Observable<ResponseWorkflowNode> fetchWorkflowRootNode;
        int i = lastState + 57;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            fetchWorkflowRootNode = (Observable) RemoteDataSource.dispatch(os, -1311889701, 1311889722,
                    System.identityHashCode(source));
            int i2 = 18 / 0;
        } else {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            fetchWorkflowRootNode = (Observable) RemoteDataSource.dispatch(os, -1311889701, 1311889722,
                    System.identityHashCode(source));
        }
        int i3 = stateIndex + 113;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return fetchWorkflowRootNode;
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        int i = lastState + 73;
        stateIndex = i % 128;
        Observable<ResponseWorkflowNode> fetchWorkflowNode;
        if (i % 2 != 0) {
            fetchWorkflowNode = remoteDataSource.fetchWorkflowNode(getToken());
            int i2 = 98 / 0;
        } else {
            fetchWorkflowNode = remoteDataSource.fetchWorkflowNode(getToken());
        }
        return fetchWorkflowNode;
    }

    public Observable<ResponseRegions> fetchRegions() {
        int i = stateIndex + 31;
        lastState = i % 128;
        Observable<ResponseRegions> fetchRegions;
        if (i % 2 == 0) {
            fetchRegions = remoteDataSource.fetchRegions();
            int i2 = 42 / 0;
        } else {
            fetchRegions = remoteDataSource.fetchRegions();
        }
        return fetchRegions;
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(IdProcessResult idProcessResult) {
        int i = lastState + 25;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (!isOnboardingStarted()) {
            return remoteDataSource.fetchIdSummary(getToken()).map(summary -> {
                Pair pair = new Pair(idProcessResult, summary);
                int i4 = stateIndex + 121;
                lastState = i4 % 128;
                if (i4 % 2 == 0) {
                    throw null;
                }
                return pair;
            });
        }
        Observable flatMap = resumeOnboarding().flatMap(start -> {
            int i3 = stateIndex + 19;
            lastState = i3 % 128;
            int i4 = i3 % 2;
            Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary = fetchIdSummary(idProcessResult);
            int i5 = lastState + 111;
            stateIndex = i5 % 128;
            int i6 = i5 % 2;
            return fetchIdSummary;
        });
        int i3 = stateIndex + 59;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return flatMap;
    }

    public String getModelAndLibsPath() {
        int i = lastState + 29;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String modelAndLibsPath = (String) LocalDataSource.dispatch(os, 2044113041, -2044113038,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String modelAndLibsPath2 = (String) LocalDataSource.dispatch(os, 2044113041, -2044113038,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = lastState + 31;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 86 / 0;
        }
        return modelAndLibsPath2;
    }

    public void setModelAndLibsPath(String path) {
        int i = lastState + 29;
        stateIndex = i % 128;
        int i2 = i % 2;
        localDataSource.saveModelAndLibsPath(path);
        int i3 = lastState + 99;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public List<TemplateModel> getAllTemplates() {
        int i = stateIndex + 123;
        lastState = i % 128;
        if (i % 2 == 0) {
            localDataSource.getAllTemplates();
            ((Object) null).hashCode();
            throw null;
        }
        List<TemplateModel> allTemplates = localDataSource.getAllTemplates();
        int i2 = lastState + 43;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return allTemplates;
    }

    public TemplateModel getTemplate() {
        int i = lastState + 23;
        stateIndex = i % 128;
        int i2 = i % 2;
        TemplateModel template = localDataSource.getTemplate();
        int i3 = stateIndex + 55;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return template;
    }

    public void addFace(FaceInfo faceInfo) {
        int i = lastState + 115;
        stateIndex = i % 128;
        int i2 = i % 2;
        localDataSource.addFace(faceInfo);
        int i3 = lastState + 73;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 22 / 0;
        }
    }

    public void removeFace(String customerExternalId) {
        int i = lastState + 41;
        stateIndex = i % 128;
        int i2 = i % 2;
        localDataSource.removeFace(customerExternalId);
        int i3 = lastState + 109;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setFaces(List<FaceInfo> faceInfoList) {
        int i = lastState + 51;
        stateIndex = i % 128;
        int i2 = i % 2;
        localDataSource.setFaces(faceInfoList);
        int i3 = lastState + 3;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public Maybe<List<FaceInfo>> getFaces() {
        int i = stateIndex + 105;
        lastState = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFaces();
            throw null;
        }
        return localDataSource.getFaces();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerExternalId) {
        int i = stateIndex + 31;
        lastState = i % 128;
        int i2 = i % 2;
        Maybe<List<FaceInfo>> facesByCustomerId = localDataSource.getFacesByCustomerId(customerExternalId);
        int i3 = stateIndex + 63;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return facesByCustomerId;
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int numberOfQuestions, boolean autoGenerateQuestions) {
        int i = stateIndex + 65;
        lastState = i % 128;
        int i2 = i % 2;
        Observable<ResponseVideoSelfieQuestions> questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), numberOfQuestions, autoGenerateQuestions);
        int i3 = stateIndex + 65;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return questionAndAnswer;
    }

    public Observable<ResponseSuccess> addSpeech(File fileSpeech) {
        int i = lastState + 79;
        stateIndex = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> uploadSpeech = remoteDataSource.uploadSpeech(getToken(), fileSpeech);
        int i3 = stateIndex + 61;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 72 / 0;
        }
        return uploadSpeech;
    }

    public Observable<?> getEventsSignature() {
        int i = lastState + 41;
        stateIndex = i % 128;
        Observable justObservable;
        l1:
        {
            if (i % 2 != 0) {
                boolean signatureRequired = isSignatureRequired();
                int i2 = 3 / 0;
                if (!signatureRequired) {
                    break l1;
                }
            } else if (!isSignatureRequired()) {
                break l1;
            }
            justObservable = Observable.just(new Object());
            int i3 = lastState + 87;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return justObservable;
        }
        justObservable = remoteDataSource.fetchSignature(getToken());
        int i4 = stateIndex + 73;
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return justObservable;
    }

    public Observable<ResponseSuccess> sendSignature(File signatureImage,
            UploadProgressRequestBody.UploadProgressListener listener) {
        int i = lastState + 125;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (!(!isOnboardingStarted())) {
            int i8 = stateIndex + 111;
            lastState = i8 % 128;
            int i9 = i8 % 2;
            Observable flatMap = resumeOnboarding().flatMap(start -> {
                int i4 = lastState + 55;
                stateIndex = i4 % 128;
                int i5 = i4 % 2;
                Observable<ResponseSuccess> sendSignature = sendSignature(signatureImage, listener);
                int i6 = stateIndex + 69;
                lastState = i6 % 128;
                int i7 = i6 % 2;
                return sendSignature;
            });
            int i3 = stateIndex + 91;
            lastState = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return flatMap;
        }
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = signatureImage;
        os[3] = listener;
        return (Observable) RemoteDataSource.dispatch(os, 1471239614, -1471239606, System.identityHashCode(source));
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String customerId) {
        int i = stateIndex + 43;
        lastState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[3];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            os[2] = customerId;
            return (Observable) RemoteDataSource.dispatch(os, 338827009, -338826994,
                    System.identityHashCode(source));
        }
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = customerId;
        Observable addCustomerToQueue = (Observable) RemoteDataSource.dispatch(os, 338827009, -338826994,
                System.identityHashCode(source));
        ((Object) null).hashCode();
        throw null;
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String customerId) {
        int i = lastState + 99;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.fetchCustomerInterviewPosition(getToken(), customerId);
            throw null;
        }
        Observable<ResponseGetCustomerQueuePosition> fetchCustomerInterviewPosition = remoteDataSource.fetchCustomerInterviewPosition(getToken(), customerId);
        int i2 = stateIndex + 37;
        lastState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 75 / 0;
        }
        return fetchCustomerInterviewPosition;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = lastState + 35;
        stateIndex = i % 128;
        int i2 = i % 2;
        Observable<ResponseGetInterviewerInfo> interviewerInfo = remoteDataSource.fetchInterviewerInfo(getToken());
        int i3 = stateIndex + 51;
        lastState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return interviewerInfo;
    }

}
