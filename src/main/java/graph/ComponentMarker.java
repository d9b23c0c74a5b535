package graph;

import dagger.hilt.components.SingletonComponent;

/**
 * Marks the application-wide (singleton) component.
 */
public interface ComponentMarker extends SingletonComponent {
}
