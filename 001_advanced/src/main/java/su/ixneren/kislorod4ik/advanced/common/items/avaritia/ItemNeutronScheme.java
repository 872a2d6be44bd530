/*
 * Defines a single item per neutron scheme config entry. The entry's name sets both the item name
 * passed to MetaBaseItem and the texture path, and the whole Settings object is kept for callers.
 */
package su.ixneren.kislorod4ik.advanced.common.items.avaritia;

import lombok.Getter;

import su.ixneren.kislorod4ik.advanced.common.items.MetaBaseItem;
import su.ixneren.kislorod4ik.advanced.utils.jsonconfigs.avaritia.NeutronSchemeConfig;

public class ItemNeutronScheme extends MetaBaseItem {

    @Getter
    private final NeutronSchemeConfig.Scheme.Settings settings;

    public ItemNeutronScheme(NeutronSchemeConfig.Scheme.Settings settings) {
        // For a scheme named beta, the name is item_neutron_scheme_beta and the texture is
        // metaadvanced:avaritia/scheme/beta.
        super("item_neutron_scheme_" + settings.name);
        this.settings = settings;
        func_77625_d(1);
        setNoRepair();
        func_111206_d("metaadvanced:avaritia/scheme/" + settings.name);
    }

}
