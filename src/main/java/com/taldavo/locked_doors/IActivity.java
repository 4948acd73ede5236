/*
 * Contract the platform host implements for game code: logging analytics events with optional
 * string attributes and a timing flag, handling ad clicks by type, showing ads and dialogs, and
 * fetching translated text by key.
 */
package com.taldavo.locked_doors;

import java.util.Map;

public interface IActivity {

    void logEvent(String name);
    void logEvent(String name, Map<String, String> attributes);
    void logEvent(String name, boolean time);
    void logEvent(String name, Map<String, String> attributes, boolean time);
    void endTimeEvent(String name);
    void clickAds(AdsType type);
    void showFullScreenAds();
    String getTranslatedText(String key);
    void showRateDialog();
    void showLastLevelDialog();
    void showGuide();
    void showPrivacyPolicyDialog();
    void openPrivacyPolicy();

    /**
     * The ad kinds that clickAds distinguishes.
     */
    public enum AdsType {
        Challenge,
        Challenge2,
        PuzzleBox
    }
}
