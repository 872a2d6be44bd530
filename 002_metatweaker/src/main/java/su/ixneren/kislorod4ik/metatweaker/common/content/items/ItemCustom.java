/*
 * Builds a plain Item from a script-side IZenItem description, applying the same configuration
 * rules as AnimatedItemCustom but using icons for textures. The constructor sets stack size,
 * durability, harvest level, texture name and the full-3D flag once; the other methods read
 * zenItem on each call. For subtype items, func_94581_a registers one icon per subtype texture
 * into itemIcons, and func_77617_a later indexes that array by damage, so icon registration has to
 * happen before icon lookup. Right-click and use-on-block events go to the description's script
 * callbacks when present, otherwise to the superclass.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenItem;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.IMCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.MCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player.MetaMCPlayer;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.MCWorld;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;

public class ItemCustom extends Item {
    private final IZenItem zenItem;
    /**
     * Filled only on the subtype path of func_94581_a, one entry per subtype texture in list
     * order; the non-subtype path leaves it unset and defers to the superclass icon.
     */
    @SideOnly(Side.CLIENT)
    protected IIcon[] itemIcons;

    public ItemCustom(IZenItem zenItem) {
        this.zenItem = zenItem;

        // Subtype items skip the tool, repair, texture-name and durability settings; their look
        // comes from the subtype texture list instead.
        if (this.zenItem.isHasSubtypes()) {
            func_77627_a(true);
            func_77656_e(0);
            func_77625_d(this.zenItem.getMaxStackSize());
        } else {
            String toolType = this.zenItem.getToolClass();
            // The string "null" counts as no tool class, matching the check in func_150894_a.
            if (toolType == null || toolType.equals("null")) {
                func_77625_d(this.zenItem.getMaxStackSize());
            } else {
                // A tool is limited to a stack of 1 and registered at getToolLevel for its class,
                // e.g. "axe" at level 1.
                func_77625_d(1);
                setHarvestLevel(toolType, this.zenItem.getToolLevel());
            }
            if (this.zenItem.isNoRepair()) setNoRepair();

            // Only non-subtype items pass this name on; ZenItem.setTextureName has already made it
            // a resource location string.
            func_111206_d(this.zenItem.getTextureName());
            // Unbreakable items pass -1 and ignore maxDamage.
            func_77656_e(this.zenItem.isUnbreakable() ? -1 : this.zenItem.getMaxDamage());
        }

        // Unlike the settings above, the full-3D flag applies in both branches.
        if (this.zenItem.isFull3D()) {
            func_77664_n();
        }

        func_77655_b(this.zenItem.getUnlocalizedName());
    }

    public boolean hasEffect(ItemStack itemStack, int pass) {
        // Every stack and render pass gets the same answer, since neither argument is read.
        return zenItem.isHasEffect();
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
        // The tab is kept as a name and looked up through ContentHelper on each call.
        return ContentHelper.getTab(zenItem.getCreativeTab());
    }

    /* ==== ENCHANTS ==== */
    public int func_77619_b() {
        // The table flag becomes exactly 1 or 0.
        return zenItem.isEnchantInTable() ? 1 : 0;
    }

    public boolean isBookEnchantable(ItemStack itemStack, ItemStack book) {
        return zenItem.isEnchantInAnvil();
    }

    /* ==== ITEM ==== */
    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        if (func_77614_k()) {
            // Metadata 0 through size-1 of the texture list; the name list does not affect the
            // count.
            for (int i = 0; i < zenItem.getSubTypesTextures().size(); i++) {
                list.add(new ItemStack(item, 1, i));
            }
        } else {
            super.func_150895_a(item, creativeTabs, list);
        }
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_94581_a(IIconRegister iconRegister) {
        if (func_77614_k()) {
            // The array is sized from the texture list at registration time, and each texture name
            // is converted through ContentHelper.resourceLocation before registering.
            int amount = zenItem.getSubTypesTextures().size();
            itemIcons = new IIcon[amount];
            for (int i = 0; i < amount; i++) {
                itemIcons[i] = iconRegister.func_94245_a(ContentHelper.resourceLocation(zenItem.getSubTypesTextures().get(i)));
            }
        } else {
            super.func_94581_a(iconRegister);
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public IIcon func_77617_a(int damage) {
        if (func_77614_k()) {
            // Damage out of range, such as -1 or a value equal to the icon count, falls back to
            // the first icon.
            if (damage < 0 || damage >= itemIcons.length) {
                damage = 0;
            }
            return itemIcons[damage];
        } else {
            return super.func_77617_a(damage);
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        if (func_77614_k()) {
            int metadata = stack.func_77960_j();
            // Clamped against the name list. With names ["small","big"], metadata 1 appends ".big"
            // and metadata 9 appends ".small".
            if (metadata < 0 || metadata >= zenItem.getSubTypesNames().size()) {
                metadata = 0;
            }
            return super.func_77667_c(stack) + "." + zenItem.getSubTypesNames().get(metadata);
        } else {
            return super.func_77667_c(stack);
        }
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // Script lore comes before any lines the superclass adds.
        list.addAll(zenItem.getArrayListLore());

        super.func_77624_a(stack, player, list, flag);
    }

    /* ==== TOOL ==== */
    public float func_150893_a(ItemStack itemStack, Block block) {
        // Only the harvest tool for block metadata 0 is compared; a mismatch or null gives speed
        // 1.
        String harvestTool = block.getHarvestTool(0);
        if (harvestTool != null && harvestTool.equals(zenItem.getToolClass())) {
            return zenItem.getDigSpeed();
        }
        return 1;
    }

    public boolean func_150894_a(ItemStack itemStack, World world, Block block, int x, int y, int z, EntityLivingBase entityLivingBase) {
        String toolType = zenItem.getToolClass();
        // Items without a tool class report false and are not damaged.
        if (toolType == null || toolType.equals("null")) return false;

        // Damage is applied only when func_149712_f for that block is non-zero.
        if (block.func_149712_f(world, x, y, z) != 0) {
            itemStack.func_77972_a(1, entityLivingBase);
        }

        return true;
    }

    // ==== EVENTS ====
    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer entityPlayer) {
        // The stack returned by the callback replaces the superclass behaviour entirely.
        if (zenItem.getItemRightClick() != null) {
            IMCItemStack mcMutableItemStack = zenItem.getItemRightClick().onRightClick(
                    new MCItemStack(itemStack),
                    new MCWorld(world),
                    new MetaMCPlayer(entityPlayer)
            );

            return (ItemStack) mcMutableItemStack.getInternal();
        }
        return super.func_77659_a(itemStack, world, entityPlayer);
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public boolean func_77648_a(ItemStack itemStack, EntityPlayer entityPlayer, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        // A missing use callback defers to the superclass; otherwise the callback's boolean is
        // returned as is.
        if (zenItem.getItemUse() == null)
            return super.func_77648_a(itemStack, entityPlayer, world, x, y, z, side, hitX, hitY, hitZ);

        return zenItem.getItemUse().onItemUse(
                new MCItemStack(itemStack), new MetaMCPlayer(entityPlayer),
                new MCWorld(world), x, y, z, side,
                hitX, hitY, hitZ
        );
    }
}
