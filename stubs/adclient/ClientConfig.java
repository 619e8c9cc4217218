// Stand-in for the Google Mobile Ads SDK: client configuration.
package adclient;

public class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();
    public final FlagStore flagStore = new FlagStore();
}
