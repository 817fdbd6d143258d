// Stand-in for WorkManager's StartStopToken: a plain token for one piece of started work.
package androidx.work.impl;

public class StartStopToken {
}
