package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

/**
 * The kinds of document the capture screens take a picture of. Each keeps the name of its image
 * file in the SDK's images folder, the name of the rounded copy shown for review, and the name
 * the server knows the document by.
 */
public enum DocumentType {
    NONE("document.jpg", "document_rounded.png", "document"),
    FRONT_ID("front_id.jpg", "front_id_rounded.png", "frontId"),
    BACK_ID("back_id.jpg", "back_id_rounded.png", "backId"),
    PASSPORT("passport.jpg", "passport_rounded.png", "passport"),
    ADDRESS_STATEMENT("address_statement.jpg", "address_statement_rounded.png", "addressStatement"),
    MEDICAL_DOC("medical_doc.jpg", "medical_doc_rounded.png", "medicalDoc"),
    PAYMENT_PROOF("payment_proof.jpg", "payment_proof_rounded.png", "paymentProof"),
    OTHER_DOCUMENT_1("other_document_1.jpg", "other_document_1_rounded.png", "otherDocument1"),
    OTHER_DOCUMENT_2("other_document_2.jpg", "other_document_2_rounded.png", "otherDocument2"),
    OTHER_DOCUMENT_3("other_document_3.jpg", "other_document_3_rounded.png", "otherDocument3"),
    FRONT("front.jpg", "front_rounded.png", "front"),
    BACK("back.jpg", "back_rounded.png", "back"),
    OTHER_FRONT("other_front.jpg", "other_front_rounded.png", "otherFront"),
    OTHER_BACK("other_back.jpg", "other_back_rounded.png", "otherBack");

    /**
     * File names are relative to the SDK's images folder.
     */
    private final String imageFilename;
    private final String roundedImageFilename;
    /**
     * Must match the name the server expects, so renaming a constant is safe but changing this
     * string is not.
     */
    private final String documentTypeString;

    DocumentType(String imageFilename, String roundedImageFilename, String documentTypeString) {
        this.imageFilename = imageFilename;
        this.roundedImageFilename = roundedImageFilename;
        this.documentTypeString = documentTypeString;
    }

    /** Name of the captured image in the SDK's images folder. */
    public String getImageFilename() {
        return imageFilename;
    }

    /** Name of the rounded copy of the image that the review screen shows. */
    public String getRoundedImageFilename() {
        return roundedImageFilename;
    }

    /** The document's type as the server names it. */
    public String getDocumentTypeString() {
        return documentTypeString;
    }

    /**
     * The document's subtype as the server takes it: the kind of file uploaded, from its MIME type
     * ("image/jpeg" gives "jpeg", "application/pdf" gives "pdf"); null when the type is unknown.
     */
    public String getSubtypeString(String mimeType) {
        // A null type gives null rather than an empty string.
        if (mimeType == null) {
            return null;
        }
        // Text after the first slash is kept whole: "image/" gives "", "text/plain; charset=utf-8"
        // gives "plain; charset=utf-8", and a type with no slash comes back unchanged.
        int slash = mimeType.indexOf('/');
        return slash >= 0 ? mimeType.substring(slash + 1) : mimeType;
    }
}
