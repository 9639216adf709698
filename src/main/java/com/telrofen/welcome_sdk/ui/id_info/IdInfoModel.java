package com.telrofen.welcome_sdk.ui.id_info;

/**
 * The data of an ID as the user confirmed it on the ID info screen, sent to the server as the
 * ID's OCR data.
 */
public class IdInfoModel {
    /**
     * Each field is set once; the screen passes the text as typed and the sex as "M", "F" or
     * empty.
     */
    private final String fullName;
    private final String address;
    private final String dateOfBirth;
    private final String sex;
    private final String documentNumber;
    private final String expiryDate;

    /**
     * No value is checked here; empty strings are kept as they are.
     */
    public IdInfoModel(String fullName, String address, String dateOfBirth, String sex,
                       String documentNumber, String expiryDate) {
        this.fullName = fullName;
        this.address = address;
        this.dateOfBirth = dateOfBirth;
        this.sex = sex;
        this.documentNumber = documentNumber;
        this.expiryDate = expiryDate;
    }

    public String getFullName() {
        return fullName;
    }

    public String getAddress() {
        return address;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getSex() {
        return sex;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
