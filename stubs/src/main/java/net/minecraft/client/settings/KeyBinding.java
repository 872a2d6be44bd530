// Stand-in for Minecraft's KeyBinding: a named key with its code and category; pressed only when set by input.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final String category;
    private int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        // Not added to Minecraft's global key list.
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
    }

    public int func_151463_i() { return keyCode; }
    public String func_151464_g() { return description; }
    public boolean func_151470_d() { return pressed; }
}
