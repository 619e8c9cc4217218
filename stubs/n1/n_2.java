// Stand-in for the Google Mobile Ads SDK: client factory.
package n1;

public class n_2 {}
