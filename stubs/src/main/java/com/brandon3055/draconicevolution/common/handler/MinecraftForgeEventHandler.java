// Stand-in for Draconic Evolution's MinecraftForgeEventHandler: its drop handling adds nothing here (target of the project's mixin).
package com.brandon3055.draconicevolution.common.handler;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class MinecraftForgeEventHandler {
    @SubscribeEvent
    public void onDropEvent(LivingDropsEvent event) {
    }
}
