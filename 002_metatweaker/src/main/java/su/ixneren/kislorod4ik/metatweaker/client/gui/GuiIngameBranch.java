/*
 * Forge overlay handler that draws the player's MetaBranch and MetaSubbranch strings, read from
 * the player's entity data, as one centred line near the top of the screen. It acts only for the
 * BOSSHEALTH element of the Pre event, so the text is drawn at most once per frame. A run of early
 * returns suppresses it in certain screen states.
 */
package su.ixneren.kislorod4ik.metatweaker.client.gui;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.RenderGameOverlayEvent;

import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;
import su.ixneren.lib.api.gui.GuiScreenMeta;

public class GuiIngameBranch {
    @SubscribeEvent
    public void onRenderGameOverlay(RenderGameOverlayEvent.Pre event) {
        Minecraft mc = Minecraft.func_71410_x();
        // Drawing stops while a GuiScreenMeta is open, when field_74330_P is set, or while
        // func_151470_d() of field_74321_H is true.
        if (mc.field_71462_r instanceof  GuiScreenMeta) { return; }
        if (mc.field_71474_y.field_74330_P) { return; }
        if (Minecraft.func_71410_x().field_71474_y.field_74321_H.func_151470_d()) return;
        if (event.type == null) { return; }
        if (event.type == RenderGameOverlayEvent.ElementType.PLAYER_LIST) { return; }

        if (event.type == RenderGameOverlayEvent.ElementType.BOSSHEALTH) {
            EntityPlayer player = mc.field_71439_g;

            // Drawing also needs func_74767_n to return true for the key
            // RegistrationBranch.showBranch; this flag and both strings are read again on every
            // frame.
            if (player.getEntityData().func_74767_n(RegistrationBranch.showBranch)) {
                String text = "§aВетка: §b"
                    + player.getEntityData().func_74779_i("MetaBranch")
                    + " "
                    + "§aПодветка: §b"
                    + player.getEntityData().func_74779_i("MetaSubbranch");

                // Centres the text at half of func_78326_a() minus half of func_78256_a(text),
                // e.g. 427 and a text 100 wide give 213 - 50 = 163 with integer division, while y
                // stays fixed at 12.
                int x = event.resolution.func_78326_a() / 2 - Minecraft.func_71410_x().field_71466_p.func_78256_a(text) / 2;
                int y = 12;

                // 0xFFFFFF is the base colour; the § codes inside the text recolour each part.
                Minecraft.func_71410_x().field_71466_p.func_78276_b(text, x, y, 0xFFFFFF);
            }
        }
    }
}
