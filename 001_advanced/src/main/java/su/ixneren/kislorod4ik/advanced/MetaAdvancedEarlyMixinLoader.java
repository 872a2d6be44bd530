package su.ixneren.kislorod4ik.advanced;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import io.github.tox1cozz.mixinbooterlegacy.IEarlyMixinLoader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Hands the early config (mixins on the game's and Forge's own classes) to the mixin system while
 * the game loads; the coremod does nothing else.
 */
public class MetaAdvancedEarlyMixinLoader implements IFMLLoadingPlugin, IEarlyMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList(Reference.MIXIN_EARLY_CONFIG);
    }

    @Override
    public String[] getASMTransformerClass() {
        return null;
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
