/*
 * Holds the start-up steps shared by both sides, called in the order preInit, init, postInit;
 * ClientProxy extends it and calls each of these first. preInit sets MetaTweaker.configDir and
 * registers the facing tile entity. init registers the GUI handler and then runs the tool, content
 * and branch registration in that order.
 */
package su.ixneren.kislorod4ik.metatweaker.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.io.File;

import su.ixneren.kislorod4ik.metatweaker.MetaTweaker;
import su.ixneren.kislorod4ik.metatweaker.common.RegistrationBranch;
import su.ixneren.kislorod4ik.metatweaker.common.RegistrationContent;
import su.ixneren.kislorod4ik.metatweaker.common.content.blocks.TileEntityFacing;
import su.ixneren.kislorod4ik.metatweaker.common.network.GuiHandler;
import su.ixneren.kislorod4ik.metatweaker.common.tools.ToolsRegister;

public class CommonProxy {
    public void preInit(FMLPreInitializationEvent event) {
        // configDir is a "metatweaker" folder beside the suggested config file; for
        // /game/config/x.cfg it is /game/config/metatweaker. Setting the path does not create the
        // folder.
        MetaTweaker.configDir = new File(event.getSuggestedConfigurationFile().getParentFile().getAbsolutePath() + "/" + "metatweaker");

        // "MetaTileFacing" is the id the registry stores for TileEntityFacing, so saved tile
        // entities of this type depend on it staying the same.
        GameRegistry.registerTileEntity(TileEntityFacing.class, "MetaTileFacing");
    }

    public void init(FMLInitializationEvent event) {
        // Ties the GUI handler to MetaTweaker.instance, so GUIs opened for this mod are resolved
        // through GuiHandler.
        NetworkRegistry.INSTANCE.registerGuiHandler(MetaTweaker.instance, new GuiHandler());
        // Tools are registered before content and branches, and the event is passed on to the last
        // two.
        ToolsRegister.init();
        RegistrationContent.init(event);
        RegistrationBranch.init(event);
    }

    public void postInit(FMLPostInitializationEvent event) {
    }
}
