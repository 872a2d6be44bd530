// Stand-in for AE2's ExtraBlockTextures: extra block icons (none are loaded here).
package appeng.client.texture;

import net.minecraft.util.IIcon;

public enum ExtraBlockTextures {
    BlockMEChestItems_Light, BlockMEChestItems_Medium, BlockMEChestItems_Dark;

    private IIcon icon;

    public IIcon getIcon() {
        return icon;
    }
}
