package callback;

/**
 * How an ad request ends: loaded or not, shown (with its ecpm), and the end of the ad flow.
 */
public interface AdCallback {

    void onJustEnd(boolean success);

    void onAdLoadEnd(boolean success);

    void onAdShow(String ecpm);
}
