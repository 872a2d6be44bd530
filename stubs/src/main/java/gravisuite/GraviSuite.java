// Stand-in for GraviSuite's mod class: holds the proxy.
package gravisuite;

public class GraviSuite {
    public static ServerProxy proxy = new ServerProxy();
}
