package injection;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

/**
 * A builder for {@link ServiceComponent}.
 */
public interface ServiceComponentBuilder {

    /**
     * Sets the {@link Service} that will use the {@link ServiceComponent}.
     *
     * @return the builder with the service set.
     */
    ServiceComponentBuilder service(Service service);

    /**
     * Builds the {@link ServiceComponent}.
     *
     * @return the service component.
     */
    ServiceComponent build();
}
