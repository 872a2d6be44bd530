/*
 * Holds material settings behind chained setters that each return this, so a script can configure
 * a material and hand it to MaterialCustom. It can start from defaults or copy the flags of an
 * existing block's Material. Either way the map color id stays null until set, which makes
 * ContentHelper.getMapColor use its fallback color.
 */
package su.ixneren.kislorod4ik.metatweaker.common.content.material;

import minetweaker.api.block.IBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;

import su.ixneren.kislorod4ik.metatweaker.api.content.IZenMaterial;

public class ZenMaterial implements IZenMaterial {

    private String idMapColor;
    private boolean burning = false;
    private boolean adventureModeExempt = false;
    /**
     * Defaults to true while the other flags default to false, so a bare ZenMaterial makes
     * MaterialCustom call func_76221_f.
     */
    private boolean requiresTool = true;
    private boolean replaceable = false;


    public ZenMaterial(IBlock block) {
        // The block is resolved from its MineTweaker definition id, and the four flags below are
        // copied from that block's Material.
        Block mcBlock = Block.func_149684_b(block.getDefinition().getId());

        Material material = mcBlock.func_149688_o();

        setBurning(material.func_76217_h());
        setAdventureModeExempt(material.func_85157_q());
        // Stored inverted: func_76229_l returning true makes requiresTool false.
        setRequiresTool(!material.func_76229_l());
        setReplaceable(material.func_76222_j());
    }

    public ZenMaterial() {}

    @Override
    public String getIdMapColor() {
        return idMapColor;
    }

    @Override
    public ZenMaterial setIdMapColor(String idMapColor) {
        this.idMapColor = idMapColor;

        return this;
    }

    @Override
    public boolean isBurning() {
        return burning;
    }

    @Override
    public ZenMaterial setBurning(boolean burning) {
        this.burning = burning;

        return this;
    }

    @Override
    public boolean isAdventureModeExempt() {
        return adventureModeExempt;
    }

    @Override
    public ZenMaterial setAdventureModeExempt(boolean adventureModeExempt) {
        this.adventureModeExempt = adventureModeExempt;

        return this;
    }

    @Override
    public boolean isRequiresTool() {
        return requiresTool;
    }

    @Override
    public ZenMaterial setRequiresTool(boolean requiresTool) {
        this.requiresTool = requiresTool;

        return this;
    }

    @Override
    public boolean isReplaceable() {
        return replaceable;
    }

    @Override
    public ZenMaterial setReplaceable(boolean replaceable) {
        this.replaceable = replaceable;

        return this;
    }
}
