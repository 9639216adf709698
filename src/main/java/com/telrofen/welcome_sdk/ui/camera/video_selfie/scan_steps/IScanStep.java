package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;

/**
 * One step of the video selfie scan (the selfie, an ID side, ...). The recording screen runs the
 * steps one after the other: {@link #start()}, then the frames go through
 * {@link #findAndProcess} until the step passes or fails, then {@link #cleanup(Runnable)}.
 *
 * @param <T> the processing states the step reports for single frames
 */
public abstract class IScanStep<T> {

    /** Place of this step in the scan, from 0. */
    protected final int currentPositionId;

    private final VideoRecordingContract.View view;

    /**
     * A subclass passes its position in the scan and the recording screen; both stay fixed for the
     * step's life.
     */
    protected IScanStep(int currentPositionId, VideoRecordingContract.View view) {
        this.currentPositionId = currentPositionId;
        this.view = view;
    }

    /** Shows the step's UI; the frames come after. */
    public abstract void start();

    /** True when the step looks at the camera frames. */
    public abstract boolean processesFrames();

    /**
     * Looks for what the step captures in the frame and checks it. The result comes once the step
     * is decided; {@code postFindRunnable} runs when the next frame is wanted.
     */
    public abstract Observable<ScanResult> findAndProcess(Bitmap frame,
            FacePositionConstraint facePositionConstraint, Runnable postFindRunnable);

    /** True when the step has nothing left to capture. */
    public abstract boolean isComplete();

    /** Keeps a processing state of a frame for the step's events. */
    public abstract void addProcessingErrorState(T state);

    /** Tells the server the step passed. */
    public abstract void logServerEvent(IncodeWelcomeRepository repository);

    /** Tells the server which processing states the frames went through. */
    public abstract void logProcessingEvents(IncodeWelcomeRepository repository);

    /** Shows that the step passed. */
    public abstract void showWinState();

    /** Shows that the step is over with an error. */
    public abstract void showDoneStateWithError();

    /** Hides the step's UI; {@code completeRunnable} runs once it is gone. */
    public abstract void cleanup(Runnable completeRunnable);

    /**
     * True when {@code rect} lies wholly inside the constraint (edges included). Without a
     * constraint any position is accepted.
     */
    protected boolean isWithinConstraints(Rect rect, FacePositionConstraint constraint) {
        if (constraint == null) {
            return true;
        }
        // Int edges are compared with float bounds. Example: with bounds x 10..100, a rect from 10
        // to 100 passes, while one starting at 9 or ending at 101 fails.
        return rect.left >= constraint.getMinX() && rect.right <= constraint.getMaxX()
                && rect.top >= constraint.getMinY() && rect.bottom <= constraint.getMaxY();
    }
}
