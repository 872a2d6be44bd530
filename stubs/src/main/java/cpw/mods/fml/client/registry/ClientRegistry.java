// Stand-in for FML's ClientRegistry: binds tile renderers into the dispatcher and adds key bindings to the game settings and keeps a list of them.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
    private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
        // The dispatcher is never handed to the renderer here, unlike FML, which sets it on the
        // renderer after the put.
        TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileClass, renderer);
    }

    public static void registerKeyBinding(KeyBinding key) {
        KEY_BINDINGS.add(key);
        GameSettings settings = Minecraft.func_71410_x().field_71474_y;
        settings.field_74324_K = Arrays.copyOf(settings.field_74324_K, settings.field_74324_K.length + 1);
        settings.field_74324_K[settings.field_74324_K.length - 1] = key;
    }

    public static List<KeyBinding> getKeyBindings() { return Collections.unmodifiableList(KEY_BINDINGS); }
}
