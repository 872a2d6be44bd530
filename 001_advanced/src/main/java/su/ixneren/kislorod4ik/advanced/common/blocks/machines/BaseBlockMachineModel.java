/*
 * Abstract base for machine blocks that register no icons of their own: the icon hook is empty,
 * the icon lookup returns null, the texture name is empty, func_149645_b reports -1 and the three
 * boolean hooks report false. Subclasses pass a name, tier count and sub-names through either the
 * array or the list constructor, or a name alone through the single-tier one.
 */
package su.ixneren.kislorod4ik.advanced.common.blocks.machines;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

public abstract class BaseBlockMachineModel extends BaseBlockMachine {

    public BaseBlockMachineModel(String name, int amountTiers, String[] subNames) {
        super(name, amountTiers, subNames);
    }

    public BaseBlockMachineModel(String name, int amountTiers, List<String> subNames) {
        super(name, amountTiers, subNames);
    }

    public BaseBlockMachineModel(String name) {
        // Single-tier shortcut that uses one tier and the lone sub-name pattern %s.
        this(name,1,new String[]{"%s"});
    }

    @SideOnly(Side.CLIENT)
    @Override
    protected String getTextureName(int tier) {
        return "";
    }

    @Override
    public void func_149651_a(IIconRegister iIconRegister) {
        // disabled
    }

    @Override
    public IIcon func_149691_a(int side, int meta) {
        return null;
    }

    @Override
    public int func_149645_b() {
        return -1;
    }

    @Override
    public boolean func_149662_c() {
        return false;
    }

    @Override
    public boolean func_149686_d() {
        return false;
    }

    @Override
    public boolean func_149721_r() {
        return false;
    }
}
