// Stand-in for LWJGL's Mouse: no mouse here; buttons are down only while a test holds them, no event is pending.
package org.lwjgl.input;

public final class Mouse {
    private Mouse() {}

    private static int held = -1;

    public static boolean isButtonDown(int button) { return button >= 0 && button == held; }
    /**
     * Gives the held button, where LWJGL gives -1 without an event.
     */
    public static int getEventButton() { return held; }
    /** Test hook: holds one button down (-1 releases it). */
    public static void hold(int button) { held = button; }
    public static boolean getEventButtonState() { return false; }
    public static int getEventDWheel() { return 0; }
    public static int getEventX() { return 0; }
    public static int getEventY() { return 0; }
}
