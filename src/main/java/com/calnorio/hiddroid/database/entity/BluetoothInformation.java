package com.calnorio.hiddroid.database.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The Bluetooth device chosen on the Bluetooth page.
 */
@Entity
public class BluetoothInformation {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String address;

    public BluetoothInformation(Long id, String name, String address) {
        this.id = id;
        this.name = name;
        this.address = address;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
