// Stand-in for Draconic Evolution's RenderMobSoul: the soul item renderer (only named as a mixin target here).
package com.brandon3055.draconicevolution.client.render.item;

public class RenderMobSoul {
}
