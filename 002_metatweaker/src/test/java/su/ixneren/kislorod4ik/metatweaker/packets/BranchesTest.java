/*
 * Follows branch scripts from packet to HUD. UpdateBranchPacket stores the branch name under
 * MetaBranch in the client player's entity data, registers an MTMetaTweaker for it in
 * RegistrationBranch.tweakers and compiles the scripts in the folder of that name. A reload
 * recompiles that folder and picks up b.zs, which is written between the two compiles.
 * UpdateClientBranchPacket(true) then leads to a HUD line with the branch and subbranch, which the
 * test reads back from the font's drawn list.
 */
package su.ixneren.kislorod4ik.metatweaker.packets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.List;

import minetweaker.MineTweakerImplementationAPI;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.launchwrapper.Launch;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import stanhebben.zenscript.ZenModule;
import stanhebben.zenscript.ZenParsedFile;
import su.ixneren.kislorod4ik.metatweaker.MtGame;
import su.ixneren.kislorod4ik.metatweaker.common.MTMetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;

class BranchesTest {

    @Test
    void branchPacketsLoadBranchScriptsReloadThemAndShowTheHudLine() {
        Launch.Game game = MtGame.start();
        // b.zs is deleted first, so that a file left by an earlier run cannot appear in the first
        // compile, which must list only a.zs.
        new File("mtBranchA/b.zs").delete();
        MtGame.write("mtBranchA/a.zs", "print(1);\n");
        new UpdateBranchPacket("mtBranchA", "default").sendToPlayer(game.player);
        assertEquals("mtBranchA", game.clientPlayer.getEntityData().func_74779_i("MetaBranch"));
        assertInstanceOf(MTMetaTweaker.class, RegistrationBranch.tweakers.get("mtBranchA"));
        assertEquals(List.of("a.zs"), compiledFiles("mtBranchA"));
        // The "default" subbranch is not loaded.
        assertFalse(RegistrationBranch.tweakers.containsKey("default"));

        MtGame.write("mtBranchA/b.zs", "print(2);\n");
        MineTweakerImplementationAPI.reload();
        assertEquals(List.of("a.zs", "b.zs"), compiledFiles("mtBranchA"));

        new UpdateClientBranchPacket(true).sendToPlayer(game.player);
        game.mc.func_147108_a(null);
        FontRenderer font = game.mc.field_71466_p;
        // Cleared so that only the text drawn for the event below is compared.
        font.drawn.clear();
        ScaledResolution resolution = new ScaledResolution(game.mc, game.mc.field_71443_c, game.mc.field_71440_d);
        RenderGameOverlayEvent parent = new RenderGameOverlayEvent(0, resolution, 0, 0);
        // The Pre event is posted straight on the Forge bus, so the expected line comes from a
        // subscriber to that event and not from a full frame render.
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(parent, RenderGameOverlayEvent.ElementType.BOSSHEALTH));
        assertEquals(List.of("§aВетка: §bmtBranchA §aПодветка: §bdefault"), font.drawn.stream().map(FontRenderer.Drawn::text).toList());
    }

    /** The script files of a folder that last reached ZenScript's compiler. */
    private static List<String> compiledFiles(String folder) {
        return ZenModule.compiled.get(folder).stream().map(ZenParsedFile::getFileName).toList();
    }
}
