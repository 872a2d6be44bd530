/*
 * Registered as a late mixin loader through the LateMixin annotation, it returns a one-element
 * list holding the late mixin configuration file name from Reference.
 */
package su.ixneren.kislorod4ik.advanced;

import io.github.tox1cozz.mixinbooterlegacy.ILateMixinLoader;
import io.github.tox1cozz.mixinbooterlegacy.LateMixin;

import java.util.Collections;
import java.util.List;

@LateMixin
public class MetaAdvancedLateMixinLoader implements ILateMixinLoader {

    @Override
    public List<String> getMixinConfigs() {
        return Collections.singletonList(Reference.MIXIN_LATE_CONFIG);
    }
}
