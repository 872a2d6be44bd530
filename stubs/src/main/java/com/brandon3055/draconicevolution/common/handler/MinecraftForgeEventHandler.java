// Stand-in for Draconic Evolution's MinecraftForgeEventHandler: only named as a mixin target here.
package com.brandon3055.draconicevolution.common.handler;

public class MinecraftForgeEventHandler {
}
