package com.telrofen.welcome_sdk;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.telrofen.welcome_sdk.commons.components.BaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule;
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule;
import com.telrofen.welcome_sdk.commons.modules.NetworkModule;
import com.telrofen.welcome_sdk.data.FeatureConfigType;
import com.telrofen.welcome_sdk.data.FlowType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.flowconfiguration.FlowConfigurator;
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.di.IncodeKoin;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.EKYC;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.BiometricConsentResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EKYCResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.SignatureResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.aes.AESActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressActivity;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBActivity;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoActivity;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity;
import com.telrofen.welcome_sdk.ui.name.NameActivity;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity;
import com.telrofen.welcome_sdk.ui.selfie_result.SelfieResultActivity;
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormActivity;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialFrontActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.ConnectionSpec;
import timber.log.Timber;

/**
 * Entry point of the capture SDK. Build it once with {@link Builder}; afterwards
 * {@link #getInstance()} returns it.
 *
 * <p>An onboarding section runs the modules of a {@link FlowConfig} one after the other: each
 * module's screen is started, its result is awaited on the module's result bus and handed to the
 * section's {@link OnboardingListener}. In {@link SdkMode#CAPTURE_ONLY} the capture screens return
 * their results locally and no server is called.
 */
public class IncodeWelcome {

    /**
     * The user's answer to the screen recording permission request, kept while the SDK records
     * the screen.
     */
    public static ActivityResult recordingPermissionData;

    /**
     * volatile so a thread calling getInstance sees the instance, fully built, that another thread
     * stored.
     */
    private static volatile IncodeWelcome instance;

    private final Application application;
    private final SdkMode sdkMode;
    private final boolean loggingEnabled;
    /**
     * One object for the life of the SDK; session setup and each running module write into it.
     */
    private final InternalConfig internalConfig = new InternalConfig();
    private final SSLConfig sslConfig;
    private final BaseComponent baseComponent;
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private final DelayedOnboardingRepositoryComponent delayedOnboardingRepositoryComponent;

    private FlowType flowType = FlowType.FLOW;
    /**
     * Set by setupOnboardingSession; while null, a delayed section uses a default SessionConfig.
     */
    private SessionConfig sessionConfig;
    private SSLPinningFailedListener sslPinningFailedListener;
    private ResponseConsent biometricConsentContent;
    private VideoStreamingManager videoStreamingManager;
    /**
     * At most one section runs; starting another stops this one first.
     */
    private SectionRunner runningSection;

    /**
     * PublishSubject replays nothing: a result published while no section listens is lost.
     */
    private final PublishSubject<IdScanResult> frontIdScanBus = PublishSubject.create();
    private final PublishSubject<IdScanResult> backIdScanBus = PublishSubject.create();
    private final PublishSubject<SelfieScanResult> selfieScanBus = PublishSubject.create();
    private final PublishSubject<DocumentValidationResult> documentValidationBus = PublishSubject.create();
    private final PublishSubject<OCRData> ocrDataBus = PublishSubject.create();
    private final PublishSubject<NameResult> nameBus = PublishSubject.create();
    private final PublishSubject<MachineLearningConsentResult> machineLearningConsentBus = PublishSubject.create();
    private final PublishSubject<EKYCResult> ekycBus = PublishSubject.create();
    private final PublishSubject<EKYBResult> ekybBus = PublishSubject.create();
    private final PublishSubject<IdInfoResult> idInfoBus = PublishSubject.create();
    private final PublishSubject<CustomWatchlistResult> customWatchlistBus = PublishSubject.create();
    private final PublishSubject<UserConsentResult> userConsentBus = PublishSubject.create();
    private final PublishSubject<GeolocationResult> geolocationBus = PublishSubject.create();
    private final PublishSubject<OnDeviceGeolocationResult> onDeviceGeolocationResultBus = PublishSubject.create();
    private final PublishSubject<GovernmentValidationResult> governmentValidationBus = PublishSubject.create();
    private final PublishSubject<ApproveResult> approveBus = PublishSubject.create();
    private final PublishSubject<AcceptVideoSelfieResult> acceptVideoSelfieBus = PublishSubject.create();
    private final PublishSubject<VideoSelfieResult> videoSelfieBus = PublishSubject.create();
    private final PublishSubject<Boolean> videoSelfiePermissionChecksBus = PublishSubject.create();
    private final PublishSubject<DynamicFormsResult> dynamicFormsBus = PublishSubject.create();
    private final PublishSubject<AESResult> aesBus = PublishSubject.create();
    private final PublishSubject<GlobalWatchlistResult> globalWatchlistBus = PublishSubject.create();
    private final PublishSubject<BiometricConsentResult> biometricConsentBus = PublishSubject.create();
    private final PublishSubject<ResultCode> introBus = PublishSubject.create();
    private final PublishSubject<EventResult> eventResultBus = PublishSubject.create();
    private final PublishSubject<InterviewEventResult> interviewEventResultBus = PublishSubject.create();
    private final PublishSubject<ResponseWorkflowNode> nextWorkflowModuleBus = PublishSubject.create();
    private final PublishSubject<PhoneNumberResult> phoneNumberBus = PublishSubject.create();
    private final PublishSubject<EmailAddressResult> emailAddressBus = PublishSubject.create();
    private final PublishSubject<FaceMatchResult> faceMatchBus = PublishSubject.create();
    private final PublishSubject<SignatureResult> signatureBus = PublishSubject.create();
    private final PublishSubject<VideoConferenceResult> videoConferenceBus = PublishSubject.create();

