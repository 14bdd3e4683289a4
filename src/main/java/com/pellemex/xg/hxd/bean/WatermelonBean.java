/*
 * Immutable through this class: the three strings have getters only.
 */
package com.pellemex.xg.hxd.bean;

import java.io.Serializable;

/**
 * One watermelon entry: filled by Gson from watermelon_data.json or built in code, and passed to
 * DetailActivity as a Serializable extra. image names a mipmap.
 */
public class WatermelonBean implements Serializable {

    private String name;
    private String introduce;
    /**
     * No constructor argument sets this, so an object made in code always has a null image. It
     * gets a value only when filled by reflection, as Gson does.
     */
    private String image;

    public WatermelonBean(String name, String introduce) {
        this.name = name;
        this.introduce = introduce;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getImage() {
        return image;
    }
}
