package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Checks that a CURP (the Mexican population registry key) is well formed, with its check digit,
 * before the server is asked whether it is registered; the CURP the server accepted is kept in the
 * repository.
 */
class CurpValidationPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: CurpValidationContract.View,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
) : CurpValidationContract.Presenter {

    private val disposables = CompositeDisposable()

    override fun validateCurp(curp: String) {
        val normalized = normalize(curp)
        // A malformed CURP never reaches the server.
        if (!isWellFormed(normalized)) {
            view.showInvalidCurp()
            return
        }
        view.showValidating()
        disposables.add(
            repository.addCurp(normalized)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe({ response ->
                    if (response.isValid) {
                        // Only a CURP the server accepted is stored.
                        repository.setCurp(normalized)
                    }
                    view.showValidationResult(response.isValid)
                }, { error ->
                    Timber.e(error)
                    if (error.isNoConnectivityException()) {
                        // The retry re-runs the whole check, so showValidating is called again.
                        view.showNoNetworkMessage { validateCurp(normalized) }
                    } else {
                        // Any other failure is shown the same way as a CURP the server rejected.
                        view.showValidationResult(false)
                    }
                })
        )
    }

    override fun onDestroy() {
        // Clear, not dispose, so the composite stays usable. Callbacks still in flight are
        // dropped.
        disposables.clear()
    }

    companion object {
        private const val CURP_LENGTH = 18
        /**
         * A character's weight value is its index here: '0' to '9' give 0 to 9, 'A' gives 10, 'N'
         * 23, 'Ñ' 24 and 'Z' 37. Letters after N are therefore shifted by one.
         */
        private const val DIGIT_ALPHABET = "0123456789ABCDEFGHIJKLMNÑOPQRSTUVWXYZ"

        /**
         * Four letters of the name, the birth date (yymmdd), the sex (H, M or X), the state's two
         * letters, three inner consonants, a character telling the century apart and the check
         * digit.
         */
        private val CURP_PATTERN = Regex(
            "^[A-Z][AEIOUX][A-Z]{2}\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])[HMX]" +
                "(AS|BC|BS|CC|CL|CM|CS|CH|DF|DG|GT|GR|HG|JC|MC|MN|MS|NT|NL|OC|PL|QT|QR|SP|SL|SR|TC|TS|TL|VZ|YN|ZS|NE)" +
                "[B-DF-HJ-NP-TV-Z]{3}[A-Z\\d]\\d$"
        )

        /** The CURP as the registry writes it: no surrounding blanks, upper case. */
        @JvmStatic
        fun normalize(curp: String): String = curp.trim().uppercase(Locale.ROOT)

        /** True when [curp] has the CURP's shape and its last digit checks out. */
        @JvmStatic
        fun isWellFormed(curp: String): Boolean =
            curp.length == CURP_LENGTH && CURP_PATTERN.matches(curp) && checkDigit(curp) == curp.last().digitToInt()

        /**
         * The check digit of the first 17 characters: each character's value in the registry's
         * alphabet is weighted from 18 down to 2; the digit is 10 minus the sum modulo 10.
         */
        @JvmStatic
        fun checkDigit(curp: String): Int {
            var sum = 0
            // This needs at least 17 characters. A character missing from DIGIT_ALPHABET counts as
            // -1; isWellFormed only calls this after the pattern has matched.
            for (i in 0 until CURP_LENGTH - 1) {
                sum += DIGIT_ALPHABET.indexOf(curp[i]) * (CURP_LENGTH - i)
            }
            // The outer modulo maps a sum ending in 0 to 0 instead of 10. For example, a sum of
            // 473 gives 7, and 470 gives 0.
            return (10 - sum % 10) % 10
        }
    }
}
