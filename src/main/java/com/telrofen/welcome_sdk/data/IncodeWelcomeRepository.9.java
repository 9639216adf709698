package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository
{
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    // Counters that every accessor steps; their parity picks the branch taken.
    private static int stateFlag;
    private static int stateIndex;

    public String getGivenNameMrz() {
        int i = stateFlag + 57;
        stateIndex = i % 128;
        String givenNameMrz;
        if (i % 2 != 0) {
            givenNameMrz = this.localDataSource.getGivenNameMrz();
            int j = 42 / 0;
        } else {
            givenNameMrz = this.localDataSource.getGivenNameMrz();
        }
        int k = stateFlag + 93;
        stateIndex = k % 128;
        int m = k % 2;
        return givenNameMrz;
    }

    public String getLastNameMrz() {
        int i = stateIndex + 101;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getLastNameMrz();
            throw null;
        }
        String lastNameMrz = this.localDataSource.getLastNameMrz();
        int j = stateFlag + 37;
        stateIndex = j % 128;
        if (j % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastNameMrz;
    }

    public String getBirthDate()
    {
        int i = stateFlag + 77;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getBirthDate();
            throw null;
        }
        String birthDate = this.localDataSource.getBirthDate();
        int j = stateFlag + 85;
        stateIndex = j % 128;
        if (j % 2 != 0) {
            int k = 53 / 0;
        }
        return birthDate;
    }

    public void setBirthDate(String paramString)
    {
        int i = stateIndex + 91;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setBirthDate(paramString);
            int j = 59 / 0;
        } else {
            this.localDataSource.setBirthDate(paramString);
        }
        int k = stateFlag + 81;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getBirthDateSecondId() {
        int i = stateIndex + 67;
        stateFlag = i % 128;
        String birthDateSecondId;
        if (i % 2 == 0) {
            birthDateSecondId = this.localDataSource.getBirthDateSecondId();
            int j = 98 / 0;
        } else {
            birthDateSecondId = this.localDataSource.getBirthDateSecondId();
        }
        return birthDateSecondId;
    }

    public void setBirthDateSecondId(String paramString) {
        int i = stateIndex + 43;
        stateFlag = i % 128;
        int j = i % 2;
        this.localDataSource.setBirthDateSecondId(paramString);
        int k = stateFlag + 71;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getIssuingCountry()
    {
        int i = stateFlag + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getIssuingCountry();
            ((Object) null).hashCode();
            throw null;
        }
        return this.localDataSource.getIssuingCountry();
    }

    public void setIssuingCountry(String paramString)
    {
        int i = stateIndex + 125;
        stateFlag = i % 128;
        int j = i % 2;
        // Indirect call into the local data source, selected by the two codes.
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        LocalDataSource.dispatch(arrayOfObject, -415864259, 415864276, System.identityHashCode(this.localDataSource));
        int k = stateFlag + 109;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getCurp() {
        int i = stateFlag + 111;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.getCurp();
            ((Object) null).hashCode();
            throw null;
        }
        return this.localDataSource.getCurp();
    }

    public void setCurp(String paramString) {
        int i = stateIndex + 31;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setCurp(paramString);
            int j = 62 / 0;
        } else {
            this.localDataSource.setCurp(paramString);
        }
        int k = stateFlag + 67;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getAddress() {
        int i = stateIndex + 25;
        stateFlag = i % 128;
        String address;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.localDataSource;
            address = (String) LocalDataSource.dispatch(arrayOfObject, -56145029, 56145048,
                    System.identityHashCode(this.localDataSource));
            int j = 5 / 0;
        } else {
            Object[] arrayOfObject = new Object[1];
            arrayOfObject[0] = this.localDataSource;
            address = (String) LocalDataSource.dispatch(arrayOfObject, -56145029, 56145048,
                    System.identityHashCode(this.localDataSource));
        }
        return address;
    }

    public void setAddress(String paramString) {
        int i = stateIndex + 67;
        stateFlag = i % 128;
        int j = i % 2;
        this.localDataSource.setAddress(paramString);
        int k = stateFlag + 65;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getState() {
        int i = stateIndex + 99;
        stateFlag = i % 128;
        int j = i % 2;
        String state = this.localDataSource.getState();
        int k = stateIndex + 39;
        stateFlag = k % 128;
        int m = k % 2;
        return state;
    }

    public void setState(String paramString) {
        int i = stateIndex + 61;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setState(paramString);
            ((Object) null).hashCode();
            throw null;
        }
        this.localDataSource.setState(paramString);
    }

    public String getCity() {
        int i = stateIndex + 29;
        stateFlag = i % 128;
        String city;
        if (i % 2 == 0) {
            city = this.localDataSource.getCity();
            int j = 26 / 0;
        } else {
            city = this.localDataSource.getCity();
        }
        int k = stateIndex + 77;
        stateFlag = k % 128;
        int m = k % 2;
        return city;
    }

    public void setCity(String paramString) {
        int i = stateFlag + 81;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, -242016796, 242016822, System.identityHashCode(this.localDataSource));
            int j = stateFlag + 125;
            stateIndex = j % 128;
            if (j % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        LocalDataSource.dispatch(arrayOfObject, -242016796, 242016822, System.identityHashCode(this.localDataSource));
        throw null;
    }

    public String getPostalCode() {
        int i = stateIndex + 7;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.getPostalCode();
            ((Object) null).hashCode();
            throw null;
        }
        return this.localDataSource.getPostalCode();
    }

    public void setPostalCode(String paramString)  {
        int i = stateIndex + 33;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, 625758212, -625758198, System.identityHashCode(this.localDataSource));
            int j = 85 / 0;
        } else {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, 625758212, -625758198, System.identityHashCode(this.localDataSource));
        }
    }

    public String getStreet() {
        int i = stateIndex + 73;
        stateFlag = i % 128;
        int j = i % 2;
        String street = this.localDataSource.getStreet();
        int k = stateIndex + 39;
        stateFlag = k % 128;
        int m = k % 2;
        return street;
    }

    public void setStreet(String paramString) {
        int i = stateIndex + 63;
        stateFlag = i % 128;
        int j = i % 2;
        this.localDataSource.setStreet(paramString);
        int k = stateIndex + 109;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public String getHouseNumber() {
        int i = stateFlag + 65;
        stateIndex = i % 128;
        int j = i % 2;
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = this.localDataSource;
        String houseNumber = (String) LocalDataSource.dispatch(arrayOfObject, 1106241041, -1106241026,
                System.identityHashCode(this.localDataSource));
        int k = stateIndex + 9;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 61 / 0;
        }
        return houseNumber;
    }

    public void setHouseNumber(String paramString)
    {
        int i = stateIndex + 121;
        stateFlag = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setHouseNumber(paramString);
            int j = 52 / 0;
        } else {
            this.localDataSource.setHouseNumber(paramString);
        }
        int k = stateFlag + 89;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public String getGender() {
        int i = stateFlag + 105;
        stateIndex = i % 128;
        int j = i % 2;
        String gender = this.localDataSource.getGender();
        int k = stateIndex + 49;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 52 / 0;
        }
        return gender;
    }

    public void setGender(String paramString) {
        int i = stateIndex + 89;
        stateFlag = i % 128;
        int j = i % 2;
        this.localDataSource.setGender(paramString);
        int k = stateIndex + 99;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public String getDocumentNumber() {
        int i = stateIndex + 123;
        stateFlag = i % 128;
        int j = i % 2;
        String documentNumber = this.localDataSource.getDocumentNumber();
        int k = stateIndex + 89;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            throw null;
        }
        return documentNumber;
    }

    public void setDocumentNumber(String paramString) {
        int i = stateFlag + 3;
        stateIndex = i % 128;
        int j = i % 2;
        this.localDataSource.setDocumentNumber(paramString);
        int k = stateFlag + 57;
        stateIndex = k % 128;
        int m = k % 2;
    }

    public String getDocumentNumberSecondId() {
        int i = stateIndex + 1;
        stateFlag = i % 128;
        String documentNumberSecondId;
        if (i % 2 == 0) {
            documentNumberSecondId = this.localDataSource.getDocumentNumberSecondId();
            int j = 10 / 0;
        } else {
            documentNumberSecondId = this.localDataSource.getDocumentNumberSecondId();
        }
        int k = stateFlag + 35;
        stateIndex = k % 128;
        int m = k % 2;
        return documentNumberSecondId;
    }

    public void setDocumentNumberSecondId(String paramString) {
        int i = stateFlag + 19;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setDocumentNumberSecondId(paramString);
            int j = 16 / 0;
        } else {
            this.localDataSource.setDocumentNumberSecondId(paramString);
        }
        int k = stateIndex + 3;
        stateFlag = k % 128;
        if (k % 2 == 0) {
            int m = 30 / 0;
        }
    }

    public String getExpireAt() {
        int i = stateIndex + 43;
        stateFlag = i % 128;
        int j = i % 2;
        String expireAt = this.localDataSource.getExpireAt();
        int k = stateFlag + 15;
        stateIndex = k % 128;
        if (k % 2 != 0) {
            throw null;
        }
        return expireAt;
    }

    public void setExpireAt(String paramString) {
        int i = stateFlag + 89;
        stateIndex = i % 128;
        int j = i % 2;
        this.localDataSource.setExpireAt(paramString);
        int k = stateIndex + 45;
        stateFlag = k % 128;
        int m = k % 2;
    }

    public String getExpireAtSecondId() {
        int i = stateFlag + 23;
        stateIndex = i % 128;
        String expireAtSecondId;
        if (i % 2 != 0) {
            expireAtSecondId = this.localDataSource.getExpireAtSecondId();
            int j = 93 / 0;
        } else {
            expireAtSecondId = this.localDataSource.getExpireAtSecondId();
        }
        int k = stateIndex + 75;
        stateFlag = k % 128;
        int m = k % 2;
        return expireAtSecondId;
    }

    public void setExpireAtSecondId(String paramString) {
        int i = stateIndex + 65;
        stateFlag = i % 128;
        if (i % 2 != 0) {
            Object[] arrayOfObject = new Object[2];
            arrayOfObject[0] = this.localDataSource;
            arrayOfObject[1] = paramString;
            LocalDataSource.dispatch(arrayOfObject, 756407424, -756407422, System.identityHashCode(this.localDataSource));
            int j = stateFlag + 113;
            stateIndex = j % 128;
            int k = j % 2;
            return;
        }
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = this.localDataSource;
        arrayOfObject[1] = paramString;
        LocalDataSource.dispatch(arrayOfObject, 756407424, -756407422, System.identityHashCode(this.localDataSource));
        throw null;
    }

    private void setOcrData(ResponseOCRData paramResponseOCRData)  {
        setFullName(paramResponseOCRData.getFullName());
        setFirstName(paramResponseOCRData.getFirstName());
        setMiddleName(paramResponseOCRData.getMiddleName());
        setLastName(paramResponseOCRData.getLastName());
        setGender(paramResponseOCRData.getGender());
        setAddress(paramResponseOCRData.getAddress());
        setGivenNameMrz(paramResponseOCRData.getGivenNameMrz());
        setLastNameMrz(paramResponseOCRData.getLastNameMrz());

        ResponseOCRData.ResponseAddressFields addressFields = paramResponseOCRData.getAddressFields();
        setState(addressFields.getState());
        setCity(addressFields.getCity());
        setStreet(addressFields.getStreet());
        setPostalCode(addressFields.getPostalCode());
        setBirthDate(paramResponseOCRData.getBirthDate());
        setIssuingCountry(paramResponseOCRData.getIssuingCountry());
        setCurp(paramResponseOCRData.getCurp());
        setIdCic(paramResponseOCRData.getCic());

        Map<String, Object> otherOcrJsonData = paramResponseOCRData.getExtendedOcrJsonData();

        Object[] arrayOfObject = new Object[1];
        String keys = "";
        decryptStringAlt(keys, 38543 - (ViewConfiguration.getEdgeSlop() >> 16), arrayOfObject);
        Object cic = otherOcrJsonData.get(((String) arrayOfObject[0]).intern());
        int i;
        if (cic != null) {
            setDocumentNumber(cic.toString());
            i = stateIndex + 57;
            stateFlag = i % 128;
        } else {
            String cicString = paramResponseOCRData.getCic();
            cicString = TextUtils.isEmpty(cicString) ? "" : cicString;
            setDocumentNumber(cicString);

            i = stateFlag + 9;
            stateIndex = i % 128;
        }
        int j = i % 2;

        Object[] arrayOfObject1 = new Object[1];
        String keys1 = "";

        decryptString(keys1, View.getDefaultSize(0, 0) + 1, arrayOfObject1);
        Object expireAt = otherOcrJsonData.get(((String) arrayOfObject1[0]).intern());
        if (expireAt == null) {
            setExpireAt("");
        } else {
            setExpireAt(expireAt.toString());
        }
    }
    
}
