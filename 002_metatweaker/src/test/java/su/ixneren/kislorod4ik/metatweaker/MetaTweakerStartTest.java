/*
 * Checks the whole start-up at once. After MtGame.start, the test looks up the mod instance,
 * blocks, tile entities, GUI handler, commands, script classes and packets registered under the
 * mod id and compares them with the expected names. It then confirms that an MTMetaTweaker loaded
 * and compiled the content script folder during start.
 */
package su.ixneren.kislorod4ik.metatweaker;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.launchwrapper.Launch;
import org.junit.jupiter.api.Test;
import stanhebben.zenscript.ZenModule;
import su.ixneren.kislorod4ik.metatweaker.common.MTMetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;
import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;
import su.ixneren.kislorod4ik.metatweaker.common.network.GuiHandler;
import su.ixneren.kislorod4ik.metatweaker.common.utils.MetaNei;
import su.ixneren.kislorod4ik.metatweaker.common.utils.MetaThaum;

class MetaTweakerStartTest {

    @Test
    void startRegistersBuilderBlocksGuiHandlerCommandsScriptClassesAndPackets() {
        Launch.Game game = MtGame.start();
        String id = Reference.MOD_ID;
        assertSame(MetaTweaker.instance, game.mod(id));
        // Blocks, tile entities and script classes are checked with containsAll, which allows
        // extra entries beside the named ones.
        assertTrue(game.registered(id, "block").containsAll(List.of("metatweaker:MetaBlockDireCraftingTweaker", "metatweaker:MetaBlockVanillaCraftingTweaker")));
        assertTrue(game.registered(id, "tile entity").containsAll(List.of("MetaTileDireCraftingTweaker", "MetaTileVanillaCraftingTweaker")));
        assertInstanceOf(GuiHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(MetaTweaker.instance));
        // Commands and packets are compared as whole lists, so their order and count must match
        // exactly.
        assertEquals(List.of("/mtname", "/mtnames", "/cworld"), game.registered(id, "command"));
        assertTrue(game.registered(id, "script class").containsAll(List.of(Factory.class.getName(), MetaNei.class.getName(), MetaThaum.class.getName())));
        assertEquals(List.of("UpdateBranchPacket", "UpdateClientBranchPacket", "C2SNeedPrices", "S2CClearPrices", "S2CUpdatePrices"), game.registered(id, "packet"));
        // The content script folder is loaded at init.
        assertInstanceOf(MTMetaTweaker.class, RegistrationBranch.tweakers.get("contentScripts"));
        // content.zs is the script MtGame.start writes before launch. Finding it among the
        // compiled files of the contentScripts group shows the folder went through the tweaker.
        assertTrue(ZenModule.compiled.get("contentScripts").stream().anyMatch(file -> file.getFileName().equals("content.zs")));
    }
}