    private IncodeWelcome(Builder builder) {
        this.application = builder.application;
        this.sdkMode = builder.sdkMode;
        this.loggingEnabled = builder.loggingEnabled;
        this.sslConfig = null;
        // The base graph comes first because both repository components below are built on it.
        this.baseComponent = DaggerBaseComponent.builder()
                .setApplicationModule(new ApplicationModule(application))
                .setNetworkModule(new NetworkModule(sslConfig, loggingEnabled))
                .build();
        this.incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
                .baseComponent(baseComponent)
                .incodeWelcomeRepositoryModule(new IncodeWelcomeRepositoryModule(loggingEnabled))
                .build();
        this.delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
                .component(baseComponent)
                .build();
    }

    /**
     * The SDK built by {@link Builder#build()}.
     *
     * @throws IllegalStateException when the SDK was not built yet
     */
    public static IncodeWelcome getInstance() {
        // Read once into a local so the null check and the return see the same value.
        IncodeWelcome current = instance;
        if (current == null) {
            throw new IllegalStateException("IncodeWelcome is not initialized; build it with IncodeWelcome.Builder first");
        }
        return current;
    }

    /** True once {@link Builder#build()} has run. */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Called by the SDK's init provider when the host process starts: sets up the SDK's
     * dependency graph on the application context, so the SDK's services can run before the host
     * builds the SDK. {@link Builder#build()} sets it up again.
     */
    public static void initViaContentProvider(ContentProvider provider) {
        Context context = provider.getContext();
        // A provider's context can be null before it is attached; then nothing is set up.
        if (context != null) {
            IncodeKoin.initKoin(context.getApplicationContext());
        }
    }

    // Modes

    public boolean isCaptureOnlyMode() {
        return sdkMode == SdkMode.CAPTURE_ONLY;
    }

    public boolean isSubmitOnlyMode() {
        return sdkMode == SdkMode.SUBMIT_ONLY;
    }

    public boolean isDelayedMode() {
        return sdkMode == SdkMode.DELAYED;
    }

    /** Test mode answers with fixed results instead of judging the captures. */
    public boolean isTestMode() {
        return false;
    }

    /** When on, the recognition models are downloaded when first needed instead of being bundled. */
    public boolean isEnabledInstallSizeOptimization() {
        return false;
    }

    /** True when the host gave the session token, so the SDK does not refresh it itself. */
    public boolean isExternalTokenUsed() {
        return getIncodeRepository().isExternalTokenUsed();
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    /** Whether the running onboarding follows a flow or a server workflow. */
    public FlowType getFlowType() {
        return flowType;
    }

    public SSLPinningFailedListener getSslPinningFailedListener() {
        return sslPinningFailedListener;
    }

    /** Keeps the biometric consent the server asked the user to give. */
    public void setBiometricConsentContent(ResponseConsent consent) {
        this.biometricConsentContent = consent;
    }

    /** The biometric consent the server asked the user to give, once fetched. */
    public ResponseConsent getBiometricConsentContent() {
        return biometricConsentContent;
    }

    // Components

    public BaseComponent getBaseComponent() {
        return baseComponent;
    }

    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        return incodeWelcomeRepositoryComponent;
    }

    public DelayedOnboardingRepositoryComponent getDelayedOnboardingRepositoryComponent() {
        return delayedOnboardingRepositoryComponent;
    }

    /** The manager of the live video stream the capture screens can send, made on first use. */
    public synchronized VideoStreamingManager getVideoStreamingManager() {
        // The method is synchronized, so concurrent callers get one shared manager.
        if (videoStreamingManager == null) {
            videoStreamingManager = new VideoStreamingManager(application, getIncodeRepository());
        }
        return videoStreamingManager;
    }

    /** The database delayed onboardings are stored in. */
    DelayedOnboardingDatabase getDelayedOnboardingDatabase() {
        return baseComponent.getDelayedOnboardingDatabase();
    }

    private IncodeWelcomeRepository getIncodeRepository() {
        return incodeWelcomeRepositoryComponent.getIncodeRepository();
    }

    // Result buses

    public PublishSubject<IdScanResult> getFrontIdScanBus() {
        return frontIdScanBus;
    }

    public PublishSubject<IdScanResult> getBackIdScanBus() {
        return backIdScanBus;
    }

    public PublishSubject<SelfieScanResult> getSelfieScanBus() {
        return selfieScanBus;
    }

    public PublishSubject<DocumentValidationResult> getDocumentValidationBus() {
        return documentValidationBus;
    }

    public PublishSubject<OCRData> getOcrDataBus() {
        return ocrDataBus;
    }

    public PublishSubject<NameResult> getNameBus() {
        return nameBus;
    }

    public PublishSubject<MachineLearningConsentResult> getMachineLearningConsentBus() {
        return machineLearningConsentBus;
    }

    public PublishSubject<EKYCResult> getEKYCBus() {
        return ekycBus;
    }

    public PublishSubject<EKYBResult> getEKYBBus() {
        return ekybBus;
    }

    public PublishSubject<IdInfoResult> getIdInfoBus() {
        return idInfoBus;
    }

    public PublishSubject<CustomWatchlistResult> getCustomWatchlistBus() {
        return customWatchlistBus;
    }

    public PublishSubject<UserConsentResult> getUserConsentBus() {
        return userConsentBus;
    }

    public PublishSubject<GeolocationResult> getGeolocationBus() {
        return geolocationBus;
    }

    public PublishSubject<OnDeviceGeolocationResult> getOnDeviceGeolocationResultBus() {
        return onDeviceGeolocationResultBus;
    }

    public PublishSubject<GovernmentValidationResult> getGovernmentValidationBus() {
        return governmentValidationBus;
    }

    public PublishSubject<ApproveResult> getApproveBus() {
        return approveBus;
    }

    public PublishSubject<AcceptVideoSelfieResult> getAcceptVideoSelfieBus() {
        return acceptVideoSelfieBus;
    }

    public PublishSubject<VideoSelfieResult> getVideoSelfieBus() {
        return videoSelfieBus;
    }

    public PublishSubject<Boolean> getVideoSelfiePermissionChecksBus() {
        return videoSelfiePermissionChecksBus;
    }

    public PublishSubject<DynamicFormsResult> getDynamicFormsBus() {
        return dynamicFormsBus;
    }

    public PublishSubject<AESResult> getAesBus() {
        return aesBus;
    }

    public PublishSubject<GlobalWatchlistResult> getGlobalWatchlistBus() {
        return globalWatchlistBus;
    }

    public PublishSubject<BiometricConsentResult> getBiometricConsentBus() {
        return biometricConsentBus;
    }

    public PublishSubject<ResultCode> getIntroBus() {
        return introBus;
    }

    public PublishSubject<EventResult> getEventResultBus() {
        return eventResultBus;
    }

    public PublishSubject<InterviewEventResult> getInterviewEventResultBus() {
        return interviewEventResultBus;
    }

    /** Carries the next node of a server workflow once the current module has finished. */
    public PublishSubject<ResponseWorkflowNode> getNextWorkflowModuleBus() {
        return nextWorkflowModuleBus;
    }

    public PublishSubject<PhoneNumberResult> getPhoneNumberBus() {
        return phoneNumberBus;
    }

    public PublishSubject<EmailAddressResult> getEmailAddressBus() {
        return emailAddressBus;
    }

    public PublishSubject<FaceMatchResult> getFaceMatchBus() {
        return faceMatchBus;
    }

    public PublishSubject<SignatureResult> getSignatureBus() {
        return signatureBus;
    }

    public PublishSubject<VideoConferenceResult> getVideoConferenceBus() {
        return videoConferenceBus;
    }

    // Sessions

    /**
     * Sets up the onboarding session on the server: a session given by the host's token is used
     * as it is, otherwise a session is started, or resumed when the configuration names one.
     */
    public void setupOnboardingSession(SessionConfig sessionConfig, OnboardingSessionListener listener) {
        // Kept for delayed sections started later, which store it with their flow.
        this.sessionConfig = sessionConfig;
        // The conference queue is taken from the configuration whether or not an external token is
        // given.
        internalConfig.queueName = sessionConfig.getQueueName();
        IncodeWelcomeRepository repository = getIncodeRepository();
        String externalToken = sessionConfig.getExternalToken();
        // A null or empty token counts as none, and a session is started on the server instead.
        if (externalToken != null && !externalToken.isEmpty()) {
            repository.setToken(externalToken);
            // Persisted so isExternalTokenUsed reports it; the listener is told at once, on the
            // caller's thread, with no region.
            repository.persistExternalTokenUsage(true);
            listener.onOnboardingSessionCreated(externalToken, sessionConfig.getInterviewId(), null);
            return;
        }
        repository.persistExternalTokenUsage(false);
        // A failed feature config request does not fail the session: onErrorReturnItem keeps the
        // start response and the earlier feature flags stay.
        repository.startOnboarding(sessionConfig.getInterviewId(), sessionConfig.getExternalId(),
                        Collections.<String, String>emptyMap(), sessionConfig.getConfigurationId(),
                        sessionConfig.getExternalCustomerId())
                .firstOrError()
                .flatMap(response -> repository.fetchFeatureConfig()
                        .firstOrError()
                        .doOnSuccess(features -> internalConfig.featureConfig = features)
                        .map(features -> response)
                        .onErrorReturnItem(response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> listener.onOnboardingSessionCreated(response.getToken(),
                                repository.getInterviewId(), null),
                        listener::onError);
    }

    /**
     * Sets up the session, fetches the flow the server configured for it and runs that flow as
     * one section.
     */
    public void startOnboarding(Context context, SessionConfig sessionConfig, OnboardingListener listener) {
        // Checked before any network call, so a capture-only host gets the error at once.
        if (isCaptureOnlyMode()) {
            listener.onError(new IllegalStateException(
                    "A whole onboarding needs the server; capture-only mode runs sections only"));
            return;
        }
        setupOnboardingSession(sessionConfig, new OnboardingSessionListener() {
            @Override
            public void onOnboardingSessionCreated(String token, String interviewId, String region) {
                // build() may throw ModuleConfigurationException; it then reaches listener.onError
                // and no section starts.
                getIncodeRepository().fetchFlowConfiguration()
                        .firstOrError()
                        .map(configuration -> new FlowConfigurator(configuration.getFlowModules(),
                                new FlowConfig.Builder()).configure(internalConfig).build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(flowConfig -> startOnboardingSection(context, flowConfig, listener),
                                listener::onError);
            }

            @Override
            public void onError(Throwable error) {
                listener.onError(error);
            }

            @Override
            public void onUserCancelled() {
                listener.onUserCancelled();
            }
        });
    }

    /**
     * Runs the modules of the flow in order, handing each module's result to the listener, and
     * ends with {@link OnboardingListener#onOnboardingSectionCompleted}. A section started while
     * another runs replaces it.
     */
    public void startOnboardingSection(Context context, FlowConfig flowConfig, OnboardingListener listener) {
        // The old section is stopped first so its subscriptions cannot deliver into the new
        // section's listener.
        if (runningSection != null) {
            runningSection.stop();
        }
        SectionRunner section = new SectionRunner(context, flowConfig, listener);
        runningSection = section;
        // In delayed mode the first module starts only once the stored onboarding and its empty
        // entries exist, so saves have a flow id.
        if (isDelayedMode()) {
            SessionConfig session = sessionConfig != null ? sessionConfig : new SessionConfig.Builder().build();
            // Held by the section, so a section stopped before the store ends never starts its
            // first module.
            section.disposables.add(DelayedOnboardingHandler.getInstance()
                    .startDelayedOnboarding(flowConfig, session)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(section::next, listener::onError));
        } else {
            // position starts at -1, so this starts entry 0.
            section.next();
        }
    }

    /**
     * Asks the server for the next node of the workflow and hands it to the callback, or hands it
     * null when the request fails.
     */
    public void processWorkflowNode(Function1<ResponseWorkflowNode, Unit> callback) {
        // A failure reaches the callback as null, never as an error.
        getIncodeRepository().processWorkflowNode()
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::invoke, error -> {
                    Timber.e(error);
                    callback.invoke(null);
                });
    }

    /**
     * Runs one onboarding section: starts the screen of each module in turn and moves on when the
     * module's result arrives.
     */
    private final class SectionRunner {
        private final Context context;
        private final FlowConfig flowConfig;
        private final List<FlowConfig.Entry> entries;
        private final OnboardingListener listener;
        /**
         * disposables lasts for the whole section; moduleDisposables is cleared each time the
         * section moves on.
         */
        private final CompositeDisposable disposables = new CompositeDisposable();
        private final CompositeDisposable moduleDisposables = new CompositeDisposable();
        /**
         * -1 before the first module, because next() increments before it reads.
         */
        private int position = -1;
        private boolean stopped;

        SectionRunner(Context context, FlowConfig flowConfig, OnboardingListener listener) {
            this.context = context;
            this.flowConfig = flowConfig;
            this.entries = flowConfig.getEntries();
            this.listener = listener;
        }

        /** Starts the next module, or ends the section after the last one. */
        void next() {
            // Drops the previous module's bus subscriptions first, so a late result of that module
            // is not handled again.
            moduleDisposables.clear();
            // A stopped section ignores further calls, for example from a subscription that ends
            // after cancel().
            if (stopped) {
                return;
            }
            position++;
            // An empty flow finishes at once with onOnboardingSectionCompleted.
            if (position >= entries.size()) {
                finish();
                return;
            }
            FlowConfig.Entry entry = entries.get(position);
            try {
                run(entry);
            } catch (RuntimeException error) {
                Timber.e(error);
                listener.onError(error);
                next();
            }
        }

        void stop() {
            // dispose rather than clear: a disposed CompositeDisposable also disposes anything
            // added later, so a late await does nothing.
            stopped = true;
            moduleDisposables.dispose();
            disposables.dispose();
        }

        private void finish() {
            stop();
            // The field is cleared only if no newer section has replaced this one.
            if (runningSection == this) {
                runningSection = null;
            }
            // The stored onboarding is marked complete in the background; a failure is only logged
            // and does not hold up the listener.
            if (isDelayedMode()) {
                DelayedOnboardingHandler.getInstance().finishDelayedOnboarding()
                        .subscribeOn(Schedulers.io())
                        .subscribe(() -> { }, Timber::e);
            }
            // Called after stop(), so results arriving now no longer reach this listener.
            listener.onOnboardingSectionCompleted(flowConfig.getFlowTag());
        }

        private void cancel() {
            stop();
            if (runningSection == this) {
                runningSection = null;
            }
            // No further modules run after a cancel, and a delayed onboarding is not marked
            // complete.
            listener.onUserCancelled();
        }

        /**
         * Listens for the module's result, then shows its screen. The bus is subscribed first
         * because it does not replay results published before.
         */
        private <R> void await(Observable<R> bus, Consumer<R> onResult) {
            // Results are handled on the main thread, whatever thread publishes them.
            moduleDisposables.add(bus.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onResult, error -> {
                        // A bus error counts as a failed module: reported, then the section goes
                        // on.
                        listener.onError(error);
                        next();
                    }));
        }

        /** Hands a module's result to the listener, then goes on, or stops when it was cancelled. */
        private <R extends BaseResult> void deliver(R result, Consumer<R> callback) throws Exception {
            // A cancelled result never reaches the module callback; only onUserCancelled is
            // called.
            if (result.resultCode == ResultCode.USER_CANCELLED) {
                cancel();
                return;
            }
            // The callback runs before next(), so the listener sees each result before the next
            // screen starts.
            callback.accept(result);
            next();
        }

        private void run(FlowConfig.Entry entry) {
            switch (entry.type) {
                case ID:
                    runIdScan((IdScan) entry.module);
                    break;
                case PROCESS_ID:
                    runProcessId();
                    break;
                case SELFIE:
                    SelfieScan selfieScan = (SelfieScan) entry.module;
                    // Stored before the screen starts, so the selfie screen reads this module's
                    // settings; they stay set after the section ends.
                    internalConfig.selfieMode = selfieScan.getMode();
                    internalConfig.livenessDetectionMode = selfieScan.getLivenessDetectionMode();
                    internalConfig.brightnessThreshold = selfieScan.getBrightnessThreshold();
                    await(selfieScanBus, result -> deliver(result, listener::onSelfieScanCompleted));
                    startModuleActivity(SelfieActivity.class, entry);
                    break;
                case DOCUMENT_CAPTURE:
                    DocumentScan documentScan = (DocumentScan) entry.module;
                    await(documentValidationBus, result -> deliver(result, listener::onDocumentValidationCompleted));
                    // The document capture always starts on its tutorial screen, given only the
                    // document type, not the DocumentScan object.
                    TutorialDocumentScanActivity.start(context, ValidationActivity.class,
                            documentScan.getDocumentType());
                    break;
                case ML_CONSENT:
                    await(machineLearningConsentBus,
                            result -> deliver(result, listener::onMachineLearningConsentCompleted));
                    MachineLearningConsentActivity.start(context,
                            ((MachineLearningConsent) entry.module).getConsentType());
                    break;
                case EXTERNAL_VERIFICATION:
                    await(ekycBus, result -> deliver(result, listener::onEKYCCompleted));
                    EKYCActivity.start(context, (EKYC) entry.module);
                    break;
                case EKYB:
                    await(ekybBus, result -> deliver(result, listener::onEKYBCompleted));
                    startModuleActivity(EKYBActivity.class, entry);
                    break;
                case NAME_CAPTURE:
                    await(nameBus, result -> deliver(result, listener::onAddNameCompleted));
                    startModuleActivity(NameActivity.class, entry);
                    break;
                case INE_VALIDATION:
                    await(governmentValidationBus,
                            result -> deliver(result, listener::onGovernmentValidationCompleted));
                    startModuleActivity(GovernmentValidationActivity.class, entry);
                    break;
                case INCODE_WATCHLIST:
                    await(customWatchlistBus, result -> deliver(result, listener::onCustomWatchlistCompleted));
                    startModuleActivity(CustomWatchlistActivity.class, entry);
                    break;
                case GEOLOCATION:
                    await(geolocationBus, result -> deliver(result, listener::onGeolocationCompleted));
                    startModuleActivity(GeolocationActivity.class, entry);
                    break;
                case USER_CONSENT:
                    await(userConsentBus, result -> deliver(result, listener::onUserConsentCompleted));
                    startModuleActivity(UserConsentActivity.class, entry);
                    break;
                case ID_INFO:
                    await(idInfoBus, result -> deliver(result, listener::onIdInfoCompleted));
                    startModuleActivity(IdInfoActivity.class, entry);
                    break;
                case WATCHLIST:
                    await(globalWatchlistBus, result -> deliver(result, listener::onGlobalWatchlistCompleted));
                    startModuleActivity(GlobalWatchlistActivity.class, entry);
                    break;
                case AES:
                    await(aesBus, result -> deliver(result, listener::onAESCompleted));
                    startModuleActivity(AESActivity.class, entry);
                    break;
                case VIDEO_ONBOARDING:
                    await(videoSelfieBus, result -> deliver(result, listener::onVideoSelfieCompleted));
                    startModuleActivity(VideoSelfieActivity.class, entry);
                    break;
                case PHONE:
                    await(phoneNumberBus, result -> deliver(result, listener::onAddPhoneNumberCompleted));
                    startModuleActivity(PhoneNumberActivity.class, entry);
                    break;
                case EMAIL:
                    await(emailAddressBus, result -> deliver(result, listener::onAddEmailCompleted));
                    startModuleActivity(EmailAddressActivity.class, entry);
                    break;
                case FACE_MATCH:
                    await(faceMatchBus, result -> deliver(result, listener::onFaceMatchCompleted));
                    startModuleActivity(SelfieResultActivity.class, entry);
                    break;
                case SIGNATURE:
                    await(signatureBus, result -> deliver(result, listener::onSignatureCompleted));
                    startModuleActivity(BaseSignatureFormActivity.class, entry);
                    break;
                case CONFERENCE:
                    await(videoConferenceBus, result -> deliver(result, listener::onVideoConferenceCompleted));
                    startModuleActivity(VideoConferenceActivity.class, entry);
                    break;
                // Types with no screen here, such as QR_SCAN or ANTIFRAUD which the Builder
                // accepts, are reported and skipped.
                default:
                    listener.onError(new ModuleConfigurationException(
                            entry.type.name() + " cannot run in an onboarding section of this SDK"));
                    next();
                    break;
            }
        }

        /**
         * The front side is followed by the back side unless only the front was asked for, the
         * document is a passport, or the server found no back side to capture.
         */
        private void runIdScan(IdScan idScan) {
            // The front is handled here rather than with deliver, because after the front the
            // section may still wait for the back.
            await(frontIdScanBus, result -> {
                if (result.resultCode == ResultCode.USER_CANCELLED) {
                    cancel();
                    return;
                }
                listener.onIdFrontCompleted(result);
                // Otherwise next() is not called, and the back result on backIdScanBus moves the
                // section on.
                if (idScan.getScanStep() == IdScan.ScanStep.FRONT
                        || result.chosenIdType == IdScan.IdType.PASSPORT
                        || result.skipBackIdCapture) {
                    next();
                }
            });
            // Both buses are subscribed before the screen starts, since front and back arrive on
            // separate buses.
            await(backIdScanBus, result -> deliver(result, listener::onIdBackCompleted));
            startModuleActivity(idCaptureActivity(idScan), Modules.ID, idScan);
        }

        /**
         * The server reads the captured ID; in capture-only mode nothing is sent and the result
         * carries no OCR data.
         */
        private void runProcessId() {
            // Capture-only mode calls no server, so an empty OCR result is reported as SUCCESS.
            if (isCaptureOnlyMode()) {
                listener.onIdProcessed(new IdProcessResult(ResultCode.SUCCESS, OCRData.createEmpty()));
                next();
                return;
            }
            // Only the first emission is used; an error is reported and the section still goes on.
            moduleDisposables.add(getIncodeRepository().processId(false)
                    .firstOrError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                        // pair.first is the IdProcessResult handed to the listener.
                        listener.onIdProcessed(pair.first);
                        next();
                    }, error -> {
                        listener.onError(error);
                        next();
                    }));
        }

