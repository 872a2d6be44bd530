/*
 * Still liquid block with water material that also creates the meta_mana Fluid bound to itself and
 * stores it in the static MANA, so MANA is set only once the block is constructed. On the
 * rendering side, a static block obtains BlockLiquid's private icon array by reflection. Icon
 * registration then fills that array and the fluid's still and flowing icons with the same two
 * textures.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.misc;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.core.IC2;

import java.lang.reflect.Field;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.BlockStaticLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;
import net.minecraftforge.fluids.Fluid;

import su.ixneren.kislorod4ik.advanced.common.blocks.MetaBlockRegister;
import su.ixneren.kislorod4ik.advanced.common.blocks.api.IMetaBaseBlock;

public class BlockMetaMana extends BlockStaticLiquid implements IMetaBaseBlock {

    public BlockMetaMana() {
        super(Material.field_151586_h);
        func_149711_c(100.0f);
        func_149713_g(3);
        func_149663_c("meta_mana");
        func_149649_H();
        func_149658_d("metaadvanced:meta_mana/still");

        MetaBlockRegister.BASE_BLOCKS.add(this);

        // The anonymous subclass reads its display name from the tile.meta_mana.name language key.
        MANA = (new Fluid("meta_mana") {
            @Override
            public String getLocalizedName() {
                return StatCollector.func_74838_a("tile.meta_mana.name");
            }
        }).setBlock(this).setUnlocalizedName(func_149739_a());
    }

    public static Fluid MANA;

    private static Field fieldIcons;

    static {
        if (IC2.platform.isRendering())
            try {
                fieldIcons = BlockLiquid.class.getDeclaredField("field_149806_a");
                fieldIcons.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
    }

    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister register) {
        try {
            IIcon[] icons = new IIcon[]{register.func_94245_a("metaadvanced:meta_mana/still"), register.func_94245_a("metaadvanced:meta_mana/flow")};
            // Any failure here, such as fieldIcons still being null when the field was not found,
            // is printed and leaves the icons unset.
            fieldIcons.set(this, icons);
            MANA.setStillIcon(icons[0]).setFlowingIcon(icons[1]);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public String getBlockRegistryName() {
        return "metaMana";
    }
}
