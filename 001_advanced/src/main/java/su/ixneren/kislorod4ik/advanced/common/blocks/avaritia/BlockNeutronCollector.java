package su.ixneren.kislorod4ik.advanced.common.blocks.avaritia;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import lombok.Generated;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IIcon;
import net.minecraft.util.StatCollector;

import su.ixneren.kislorod4ik.advanced.common.blocks.machines.BaseBlockMachine;
import su.ixneren.kislorod4ik.advanced.common.items.itemsblock.ItemBlockBaseMachine;
import su.ixneren.kislorod4ik.advanced.common.tiles.avaritia.TileNeutronCollector;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.AvaritiaUtils;
import su.ixneren.kislorod4ik.advanced.common.utils.avaritia.NeutronResults;

public class BlockNeutronCollector extends BaseBlockMachine {

    private final NeutronResults type;

    public BlockNeutronCollector(NeutronResults type) {
        super("neutronCollector" + type.getTitleName(), 8, generateNames());
        this.type = type;
        this.setItemBlockClass(ItemBlockBaseMachine.class);
        type.setBlock(this);
    }

    private static String[] generateNames() {
        String[] names = new String[8];
        for (int i = 0; i < names.length; ++i) {
            names[i] = String.format("%%s.tier%s", i + 1);
        }
        return names;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconRegister) {
        textures = new IIcon[8][12];
        String dir = "metaadvanced:avaritia/neutronCollectors/" + type.name().toLowerCase() + "/";
        IIcon face = iconRegister.func_94245_a(dir + "texture_face");
        IIcon top = iconRegister.func_94245_a(dir + "texture_top");
        IIcon bottom = iconRegister.func_94245_a(dir + "texture_bottom");
        IIcon back = iconRegister.func_94245_a(dir + "texture_side");
        for (int index = 0; index < 8; ++index) {
            IIcon side = iconRegister.func_94245_a(dir + "texture_level-" + (index + 1));
            textures[index][6] = (textures[index][0] = bottom);
            textures[index][7] = (textures[index][1] = top);
            textures[index][8] = (textures[index][2] = side);
            textures[index][9] = (textures[index][3] = face);
            textures[index][10] = (textures[index][4] = side);
            textures[index][11] = (textures[index][5] = back);
        }
    }

    @Override
    public TileEntity getBlockEntity(int meta) {
        return meta >= 0 && meta < 8 ? new TileNeutronCollector(this.type, meta) : null;
    }

    @Override
    protected String getTextureName(int tier) {
        return "a";
    }

    @Override
    public void addLore(ItemStack stack, List<String> list) {
        super.addLore(stack, list);
        int tier = stack.func_77960_j();
        if (tier < 0 || tier >= 8) {
            return;
        }
        int seconds = AvaritiaUtils.TICKS_FOR_NEUTRON_COLLECTORS[tier] / 20;
        list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.neutronCollector.result", new Object[]{this.type.stack.func_82833_r()}));
        list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.neutronCollector.time", new Object[]{seconds}));
        if (NeutronResults.getDopStackChanceFromConfig(this.type) > 0) {
            list.add("");
            list.add(StatCollector.func_74837_a("tooltip.MetaAdvanced.neutronCollector.dopDrop", new Object[]{NeutronResults.getDopStackChanceFromConfig(this.type), NeutronResults.getDopStackFromConfig(this.type).func_82833_r()}));
        }
    }

    @Generated
    public NeutronResults getType() {
        return this.type;
    }
}
