/*
 * Wraps a list of HomeCommonRecommendedBean. getData returns the stored list as is, which is null
 * until setData is called.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

public class HomeRecommendBean extends BaseBean{


    private List<HomeCommonRecommendedBean> data;

    public List<HomeCommonRecommendedBean> getData() {
        return data;
    }

    public void setData(List<HomeCommonRecommendedBean> data) {
        this.data = data;
    }

}
