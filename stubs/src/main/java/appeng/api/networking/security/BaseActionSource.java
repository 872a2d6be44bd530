// Stand-in for AE2's BaseActionSource: who caused a storage action.
package appeng.api.networking.security;

public class BaseActionSource {
}
