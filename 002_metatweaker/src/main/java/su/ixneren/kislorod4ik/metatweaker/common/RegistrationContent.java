/*
 * Prepares MineTweaker for the mod's scripts during initialization. It registers an item bracket
 * handler and rebuilds the item registry that the handler resolves against. It then registers the
 * Factory class and the content, item-stack, player, callback, command and helper types so that
 * scripts can reference them. This registration has to happen before any script that uses these
 * types is loaded, because a class that has not been registered is unknown to the script compiler.
 */
package su.ixneren.kislorod4ik.metatweaker.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;

import minetweaker.MineTweakerAPI;
import minetweaker.mc1710.brackets.ItemBracketHandler;

import su.ixneren.kislorod4ik.metatweaker.api.commands.ICommandManager;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenCreativeTab;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenDropBlock;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenItem;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenMaterial;
import su.ixneren.kislorod4ik.metatweaker.api.content.IZenSound;
import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemRightClick;
import su.ixneren.kislorod4ik.metatweaker.api.functions.IItemUse;
import su.ixneren.kislorod4ik.metatweaker.api.helpers.MetaItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.IMCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player.IMetaMCPlayer;
import su.ixneren.kislorod4ik.metatweaker.common.content.Factory;
import su.ixneren.kislorod4ik.metatweaker.common.utils.MetaNei;
import su.ixneren.kislorod4ik.metatweaker.common.utils.MetaThaum;

public class RegistrationContent {

    public static void init(FMLInitializationEvent event) {

        MineTweakerAPI.logInfo("MetaTweaker: Building bracket handler");
        MineTweakerAPI.registerBracketHandler(new ItemBracketHandler());
        MineTweakerAPI.logInfo("MetaTweaker: Sucessfully built bracket handler");

        MineTweakerAPI.logInfo("MetaTweaker: Building items");
        // The registry is rebuilt here, during initialization, so that item brackets in scripts
        // can find the items registered before this call.
        ItemBracketHandler.rebuildItemRegistry();
        MineTweakerAPI.logInfo("MetaTweaker: Sucessfully built item registry");

        // Factory is the script entry point for creating content, and the interfaces below give
        // scripts the types its methods return and accept.
        MineTweakerAPI.registerClass(Factory.class);

        MineTweakerAPI.registerClass(IZenCreativeTab.class);
        MineTweakerAPI.registerClass(IZenBlock.class);
        MineTweakerAPI.registerClass(IZenItem.class);
        MineTweakerAPI.registerClass(IZenMaterial.class);
        MineTweakerAPI.registerClass(IZenDropBlock.class);
        MineTweakerAPI.registerClass(IZenSound.class);

        MineTweakerAPI.registerClass(IMCItemStack.class);
        MineTweakerAPI.registerClass(IMetaMCPlayer.class);
        MineTweakerAPI.registerClass(IItemUse.class);
        MineTweakerAPI.registerClass(IItemRightClick.class);
        MineTweakerAPI.registerClass(ICommandManager.class);
        MineTweakerAPI.registerClass(MetaItemStack.class);
        MineTweakerAPI.registerClass(MetaNei.class);
        MineTweakerAPI.registerClass(MetaThaum.class);

    }

}