        private void startModuleActivity(Class<?> activityClass, FlowConfig.Entry entry) {
            startModuleActivity(activityClass, entry.type, entry.module);
        }

        /** Starts the module's screen with the module's configuration under the module's name. */
        private void startModuleActivity(Class<?> activityClass, Modules type, Serializable module) {
            Intent intent = new Intent(context, activityClass);
            if (module != null) {
                // The extra's key is the module's type name, e.g. "SELFIE" for a selfie module, so
                // the screen must read it under that key.
                intent.putExtra(type.name(), module);
            }
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * The screen an ID capture starts on: the ID type chooser when the type is open, the tutorial
     * of the type when tutorials are on, else the capture itself.
     */
    private static Class<?> idCaptureActivity(IdScan idScan) {
        // A null ID type means the user picks it first, whatever the tutorial setting.
        if (idScan.getIdType() == null) {
            return IDTypeChooserActivity.class;
        }
        if (idScan.getShowIdTutorials()) {
            // Passports get their own tutorial; every other type starts on the front tutorial.
            return idScan.getIdType() == IdScan.IdType.PASSPORT
                    ? TutorialPassportActivity.class : TutorialFrontActivity.class;
        }
        return ValidationActivity.class;
    }

    /**
     * Builds the SDK and makes it the instance {@link #getInstance()} returns.
     */
    public static class Builder {
        private final Application application;
        private SdkMode sdkMode = SdkMode.STANDARD;
        private boolean loggingEnabled;

        public Builder(Application application) {
            this.application = application;
        }

        /** How the SDK works with the server; {@link SdkMode#STANDARD} unless set. */
        public Builder setSdkMode(SdkMode sdkMode) {
            this.sdkMode = sdkMode;
            return this;
        }

        /** Logs the SDK's network traffic. */
        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        public IncodeWelcome build() {
            IncodeWelcome incodeWelcome = new IncodeWelcome(this);
            // Stored before initKoin runs, so getInstance() already works while it runs; building
            // again replaces the instance.
            instance = incodeWelcome;
            IncodeKoin.initKoin(application);
            return incodeWelcome;
        }
    }

    /**
     * Told about the results of an onboarding section's modules. Every method does nothing unless
     * overridden.
     */
    public abstract static class OnboardingListener {

        public void onIdFrontCompleted(IdScanResult frontIdScanResult) {
        }

        public void onIdBackCompleted(IdScanResult backIdScanResult) {
        }

        public void onIdProcessed(IdProcessResult idProcessResult) {
        }

        public void onSelfieScanCompleted(SelfieScanResult selfieScanResult) {
        }

        public void onDocumentValidationCompleted(DocumentValidationResult documentValidationResult) {
        }

        public void onMachineLearningConsentCompleted(MachineLearningConsentResult result) {
        }

        public void onEKYCCompleted(EKYCResult result) {
        }

        public void onEKYBCompleted(EKYBResult result) {
        }

        public void onAddNameCompleted(NameResult result) {
        }

        public void onGovernmentValidationCompleted(GovernmentValidationResult result) {
        }

        public void onCustomWatchlistCompleted(CustomWatchlistResult result) {
        }

        public void onGeolocationCompleted(GeolocationResult result) {
        }

        public void onUserConsentCompleted(UserConsentResult result) {
        }

        public void onVideoSelfieCompleted(VideoSelfieResult result) {
        }

        public void onAddPhoneNumberCompleted(PhoneNumberResult result) {
        }

        public void onAddEmailCompleted(EmailAddressResult result) {
        }

        public void onFaceMatchCompleted(FaceMatchResult result) {
        }

        public void onSignatureCompleted(SignatureResult result) {
        }

        public void onVideoConferenceCompleted(VideoConferenceResult result) {
        }

        public void onIdInfoCompleted(IdInfoResult result) {
        }

        public void onAESCompleted(AESResult result) {
        }

        public void onGlobalWatchlistCompleted(GlobalWatchlistResult result) {
        }

        /** Every module of the section has finished. */
        public void onOnboardingSectionCompleted(String flowTag) {
        }

        /** The user left a module; the section stops. */
        public void onUserCancelled() {
        }

        /** A module failed or could not run. */
        public void onError(Throwable error) {
        }
    }

    /**
     * Told whether data sent to the server was stored.
     */
    public interface AddDataListener {
        void onSuccess();

        void onError(Throwable error);
    }

    /**
     * Told when a connection failed the certificate pinning check.
     */
    public interface SSLPinningFailedListener {
        void onSSLPinningFailed();
    }

    /**
     * Settings the SDK's screens and requests read while they run.
     */
    public static class InternalConfig {
        /**
         * The brightness default holds until a selfie module sets it; the other four thresholds
         * are fixed.
         */
        private static final float DEFAULT_BRIGHTNESS_THRESHOLD = 50f;
        private static final float DEFAULT_ID_BLUR_THRESHOLD = 0.5f;
        private static final float DEFAULT_ID_GLARE_THRESHOLD = 0.5f;
        private static final float DEFAULT_RECOGNITION_THRESHOLD = 0.4f;
        private static final float DEFAULT_SPOOF_THRESHOLD = 0.5f;

        private String queueName;
        private SelfieScan.Mode selfieMode;
        private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
        private float brightnessThreshold = DEFAULT_BRIGHTNESS_THRESHOLD;
        /**
         * Filled when a session starts; until then every feature reads as off.
         */
        private Map<String, Boolean> featureConfig = new HashMap<>();

        /** The video conference queue of the session. */
        public String getQueueName() {
            return queueName;
        }

        /** The mode of the selfie module running or run last. */
        public SelfieScan.Mode getSelfieMode() {
            return selfieMode;
        }

        public SelfieScan.LivenessDetectionMode getLivenessDetectionMode() {
            return livenessDetectionMode;
        }

        public float getBrightnessThreshold() {
            return brightnessThreshold;
        }

        public float getIdBlurThreshold() {
            return DEFAULT_ID_BLUR_THRESHOLD;
        }

        public float getIdGlareThreshold() {
            return DEFAULT_ID_GLARE_THRESHOLD;
        }

        public float getRecognitionThreshold() {
            return DEFAULT_RECOGNITION_THRESHOLD;
        }

        public float getSpoofThreshold() {
            return DEFAULT_SPOOF_THRESHOLD;
        }

        /** True when the server turned the feature on for the session. */
        public boolean isFeatureConfigEnabledForType(FeatureConfigType type) {
            // A missing key or a null value counts as off; lookups go by the enum constant's name.
            return Boolean.TRUE.equals(featureConfig.get(type.name()));
        }

        /** Logs the requests of a selfie login. */
        public boolean isLogAuthenticationEnabled() {
            return false;
        }

        /** The ID capture waits for its tutorial to finish. */
        public boolean isWaitForIdTutorials() {
            return false;
        }

        /** The document capture waits for its tutorial to finish. */
        public boolean isWaitForDocumentScanTutorials() {
            return false;
        }

        /** Downloads the images the server cropped from the captures. */
        public boolean isDownloadImagesEnabled() {
            return false;
        }

        /** The intro lets the user go on before checking every statement. */
        public boolean isIntroAllowContinueWithoutConsent() {
            return false;
        }
    }

    /**
     * The TLS setup of the SDK's connections, for pinning the server's certificates.
     */
    public static class SSLConfig {
        private final SSLSocketFactory sslSocketFactory;
        private final X509TrustManager trustManager;
        private final List<ConnectionSpec> connectionSpecs;

        public SSLConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager,
                         List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }

        public List<ConnectionSpec> getConnectionSpecs() {
            return connectionSpecs;
        }
    }

