// Stand-in for the device library's SensorData (com.zy.devicelibrary), which cannot be had here:
// only the SensorInfo members that SensorInfoDialog reads, filled by DeviceInfoFragment.
package com.zy.devicelibrary.data;

public class SensorData {

    public static class SensorInfo {
        public String name;
        public String type;
        public int version;
        public String vendor;
        public float max_range;
        public int min_delay;
        public float power;
        public float resolution;
    }
}
