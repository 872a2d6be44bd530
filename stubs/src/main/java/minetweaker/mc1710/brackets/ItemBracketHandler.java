// Stand-in for MineTweaker's ItemBracketHandler: the <item> bracket handler; the item name table is not kept here.
package minetweaker.mc1710.brackets;

import minetweaker.IBracketHandler;

public class ItemBracketHandler implements IBracketHandler {
    public static void rebuildItemRegistry() {
    }
}
