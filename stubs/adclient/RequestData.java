// Stand-in for the Google Mobile Ads SDK: request data.
package adclient;

public class RequestData {}
