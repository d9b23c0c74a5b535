package scope;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks a hand-written component, so that Hilt's EntryPoints accept it.
 */
public interface ScopeMarker extends GeneratedComponent {
}
