// Stand-in for Minecraft's GameSettings: the key bindings (ClientRegistry adds to them).
package net.minecraft.client.settings;

public class GameSettings {
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    public KeyBinding field_74321_H = new KeyBinding("key.playerlist", 15, "key.categories.multiplayer");
    /**
     * Minecraft lists every binding; only two here.
     */
    public KeyBinding[] field_74324_K = {field_151445_Q, field_74321_H};
    public boolean field_74330_P;
    public boolean field_74338_d, field_85185_A;
    public float field_74334_X = 70.0F;
}
