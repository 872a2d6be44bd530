// Stand-in for the Cutter's Invoke: side-gated calls; the single-player host holds both sides, so both run at once.
package ru.justagod.cutter.invoke;

public final class Invoke {
    private Invoke() {}

    public static void client(Runnable action) {
        action.run();
    }

    public static void server(Runnable action) {
        action.run();
    }
}
