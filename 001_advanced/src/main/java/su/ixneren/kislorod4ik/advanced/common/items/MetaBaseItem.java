/*
 * Base item that sets its unlocalized name and creative tab and adds itself to the shared register
 * list from its constructor. gameRegister later registers it with GameRegistry under that same
 * name.
 */
package su.ixneren.kislorod4ik.advanced.common.items;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;

import su.ixneren.kislorod4ik.advanced.common.creativetabs.TabMetaAdvanced;

public class MetaBaseItem extends Item implements IMetaBaseItem {
    private final String name;
    protected IIcon missingIcon;

    public MetaBaseItem(String name) {
        this.name = name;
        this.func_77655_b(name);
        this.func_77637_a(TabMetaAdvanced.ITEMS);

        // Subclass constructors run after this line, so the item is already listed before their
        // own setup has finished.
        this.init();
    }

    @Override
    public void gameRegister() {
        GameRegistry.registerItem(this, this.name);
    }

    protected void registerMissingIcon(IIconRegister register) {
        this.missingIcon = register.func_94245_a("metaadvanced:missing");
    }
}
