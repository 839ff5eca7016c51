/*
 * Runs a subclass's call() off the UI thread after an optional delay, then delivers the outcome in
 * onPostExecute, which AsyncTask runs on the UI thread. A success goes first to the overridable
 * onSuccess method and then to the function set by setOnSuccess. A failure inside call goes first
 * to the overridable onException and then to the onException function. The setters should be
 * called before execute, since the delay is read in the background and the handlers are read in
 * onPostExecute.
 */
package com.zalronor.android.common;

import android.os.AsyncTask;

import com.google.common.base.Function;

public abstract class ZalronorAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Both default handlers do nothing, so a task can run without any setter being called.
     */
    private Function<Result, Void> onSuccess = input -> null;
    private Function<Exception, Void> onException = input -> null;

    /**
     * Milliseconds, as passed to Thread.sleep; zero runs call without waiting.
     */
    private long delay = 0;

    private Exception exception;

    @Override
    protected Result doInBackground(Params... params) {
        try {
            // A negative delay makes Thread.sleep throw IllegalArgumentException, and an interrupt
            // during the wait throws InterruptedException; both are caught below and reported as
            // failures.
            Thread.sleep(delay);
            return call(params);
        } catch (Exception e) {
            // Failure handlers are run later from onPostExecute, on the UI thread.
            exception = e;
        }
        // After a failure onPostExecute runs with null and routes the stored exception instead.
        return null;
    }

    public abstract Result call(Params... params) throws Exception;

    protected void onException(Exception e) {
        // override this
    }

    protected void onSuccess(Result result) throws Exception {
        // override this
    }

    @Override
    protected void onPostExecute(Result o) {
        // A stored exception takes priority over the result, which is null in that case.
        if (exception != null) {
            onException(exception);
            onException.apply(exception);
            return;
        }
        // If the overridable onSuccess throws, the success function is skipped and the exception
        // goes only to the onException function, not to the overridable onException method.
        try {
            onSuccess(o);
            onSuccess.apply(o);
        } catch (Exception e) {
            onException.apply(e);
        }
    }

    public void setOnSuccess(Function<Result, Void> onSuccess) {
        this.onSuccess = onSuccess;
    }

    public void setOnException(Function<Exception, Void> onException) {
        this.onException = onException;
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
