/*
 * Holds a list of DataBean records, each a flat set of string fields with plain getters and
 * setters and no checks or conversion. The outer class adds only the data list to what BaseBean
 * carries.
 */
package com.example.tangs.ftkj.bean;

import java.util.List;

public class AnswerDetailBean extends BaseBean {

    /**
     * Stays null until setData is called, and getData returns this same reference, so callers must
     * handle null themselves.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, counts and flags included. A caller that needs a number or a
     * boolean has to parse it and deal with null or malformed text itself.
     */
    public static class DataBean {

        /**
         * The t_ fields and the d_ fields each cover userid, avatarimg, nickname and type, so one
         * record carries two parallel sets of these four values. Only the t_ set adds city, sex,
         * level and status.
         */
        private String t_userid;
        private String t_avatarimg;
        private String t_nickname;
        private String t_city;
        private String t_sex;
        private String t_level;
        private String t_status;
        private String t_type;
        /**
         * wtime sits with the t_ group and dtime with the d_ group. Both are kept as raw strings,
         * and nothing here parses or orders them.
         */
        private String wtime;
        private String d_userid;
        private String d_avatarimg;
        private String d_nickname;
        private String d_type;
        private String answer;
        private String dtime;
        /**
         * laudnum and ishit are stored exactly as given. Nothing in this class reads them as a
         * number or a flag, so "0", "" and null all stay distinct values.
         */
        private String laudnum;
        private String ishit;
        /**
         * ask is declared last but its accessors come first. Field order has no effect on how
         * these accessors behave.
         */
        private String ask;

        /**
         * Each getter returns the stored value unchanged, null included. CourseCataloBean differs
         * here: its getters swap null for an empty string.
         */
        public String getAsk() {
            return ask;
        }

        public void setAsk(String ask) {
            this.ask = ask;
        }

        public String getT_userid() {
            return t_userid;
        }

        public void setT_userid(String t_userid) {
            this.t_userid = t_userid;
        }

        public String getT_avatarimg() {
            return t_avatarimg;
        }

        public void setT_avatarimg(String t_avatarimg) {
            this.t_avatarimg = t_avatarimg;
        }

        public String getT_nickname() {
            return t_nickname;
        }

        public void setT_nickname(String t_nickname) {
            this.t_nickname = t_nickname;
        }

        public String getT_city() {
            return t_city;
        }

        public void setT_city(String t_city) {
            this.t_city = t_city;
        }

        public String getT_sex() {
            return t_sex;
        }

        public void setT_sex(String t_sex) {
            this.t_sex = t_sex;
        }

        public String getT_level() {
            return t_level;
        }

        public void setT_level(String t_level) {
            this.t_level = t_level;
        }

        public String getT_status() {
            return t_status;
        }

        public void setT_status(String t_status) {
            this.t_status = t_status;
        }

        public String getT_type() {
            return t_type;
        }

        public void setT_type(String t_type) {
            this.t_type = t_type;
        }

        public String getWtime() {
            return wtime;
        }

        public void setWtime(String wtime) {
            this.wtime = wtime;
        }

        public String getD_userid() {
            return d_userid;
        }

        public void setD_userid(String d_userid) {
            this.d_userid = d_userid;
        }

        public String getD_avatarimg() {
            return d_avatarimg;
        }

        public void setD_avatarimg(String d_avatarimg) {
            this.d_avatarimg = d_avatarimg;
        }

        public String getD_nickname() {
            return d_nickname;
        }

        public void setD_nickname(String d_nickname) {
            this.d_nickname = d_nickname;
        }

        public String getD_type() {
            return d_type;
        }

        public void setD_type(String d_type) {
            this.d_type = d_type;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getLaudnum() {
            return laudnum;
        }

        public void setLaudnum(String laudnum) {
            this.laudnum = laudnum;
        }

        public String getIshit() {
            return ishit;
        }

        public void setIshit(String ishit) {
            this.ishit = ishit;
        }
    }
}
