/*
 * Holds a student's age and con_famous in the data list for the about tab; both are strings read
 * through getters only.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

/**
 * Answer of Member/Center as the student's about tab reads it.
 */
public class StudentAboutBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String age;
        private String con_famous;

        public String getAge() {
            return age;
        }

        public String getCon_famous() {
            return con_famous;
        }
    }
}
