/*
 * Holds a flat list of collected words. Each entry has an autoId, a name, a collectionId and a
 * list of description strings. The entries are Serializable along with the BaseCallbackData
 * envelope.
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;
import java.util.List;

public class CollectWordCallbackData extends BaseCallbackData {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * autoId and collectionId are two separate ints, and desc stays null if it is never set.
     */
    public static class DataBean implements Serializable {

        public int autoId;
        public String name;
        public int collectionId;
        public List<String> desc;

        public int getAutoId() {
            return autoId;
        }

        public int getCollectionId() {
            return collectionId;
        }

        public List<String> getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public void setAutoId(int autoId) {
            this.autoId = autoId;
        }

        public void setCollectionId(int collectionId) {
            this.collectionId = collectionId;
        }

        public void setDesc(List<String> desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
