/*
 * Holds a two-level category list. data holds the top-level groups, each with a title and a
 * childList of entries. Each entry carries its own classid and title plus its parent's id and
 * title, so it can be used without the group around it. The envelope and both nested classes are
 * Serializable.
 */
package com.tellalia.qipaoxian.databean;

import java.io.Serializable;
import java.util.List;

public class ClassifyCallbackData extends BaseCallbackData {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One top-level group; childList stays null until set.
     */
    public static class DataBean implements Serializable {

        public String title;
        public List<ChildListBean> childList;

        public List<ChildListBean> getChildList() {
            return childList;
        }

        public String getTitle() {
            return title;
        }

        public void setChildList(List<ChildListBean> childList) {
            this.childList = childList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * classid is a String while parentId is an int, so ids from the two levels need converting
         * before they can be compared.
         */
        public static class ChildListBean implements Serializable {

            public String classid;
            public String title;
            public int parentId;
            public String parentTitle;

            public String getClassid() {
                return classid;
            }

            public int getParentId() {
                return parentId;
            }

            public String getParentTitle() {
                return parentTitle;
            }

            public String getTitle() {
                return title;
            }

            public void setClassid(String classid) {
                this.classid = classid;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setParentTitle(String parentTitle) {
                this.parentTitle = parentTitle;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
