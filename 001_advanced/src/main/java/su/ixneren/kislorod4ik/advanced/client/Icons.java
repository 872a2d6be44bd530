/*
 * Client-only holder for one icon: on each MetaIconRegisterEvent the handler registers "energy"
 * under the mod's resource prefix and stores it in the static energy field, which stays null until
 * that event fires.
 */
package su.ixneren.kislorod4ik.advanced.client;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import su.ixneren.kislorod4ik.advanced.Reference;
import su.ixneren.lib.api.texture.icons.IMetaIcon;
import su.ixneren.lib.api.texture.icons.MetaIconRegisterEvent;

@SideOnly(Side.CLIENT)
public class Icons {

    public static IMetaIcon energy;

    @SubscribeEvent
    public void iconRegisterEvent(MetaIconRegisterEvent e) {
        energy = e.textureMap.registerMetaIcon(Reference.RESOURCE_PREFIX + "energy");
    }

}
