/*
 * Turns a raw name into the name a user action is given.
 */
package app.useraction;

public interface NameCustomizer {
    String customize(final String name);
}
