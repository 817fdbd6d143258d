/*
 * Runs one of many small deferred actions from a single Runnable type: the constructor stores a
 * numeric selector and two untyped operands, and run() casts the operands to whatever that
 * selector's case expects before acting. The capture-processing cases 2, 3 and 4 check the main
 * thread and an abort flag, then post a new instance with selector 19, 20 or 18 to the callback
 * holder's executor, so user callbacks run on that executor rather than the caller's thread. Other
 * cases wrap a task so that a latch, a releasable or a per-thread flag is undone in a finally
 * block. An operand of the wrong type fails with ClassCastException only when run() executes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.runtime.ReactHostImpl;
import com.swmansion.gesturehandler.core.NativeViewGestureHandler;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import expo.modules.adapters.react.apploader.RNHeadlessAppLoader;
import expo.modules.camera.ExpoCameraView$takePicture$1;
import expo.modules.splashscreen.SplashScreenManager;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several small tasks, chosen by {@code type}, on the two captured objects.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selector for run(): 0 to 28 pick a specific case, and any other value, negative ones
     * included, falls through to the default library-removal case.
     */
    public final int type;
    /**
     * First operand; its meaning and required type depend entirely on type.
     */
    public final Object first;
    public final Object second;

    /**
     * Only stores the values; no type check happens here, so mismatches surface later in run().
     */
    public DispatchRunnable(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((ResultListener) this.first).onResult((PendingRequest) this.second);
                return;
            case 1:
                AppEventListener appEventListener = (AppEventListener) this.first;
                PendingRequest forwardedRequest = (PendingRequest) this.second;
                // Delivers the request to the result listener held by the event listener's host,
                // not to the event listener itself.
                appEventListener.host.resultListener.onResult(forwardedRequest);
                return;
            case 2:
                CaptureRequest postviewRequest = (CaptureRequest) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                Logger.debug("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + postviewRequest.requestId);
                CaptureState postviewState = postviewRequest.captureState;
                ThreadUtil.checkMainThread();
                // An aborted request drops the postview bitmap silently; otherwise selector 19
                // hands it to the holder's callback on the holder's executor.
                if (!postviewState.aborted) {
                    CaptureCallbackHolder postviewHolder = postviewState.callbackHolder;
                    postviewHolder.executor.execute(new DispatchRunnable(19, postviewHolder, bitmap));
                }
                return;
            case 3:
                CaptureRequest finalRequest = (CaptureRequest) this.first;
                ImageProxyFrame imageProxyFrame = (ImageProxyFrame) this.second;
                Logger.debug("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + finalRequest.requestId);
                CaptureState finalState = finalRequest.captureState;
                ThreadUtil.checkMainThread();
                // When the request was aborted, the frame is closed here so it is not left open,
                // and no success callback is posted.
                if (finalState.aborted) {
                    imageProxyFrame.close();
                    return;
                }
                // Image capture must already be recorded before completion; if that future is not
                // done, checkState fails and markComplete is never reached.
                Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", finalState.imageCaptured.future.isDone());
                finalState.markComplete();
                CaptureCallbackHolder finalHolder = finalState.callbackHolder;
                finalHolder.executor.execute(new DispatchRunnable(20, finalHolder, imageProxyFrame));
                return;
            case 4:
                CaptureRequest failedRequest = (CaptureRequest) this.first;
                ImageCaptureError imageCaptureError = (ImageCaptureError) this.second;
                Logger.error("ProcessingRequest", "onProcessFailure: request ID = " + failedRequest.requestId, imageCaptureError);
                CaptureState failedState = failedRequest.captureState;
                ThreadUtil.checkMainThread();
                // Failure follows the same order as success: verify capture was recorded, mark the
                // state complete, then post selector 18 so the error reaches the callback on the
                // holder's executor.
                if (!failedState.aborted) {
                    Preconditions.checkState("onImageCaptured() must be called before onFinalResult()", failedState.imageCaptured.future.isDone());
                    failedState.markComplete();
                    ThreadUtil.checkMainThread();
                    CaptureCallbackHolder failedHolder = failedState.callbackHolder;
                    failedHolder.executor.execute(new DispatchRunnable(18, failedHolder, imageCaptureError));
                }
                return;
            case 5:
                PseudoSelectorManager.k((View) this.first, (SelectorState) this.second);
                return;
            case 6:
                RNGestureHandlerButtonViewManager.ButtonViewGroup.b((RNGestureHandlerButtonViewManager.ButtonViewGroup) this.first,
                        (NativeViewGestureHandler) this.second);
                return;
            case 7:
                RNHeadlessAppLoader.b((HeadlessAppHost) this.first, (String) this.second);
                return;
            case 8:
                // Operand order for these static helpers matters: the instance goes first and the
                // second operand follows, exactly as stored by the constructor.
                ReactHostImpl.N((ReactHostImpl) this.first, (FutureResult) this.second);
                return;
            case 9:
                ReactContextBuilder contextBuilder = (ReactContextBuilder) this.first;
                ExecutorConfig executorConfig = (ExecutorConfig) this.second;
                ReactMarker.logMarker(ReactMarkerConstants.REACT_CONTEXT_THREAD_END);
                // Blocks until any teardown in progress finishes; an interrupt is swallowed and
                // the loop simply re-checks destroying, so only a cleared flag plus a notify on
                // destroyLock lets this continue.
                synchronized (contextBuilder.destroyLock) {
                    while (contextBuilder.destroying) {
                        try {
                            contextBuilder.destroyLock.wait();
                        } catch (InterruptedException e) {
                        }
                    }
                }
                contextBuilder.creatingContext = true;
                try {
                    // Context creation runs at display priority on this thread.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_DISPLAY);
                    ReactMarker.logMarker(ReactMarkerConstants.VM_INIT);
                    executorConfig.jsExecutorFactory.create();
                    throw new UnsupportedOperationException("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.");
                } catch (Exception e) {
                    // Any exception from the executor factory or the following steps resets
                    // creatingContext and the context thread, so a later attempt does not see a
                    // half-started build, and is reported through the builder's exception handler.
                    contextBuilder.creatingContext = false;
                    contextBuilder.contextThread = null;
                    contextBuilder.exceptionHolder.handler.handleException(e);
                    return;
                }
            case 10:
                ReactJSScheduler.a((Runnable) this.first, (ReactJSScheduler) this.second);
                return;
            case 11:
                ((Executor) this.first).execute((Runnable) this.second);
                return;
            case 12:
                EventSink eventSink = (EventSink) this.first;
                Event event = (Event) this.second;
                eventSink.eventConsumer.accept(event);
                return;
            case 13:
                ((FontLoader) this.first).onTypefaceReady((Typeface) this.second);
                return;
            case 14:
                SplashHolder splashHolder = (SplashHolder) this.first;
                splashHolder.splash.getView().bringToFront();
                SplashScreenManager.c(splashHolder);
                return;
            case 15:
                SplashScreenManager.b((SplashHolder) this.first, (ViewGroup) this.second);
                return;
            case 16:
                ResultWrapper resultWrapper = (ResultWrapper) this.first;
                ((ResultConsumer) ((AtomicReference) this.second).get()).accept(new ResponseBox(resultWrapper));
                return;
            case 17:
                TaskRegistry taskRegistry = (TaskRegistry) this.first;
                CaptureState finishedState = (CaptureState) this.second;
                // Drops the finished capture state from the registry's list so it is no longer
                // tracked.
                taskRegistry.captureStates.remove(finishedState);
                return;
            case 18:
                CaptureCallbackHolder errorHolder = (CaptureCallbackHolder) this.first;
                ImageCaptureError deliveredError = (ImageCaptureError) this.second;
                ExpoCameraView$takePicture$1 errorCallback = errorHolder.callback;
                // With no callback registered, the error is reported through ViewUtils instead of
                // being delivered.
                if (errorCallback != null) {
                    errorCallback.onError(deliveredError);
                } else {
                    ViewUtils.reportError("One and only one callback is allowed.");
                }
                return;
            case 19:
                CaptureCallbackHolder bitmapHolder = (CaptureCallbackHolder) this.first;
                Bitmap postviewBitmap = (Bitmap) this.second;
                PostviewCallback postviewCallback = bitmapHolder.callback;
                // Postview bitmaps are optional: a missing callback means the bitmap is ignored
                // rather than reported.
                if (postviewCallback != null) {
                    postviewCallback.onPostviewBitmapAvailable(postviewBitmap);
                }
                return;
            case 20:
                CaptureCallbackHolder successHolder = (CaptureCallbackHolder) this.first;
                ImageProxyFrame capturedFrame = (ImageProxyFrame) this.second;
                ExpoCameraView$takePicture$1 successCallback = successHolder.callback;
                // Unlike the error path, success requires both the callback and the frame to be
                // non-null and throws NullPointerException otherwise.
                Objects.requireNonNull(successCallback);
                Objects.requireNonNull(capturedFrame);
                successCallback.onCaptureSuccess(capturedFrame);
                return;
            case 21:
                Callable callable = (Callable) this.first;
                CompletionHandler completionHandler = (CompletionHandler) this.second;
                // Wraps the handler in a ResultCallback constructed with 0 so the future's outcome
                // is forwarded to it once the future has completed.
                ResultCallback resultCallback = new ResultCallback(completionHandler, 0);
                try {
                    // Exceptions thrown by call() itself are split: CancellationException cancels
                    // the handler, any other Exception fails it with that cause, and no callback
                    // is registered in either case.
                    FutureResult futureResult = (FutureResult) callable.call();
                    // The completed check and the callback registration share one lock, so
                    // completion cannot happen between them.
                    synchronized (futureResult.lock) {
                        if (futureResult.completed) {
                            resultCallback.onComplete(futureResult);
                        } else {
                            futureResult.callbacks.add(resultCallback);
                        }
                    }
                    return;
                } catch (CancellationException e) {
                    completionHandler.cancel();
                    return;
                } catch (Exception e) {
                    completionHandler.fail(e);
                    return;
                }
            case 22:
                SessionController sessionController = (SessionController) this.first;
                PendingRequest pendingRequest = (PendingRequest) this.second;
                PendingRequest activeRequest = sessionController.activeRequest;
                // The active request is cleared only when it is this exact instance, so a stale
                // task for an older request leaves a newer one and its callback in place.
                if (activeRequest != null && activeRequest == pendingRequest) {
                    sessionController.activeRequest = null;
                    sessionController.requestCallback = null;
                }
                Disposable disposable = sessionController.disposable;
                // The disposable is disposed and cleared regardless of which request this was, and
                // at most once, since a second run finds it null.
                if (disposable != null) {
                    disposable.dispose();
                    sessionController.disposable = null;
                }
                return;
            case 23:
                ConnectionHolder holder = (ConnectionHolder) this.first;
                ConnectionHolder otherHolder = (ConnectionHolder) this.second;
                // Both holders' scopes are cancelled with a null cause, the first then the second.
                ChannelUtils.cancel(holder.scope, null);
                ChannelUtils.cancel(otherHolder.scope, null);
                return;
            case 24:
                Task task = (Task) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    task.run();
                    return;
                } finally {
                    // The latch is counted down even if the task throws, so threads waiting on it
                    // are released either way, while the exception still propagates.
                    countDownLatch.countDown();
                }
            case 25:
                TimeLimiter.a((TimeLimiter) this.first, (StartStopToken) this.second);
                return;
            case 26:
                Runnable runnable = (Runnable) this.first;
                Releasable releasable = (Releasable) this.second;
                try {
                    runnable.run();
                    return;
                } finally {
                    // Release happens after the runnable finishes or throws, so the releasable is
                    // never held past this task.
                    releasable.release();
                }
            case 27:
                ThreadGuard threadGuard = (ThreadGuard) this.first;
                Runnable guardedRunnable = (Runnable) this.second;
                // The flag is set only for the duration of the wrapped runnable and removed in
                // finally, so code running inside can detect it and it does not persist after an
                // exception.
                threadGuard.running.set(Boolean.TRUE);
                try {
                    guardedRunnable.run();
                    return;
                } finally {
                    threadGuard.running.remove();
                }
            case 28:
                ViewModelHost viewModelHost = (ViewModelHost) this.first;
                // Identity comparison: invalidate runs only if the token captured when this task
                // was created is still the host's current one; a replaced token makes the task a
                // no-op.
                if (((ViewToken) this.second) == viewModelHost.currentToken) {
                    viewModelHost.invalidate();
                }
                return;
            default:
                // Reached for every selector outside 0 to 28; the library is removed both from the
                // registry's list and from the active set.
                Library library = (Library) this.first;
                DispatchState dispatchState = (DispatchState) this.second;
                dispatchState.registry.libraries.remove(library);
                dispatchState.activeLibraries.remove(library);
                return;
        }
    }
}
