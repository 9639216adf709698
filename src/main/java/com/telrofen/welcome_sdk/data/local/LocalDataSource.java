package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.modules.IdScan;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import com.telrofen.welcome_sdk.results.IdScanResult;
import timber.log.Timber;

/**
 * Data kept on the device: the values of the current onboarding in the user preferences, the face
 * templates and feature switches in the welcome database, and the folders files are saved in.
 */
public class LocalDataSource {
    /**
     * These are the preference names already stored on devices. Renaming a key makes its old value
     * unreadable, and reads then fall back to their defaults.
     */
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CUSTOMER_TOKEN = "customerToken";
    private static final String KEY_INTERVIEW_TOKEN = "interviewToken";
    private static final String KEY_INTERVIEW_ID = "interviewId";
    private static final String KEY_INTERVIEW_CODE = "interviewCode";
    private static final String KEY_INTERVIEW_SESSION_ID = "interviewSessionId";
    private static final String KEY_EXTERNAL_ID = "externalId";
    private static final String KEY_EXTERNAL_CUSTOMER_ID = "externalCustomerId";
    private static final String KEY_EXTERNAL_TOKEN_USED = "externalTokenUsed";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_MIDDLE_NAME = "middleName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_FULL_NAME = "fullName";
    private static final String KEY_FULL_NAME_SECOND_ID = "fullNameSecondId";
    private static final String KEY_GIVEN_NAME_MRZ = "givenNameMrz";
    private static final String KEY_LAST_NAME_MRZ = "lastNameMrz";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_BIRTH_DATE = "birthDate";
    private static final String KEY_BIRTH_DATE_SECOND_ID = "birthDateSecondId";
    private static final String KEY_DOCUMENT_NUMBER = "documentNumber";
    private static final String KEY_DOCUMENT_NUMBER_SECOND_ID = "documentNumberSecondId";
    private static final String KEY_EXPIRE_AT = "expireAt";
    private static final String KEY_EXPIRE_AT_SECOND_ID = "expireAtSecondId";
    private static final String KEY_ISSUING_COUNTRY = "issuingCountry";
    private static final String KEY_CURP = "curp";
    private static final String KEY_ID_CIC = "idCic";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_STREET = "street";
    private static final String KEY_POA_STREET = "poaStreet";
    private static final String KEY_POA_POSTAL_CODE = "poaPostalCode";
    private static final String KEY_POA_STATE = "poaState";
    private static final String KEY_POA_CITY = "poaCity";
    private static final String KEY_HOUSE_NUMBER = "houseNumber";
    private static final String KEY_CITY = "city";
    private static final String KEY_STATE = "state";
    private static final String KEY_POSTAL_CODE = "postalCode";
    private static final String KEY_MODEL_AND_LIBS_PATH = "modelAndLibsPath";
    private static final String KEY_SHOW_NFC_SYMBOL_CONFIRMATION = "showNfcSymbolConfirmationScreen";
    private static final String KEY_PROCESS_NFC_DATA = "processNfcData";
    private static final String KEY_NFC_ID_TYPE = "nfcIdType";
    private static final String KEY_ID_TYPE = "idType";
    private static final String KEY_SERVER_CONFIG = "serverConfig";
    private static final String KEY_CUSTOMER_UUID = "customerUUID";
    private static final String KEY_CURRENT_LOCATION = "currentLocation";
    private static final String KEY_SHOW_RETAKE_SCREEN_AUTO_CAPTURE = "showRetakeScreenForAutoCapture";
    private static final String KEY_SHOW_RETAKE_SCREEN_MANUAL_CAPTURE = "showRetakeScreenForManualCapture";

    /**
     * Folder names under the app's files directories. Renaming one leaves earlier files in the old
     * folder.
     */
    private static final String DIRECTORY_IMAGES = "images";
    private static final String DIRECTORY_SCREEN_RECORDINGS = "screenRecordings";
    private static final String DIRECTORY_DOWNLOADS = "downloads";

    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    /** Results of the ID sides captured in this session (kept in memory). */
    private IdScanResult idFrontResult;
    private IdScanResult idBackResult;

    /**
     * Built by injection. The preferences and database are shared with every other user of this
     * class.
     */
    @Inject
    public LocalDataSource(Application application, SharedPreferences sharedPreferences, WelcomeDatabase welcomeDatabase) {
        this.application = application;
        this.preferences = sharedPreferences;
        this.database = welcomeDatabase;
    }

