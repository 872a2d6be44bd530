// Stand-in for MetaUI's NotifyFactory: keeps the notifications shown to the player.
package su.ixneren.metaui.factory;

import java.util.ArrayList;
import java.util.List;

public class NotifyFactory {
    public static final class Notification {
        public final String title;
        public final String text;

        Notification(String title, String text) {
            this.title = title;
            this.text = text;
        }
    }

    public static final List<Notification> NOTIFICATIONS = new ArrayList<>();

    public static void add(String title, String text) {
        NOTIFICATIONS.add(new Notification(title, text));
    }
}
