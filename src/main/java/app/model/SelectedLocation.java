package app.model;

/**
 * The history record picked in HistoryActivity, as the coordinate strings shown in its row.
 */
public class SelectedLocation {
    private String bd09Longitude;
    private String bd09Latitude;
    private String wgs84Longitude;
    private String wgs84Latitude;

    public String getBd09Longitude() {
        return bd09Longitude;
    }

    public void setBd09Longitude(String bd09Longitude) {
        this.bd09Longitude = bd09Longitude;
    }

    public String getBd09Latitude() {
        return bd09Latitude;
    }

    public void setBd09Latitude(String bd09Latitude) {
        this.bd09Latitude = bd09Latitude;
    }

    public String getWgs84Longitude() {
        return wgs84Longitude;
    }

    public void setWgs84Longitude(String wgs84Longitude) {
        this.wgs84Longitude = wgs84Longitude;
    }

    public String getWgs84Latitude() {
        return wgs84Latitude;
    }

    public void setWgs84Latitude(String wgs84Latitude) {
        this.wgs84Latitude = wgs84Latitude;
    }
}
