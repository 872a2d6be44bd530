// Stand-in for Botania's mod class: holds the proxy.
package vazkii.botania.common;

import vazkii.botania.common.core.proxy.CommonProxy;

public class Botania {
    /**
     * Botania picks its client or server proxy by side; this stub always holds a CommonProxy.
     */
    public static CommonProxy proxy = new CommonProxy();
}
