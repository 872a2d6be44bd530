/*
 * Turns a script-side IZenItem description into an AnimatedItem. The constructor reads the
 * description once to set stack size, durability, harvest level, repair and directory settings.
 * The other methods query the same zenItem again on each call. When func_77614_k() is true, stack
 * metadata indexes the description's subtype texture and name lists, falling back to index 0 when
 * it is out of range. Right-click and use-on-block events go to script callbacks wrapped in
 * MCItemStack, MCWorld and MetaMCPlayer; the superclass runs only when the matching callback is
 * absent.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.items;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenItem;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.IMCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.itemstack.MCItemStack;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.player.MetaMCPlayer;
import su.ixneren.kislorod4ik.metatweaker.api.mcobjects.world.MCWorld;
import su.ixneren.kislorod4ik.metatweaker.common.helpers.ContentHelper;
import su.ixneren.lib.api.models.item.AnimatedItem;

public class AnimatedItemCustom extends AnimatedItem {
    /**
     * Kept by reference and queried on every call rather than copied, apart from the values the
     * constructor passes to the superclass and setter methods.
     */
    private final IZenItem zenItem;

    public AnimatedItemCustom(IZenItem zenItem) {
        // The domain is fixed to "metatweaker", the same domain ZenItem.Add.apply uses in its
        // GameRegistry lookup before registering.
        super(
                zenItem.getUnlocalizedName(),
                "metatweaker",
                zenItem.getAnimationName()
        );

        this.zenItem = zenItem;

        // Subtype items skip the tool, repair and durability settings entirely: they get 0 for
        // func_77656_e and the configured stack size.
        if (this.zenItem.isHasSubtypes()) {
            func_77627_a(true);
            func_77656_e(0);
            func_77625_d(this.zenItem.getMaxStackSize());
        } else {
            String toolType = this.zenItem.getToolClass();
            // A tool class holding the literal string "null" is treated like no tool class, the
            // same test func_150894_a repeats.
            if (toolType == null || toolType.equals("null")) {
                func_77625_d(this.zenItem.getMaxStackSize());
            } else {
                // Any tool class forces a stack size of 1 whatever getMaxStackSize returns. For
                // example, toolClass "pickaxe" with toolLevel 2 gives a single-stack item
                // registered at harvest level 2 for "pickaxe".
                func_77625_d(1);
                setHarvestLevel(toolType, this.zenItem.getToolLevel());
            }
            if (this.zenItem.isNoRepair()) setNoRepair();

            // Unbreakable items pass -1, so the configured maxDamage is ignored once unbreakable
            // is set.
            func_77656_e(this.zenItem.isUnbreakable() ? -1 : this.zenItem.getMaxDamage());
        }

        // ZenItem.getDirLocation falls back to the unlocalized name when no directory location was
        // given.
        if (this.zenItem.isFromDir())
            setFromDir(this.zenItem.getDirLocation());

        func_77655_b(this.zenItem.getUnlocalizedName());
    }

    @Override
    public ResourceLocation getTextureLocation(ItemStack stack) {
        if (func_77614_k()) {
            int meta = stack.func_77960_j();
            // Out-of-range metadata is clamped to 0, so meta 5 on an item with three subtype
            // textures shows the first texture.
            if (meta < 0 || meta >= zenItem.getSubTypesTextures().size()) {
                meta = 0;
            }
            // The inherited texture field is renamed in place before delegating, so the superclass
            // builds the location from the subtype texture chosen for this stack.
            texture.setName(zenItem.getSubTypesTextures().get(meta));
        }

        return super.getTextureLocation(stack);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_150895_a(Item item, CreativeTabs creativeTabs, List list) {
        if (func_77614_k()) {
            // One creative stack per subtype texture, with metadata 0 through size-1; the count
            // comes from the texture list, not the name list.
            for (int i = 0; i < zenItem.getSubTypesTextures().size(); i++) {
                list.add(new ItemStack(item, 1, i));
            }
        } else {
            super.func_150895_a(item, creativeTabs, list);
        }
    }

    @Override
    public String func_77667_c(ItemStack stack) {
        if (func_77614_k()) {
            int metadata = stack.func_77960_j();
            // Same clamping as getTextureLocation but against the name list. With names
            // ["red","blue"], metadata 1 yields the base name plus ".blue" and metadata 7 yields
            // ".red".
            if (metadata < 0 || metadata >= zenItem.getSubTypesNames().size()) {
                metadata = 0;
            }
            return super.func_77667_c(stack) + "." + zenItem.getSubTypesNames().get(metadata);
        } else {
            return super.func_77667_c(stack);
        }
    }

    @SideOnly(Side.CLIENT)
    public CreativeTabs func_77640_w() {
        // The tab is stored as a name and resolved through ContentHelper on each call.
        return ContentHelper.getTab(zenItem.getCreativeTab());
    }

    public int func_77619_b() {
        // The table flag maps to exactly 1 or 0; no other value is returned.
        return zenItem.isEnchantInTable() ? 1 : 0;
    }

    public boolean isBookEnchantable(ItemStack itemStack, ItemStack book) {
        return zenItem.isEnchantInAnvil();
    }

    @Override
    public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean flag) {
        // Script lore lines are added before the superclass runs, so they come first in the
        // tooltip list.
        list.addAll(zenItem.getArrayListLore());

        super.func_77624_a(stack, player, list, flag);
    }

    public float func_150893_a(ItemStack itemStack, Block block) {
        // Only the block's harvest tool for metadata 0 is compared. A match returns the configured
        // dig speed, and anything else, including a block with no harvest tool, returns 1.
        String harvestTool = block.getHarvestTool(0);
        if (harvestTool != null && harvestTool.equals(zenItem.getToolClass())) {
            return zenItem.getDigSpeed();
        }
        return 1;
    }

    public boolean func_150894_a(ItemStack itemStack, World world, Block block, int x, int y, int z, EntityLivingBase entityLivingBase) {
        String toolType = zenItem.getToolClass();
        // Non-tools report false and take no damage.
        if (toolType == null || toolType.equals("null")) return false;

        // One point of damage is applied only when func_149712_f for the block at that position is
        // non-zero.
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
        // When a right-click callback exists, the internal object of the wrapper it returns
        // becomes the resulting stack and the superclass is not called.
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
        // Without a use callback the superclass result is returned; otherwise the callback's
        // boolean is the whole result. Its argument order puts the player before the world, unlike
        // onRightClick.
        if (zenItem.getItemUse() == null)
            return super.func_77648_a(itemStack, entityPlayer, world, x, y, z, side, hitX, hitY, hitZ);

        return zenItem.getItemUse().onItemUse(
                new MCItemStack(itemStack), new MetaMCPlayer(entityPlayer),
                new MCWorld(world), x, y, z, side,
                hitX, hitY, hitZ
        );
    }
}
