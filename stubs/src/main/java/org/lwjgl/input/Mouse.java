// Stand-in for LWJGL's Mouse: no mouse here; no button is down and no event is pending.
package org.lwjgl.input;

public final class Mouse {
    private Mouse() {}

    public static boolean isButtonDown(int button) { return false; }
    public static int getEventButton() { return -1; }
    public static boolean getEventButtonState() { return false; }
    public static int getEventDWheel() { return 0; }
    public static int getEventX() { return 0; }
    public static int getEventY() { return 0; }
}
