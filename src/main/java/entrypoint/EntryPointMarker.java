package entrypoint;

/**
 * Marks a component that serves entry points.
 */
public interface EntryPointMarker {
}
