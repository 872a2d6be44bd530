package su.ixneren.kislorod4ik.metatweaker.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;
import java.util.Set;

import minetweaker.MineTweakerImplementationAPI;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.MTMetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;

class BranchesTest {

    @Test
    void branchPacketsLoadBranchScriptsReloadThemAndShowTheHudLine() {
        Launch.Game game = MtGame.start();
        new File("mtBranchA/b.zs").delete();
        MtGame.write("mtBranchA/a.zs", "print(1);\n");
        new UpdateBranchPacket("mtBranchA", "default").sendToPlayer(game.player);
        assertEquals("mtBranchA", game.clientPlayer.getEntityData().func_74779_i("MetaBranch"));
        MTMetaTweaker tweaker = (MTMetaTweaker) RegistrationBranch.tweakers.get("mtBranchA");
        assertEquals(Set.of("a.zs"), tweaker.getScripts().keySet());
        // The "default" subbranch is not loaded.
        assertFalse(RegistrationBranch.tweakers.containsKey("default"));

        MtGame.write("mtBranchA/b.zs", "print(2);\n");
        MineTweakerImplementationAPI.reload();
        assertEquals(Set.of("a.zs", "b.zs"), tweaker.getScripts().keySet());

        new UpdateClientBranchPacket(true).sendToPlayer(game.player);
        game.mc.func_147108_a(null);
        FontRenderer font = game.mc.field_71466_p;
        font.drawn.clear();
        ScaledResolution resolution = new ScaledResolution(game.mc, game.mc.field_71443_c, game.mc.field_71440_d);
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0, resolution, 0, 0);
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.BOSSHEALTH));
        assertEquals(List.of("§aВетка: §bmtBranchA §aПодветка: §bdefault"), font.drawn.stream().map(FontRenderer.Drawn::text).toList());
    }
}
