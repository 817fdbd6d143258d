// Stand-in for the headless app loader: records the host as the loaded app under its app id.
package expo.modules.adapters.react.apploader;

import java.util.HashMap;
import java.util.Map;

import unnamed.HeadlessAppHost;

public final class RNHeadlessAppLoader {
    public static final Map<String, HeadlessAppHost> loadedApps = new HashMap<>();

    public static void b(HeadlessAppHost host, String appId) {
        loadedApps.put(appId, host);
    }
}