    /**
     * Calls the accessor chosen by the sum of {@code first} and {@code second}, with {@code args[0]}
     * the data source and {@code args[1]} the value to store, if any. {@code third} is not used.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // The first argument must be the data source itself. A wrong type in either slot throws
        // ClassCastException.
        LocalDataSource source = (LocalDataSource) args[0];
        // Only the sum matters. For example, first 10 and second 4 give 14, which stores args[1]
        // as the postal code. Setters return null, and getters return the stored string.
        switch (first + second) {
            case 0:
                source.persistServerConfig((ResponseOnboardingStart) args[1]);
                return null;
            case 2:
                source.setExpireAtSecondId((String) args[1]);
                return null;
            case 3:
                return source.getModelAndLibsPath();
            case 14:
                source.setPostalCode((String) args[1]);
                return null;
            case 15:
                return source.getHouseNumber();
            case 17:
                source.setIssuingCountry((String) args[1]);
                return null;
            case 19:
                return source.getAddress();
            case 26:
                source.setCity((String) args[1]);
                return null;
            // The sums handled here, in invoke and in invokeMethod do not overlap. A sum only
            // works in the method that lists it.
            default:
                throw new IllegalArgumentException("Unknown accessor " + (first + second));
        }
    }

    /**
     * Calls the accessor chosen by the sum of {@code first} and {@code second}, with {@code args[0]}
     * the data source and {@code args[1]} the value to store, if any. {@code third} is not used.
     */
    public static Object invoke(Object[] args, int first, int second, int third) {
        LocalDataSource source = (LocalDataSource) args[0];
        // For example, first 0 and second 1 give 1, which returns the external id, or null when
        // none is stored.
        switch (first + second) {
            case 1:
                return source.getExternalId();
            case 5:
                source.setGivenNameMrz((String) args[1]);
                return null;
            case 9:
                return source.getInterviewCode();
            case 18:
                return source.getIdCic();
            case 25:
                return source.getInterviewSessionId();
            default:
                throw new IllegalArgumentException("Unknown accessor " + (first + second));
        }
    }

    /**
     * Calls the accessor chosen by the sum of {@code first} and {@code second}, with {@code args[0]}
     * the data source and {@code args[1]} the value to store, if any. {@code third} is not used.
     */
    public static Object invokeMethod(Object[] args, int first, int second, int third) {
        LocalDataSource source = (LocalDataSource) args[0];
        switch (first + second) {
            case 8:
                return source.getNfcIdType();
            case 11:
                // A null args[1] throws NullPointerException when unboxed to boolean, before
                // anything is stored.
                source.persistShowNfcSymbolConfirmationScreen((Boolean) args[1]);
                return null;
            case 21:
                source.persistExternalTokenUsage((Boolean) args[1]);
                return null;
            default:
                throw new IllegalArgumentException("Unknown accessor " + (first + second));
        }
    }

    //<editor-fold desc="Preferences">

