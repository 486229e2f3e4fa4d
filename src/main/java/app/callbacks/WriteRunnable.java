/*
 * Records a failed delivery in a runtime's event store. The events are marked failed, and the next
 * call time for the context is set to the current clock time plus timestamp, so timestamp acts as
 * a delay.
 */
package app.callbacks;

import eventstore.EventStoreAccess;
import guard.Guard;
import transport.EventContext;

public final class WriteRunnable implements Guard.Section {
   public final EventRuntime store;
   public final Iterable events;
   public final EventContext key;
   public final long timestamp;

   public WriteRunnable(EventRuntime store, Iterable events, EventContext key, long timestamp) {
      this.store = store;
      this.events = events;
      this.key = key;
      this.timestamp = timestamp;
   }

   @Override
   public final Object execute() {
      EventRuntime runtime = this.store;
      EventStoreAccess eventStore = runtime.eventStore;
      eventStore.recordFailure(events);
      // E.g. a clock time of 1000 and a timestamp of 500 store 1500 as the next call time for key.
      eventStore.recordNextCallTime(runtime.clock.getTime() + timestamp, key);
      return null;
   }
}
