/*
 * Mutable GPS upload request whose setters return this for chaining. Coordinates are held as
 * strings, so no numeric range is checked here.
 */
package cn.net.talnelin.unify.login.entity;

public class ReqGpsEntity {
    private String deviceId;
    /**
     * TokenCheck.uploadGps forwards the entity unchanged, so this holds whatever token the caller
     * set.
     */
    private String token;
    /**
     * Defaults to "android" unless setDeviceType overrides it.
     */
    private String deviceType = "android";
    private String city;
    private String longitude;
    private String latitude;
    private String altitude;

    public ReqGpsEntity() {
    }

    /**
     * Fills only the four location fields; deviceId and token stay null until their setters are
     * called.
     */
    public ReqGpsEntity(String city, String longitude, String latitude, String altitude) {
        this.city = city;
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public ReqGpsEntity setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public ReqGpsEntity setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }


    public String getToken() {
        return token;
    }

    public ReqGpsEntity setToken(String token) {
        this.token = token;
        return this;
    }


    public String getCity() {
        return city;
    }

    public ReqGpsEntity setCity(String city) {
        this.city = city;
        return this;
    }


    public String getLongitude() {
        return longitude;
    }

    public ReqGpsEntity setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }


    public String getLatitude() {
        return latitude;
    }

    public ReqGpsEntity setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }


    public String getAltitude() {
        return altitude;
    }

    public ReqGpsEntity setAltitude(String altitude) {
        this.altitude = altitude;
        return this;
    }


}
