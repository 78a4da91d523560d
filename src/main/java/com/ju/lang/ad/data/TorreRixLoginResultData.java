/*
 * What the login flow (LoginManager.login) reports: what happened, and for a login the account's
 * token, device id, whether the user is an adult and how many hours a minor may play; for a
 * failure its message.
 */
package com.ju.lang.ad.data;

public class TorreRixLoginResultData {

    public enum Action {
        REGISTER_SUCCESS,
        LOGIN_SUCCESS,
        LOGIN_FAILED,
        USER_PROTOCOL_CLICKED,
        PRIVACY_POLICY_CLICKED,
        TOURIST_MODE_ENTER
    }

    private Action action;
    private String deviceId;
    private double juvenilesPlayGameMaxHour;
    private String token;
    private boolean isAdult;
    private String errorMsg;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public double getJuvenilesPlayGameMaxHour() {
        return juvenilesPlayGameMaxHour;
    }

    public void setJuvenilesPlayGameMaxHour(double juvenilesPlayGameMaxHour) {
        this.juvenilesPlayGameMaxHour = juvenilesPlayGameMaxHour;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(boolean isAdult) {
        this.isAdult = isAdult;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
