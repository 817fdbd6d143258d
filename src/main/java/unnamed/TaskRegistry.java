/*
 * Two ordered lists, of capture states and of libraries; unlike the active-library HashSet, they
 * keep duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TaskRegistry {
    public final List<CaptureState> captureStates = new ArrayList<>();
    public final List<Library> libraries = new ArrayList<>();
}
