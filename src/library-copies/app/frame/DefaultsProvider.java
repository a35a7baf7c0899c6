/*
 * Exposes the shared Defaults instance as a constant to implementing types.
 */
package app.frame;

public interface DefaultsProvider {
   Defaults DEFAULTS = Defaults.INSTANCE;
}
