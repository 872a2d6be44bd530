// Stand-in for GraviSuite's KeyHandler: only named as a mixin target here.
package gravisuite.keyboard;

public class KeyHandler {
}
