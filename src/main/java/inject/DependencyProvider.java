package inject;

import javax.inject.Provider;

/**
 * One binding of the hand-written component: get() builds or returns the instance it stands for.
 */
public interface DependencyProvider extends Provider<Object> {
}
