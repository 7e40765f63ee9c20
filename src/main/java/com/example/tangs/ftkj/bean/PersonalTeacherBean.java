/*
 * Holds the settings view of the user as one object: a type, the identity and certificate fields,
 * the institution, and two counts. Everything is a string read through getters only.
 */
package com.example.tangs.ftkj.bean;

/**
 * Answer of Member/Setsys: the settings page's view of the user.
 */
public class PersonalTeacherBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String type;
        private String realname;
        private String personality;
        /**
         * idcard and certificate are kept exactly as received; nothing here checks or formats
         * them.
         */
        private String idcard;
        private String certificate;
        private String institution;
        /**
         * The counts are strings, so parse them before any arithmetic.
         */
        private String interestnum;
        private String shieldnum;

        public String getType() {
            return type;
        }

        public String getRealname() {
            return realname;
        }

        public String getPersonality() {
            return personality;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getCertificate() {
            return certificate;
        }

        public String getInstitution() {
            return institution;
        }

        public String getInterestnum() {
            return interestnum;
        }

        public String getShieldnum() {
            return shieldnum;
        }
    }
}
