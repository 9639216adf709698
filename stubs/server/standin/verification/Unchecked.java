package standin.verification;

import org.json.JSONException;

/**
 * Runs org.json work where no checked exception may leave (listeners, tasks, the public API):
 * a JSONException there is a fault of the stand-in, thrown on as IllegalStateException.
 */
final class Unchecked {

    interface JsonCall<T> {
        T call() throws JSONException;
    }

    interface JsonRun {
        void run() throws JSONException;
    }

    private Unchecked() {
    }

    static <T> T json(JsonCall<T> call) {
        try {
            return call.call();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void run(JsonRun run) {
        try {
            run.run();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