    private String getString(String key) {
        // Null when the key was never stored or was cleared.
        return preferences.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background. Putting
        // null removes the key.
        preferences.edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        // Like putString, the new value is readable at once, and the disk write happens later.
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getToken() { return getString(KEY_TOKEN); }

    public String getCustomerUUID() { return getString(KEY_CUSTOMER_UUID); }

    public void setCustomerUUID(String customerUUID) { putString(KEY_CUSTOMER_UUID, customerUUID); }

    public void setCurrentLocation(String currentLocation) { putString(KEY_CURRENT_LOCATION, currentLocation); }

    /**
     * Defaults to false when never stored. The retake screens stay off unless enabled.
     */
    public boolean isShowRetakeScreenForAutoCapture() { return getBoolean(KEY_SHOW_RETAKE_SCREEN_AUTO_CAPTURE, false); }

    public boolean isShowRetakeScreenForManualCapture() { return getBoolean(KEY_SHOW_RETAKE_SCREEN_MANUAL_CAPTURE, false); }

    public IdScanResult getIdFrontResult() { return idFrontResult; }

    /**
     * Replaces any earlier front result. Only this instance sees it.
     */
    public void persistIdFrontResult(IdScanResult idFrontResult) { this.idFrontResult = idFrontResult; }

    public void persistIdBackResult(IdScanResult idBackResult) { this.idBackResult = idBackResult; }

    public void setToken(String token) { putString(KEY_TOKEN, token); }

    public String getCustomerToken() { return getString(KEY_CUSTOMER_TOKEN); }

    public void setCustomerToken(String token) { putString(KEY_CUSTOMER_TOKEN, token); }

    public String getInterviewToken() { return getString(KEY_INTERVIEW_TOKEN); }

    public void setInterviewToken(String token) { putString(KEY_INTERVIEW_TOKEN, token); }

    public String getInterviewId() { return getString(KEY_INTERVIEW_ID); }

    public void setInterviewId(String interviewId) { putString(KEY_INTERVIEW_ID, interviewId); }

    public String getInterviewCode() { return getString(KEY_INTERVIEW_CODE); }

    public void setInterviewCode(String interviewCode) { putString(KEY_INTERVIEW_CODE, interviewCode); }

    public String getInterviewSessionId() { return getString(KEY_INTERVIEW_SESSION_ID); }

    public void setInterviewSessionId(String sessionId) { putString(KEY_INTERVIEW_SESSION_ID, sessionId); }

    public String getExternalId() { return getString(KEY_EXTERNAL_ID); }

    public void setExternalId(String externalId) { putString(KEY_EXTERNAL_ID, externalId); }

    public String getExternalCustomerId() { return getString(KEY_EXTERNAL_CUSTOMER_ID); }

    public void setExternalCustomerId(String externalCustomerId) { putString(KEY_EXTERNAL_CUSTOMER_ID, externalCustomerId); }

    /**
     * False until persistExternalTokenUsage stores otherwise.
     */
    public boolean isExternalTokenUsed() { return getBoolean(KEY_EXTERNAL_TOKEN_USED, false); }

    public void persistExternalTokenUsage(boolean isExternalToken) { putBoolean(KEY_EXTERNAL_TOKEN_USED, isExternalToken); }

    public String getFirstName() { return getString(KEY_FIRST_NAME); }

    public void setFirstName(String firstName) { putString(KEY_FIRST_NAME, firstName); }

    public String getMiddleName() { return getString(KEY_MIDDLE_NAME); }

    public void setMiddleName(String middleName) { putString(KEY_MIDDLE_NAME, middleName); }

    public String getLastName() { return getString(KEY_LAST_NAME); }

    public void setLastName(String lastName) { putString(KEY_LAST_NAME, lastName); }

    public String getFullName() { return getString(KEY_FULL_NAME); }

    public void setFullName(String fullName) { putString(KEY_FULL_NAME, fullName); }

    public String getFullNameSecondId() { return getString(KEY_FULL_NAME_SECOND_ID); }

    public void setFullNameSecondId(String fullName) { putString(KEY_FULL_NAME_SECOND_ID, fullName); }

    public String getGivenNameMrz() { return getString(KEY_GIVEN_NAME_MRZ); }

    public void setGivenNameMrz(String givenNameMrz) { putString(KEY_GIVEN_NAME_MRZ, givenNameMrz); }

    public String getLastNameMrz() { return getString(KEY_LAST_NAME_MRZ); }

    public void setLastNameMrz(String lastNameMrz) { putString(KEY_LAST_NAME_MRZ, lastNameMrz); }

    public String getGender() { return getString(KEY_GENDER); }

    public void setGender(String gender) { putString(KEY_GENDER, gender); }

    public String getBirthDate() { return getString(KEY_BIRTH_DATE); }

    public void setBirthDate(String birthDate) { putString(KEY_BIRTH_DATE, birthDate); }

    public String getBirthDateSecondId() { return getString(KEY_BIRTH_DATE_SECOND_ID); }

    public void setBirthDateSecondId(String birthDate) { putString(KEY_BIRTH_DATE_SECOND_ID, birthDate); }

    public String getDocumentNumber() { return getString(KEY_DOCUMENT_NUMBER); }

    public void setDocumentNumber(String documentNumber) { putString(KEY_DOCUMENT_NUMBER, documentNumber); }

    public String getDocumentNumberSecondId() { return getString(KEY_DOCUMENT_NUMBER_SECOND_ID); }

    public void setDocumentNumberSecondId(String documentNumber) { putString(KEY_DOCUMENT_NUMBER_SECOND_ID, documentNumber); }

    public String getExpireAt() { return getString(KEY_EXPIRE_AT); }

    public void setExpireAt(String expireAt) { putString(KEY_EXPIRE_AT, expireAt); }

    public String getExpireAtSecondId() { return getString(KEY_EXPIRE_AT_SECOND_ID); }

    public void setExpireAtSecondId(String expireAt) { putString(KEY_EXPIRE_AT_SECOND_ID, expireAt); }

    public String getIssuingCountry() { return getString(KEY_ISSUING_COUNTRY); }

    public void setIssuingCountry(String issuingCountry) { putString(KEY_ISSUING_COUNTRY, issuingCountry); }

    public String getCurp() { return getString(KEY_CURP); }

    public void setCurp(String curp) { putString(KEY_CURP, curp); }

    public String getIdCic() { return getString(KEY_ID_CIC); }

    public void setIdCic(String cic) { putString(KEY_ID_CIC, cic); }

    public String getAddress() { return getString(KEY_ADDRESS); }

    public void setAddress(String address) { putString(KEY_ADDRESS, address); }

    public String getStreet() { return getString(KEY_STREET); }

    public void setStreet(String street) { putString(KEY_STREET, street); }

    /** The street read from the proof of address. */
    public String getPoaStreet() { return getString(KEY_POA_STREET); }

    public void setPoaStreet(String street) { putString(KEY_POA_STREET, street); }

    public String getPoaPostalCode() { return getString(KEY_POA_POSTAL_CODE); }

    public void setPoaPostalCode(String postalCode) { putString(KEY_POA_POSTAL_CODE, postalCode); }

    public String getPoaState() { return getString(KEY_POA_STATE); }

    public void setPoaState(String state) { putString(KEY_POA_STATE, state); }

    public String getPoaCity() { return getString(KEY_POA_CITY); }

    public void setPoaCity(String city) { putString(KEY_POA_CITY, city); }

    public String getHouseNumber() { return getString(KEY_HOUSE_NUMBER); }

    public void setHouseNumber(String houseNumber) { putString(KEY_HOUSE_NUMBER, houseNumber); }

    public String getCity() { return getString(KEY_CITY); }

    public void setCity(String city) { putString(KEY_CITY, city); }

    public String getState() { return getString(KEY_STATE); }

    public void setState(String state) { putString(KEY_STATE, state); }

    public String getPostalCode() { return getString(KEY_POSTAL_CODE); }

    public void setPostalCode(String postalCode) { putString(KEY_POSTAL_CODE, postalCode); }

    public String getModelAndLibsPath() { return getString(KEY_MODEL_AND_LIBS_PATH); }

    public void saveModelAndLibsPath(String path) { putString(KEY_MODEL_AND_LIBS_PATH, path); }

    /**
     * Defaults to true, unlike the other flags here, so the screen shows until it is switched off.
     */
    public boolean isShowNfcSymbolConfirmationScreen() { return getBoolean(KEY_SHOW_NFC_SYMBOL_CONFIRMATION, true); }

    public void persistShowNfcSymbolConfirmationScreen(boolean isShow) { putBoolean(KEY_SHOW_NFC_SYMBOL_CONFIRMATION, isShow); }

    public boolean isProcessNfcData() { return getBoolean(KEY_PROCESS_NFC_DATA, false); }

    public void persistProcessNfcData(boolean isProcess) { putBoolean(KEY_PROCESS_NFC_DATA, isProcess); }

    /**
     * Stores the document type of the NFC read; null clears it.
     */
    public void persistNfcIdType(IdScan.IdType nfcIdType) {
        // The constant name is stored, so renaming an IdType constant makes earlier stored values
        // unreadable.
        putString(KEY_NFC_ID_TYPE, nfcIdType != null ? nfcIdType.name() : null);
    }

    /**
     * The stored NFC document type, or null when none was stored.
     */
    public IdScan.IdType getNfcIdType() {
        String name = getString(KEY_NFC_ID_TYPE);
        // valueOf throws IllegalArgumentException when the stored name matches no IdType constant.
        return name != null ? IdScan.IdType.valueOf(name) : null;
    }

    /**
     * Stores the document type the user chose for the category; null clears it.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        // There is one key per category: "idType" followed by the category name. A null category
        // throws.
        putString(KEY_ID_TYPE + idCategory.name(), idType != null ? idType.name() : null);
    }

    /**
     * The document type chosen for the category, or null when none was chosen yet.
     */
    public IdScan.IdType getIdType(IdCategory idCategory) {
        // Reads the per-category key written by persistIdType. A value stored for another category
        // is never returned.
        String name = getString(KEY_ID_TYPE + idCategory.name());
        return name != null ? IdScan.IdType.valueOf(name) : null;
    }

    /**
     * Keeps the onboarding start response, so its configuration survives a restart.
     */
    public void persistServerConfig(ResponseOnboardingStart responseOnboardingStart) {
        // A null response removes the stored config.
        putString(KEY_SERVER_CONFIG, responseOnboardingStart != null ? responseOnboardingStart.toJson() : null);
    }

    /**
     * The stored onboarding start response, or null when none was stored or it can't be read.
     */
    public ResponseOnboardingStart loadServerConfig() {
        String json = getString(KEY_SERVER_CONFIG);
        if (json == null) {
            return null;
        }
        try {
            // A stored value that can't be parsed is logged and treated as no config, never thrown
            // to the caller.
            return ResponseOnboardingStart.fromJson(json);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    //</editor-fold>

    //<editor-fold desc="Directories">

    private File directory(File parent, String name) {
        File dir = new File(parent, name);
        // A failed mkdirs is only logged. The returned folder may not exist, and writing into it
        // then fails.
        if (!dir.exists() && !dir.mkdirs()) {
            Timber.w("Could not create %s", dir);
        }
        return dir;
    }

    private File externalOrInternalFiles() {
        // getExternalFilesDir gives null when shared storage is unavailable, and then internal
        // storage is used.
        File external = application.getExternalFilesDir(null);
        return external != null ? external : application.getFilesDir();
    }

    /** Folder captured images are saved in, on external storage when there is one. */
    public File getImagesDirectory() { return directory(externalOrInternalFiles(), DIRECTORY_IMAGES); }

    /** Folder captured images are saved in on internal storage. */
    public File getInternalImagesDirectory() { return directory(application.getFilesDir(), DIRECTORY_IMAGES); }

    /** Folder screen recordings are saved in. */
    public File getScreenRecordingsDirectory() { return directory(externalOrInternalFiles(), DIRECTORY_SCREEN_RECORDINGS); }

    /** Folder downloaded files are saved in. */
    public File getDownloadsDirectory() { return directory(externalOrInternalFiles(), DIRECTORY_DOWNLOADS); }

    //</editor-fold>

    //<editor-fold desc="Database">

    /** Stores a face template; the write runs in the background. */
    public void addFace(FaceInfo faceInfo) {
        // Returns before the write finishes, so an immediate read may not see the face. Failures
        // are only logged.
        database.faceInfoDao().addFaceInfo(faceInfo).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    /** Removes the face templates of a customer; the write runs in the background. */
    public void removeFace(String customerUUID) {
        // Returns before the delete finishes. Failures are only logged.
        database.faceInfoDao().removeFaceInfo(customerUUID).subscribeOn(Schedulers.io()).subscribe(() -> { }, Timber::e);
    }

    /** Replaces all face templates with the given ones; the writes run in the background. */
    public void setFaces(List<FaceInfo> faces) {
        // andThen starts the inserts only after the delete completes. If the delete fails, nothing
        // is inserted. An empty list just clears the table.
        database.faceInfoDao().deleteFaceInfos()
                .andThen(database.faceInfoDao().setFaceInfos(faces))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    public Maybe<List<FaceInfo>> getFaces() {
        // Not subscribed here, so the caller chooses the thread.
        return database.faceInfoDao().getFaceInfos();
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerUUID) {
        return database.faceInfoDao().getFaceInfosByCustomerId(customerUUID);
    }

    public List<TemplateModel> getAllTemplates() {
        // Runs on the caller's thread, with no scheduler applied.
        return database.templateModelDao().getAll();
    }

    public TemplateModel getTemplate() {
        return database.templateModelDao().getTemplate();
    }

    /** Replaces the stored feature switches with the given ones; the writes run in the background. */
    public void saveFeatureConfig(Map<String, Boolean> features) {
        List<Completable> inserts = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : features.entrySet()) {
            // A null value counts as disabled.
            FeatureConfig config = new FeatureConfig(0L, entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
            // ignoreElement drops the insert result and keeps only completion or error.
            inserts.add(database.featureConfigDao().insert(config).ignoreElement());
        }
        // The table is cleared first, then the inserts run one at a time. The first failing insert
        // stops the rest, and the error is only logged. An empty map leaves the table empty.
        database.featureConfigDao().deleteAll()
                .andThen(Completable.concat(inserts))
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, Timber::e);
    }

    /** The stored feature switches, by feature name. */
    public Single<Map<String, Boolean>> loadFeatureConfig() {
        return database.featureConfigDao().getAll().map(configs -> {
            // LinkedHashMap keeps row order. If two rows share a feature name, the later one wins.
            Map<String, Boolean> features = new LinkedHashMap<>();
            for (FeatureConfig config : configs) {
                features.put(config.featureName(), config.isEnabled());
            }
            return features;
        });
    }

    //</editor-fold>
}
