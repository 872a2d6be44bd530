/*
 * Builds one four-tier matter generator block for each EnumBlockMatterGen value it is given. The
 * enum supplies the id added to the base and registry names, the texture for each tier, the recipe
 * shown in the tooltip and the energy discount. The constructor hands the block back to its enum
 * value, linking the two both ways.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.matter;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Getter;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.matter.TileMatterGen;
import su.ixneren.kislorod4ik.advanced.tweaker.matter.MatterRecipe;

@Getter
public class BlockMatterGen extends BaseBlockMachine {
    public static int AMOUNT_TIERS = 4;
    public static final String[] subNames = new String[]{
        "%s.tier1",
        "%s.tier2",
        "%s.tier3",
        "%s.tier4",
    };

    /**
     * Fixed at construction and exposed through the class-level Lombok getter.
     */
    final EnumBlockMatterGen typeMatterGen;

    public BlockMatterGen(EnumBlockMatterGen typeMatterGen) {
        super("matterGen" + typeMatterGen.getID(), AMOUNT_TIERS, subNames);
        this.typeMatterGen = typeMatterGen;
        this.func_149711_c(3.0F);
        setItemBlockClass(ItemBlockBaseMachine.class);
        // The link back is made before construction finishes, so the enum holds this block as soon
        // as the constructor runs.
        typeMatterGen.setBlockMatterGen(this);
    }

    public static BlockMatterGen of(EnumBlockMatterGen typeMatterGen) {
        return new BlockMatterGen(typeMatterGen);
    }

    @Override
    public String getBlockRegistryName() {
        // Appends the enum id to the parent's registry name, so each enum value gets a distinct
        // entry.
        return super.getBlockRegistryName() + typeMatterGen.getID();
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        // Each tile gets the enum value together with the tier taken from metadata.
        return new TileMatterGen(typeMatterGen, meta);
    }

    @Override
    public String getTextureFolder(int id) {
        return "matterGens";
    }

    @Override
    public void addLore(ItemStack stack, List<String> list) {
        MatterRecipe matterRecipe = typeMatterGen.getRecipe();
        // The recipe line is skipped when the enum has no recipe.
        if (matterRecipe != null) {
            list.add("§8Генерируется: §r" + typeMatterGen.getRecipe().outputStack.func_82833_r());
        }

        // The discount is looked up by item damage. The int cast truncates, so 0.255 shows as 25%.
        float discount = EnumBlockMatterGen.getDiscount(stack.func_77960_j());
        // No line is added for a discount of zero or below.
        if (discount > 0)
            list.add("§dТребует на §a" + (int) (discount * 100) + "% §dменьше энергии");
        super.addLore(stack, list);
    }

    @Override
    @SideOnly(Side.CLIENT)
    protected String getTextureName(int tier) {
        String test = typeMatterGen.getTextureLocation(tier);
        return test;
    }
}
