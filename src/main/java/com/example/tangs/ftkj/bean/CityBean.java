/*
 * Describes one node of the province and city tree, where each node may hold child nodes of the
 * same type.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * A province from assets/city.json with its cities; the sub-entries have the same shape.
 */
public class CityBean {

    private String name;
    /**
     * Null where the JSON entry has no such key.
     */
    private List<CityBean> cityBeanList;

    /**
     * The option pickers show an entry by its text.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityBeanList() {
        return cityBeanList;
    }
}
