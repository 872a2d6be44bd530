// Stand-in for Forestry's ItemBeeGE: a bee item of one life stage; its creative list holds one stack per bee template.
package forestry.apiculture.items;

import java.util.List;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import forestry.api.apiculture.BeeManager;
import forestry.api.apiculture.EnumBeeType;

public class ItemBeeGE extends Item {
    public final EnumBeeType type;

    public ItemBeeGE(EnumBeeType type) {
        this.type = type;
    }

    public void addCreativeItems(List<ItemStack> list, boolean hideSecrets) {
        for (String uid : BeeManager.beeRoot.getGenomeTemplates().keySet()) {
            ItemStack stack = new ItemStack(this, 1, 0);
            NBTTagCompound tag = new NBTTagCompound();
            tag.func_74778_a("species", uid);
            stack.func_77982_d(tag);
            list.add(stack);
        }
    }
}
