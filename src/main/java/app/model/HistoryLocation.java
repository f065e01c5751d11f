package app.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A stored location; timestamp is in seconds, coordinates are kept as text and isMomentLocal is 1
 * for the one 即刻定位 record. Its table is written by
 * {@link com.calnorio.hiddroid.database.entity.HistoryLocationDbDao}.
 */
@Entity
public class HistoryLocation {

    @Id(autoincrement = true)
    public Long id;
    public String address;
    public long timestamp;
    public String wgs84Longitude;
    public String wgs84Latitude;
    public String bd09Longitude;
    public String bd09Latitude;
    public int isMomentLocal;
    public String locationName;

    /** Marks the row tapped in the history list; not stored. */
    @Transient
    public boolean selected;

    public HistoryLocation(Long id, String address, long timestamp, String wgs84Longitude,
            String wgs84Latitude, String bd09Longitude, String bd09Latitude, int isMomentLocal,
            String locationName) {
        this.id = id;
        this.address = address;
        this.timestamp = timestamp;
        this.wgs84Longitude = wgs84Longitude;
        this.wgs84Latitude = wgs84Latitude;
        this.bd09Longitude = bd09Longitude;
        this.bd09Latitude = bd09Latitude;
        this.isMomentLocal = isMomentLocal;
        this.locationName = locationName;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getWgs84Longitude() {
        return this.wgs84Longitude;
    }

    public void setWgs84Longitude(String wgs84Longitude) {
        this.wgs84Longitude = wgs84Longitude;
    }

    public String getWgs84Latitude() {
        return this.wgs84Latitude;
    }

    public void setWgs84Latitude(String wgs84Latitude) {
        this.wgs84Latitude = wgs84Latitude;
    }

    public String getBd09Longitude() {
        return this.bd09Longitude;
    }

    public void setBd09Longitude(String bd09Longitude) {
        this.bd09Longitude = bd09Longitude;
    }

    public String getBd09Latitude() {
        return this.bd09Latitude;
    }

    public void setBd09Latitude(String bd09Latitude) {
        this.bd09Latitude = bd09Latitude;
    }

    public int getIsMomentLocal() {
        return this.isMomentLocal;
    }

    public void setIsMomentLocal(int isMomentLocal) {
        this.isMomentLocal = isMomentLocal;
    }

    public String getLocationName() {
        return this.locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
