package com.telrofen.welcome_sdk.modules

/**
 * The external identity verification module: checks the user's data against external sources.
 * For each piece of data it says whether to verify it and where the value comes from. Build it
 * with [Builder].
 */
class EKYC private constructor(
    val verifyName: Boolean,
    val verifyEmail: Boolean,
    val verifyAddress: Boolean,
    val verifyPhone: Boolean,
    val verifyTaxId: Boolean,
    val verifyDateOfBirth: Boolean,
    val verifyNationality: Boolean,
    val nameSource: DataInputSource,
    val emailSource: DataInputSource,
    val addressSource: DataInputSource,
    val phoneSource: DataInputSource,
    val taxIdSource: DataInputSource,
    val dateOfBirthSource: DataInputSource,
    val nationalitySource: DataInputSource
) : BaseModule(Modules.EXTERNAL_VERIFICATION) {

    /** Where a value to verify comes from. */
    enum class DataInputSource {
        /** Read from the captured ID. */
        DOCUMENT,

        /** Read from the proof of address. */
        PROOF_OF_ADDRESS,

        /** Entered by the user. */
        USER_INPUT
    }

    /**
     * No verification is on by default. Each piece of data must be enabled with its own setter.
     */
    class Builder {
        private var verifyName = false
        private var verifyEmail = false
        private var verifyAddress = false
        private var verifyPhone = false
        private var verifyTaxId = false
        private var verifyDateOfBirth = false
        private var verifyNationality = false
        /**
         * Only name, address and date of birth have a settable source, and each starts as
         * USER_INPUT. build always passes USER_INPUT for the other four sources.
         */
        private var nameSource = DataInputSource.USER_INPUT
        private var addressSource = DataInputSource.USER_INPUT
        private var dateOfBirthSource = DataInputSource.USER_INPUT

        fun setVerifyName(verify: Boolean) = apply { this.verifyName = verify }

        /**
         * The source is kept even while verifyName is false. build passes both values through
         * without checking them against each other.
         */
        fun setNameSource(source: DataInputSource) = apply { this.nameSource = source }

        fun setVerifyEmail(verify: Boolean) = apply { this.verifyEmail = verify }

        fun setVerifyAddress(verify: Boolean) = apply { this.verifyAddress = verify }

        fun setAddressSource(source: DataInputSource) = apply { this.addressSource = source }

        fun setVerifyPhone(verify: Boolean) = apply { this.verifyPhone = verify }

        fun setVerifyTaxId(verify: Boolean) = apply { this.verifyTaxId = verify }

        fun setVerifyDateOfBirth(verify: Boolean) = apply { this.verifyDateOfBirth = verify }

        fun setDateOfBirthSource(source: DataInputSource) = apply { this.dateOfBirthSource = source }

        fun setVerifyNationality(verify: Boolean) = apply { this.verifyNationality = verify }

        /** E-mail, phone, tax ID and nationality are always entered by the user. */
        fun build() = EKYC(
            verifyName, verifyEmail, verifyAddress, verifyPhone, verifyTaxId, verifyDateOfBirth,
            verifyNationality, nameSource, DataInputSource.USER_INPUT, addressSource,
            DataInputSource.USER_INPUT, DataInputSource.USER_INPUT, dateOfBirthSource,
            DataInputSource.USER_INPUT
        )
    }
}
