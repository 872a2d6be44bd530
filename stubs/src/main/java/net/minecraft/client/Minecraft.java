// Stand-in for Minecraft's Minecraft: the client singleton with its player, world, current screen, font and settings.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Timer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public TextureManager field_71446_o = new TextureManager();
    public EffectRenderer field_71452_i = new EffectRenderer();
    public Timer field_71428_T = new Timer(20.0F);
    public MovingObjectPosition field_71476_x;
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    public boolean field_71415_G;
    private final SoundHandler soundHandler = new SoundHandler();
    private final java.util.List<net.minecraft.client.resources.IResourcePack> field_110449_ao = new java.util.ArrayList<>();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public static long func_71386_F() {
        return System.nanoTime() / 1000000L;
    }

    /** Shows a screen: sets it current and runs its setWorldAndResolution (initGui) and one drawScreen; null closes. */
    public void func_147108_a(GuiScreen screen) {
        // In Minecraft a null screen with no world opens the main menu instead; here null always
        // just clears the screen.
        if (field_71462_r != null) field_71462_r.func_146281_b();
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
            // Minecraft does not draw a screen when showing it; this stub draws once so the font
            // records what the screen shows.
            screen.func_73863_a(0, 0, 0.0F);
            field_71415_G = false;
        } else {
            field_71415_G = true;
        }
    }

    public void displayGuiScreen(GuiScreen screen) {
        func_147108_a(screen);
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public void func_152348_aa() {
    }

    public boolean func_71356_B() {
        // Always true here, whereas Minecraft answers from whether its integrated server is
        // running.
        return true;
    }
}