    /**
     * The data read from a captured ID.
     */
    public static class OCRData {
        private final String fullName;
        private final String firstName;
        private final String middleName;
        private final String lastName;
        private final String gender;
        private final String birthDate;
        private final String address;
        private final AddressFields addressFields;
        private final AddressFields addressFieldsFromStatement;
        private final Long registrationDate;
        private final Long issueDate;
        private final Long expirationDate;
        private final String issuingCountry;
        private final String claveDeElector;
        private final String curp;
        private final String numeroEmisionCredencial;
        private final String cic;
        private final String ocr;
        private final Integer notExtracted;
        private final Map<String, Object> extendedOcrJsonData;

        public OCRData(ResponseOCRData data) {
            // data must not be null; each address block is converted on its own and may be null.
            this(data.getFullName(), data.getFirstName(), data.getMiddleName(), data.getLastName(),
                    data.getGender(), data.getBirthDate(), data.getAddress(),
                    addressFields(data.getAddressFields()), addressFields(data.getAddressFieldsFromStatement()),
                    data.getRegistrationDate(), data.getIssueDate(), data.getExpirationDate(),
                    data.getIssuingCountry(), data.getClaveDeElector(), data.getCurp(),
                    data.getNumeroEmisionCredencial(), data.getCic(), data.getOcr(), data.getNotExtracted(),
                    data.getExtendedOcrJsonData());
        }

