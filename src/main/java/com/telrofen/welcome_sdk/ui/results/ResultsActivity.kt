package com.telrofen.welcome_sdk.ui.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.bravirex.metamap_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityResultsBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.results.common.PageIconProvider
import com.telrofen.welcome_sdk.ui.results.fragments.FacialRecognitionResultsFragment
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment
import com.telrofen.welcome_sdk.ui.results.fragments.IdVerificationResultsFragment
import com.telrofen.welcome_sdk.ui.results.fragments.LivenessCheckResultsFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import timber.log.Timber

/**
 * Shows the results the server computed for the onboarding: the overall status and one page per
 * kind of check that has a result.
 */
class ResultsActivity : BaseActivity() {

    override val screenName: ScreenName = ScreenName.UNUSED
    override val module: Modules = Modules.SHOW_RESULTS

    private lateinit var binding: OnboardSdkActivityResultsBinding
    private val disposables = CompositeDisposable()

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnDone.setOnClickListener { closeScreen() }
        binding.btnReport.visibility = View.GONE
        // The progress stays up until the fetch either shows results or fails.
        binding.progressContainer.visibility = View.VISIBLE
        disposables.add(
            repo.getResults(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showResults(it) }, { error ->
                    Timber.e(error)
                    binding.progressContainer.visibility = View.GONE
                    // The retry recreates the activity, so safeOnCreate runs again and fetches the
                    // results anew.
                    showNoNetworkMessage { recreate() }
                })
        )
    }

    private fun showResults(results: ResponseResults) {
        binding.progressContainer.visibility = View.GONE
        binding.tvScore.text = results.getStatusMessage(this)
        results.status?.let { binding.ivAvatarStatus.setImageResource(it.iconResId) }

        // A null path becomes an empty string, so File always gets a non-null argument.
        val frontId = File(repo.frontIdFaceCropPath.orEmpty())
        val selfie = File(repo.croppedSelfiePath.orEmpty())
        // Pages keep this order: ID, liveness, face recognition, government validation. A check
        // with no result gets no page, so the list can be empty. Each entry pairs a page with its
        // tab icon.
        val pages = mutableListOf<Pair<Fragment, Int>>()
        results.idVerification?.let {
            pages.add(IdVerificationResultsFragment.newInstance(frontId, null, it) to it.overallStatusIconResId)
        }
        results.liveness?.let { pages.add(LivenessCheckResultsFragment.newInstance(it) to it.overallStatusIconResId) }
        results.facialRecognition?.let {
            pages.add(FacialRecognitionResultsFragment.newInstance(selfie, frontId, it) to it.overallStatusIconResId)
        }
        results.governmentValidation?.let {
            pages.add(GovernmentValidationResultsFragment.newInstance(frontId, it) to it.overallStatusIconResId)
        }

        // With this behaviour, only the visible page reaches the resumed state. The others stay
        // started.
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position].first
        }
        // The icons read the same list as the pages, so tab i always shows the status icon of page
        // i.
        binding.tabLayout.setupWithViewPagerAndIconProvider(
            binding.viewPager,
            PageIconProvider { position -> pages[position].second }
        )
    }

    override fun onBackPressed() {
        // Back does what Done does.
        closeScreen()
    }

    override fun safeOnDestroy() {
        disposables.clear()
    }
}
