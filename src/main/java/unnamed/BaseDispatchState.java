/*
 * Shared dispatch state pairing a task registry with a set of active libraries; the HashSet keeps
 * each library once.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public class BaseDispatchState {
    public TaskRegistry registry;
    public final Set<Library> activeLibraries = new HashSet<>();
}
