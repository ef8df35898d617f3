/*
 * Login reply bean with the inherited reply fields plus data. data holds the session token and a
 * nested profile with headimgurl and nickName. AppTestBase.loginToken reads the token through
 * getData().getToken().
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;

/**
 * Login reply: the session token and the user's profile. DataBean travels in a Bundle as a
 * Serializable.
 */
public class UserLoginCallbackBean extends BaseCallbackData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String token;
        public UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        /**
         * This class must also be Serializable. Serializing DataBean writes this object too, and a
         * non-serializable userInfo would fail with NotSerializableException.
         */
        public static class UserInfoBean implements Serializable {

            public String headimgurl;
            public String nickName;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
