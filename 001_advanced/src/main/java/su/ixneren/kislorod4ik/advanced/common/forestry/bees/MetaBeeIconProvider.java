/*
 * Bee icon provider that loads outline, body and fragments sprites for each bee type from one
 * folder, with one shared instance per folder held in a static cache.
 */
package su.ixneren.kislorod4ik.advanced.common.forestry.bees;

import forestry.api.apiculture.EnumBeeType;
import forestry.api.apiculture.IBeeIconProvider;

import java.util.HashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.RequiredArgsConstructor;

import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.util.IIcon;

@RequiredArgsConstructor(access = AccessLevel.PRIVATE)
public class MetaBeeIconProvider implements IBeeIconProvider {
    private static final Map<String, MetaBeeIconProvider> cache =
        new HashMap<>();

    // icon types: [outline, body, fragments]
    private final IIcon[][] icons = new IIcon[EnumBeeType.VALUES.length][3];
    private final String from;

    public static MetaBeeIconProvider of(String from) {
        // Bees that name the same folder get the same instance, so its icons go into one table.
        return cache.computeIfAbsent(from, MetaBeeIconProvider::new);
    }

    @Override
    public void registerIcons(IIconRegister register) {
        for (int i = 0; i < EnumBeeType.values().length; i++) {
            EnumBeeType beeType = EnumBeeType.values()[i];

            if (beeType != EnumBeeType.NONE) {
                // For example, from = bees/x with DRONE gives bees/x/drone/outline,
                // bees/x/drone/body and bees/x/drone/fragments; the NONE row stays null.
                String dir = this.from + "/" + beeType.name().toLowerCase() + "/";

                this.icons[i][0] = register.func_94245_a(dir + "outline");
                this.icons[i][1] = register.func_94245_a(dir + "body");
                this.icons[i][2] = register.func_94245_a(dir + "fragments");
            }
        }
    }

    @Override
    public IIcon getIcon(EnumBeeType type, int renderPass) {
        // renderPass must be 0 to 2, matching the outline, body and fragments slots.
        return this.icons[type.ordinal()][renderPass];
    }
}
