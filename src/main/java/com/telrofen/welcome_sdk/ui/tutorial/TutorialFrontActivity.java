package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter;

import javax.inject.Inject;

/**
 * The tutorial shown before the capture of the front of an ID: pages that show how to hold the document,
 * then the capture itself, which gets the settings this screen was started with.
 */
public class TutorialFrontActivity extends BaseActivity implements TutorialContract.View {

    /** The presenter; the member injector writes this field directly. */
    @Inject
    TutorialFrontPresenter mPresenter;

    private OnboardSdkActivityTutorialFrontBinding binding;

    @Override
    public ScreenName getScreenName() {
        return ScreenName.FRONT_ID_CAMERA_CAPTURE;
    }

    @Override
    public Modules getModule() {
        return Modules.ID;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityTutorialFrontBinding.inflateTutorialFront(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before the listeners are set, so mPresenter is in place by the time the
        // back button can reach submitCancelledResult().
        DaggerTutorialFrontComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this))
                .build()
                .inject(this);
        binding.viewPager.setAdapter(new TutorialFrontAdapter(getSupportFragmentManager()));
        binding.btnContinue.setOnClickListener(v -> startCapture());
        binding.btnSkip.setOnClickListener(v -> startCapture());
    }

    /** Starts the capture with this screen's settings and leaves the tutorial. */
    private void startCapture() {
        // The capture gets every extra this screen was started with; with none, it starts with
        // none.
        Intent capture = new Intent(this, ValidationActivity.class);
        if (getIntent().getExtras() != null) {
            capture.putExtras(getIntent().getExtras());
        }
        startActivityChained(capture);
        // Finishing here keeps the tutorial out of the back stack, so going back from the capture
        // does not show it again.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The cancelled result is sent only when the user confirms the exit dialog.
        handleExit((dialog, which) -> {
            mPresenter.submitCancelledResult();
            finish();
        });
    }

    @Override
    public void safeOnDestroy() {
        // mPresenter stays null if creation stopped before injection.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.safeOnDestroy();
    }
}
