/*
 * Holds one page of words. data wraps a count and a list of entries. Each entry has an autoId, a
 * name, an int is_col and a list of description strings. VocabularyCallbackData has the same
 * shape, but the two are separate types and can't be cast into each other.
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;
import java.util.List;

public class HomeLockForWordCallbackData extends BaseCallbackData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Nothing here ties count to list.size(); the two are set independently.
         */
        public int count;
        public List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            public int autoId;
            public String name;
            /**
             * is_col holds the raw int as set, and nothing in this class limits its range.
             */
            public int is_col;
            public List<String> desc;

            public int getAutoId() {
                return autoId;
            }

            public List<String> getDesc() {
                return desc;
            }

            public int getIs_col() {
                return is_col;
            }

            public String getName() {
                return name;
            }

            public void setAutoId(int autoId) {
                this.autoId = autoId;
            }

            public void setDesc(List<String> desc) {
                this.desc = desc;
            }

            public void setIs_col(int is_col) {
                this.is_col = is_col;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
