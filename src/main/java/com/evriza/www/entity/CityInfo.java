/*
 * City record of an id, a city_name and a ParentId, all strings, on top of BaseResponse's fields.
 */
package com.evriza.www.entity;

import java.io.Serializable;

/**
 * BaseResponse is not Serializable, so its fields are not written when a CityInfo is serialized
 * and come back at their defaults after reading.
 */
public final class CityInfo extends BaseResponse implements Serializable {

    private String id;

    private String city_name;

    private String ParentId;

    public CityInfo() {
        super();
    }

    public CityInfo(String id, String city_name, String ParentId) {
        super();
        this.id = id;
        this.city_name = city_name;
        this.ParentId = ParentId;
    }

    public final String getCity_name() {
        return city_name;
    }

    public final String getId() {
        return id;
    }

    public final String getParentId() {
        return ParentId;
    }

    public final void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setParentId(String ParentId) {
        this.ParentId = ParentId;
    }

    /**
     * Prints only id and city_name; ParentId and the inherited fields are left out.
     */
    @Override
    public final String toString() {
        return "Cityinfo [id=" + id + ", city_name=" + city_name + "]";
    }

}
