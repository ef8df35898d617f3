/*
 * Holds the details of a single word. data is one DataBean with the name, symbol, sound, course,
 * an is_col int, description lines, and the class the word belongs to as class_id and class_title.
 * The envelope extends BaseCallbackData, but DataBean does not implement Serializable, unlike the
 * nested beans in the other replies here.
 */
package com.tellalia.qipaoxian.databean;

import java.util.List;

public class WordDetailCallbackData extends BaseCallbackData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * class_id is an int here, while ClassifyCallbackData's ChildListBean stores classid as a
     * String, so matching the two needs a conversion.
     */
    public static class DataBean {

        public String course;
        public int autoId;
        public String symbol;
        public String name;
        public String sound;
        /**
         * is_col is kept as the raw int that was set.
         */
        public int is_col;
        public List<String> desc;
        public String class_title;
        public int class_id;

        public int getAutoId() {
            return autoId;
        }

        public int getClass_id() {
            return class_id;
        }

        public String getClass_title() {
            return class_title;
        }

        public String getCourse() {
            return course;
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

        public String getSound() {
            return sound;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setAutoId(int autoId) {
            this.autoId = autoId;
        }

        public void setClass_id(int class_id) {
            this.class_id = class_id;
        }

        public void setClass_title(String class_title) {
            this.class_title = class_title;
        }

        public void setCourse(String course) {
            this.course = course;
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

        public void setSound(String sound) {
            this.sound = sound;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
