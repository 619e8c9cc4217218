// Stand-in for the remote config SDK's cache: holds one container, or none.
package configstore;

public class ConfigCache {
    public ConfigContainer container;
}