        private OCRData(String fullName, String firstName, String middleName, String lastName,
                        String gender, String birthDate, String address, AddressFields addressFields,
                        AddressFields addressFieldsFromStatement, Long registrationDate, Long issueDate,
                        Long expirationDate, String issuingCountry, String claveDeElector, String curp,
                        String numeroEmisionCredencial, String cic, String ocr, Integer notExtracted,
                        Map<String, Object> extendedOcrJsonData) {
            this.fullName = fullName;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.gender = gender;
            this.birthDate = birthDate;
            this.address = address;
            this.addressFields = addressFields;
            this.addressFieldsFromStatement = addressFieldsFromStatement;
            this.registrationDate = registrationDate;
            this.issueDate = issueDate;
            this.expirationDate = expirationDate;
            this.issuingCountry = issuingCountry;
            this.claveDeElector = claveDeElector;
            this.curp = curp;
            this.numeroEmisionCredencial = numeroEmisionCredencial;
            this.cic = cic;
            this.ocr = ocr;
            this.notExtracted = notExtracted;
            this.extendedOcrJsonData = extendedOcrJsonData;
        }

        private static AddressFields addressFields(ResponseOCRData.ResponseAddressFields fields) {
            // No address block gives null, not empty fields; countryName is always null for server
            // data.
            return fields == null ? null : new AddressFields(fields.getStreet(),
                    (String) ResponseOCRData.ResponseAddressFields.dispatch(new Object[]{fields}, 0, 0, 0),
                    fields.getPostalCode(), fields.getCity(), fields.getState(), null);
        }

