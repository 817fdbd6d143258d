/*
 * Holds the Consumer that events are handed to; it is null until assigned.
 */
package unnamed;

import java.util.function.Consumer;

public class EventSink {
    public Consumer<Event> eventConsumer;
}
