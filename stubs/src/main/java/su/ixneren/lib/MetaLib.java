// Stand-in for the maker's lib mod (metalib): fills the lib's icon atlas after pre-init and asks handlers for the HUD text lines and draws them.
package su.ixneren.lib;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import su.ixneren.lib.api.hud.EventGenerateInGameText;
import su.ixneren.lib.api.texture.icons.MetaIconRegisterEvent;

@Mod(modid = "metalib", name = "MetaLib", version = "standin")
public class MetaLib {
    public static final MetaIconRegisterEvent.MetaTextureMap ICONS = new MetaIconRegisterEvent.MetaTextureMap();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** The icon atlas is stitched between pre-init and init, as the game's textures are. */
    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.post(new MetaIconRegisterEvent(ICONS));
    }

    /** After the game's HUD text, handlers fill the lib's lines, drawn down the top-left corner. */
    @SubscribeEvent
    public void onOverlayText(RenderGameOverlayEvent.Post event) {
        if (event.type != RenderGameOverlayEvent.ElementType.TEXT) return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null || mc.field_71466_p == null) return;
        EventGenerateInGameText text = new EventGenerateInGameText(mc);
        MinecraftForge.EVENT_BUS.post(text);
        int y = 2;
        for (String line : text.lines) {
            mc.field_71466_p.func_78261_a(line, 2, y, 0xFFFFFF);
            y += mc.field_71466_p.field_78288_b + 1;
        }
    }
}