        /** OCR data with nothing read, for captures the server did not read. */
        public static OCRData createEmpty() {
            return new OCRData(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null);
        }

        /** Stand-in OCR data for captures made on an emulator. */
        public static OCRData createDummy() {
            // The same AddressFields object is used for both address fields.
            AddressFields address = new AddressFields("MAIN STREET 1", null, "00000", "CITY", "STATE", "COUNTRY");
            return new OCRData("JOHN DOE", "JOHN", null, "DOE", "M", "1990-01-01", "MAIN STREET 1", address,
                    address, null, null, null, "COUNTRY", null, null, null, "000000000", null, null, null);
        }

        public String getFullName() {
            return fullName;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getGender() {
            return gender;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getAddress() {
            return address;
        }

        public AddressFields getAddressFields() {
            return addressFields;
        }

        public AddressFields getAddressFieldsFromStatement() {
            return addressFieldsFromStatement;
        }

        public Long getRegistrationDate() {
            return registrationDate;
        }

        public Long getIssueDate() {
            return issueDate;
        }

        public Long getExpirationDate() {
            return expirationDate;
        }

        public String getIssuingCountry() {
            return issuingCountry;
        }

        public String getClaveDeElector() {
            return claveDeElector;
        }

        public String getCurp() {
            return curp;
        }

        public String getNumeroEmisionCredencial() {
            return numeroEmisionCredencial;
        }

        public String getCic() {
            return cic;
        }

        public String getOcr() {
            return ocr;
        }

        public Integer getNotExtracted() {
            return notExtracted;
        }

        public Map<String, Object> getExtendedOcrJsonData() {
            return extendedOcrJsonData;
        }

        @Override
        public String toString() {
            // Only these four fields are printed; the others, such as curp and ocr, are left out.
            return "OCRData{fullName='" + fullName + "', birthDate='" + birthDate + "', address='"
                    + address + "', issuingCountry='" + issuingCountry + "'}";
        }
    }

    /**
     * An address split into its parts.
     */
    public static class AddressFields {
        private final String street;
        private final String colony;
        private final String postalCode;
        private final String city;
        private final String state;
        private final String countryName;

        public AddressFields(String street, String colony, String postalCode, String city, String state,
                             String countryName) {
            this.street = street;
            this.colony = colony;
            this.postalCode = postalCode;
            this.city = city;
            this.state = state;
            this.countryName = countryName;
        }

        public String getStreet() {
            return street;
        }

        /** The neighbourhood. */
        public String getColony() {
            return colony;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountryName() {
            return countryName;
        }

        @Override
        public String toString() {
            // Every part is printed, a null one as "null".
            return "AddressFields{street='" + street + "', colony='" + colony + "', postalCode='"
                    + postalCode + "', city='" + city + "', state='" + state + "', countryName='"
                    + countryName + "'}";
        }
    }
}
