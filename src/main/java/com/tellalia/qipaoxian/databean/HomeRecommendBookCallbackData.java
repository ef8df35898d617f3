package com.tellalia.qipaoxian.databean;

import java.io.Serializable;
import java.util.List;

/**
 * data lists the word books, each with its title and class id.
 */
public class HomeRecommendBookCallbackData extends BaseCallbackData {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        public String title;
        public String classid;

        public String getTitle() {
            return title;
        }

        public String getClassid() {
            return classid;
        }
    }
}
