// Stands in for datatransport's Uploader as the project's callbacks reach it: its event store and
// its client health metrics store.
package app.prompts;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class EventUploader {
    public final EventStore eventStore;
    public final ClientHealthMetricsStore metricsStore;

    public EventUploader(EventStore eventStore, ClientHealthMetricsStore metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
