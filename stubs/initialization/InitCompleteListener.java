// Stand-in for the Google Mobile Ads SDK: initialization complete listener.
package initialization;

public interface InitCompleteListener {
    void onComplete();
}
