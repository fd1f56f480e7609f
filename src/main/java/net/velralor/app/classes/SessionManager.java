/*
 * Reads and writes the logged-in user and the app settings as strings and booleans in the
 * "session" SharedPreferences file. Every setter writes with apply, so the in-memory value changes
 * at once and the disk write follows in the background. Login and logout change only the
 * isLoggedin flag and the four user fields; the settings and isFirstTime survive logout.
 */
package net.velralor.app.classes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session: the logged-in user and the app settings that GetSettings returns, kept in
 * SharedPreferences so that they outlive a restart.
 */
public class SessionManager {
    private static final String PREFS = "session";
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Gives null for a key never written, so each string getter returns null until its setter has
     * run.
     */
    private String get(String key) {
        return prefs.getString(key, null);
    }

    /**
     * Putting null as the value removes the key, after which get returns null again.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** Marks the user as logged in; the user's fields are set next. */
    public void loginSession() {
        // Writes nothing but the flag, so isLoggedin can be true while getUserEmail and the other
        // user getters still return null.
        prefs.edit().putBoolean("isLoggedin", true).apply();
    }

    /** Forgets the logged-in user; the app settings stay. */
    public void logout() {
        // All five changes go into one editor and are applied together.
        prefs.edit().putBoolean("isLoggedin", false).remove("userEmail").remove("userName")
                .remove("userPassword").remove("userCode").apply();
    }

    /**
     * False until loginSession runs, and false again after logout.
     */
    public boolean isLoggedin() { return prefs.getBoolean("isLoggedin", false); }

    /**
     * True until setFirstTime(false) is called; logout does not reset it.
     */
    public boolean isFirstTime() { return prefs.getBoolean("isFirstTime", true); }
    public void setFirstTime(boolean firstTime) { prefs.edit().putBoolean("isFirstTime", firstTime).apply(); }

    public String getUserEmail() { return get("userEmail"); }
    public void setUserEmail(String value) { put("userEmail", value); }
    public String getUserName() { return get("userName"); }
    public void setUserName(String value) { put("userName", value); }
    public String getUserPassword() { return get("userPassword"); }
    public void setUserPassword(String value) { put("userPassword", value); }
    public String getUserCode() { return get("userCode"); }
    public void setUserCode(String value) { put("userCode", value); }

    /**
     * The setting getters and setters from here down are not touched by logout.
     */
    public String getAds() { return get("ads"); }
    public void setAds(String value) { put("ads", value); }
    public String getAdsLink() { return get("adsLink"); }
    public void setAdsLink(String value) { put("adsLink", value); }
    public String getFacebook() { return get("facebook"); }
    public void setFacebook(String value) { put("facebook", value); }
    public String getTwitter() { return get("twitter"); }
    public void setTwitter(String value) { put("twitter", value); }
    public String getYoutube() { return get("youtube"); }
    public void setYoutube(String value) { put("youtube", value); }
    public String getSnapChat() { return get("snapChat"); }
    public void setSnapChat(String value) { put("snapChat", value); }
    public String getInstagram() { return get("instagram"); }
    public void setInstagram(String value) { put("instagram", value); }
    public String getAndroid() { return get("android"); }
    public void setAndroid(String value) { put("android", value); }
    public String getIos() { return get("ios"); }
    public void setIos(String value) { put("ios", value); }
    public String getPhone() { return get("phone"); }
    public void setPhone(String value) { put("phone", value); }
    public String getTravelCharge() { return get("travelCharge"); }
    public void setTravelCharge(String value) { put("travelCharge", value); }
    public String getPdf() { return get("pdf"); }
    public void setPdf(String value) { put("pdf", value); }
    public String getTplDelivery() { return get("tplDelivery"); }
    public void setTplDelivery(String value) { put("tplDelivery", value); }
    public String getBoatDelivery() { return get("boatDelivery"); }
    public void setBoatDelivery(String value) { put("boatDelivery", value); }
}
