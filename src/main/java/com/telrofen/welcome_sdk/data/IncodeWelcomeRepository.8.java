package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;

import java.io.File;

@ApplicationScope
public class IncodeWelcomeRepository {

    // state for the parity checks that guard each accessor
    private static int counterPrimary;
    private static int counterSecondary;

    private boolean optInEnabled;
    private String companyName;
    private boolean skipGlareBackId;

    /**
     * returns the full path of the audio file used for the voice consent recording
     * @return a String representing the absolute file path of the audio file
     */
    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int firstKey = -TextUtils.indexOf("", '0', 0, 0);
        Object[] firstResult = new Object[1];
        // the file name is assembled from two encoded parts
        decodeString("", firstKey, firstResult);
        StringBuilder withFirst = builder.append(((String) firstResult[0]).intern());
        int secondKey = 5227 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] secondResult = new Object[1];
        decodeStringVariant("",
                secondKey, secondResult);
        String path = withFirst.append(((String) secondResult[0]).intern()).toString();
        int step = counterPrimary + 27;
        counterSecondary = step % 128;
        int parity = step % 2;
        return path;
    }

    /**
     * returns the directory path (an instance of {@link File}) where images are saved.
     * @return a File instance
     */
    public File getImagesDirectory() {
        int step = counterSecondary + 109;
        counterPrimary = step % 128;
        int parity = step % 2;
        File file = localDataSource.getImagesDirectory();
        int step2 = counterPrimary + 121;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return file;
    }

    /**
     * returns the directory path (an instance of {@link File}) where screen recordings are saved.
     * @return a File instance
     */
    public File getScreenRecordingsDirectory() {
        int step = counterSecondary + 9;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getScreenRecordingsDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        File file = localDataSource.getScreenRecordingsDirectory();
        int step2 = counterSecondary + 11;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
        return file;
    }

    /**
     * returns the directory path (an instance of {@link File}) where images are saved internally.
     * @return a File instance
     */
    public File getInternalImagesDirectory() {
        int step = counterPrimary + 63;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getInternalImagesDirectory();
            ((Object) null).hashCode();
            throw null;
        }
        return localDataSource.getInternalImagesDirectory();
    }

    /**
     * returns the directory path (an instance of {@link File}) where downloaded files are saved.
     * @return a File instance
     */
    public File getDownloadsDirectory() {
        int step = counterSecondary + 77;
        counterPrimary = step % 128;
        File file;
        if (step % 2 != 0) {
            file = localDataSource.getDownloadsDirectory();
            int trap = 98 / 0;
        } else {
            file = localDataSource.getDownloadsDirectory();
        }
        return file;
    }

    /**
     * returns the current interview ID.
     * @return a String ID value
     */
    public String getInterviewId() {
        int step = counterSecondary + 117;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getInterviewId();
            ((Object) null).hashCode();
            throw null;
        }
        String s = localDataSource.getInterviewId();
        int step2 = counterSecondary + 17;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return s;
    }

    public void setInterviewId(String s) {
        int step = counterPrimary + 33;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setInterviewId(s);
        int step2 = counterPrimary + 63;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the current external ID.
     * @return a String external ID
     */
    public String getExternalId() {
        int step = counterPrimary + 117;
        counterSecondary = step % 128;
        int parity = step % 2;
        Object[] args = new Object[1];
        String s = (String) LocalDataSource.invoke(args, 367300878, -367300877,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterSecondary + 45;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * sets the external ID.
     * @param s - the external id
     */
    public void setExternalId(String s) {
        int step = counterPrimary + 13;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setExternalId(s);
        int step2 = counterPrimary + 65;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the current external customer id; see setExternalCustomerId(String)
     * @return a String external customer ID
     */
    public String getExternalCustomerId() {
        int step = counterSecondary + 61;
        counterPrimary = step % 128;
        int parity = step % 2;
        String s = localDataSource.getExternalCustomerId();
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    /**
     * sets the external customer ID.
     * @param s - the external customer id
     */
    public void setExternalCustomerId(String s) {
        int step = counterPrimary + 83;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setExternalCustomerId(s);
        int step2 = counterSecondary + 23;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * returns the text version of the token
     * @return a String token
     */
    public String getToken() {
        int step = counterPrimary + 89;
        counterSecondary = step % 128;
        int parity = step % 2;
        String string = localDataSource.getToken();
        int step2 = counterPrimary + 123;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return string;
    }

    public void setToken(String s) {
        int step = counterPrimary + 45;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setToken(s);
        int step2 = counterPrimary + 45;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 36 / 0;
        }
    }

    /**
     *  Returns the customer token, which was previously set through setCustomerToken.
     */
    @Deprecated
    public String getCustomerToken() {
        int step = counterPrimary + 93;
        counterSecondary = step % 128;
        String token;
        if (step % 2 == 0) {
            token = localDataSource.getCustomerToken();
            int trap = 69 / 0;
        } else {
            token = localDataSource.getCustomerToken();
        }
        int step2 = counterPrimary + 75;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return token;
    }

    /**
     * Sets the customer token.
     * @param s - The token to use
     */
    @Deprecated
    public void setCustomerToken(String s) {
        int step = counterPrimary + 35;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setCustomerToken(s);
            int trap = 27 / 0;
        } else {
            localDataSource.setCustomerToken(s);
        }
    }

    /**
     * returns the current interview token
     * @return a String interview token
     */
    public String getInterviewToken() {
        int step = counterPrimary + 69;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getInterviewToken();
            throw null;
        }
        return localDataSource.getInterviewToken();
    }

    /**
     * sets the interview token.
     * @param s - the interview token
     */
    public void setInterviewToken(String s) {
        int step = counterPrimary + 121;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setInterviewToken(s);
        int step2 = counterPrimary + 43;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    public String getInterviewSessionId() {
        int step = counterPrimary + 65;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, 1418645643, -1418645618,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        String s = (String) LocalDataSource.invoke(args, 1418645643, -1418645618,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterPrimary + 39;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setInterviewSessionId(String s) {
        int step = counterPrimary + 119;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setInterviewSessionId(s);
        int step2 = counterSecondary + 69;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getInterviewCode() {
        int step = counterPrimary + 43;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, -1228139979, 1228139988,
                    System.identityHashCode(args[0] = localDataSource));
            ((Object) null).hashCode();
            throw null;
        }
        Object[] args = new Object[1];
        String s = (String) LocalDataSource.invoke(args, -1228139979, 1228139988,
                System.identityHashCode(args[0] = localDataSource));
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setInterviewCode(String s) {
        int step = counterPrimary + 39;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setInterviewCode(s);
        int step2 = counterSecondary + 105;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns whether the OPT-IN feature is enabled or not.
     * @return a boolean indicating if the opt-in was enabled or not
     */
    public boolean isOptInEnabled() {
        int step = counterPrimary + 101;
        int updated = counterSecondary = step % 128;
        int parity = step % 2;
        boolean optInEnabled = this.optInEnabled;
        int step2 = updated + 125;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return optInEnabled;
    }

    public void setOptInEnabled(boolean optInEnabled) {
        int step = counterPrimary + 119;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            this.optInEnabled = optInEnabled;
            int trap = 40 / 0;
        } else {
            this.optInEnabled = optInEnabled;
        }
    }

    public boolean isSkipGlareBackId() {
        int step = counterSecondary + 55;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.skipGlareBackId;
    }

    public void setSkipGlareBackId(boolean skipGlareBackId) {
        int current = counterPrimary;
        int step = current + 21;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            this.skipGlareBackId = skipGlareBackId;
            int trap = 57 / 0;
        } else {
            this.skipGlareBackId = skipGlareBackId;
        }
        current += 79;
        counterSecondary = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
    }

    /**
     * returns the company name shown to the end-user during the opt-in process.
     * @return a String representing the company name
     */
    public String getOptInCompanyName() {
        int step = counterSecondary + 37;
        int updated = step % 128;
        counterPrimary = updated;
        String s;
        if (step % 2 != 0) {
            s = this.companyName;
            int trap = 7 / 0;
        } else {
            s = this.companyName;
        }
        updated += 123;
        counterSecondary = updated % 128;
        if (updated % 2 == 0) {
            throw null;
        }
        return s;
    }

    public void setOptInCompanyName(String optInCompanyName) {
        int current = counterPrimary;
        int step = current + 115;
        counterSecondary = step % 128;
        int parity = step % 2;
        this.companyName = optInCompanyName;
        int step2 = current + 95;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setIdCic(String cic) {
        int step = counterSecondary + 117;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.setIdCic(cic);
            throw null;
        }
        localDataSource.setIdCic(cic);
        int step2 = counterSecondary + 83;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }

    public String getIdCic() {
        int step = counterSecondary + 39;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            Object[] args = new Object[1];
            String s = (String) LocalDataSource.invoke(args, -167125066, 167125084,
                    System.identityHashCode(args[0] = localDataSource));
            throw null;
        }
        Object[] args = new Object[1];
        return (String) LocalDataSource.invoke(args, -167125066, 167125084,
                System.identityHashCode(args[0] = localDataSource));
    }

    public String getFullName() {
        int step = counterSecondary + 119;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getFullName();
            throw null;
        }
        return localDataSource.getFullName();
    }

    public void setFullName(String fullName) {
        int step = counterPrimary + 47;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setFullName(fullName);
        int step2 = counterSecondary + 59;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getFullNameSecondId() {
        int step = counterPrimary + 23;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        String s = localDataSource.getFullNameSecondId();
        int step2 = counterPrimary + 109;
        counterSecondary = step2 % 128;
        int parity2 = step2 % 2;
        return s;
    }

    public void setFullNameSecondId(String fullNameSecondId) {
        int step = counterPrimary + 81;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setFullNameSecondId(fullNameSecondId);
        int step2 = counterPrimary + 35;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
    }

    public String getFirstName() {
        int step = counterSecondary + 107;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.getFirstName();
            throw null;
        }
        return localDataSource.getFirstName();
    }

    public void setFirstName(String firstName) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setFirstName(firstName);
            ((Object) null).hashCode();
            throw null;
        }
        localDataSource.setFirstName(firstName);
        int step2 = counterPrimary + 71;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            int trap = 95 / 0;
        }
    }

    public String getMiddleName() {
        int step = counterPrimary + 95;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.getMiddleName();
            throw null;
        }
        return localDataSource.getMiddleName();
    }

    public void setMiddleName(String middleName) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        int parity = step % 2;
        localDataSource.setMiddleName(middleName);
        int step2 = counterPrimary + 71;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getLastName() {
        int step = counterSecondary + 35;
        counterPrimary = step % 128;
        int parity = step % 2;
        String s = localDataSource.getLastName();
        int step2 = counterPrimary + 119;
        counterSecondary = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public void setLastName(String lastName) {
        int step = counterSecondary + 37;
        counterPrimary = step % 128;
        if (step % 2 != 0) {
            localDataSource.setLastName(lastName);
            int trap = 22 / 0;
        } else {
            localDataSource.setLastName(lastName);
        }
        int step2 = counterSecondary + 119;
        counterPrimary = step2 % 128;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public void setGivenNameMrz(String firstNameMrz) {
        int step = counterSecondary + 61;
        counterPrimary = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = firstNameMrz;
            LocalDataSource.invoke(args, -393378258, 393378263, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = firstNameMrz;
        LocalDataSource.invoke(args, -393378258, 393378263, System.identityHashCode(source));
        ((Object) null).hashCode();
        throw null;
    }

    public void setLastNameMrz(String lastNameMrz) {
        int step = counterPrimary + 111;
        counterSecondary = step % 128;
        if (step % 2 == 0) {
            localDataSource.setLastNameMrz(lastNameMrz);
            throw null;
        }
        localDataSource.setLastNameMrz(lastNameMrz);
        int step2 = counterSecondary + 3;
        counterPrimary = step2 % 128;
        int parity2 = step2 % 2;
    }

    private final LocalDataSource localDataSource;

}
