/*
 * Robolectric tests that build a DispatchRunnable from an integer type and two arguments, run it,
 * and check what that type does with its arguments. Listeners, handlers and callbacks all write
 * into one list, got, so most tests compare the whole sequence of deliveries in order. setUp wires
 * the shared CaptureState to a callback holder whose executor runs work inline, so camera results
 * are visible as soon as run returns. Library classes used here keep what they are handed in
 * public fields, and the tests read those fields back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Process;
import android.view.View;
import android.widget.FrameLayout;

import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;

import com.facebook.react.runtime.ReactHostImpl;
import com.swmansion.gesturehandler.core.NativeViewGestureHandler;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager.ButtonViewGroup;

import expo.modules.adapters.react.apploader.RNHeadlessAppLoader;
import expo.modules.camera.ExpoCameraView$takePicture$1;

import io.github.expo.modules.v2.react.ReactJSScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Records every delivered value in arrival order; JUnit builds a fresh test instance for each
     * test method, so the list starts empty in each test.
     */
    private final List<Object> got = new ArrayList<>();
    /**
     * Robolectric supplies the application context that a real View needs off a device.
     */
    private final View view = new View(RuntimeEnvironment.getApplication());
    private final ExpoCameraView$takePicture$1 callback = new ExpoCameraView$takePicture$1();
    private final CaptureState state = new CaptureState();
    private final CaptureRequest request = new CaptureRequest();
    private final PendingRequest pending = new PendingRequest();
    /**
     * Maps each outcome onto got: the value, the exception, or the string cancelled.
     */
    private final CompletionHandler handler = new CompletionHandler() {
        public void complete(Object value) {
            got.add(value);
        }

        public void fail(Exception e) {
            got.add(e);
        }

        public void cancel() {
            got.add("cancelled");
        }
    };

    @Before
    public void setUp() {
        state.callbackHolder = new CaptureCallbackHolder();
        // Runnable::run executes each callback on the calling thread, so no test has to wait for
        // delivery.
        state.callbackHolder.executor = Runnable::run;
        state.callbackHolder.callback = callback;
        request.captureState = state;
    }

    /**
     * Builds and runs one job synchronously on the test thread; type chooses what the job does
     * with first and second.
     */
    private static void run(int type, Object first, Object second) {
        new DispatchRunnable(type, first, second).run();
    }

    /**
     * Records that it ran before throwing, so tests can check that cleanup still happens after a
     * failure.
     */
    private void failing() {
        got.add("ran");
        throw new IllegalStateException();
    }

    @Test
    public void listenerGetsRequest() {
        // Type 0 hands the second argument straight to the listener given first.
        run(0, (ResultListener) got::add, pending);
        assertEquals(List.of(pending), got);
    }

    @Test
    public void hostsListenerGetsRequest() {
        ListenerHost host = new ListenerHost();
        host.resultListener = got::add;
        AppEventListener listener = new AppEventListener();
        listener.host = host;
        // Type 1 reaches the listener through the AppEventListener's host rather than directly.
        run(1, listener, pending);
        assertEquals(List.of(pending), got);
    }

    @Test
    public void postviewBitmapReachesCallbackUnlessAborted() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // An aborted capture drops the postview bitmap, so the callback still holds null.
        state.aborted = true;
        run(2, request, bitmap);
        assertNull(callback.postview);
        state.aborted = false;
        run(2, request, bitmap);
        assertSame(bitmap, callback.postview);
        // With no callback left, delivery must not throw; the test passes if this run returns.
        state.callbackHolder.callback = null;
        run(2, request, bitmap);
    }

    @Test
    public void frameReachesCallbackOnceCapturedOrIsClosedWhenAborted() {
        ImageProxyFrame frame = new ImageProxyFrame();
        // A final frame that arrives before the image-captured future completes is rejected with
        // this exact message.
        assertEquals("onImageCaptured() must be called before onFinalResult()",
                assertThrows(IllegalStateException.class, () -> run(3, request, frame)).getMessage());
        state.imageCaptured.future.complete(null);
        run(3, request, frame);
        assertSame(frame, callback.frame);
        // A delivered frame marks the state complete and is not closed.
        assertTrue(state.complete && !frame.closed);
        state.aborted = true;
        ImageProxyFrame dropped = new ImageProxyFrame();
        // Once the capture is aborted, a new frame is closed instead of delivered, and the
        // callback keeps the earlier frame.
        run(3, request, dropped);
        assertTrue(dropped.closed);
        assertSame(frame, callback.frame);
    }

    @Test
    public void failureReachesOnErrorOrIsReported() {
        ImageCaptureError error = new ImageCaptureError();
        state.aborted = true;
        // An aborted capture swallows the error, so onError is never called.
        run(4, request, error);
        assertNull(callback.error);
        state.aborted = false;
        state.imageCaptured.future.complete(null);
        // After the image-captured future completes, the error reaches onError and the state is
        // marked complete.
        run(4, request, error);
        assertSame(error, callback.error);
        assertTrue(state.complete);
        state.callbackHolder.callback = null;
        // With no callback, the failure is only logged with this message, which Robolectric's
        // ShadowLog exposes.
        run(4, request, error);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "One and only one callback is allowed.".equals(log.msg)));
    }

    @Test
    public void captureOffTheMainThreadThrows() throws InterruptedException {
        state.imageCaptured.future.complete(null);
        // Off the main thread the run must throw IllegalStateException before anything reaches the
        // callback; the worker stores the exception in got so this thread can count it.
        Thread thread = new Thread(() -> got.add(assertThrows(IllegalStateException.class,
                () -> run(3, request, new ImageProxyFrame()))));
        thread.start();
        // join makes the worker's write to got visible here before the size is checked.
        thread.join();
        assertEquals(1, got.size());
        assertNull(callback.frame);
    }

    @Test
    public void selectorStateIsApplied() {
        SelectorState selectorState = new SelectorState();
        // Type 5 applies the selector state to the view, and the test expects it to end up as the
        // view's tag.
        run(5, view, selectorState);
        assertSame(selectorState, view.getTag());
    }

    @Test
    public void handlerIsJoinedToButton() {
        ButtonViewGroup button = new ButtonViewGroup();
        NativeViewGestureHandler gestureHandler = new NativeViewGestureHandler();
        // Type 6 joins the gesture handler to the button, which keeps it in its handler field.
        run(6, button, gestureHandler);
        assertSame(gestureHandler, button.handler);
    }

    @Test
    public void headlessAppIsLoaded() {
        HeadlessAppHost host = new HeadlessAppHost();
        // Type 7 loads the headless app and expects the host to be stored under the app id.
        run(7, host, "app");
        assertSame(host, RNHeadlessAppLoader.loadedApps.get("app"));
    }

    @Test
    public void reactHostTakesTask() {
        ReactHostImpl host = new ReactHostImpl();
        FutureResult task = new FutureResult();
        // Type 8 hands the FutureResult to the React host as its task.
        run(8, host, task);
        assertSame(task, host.task);
    }

    @Test
    public void contextStartWaitsWhileDestroyingThenFailureReachesHandler() throws InterruptedException {
        ReactContextBuilder builder = new ReactContextBuilder();
        builder.exceptionHolder = new ExceptionHolder();
        builder.exceptionHolder.handler = got::add;
        // Set to this thread so the test can check that the job clears the field afterwards.
        builder.contextThread = Thread.currentThread();
        // While destroying is true the job is expected to wait before it starts creating the
        // context.
        builder.destroying = true;
        ExecutorConfig config = new ExecutorConfig();
        // The factory records the priority of the thread that calls create, which is expected to
        // be -4.
        config.jsExecutorFactory = () -> got.add(Process.getThreadPriority(Process.myTid()));
        Thread thread = new Thread(new DispatchRunnable(9, builder, config));
        thread.start();
        // After 300 ms the thread must still be alive, which shows that it blocks while destroying
        // is true.
        thread.join(300);
        assertTrue(thread.isAlive());
        // notifyAll must be called while holding destroyLock, otherwise it throws
        // IllegalMonitorStateException; here it wakes the waiting job.
        synchronized (builder.destroyLock) {
            builder.destroying = false;
            builder.destroyLock.notifyAll();
        }
        thread.join();
        // The factory runs first, then this unsupported-operation error reaches the exception
        // handler, and both progress fields are reset.
        assertEquals(-4, got.get(0));
        assertEquals("ReactInstanceManager.createReactContext is unsupported. CatalystInstanceImpl has been removed.",
                ((UnsupportedOperationException) got.get(1)).getMessage());
        assertFalse(builder.creatingContext);
        assertNull(builder.contextThread);
    }

    @Test
    public void schedulerRunsRunnable() {
        // Type 10 passes the runnable to the scheduler, which runs it before run returns.
        run(10, (Runnable) () -> got.add("ran"), new ReactJSScheduler());
        assertEquals(List.of("ran"), got);
    }

    @Test
    public void executorRunsRunnable() {
        Runnable runnable = () -> { };
        // Type 11 hands the runnable to the executor instead of running it, so got holds the
        // runnable itself.
        run(11, (Executor) got::add, runnable);
        assertEquals(List.of(runnable), got);
    }

    @Test
    public void sinkAcceptsEvent() {
        EventSink sink = new EventSink();
        sink.eventConsumer = got::add;
        Event event = new Event();
        // Type 12 passes the event to the sink's consumer.
        run(12, sink, event);
        assertEquals(List.of(event), got);
    }

    @Test
    public void fontLoaderGetsTypeface() {
        // Type 13 hands the typeface to the font loader.
        run(13, (FontLoader) got::add, Typeface.DEFAULT);
        assertEquals(List.of(Typeface.DEFAULT), got);
    }

    @Test
    public void splashIsBroughtToFrontAndShown() {
        FrameLayout group = new FrameLayout(view.getContext());
        group.addView(view);
        group.addView(new View(view.getContext()));
        view.setVisibility(View.GONE);
        // Type 14 moves the splash view to the end of its parent, index 1 of 2, and turns it from
        // GONE to VISIBLE.
        run(14, new SplashHolder(view), null);
        assertSame(view, group.getChildAt(1));
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void splashIsPutIntoGroup() {
        FrameLayout group = new FrameLayout(view.getContext());
        // Type 15 adds the splash view to the group, which becomes its parent.
        run(15, new SplashHolder(view), group);
        assertSame(group, view.getParent());
    }

    @Test
    public void consumerHeldWhenJobRunsAccepts() {
        ResultWrapper wrapper = new ResultWrapper();
        // The reference starts with a consumer that fails and is swapped before run, so the job
        // must read the reference when it runs, not when it is built.
        AtomicReference<ResultConsumer> reference = new AtomicReference<>(box -> fail());
        DispatchRunnable job = new DispatchRunnable(16, wrapper, reference);
        reference.set(box -> got.add(box.wrapper));
        job.run();
        assertEquals(List.of(wrapper), got);
    }

    @Test
    public void finishedStateLeavesRegistry() {
        TaskRegistry registry = new TaskRegistry();
        CaptureState other = new CaptureState();
        registry.captureStates.addAll(List.of(state, other));
        // Type 17 removes only the given state and keeps the others in their order.
        run(17, registry, state);
        assertEquals(List.of(other), registry.captureStates);
    }

    @Test
    public void futureOutcomeOrCallableFailureReachesHandler() {
        FutureResult done = new FutureResult();
        // Already complete before the job runs, so the handler gets now during that run.
        done.complete("now", null, false);
        run(21, (Callable<FutureResult>) () -> done, handler);
        FutureResult later = new FutureResult();
        // Still pending: nothing reaches the handler until later.complete runs the callback that
        // the job added.
        run(21, (Callable<FutureResult>) () -> later, handler);
        assertEquals(List.of("now"), got);
        later.complete("later", null, false);
        Exception error = new Exception();
        FutureResult failed = new FutureResult();
        failed.complete(null, error, false);
        run(21, (Callable<FutureResult>) () -> failed, handler);
        // A CancellationException thrown by the Callable turns into a cancel call, recorded as
        // cancelled.
        run(21, (Callable<FutureResult>) () -> {
            throw new CancellationException();
        }, handler);
        IllegalStateException thrown = new IllegalStateException();
        // Any other exception from the Callable goes to fail as the same instance.
        run(21, (Callable<FutureResult>) () -> {
            throw thrown;
        }, handler);
        assertEquals(List.of("now", "later", error, "cancelled", thrown), got);
    }

    @Test
    public void finishedRequestClearsOnlyTheActiveOneAndAlwaysDisposes() {
        SessionController controller = new SessionController();
        controller.activeRequest = pending;
        controller.requestCallback = got::add;
        controller.disposable = () -> got.add("disposed");
        // A request other than the active one leaves the request and its callback alone, but the
        // disposable is still disposed and cleared.
        run(22, controller, new PendingRequest());
        assertSame(pending, controller.activeRequest);
        assertNotNull(controller.requestCallback);
        assertNull(controller.disposable);
        // Matching the active request clears it and its callback; the disposable is already null,
        // so got holds a single disposed entry and the callback never fires.
        run(22, controller, pending);
        assertNull(controller.activeRequest);
        assertNull(controller.requestCallback);
        assertEquals(List.of("disposed"), got);
    }

    @Test
    public void bothScopesAreCancelled() {
        ConnectionHolder holder = new ConnectionHolder();
        ConnectionHolder other = new ConnectionHolder();
        // Both holders share one scope that records its cause, so two entries show that each
        // holder's scope was cancelled.
        holder.scope = got::add;
        other.scope = holder.scope;
        run(23, holder, other);
        // Both causes are null; Arrays.asList is needed because List.of rejects null elements.
        assertEquals(Arrays.asList(null, null), got);
    }

    @Test
    public void latchCountsDownEvenWhenTaskThrows() {
        // With a count of 2, each run counts down once, and reaching 0 after the throwing task
        // shows that the count-down happens regardless.
        CountDownLatch latch = new CountDownLatch(2);
        run(24, (Task) () -> got.add("ran"), latch);
        assertThrows(IllegalStateException.class, () -> run(24, (Task) this::failing, latch));
        assertEquals(List.of("ran", "ran"), got);
        assertEquals(0, latch.getCount());
    }

    @Test
    public void tokenWorkIsStopped() {
        TimeLimiter limiter = new TimeLimiter();
        StartStopToken token = new StartStopToken();
        run(25, limiter, token);
        assertEquals(List.of(token), limiter.stopped);
    }

    @Test
    public void releasedEvenWhenRunnableThrows() {
        Releasable releasable = () -> got.add("released");
        // Each run is followed by release, even when the runnable throws.
        run(26, (Runnable) () -> got.add("ran"), releasable);
        assertThrows(IllegalStateException.class, () -> run(26, (Runnable) this::failing, releasable));
        assertEquals(List.of("ran", "released", "ran", "released"), got);
    }

    @Test
    public void guardIsTrueWhileRunningAndRemovedEvenWhenItThrows() {
        ThreadGuard guard = new ThreadGuard();
        // The runnable sees true while it runs; afterwards the thread-local value is removed, so
        // get returns null again.
        run(27, guard, (Runnable) () -> got.add(guard.running.get()));
        assertNull(guard.running.get());
        assertThrows(IllegalStateException.class, () -> run(27, guard, (Runnable) this::failing));
        assertNull(guard.running.get());
        assertEquals(List.of(true, "ran"), got);
    }

    @Test
    public void onlyTheCurrentTokenInvalidates() {
        ViewModelHost host = new ViewModelHost() {
            public void invalidate() {
                got.add("invalidated");
            }
        };
        host.currentToken = new ViewToken();
        // A token other than the current one is ignored and nothing is invalidated.
        run(28, host, new ViewToken());
        assertTrue(got.isEmpty());
        run(28, host, host.currentToken);
        assertEquals(List.of("invalidated"), got);
    }

    @Test
    public void libraryLeavesRegistryAndActiveLibrariesForAnyOtherType() {
        DispatchState dispatchState = new DispatchState();
        dispatchState.registry = new TaskRegistry();
        Library library = new Library();
        Library other = new Library();
        dispatchState.registry.libraries.addAll(List.of(library, other));
        dispatchState.activeLibraries.addAll(List.of(library, other));
        // A type that no case above uses, here -1, is expected to remove the library from both the
        // registry list and the active set while leaving the other library.
        run(-1, library, dispatchState);
        assertEquals(List.of(other), dispatchState.registry.libraries);
        assertEquals(Set.of(other), dispatchState.activeLibraries);
    }
}
