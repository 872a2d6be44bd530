/*
 * Declares a widget host that can report which WirelessEntity is currently selected, so its
 * widgets can highlight it.
 */
package su.ixneren.kislorod4ik.advanced.client.gui.applied.misc.component.wireless_hub;

import su.ixneren.kislorod4ik.advanced.client.gui.scroll.widget.IWidgetHost;
import su.ixneren.kislorod4ik.advanced.common.tiles.applied.misc.component.wireless_hub.WirelessEntity;

public interface IWirelessSelector extends IWidgetHost {

    WirelessEntity getWirelessSelector();
}
