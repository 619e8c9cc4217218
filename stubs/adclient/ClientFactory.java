// Stand-in for the Google Mobile Ads SDK: client factory.
package adclient;

public class ClientFactory {}
