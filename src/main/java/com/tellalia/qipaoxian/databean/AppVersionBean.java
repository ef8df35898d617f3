/*
 * Reply bean for the version check. It holds the inherited reply fields plus a data object with
 * the offered version's name, description, download address and mandatory flag. The getters return
 * the fields unchanged.
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;

/**
 * The current version that the service offers. mustUpdate 1 makes the update mandatory.
 */
public class AppVersionBean extends BaseCallbackData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so it can be passed as a Bundle or Intent extra.
     */
    public static class DataBean implements Serializable {

        public String versionName;
        public String versionDesc;
        public String downloadUrl;
        public int mustUpdate;

        public String getVersionName() {
            return versionName;
        }

        public String getVersionDesc() {
            return versionDesc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }
    }
}
