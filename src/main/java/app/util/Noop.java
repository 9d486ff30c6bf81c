/*
 * Holds a single static method whose body does nothing.
 */
package app.util;

public abstract class Noop {
    public static void noop() {
    }
}
