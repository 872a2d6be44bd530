// Stand-in for LWJGL's Keyboard: key codes and names; no keyboard here, so no key is down.
package org.lwjgl.input;

public final class Keyboard {
    public static final int KEY_BACK = 14, KEY_C = 46, KEY_V = 47, KEY_LSHIFT = 42, KEY_RSHIFT = 54,
            KEY_DELETE = 211;

    private Keyboard() {}

    public static boolean isKeyDown(int key) { return false; }
    public static void enableRepeatEvents(boolean enable) {}
    /**
     * LWJGL gives names like "C", not "KEY_46".
     */
    public static String getKeyName(int key) { return "KEY_" + key; }
    public static int getEventKey() { return 0; }
    public static char getEventCharacter() { return 0; }
    public static boolean getEventKeyState() { return false; }
}
