// Stand-in for AE2's AEBaseTileBlock: a block with an AE tile, registered under a full name (its item too).
package appeng.block;

import java.util.function.Supplier;

import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class AEBaseTileBlock extends BlockContainer {
    private final Supplier<TileEntity> tile;

    public AEBaseTileBlock(String fullName, Supplier<TileEntity> tile) {
        super(Material.field_151573_f);
        this.tile = tile;
        func_149663_c(fullName.substring(fullName.indexOf(':') + 1));
        field_149771_c.add(fullName, this);
        Item.field_150901_e.add(fullName, new ItemBlock(this));
    }

    @Override
    public TileEntity func_149915_a(World world, int meta) {
        return tile.get();
    }
}
