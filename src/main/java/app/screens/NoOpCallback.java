package app.screens;

import callbacks.Result;
import callbacks.ResultListener;

/**
 * Shared listener that ignores every result; use INSTANCE instead of new objects.
 */
public final class NoOpCallback implements ResultListener {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final void onResult(Result result) {
    }
}
