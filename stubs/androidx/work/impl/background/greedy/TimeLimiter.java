// Stand-in for WorkManager's TimeLimiter: keeps the tokens whose time is up and whose work it stopped.
package androidx.work.impl.background.greedy;

import androidx.work.impl.StartStopToken;

import java.util.ArrayList;
import java.util.List;

public class TimeLimiter {
    public final List<StartStopToken> stopped = new ArrayList<>();

    public static void a(TimeLimiter limiter, StartStopToken token) {
        limiter.stopped.add(token);
    }
}
