/*
 * Holds a translation reply in three layers. The top level has a status code, an error string and
 * an id. The body has its own ret_code, two fee fields, returnPhrase and translation lists, and a
 * basic block with ph and an explains list. Unlike the other replies, this class does not extend
 * BaseCallbackData and is not Serializable. It has no code or msg, so it cannot go through the
 * BaseCallbackData cast that AboutActivity uses for failures.
 */
package com.tellalia.qipaoxian.databean;

import java.util.List;

public class TranslateCallbackData {

    /**
     * This stays null until set, so callers must check it before reading translation or basic.
     */
    public ShowapiResBodyBean showapi_res_body;

    /**
     * This top-level code is separate from the body's ret_code, so a reply can carry two status
     * values that are checked independently.
     */
    public int showapi_res_code;
    public String showapi_res_error;
    public String showapi_res_id;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public int getShowapi_res_code() {
        return showapi_res_code;
    }

    public String getShowapi_res_error() {
        return showapi_res_error;
    }

    public String getShowapi_res_id() {
        return showapi_res_id;
    }

    public void setShowapi_res_body(ShowapiResBodyBean showapi_res_body) {
        this.showapi_res_body = showapi_res_body;
    }

    public void setShowapi_res_code(int showapi_res_code) {
        this.showapi_res_code = showapi_res_code;
    }

    public void setShowapi_res_error(String showapi_res_error) {
        this.showapi_res_error = showapi_res_error;
    }

    public void setShowapi_res_id(String showapi_res_id) {
        this.showapi_res_id = showapi_res_id;
    }

    /**
     * translation and returnPhrase are both string lists, and each stays null if it is never set.
     */
    public static class ShowapiResBodyBean {

        public BasicBean basic;

        public int ret_code;
        public int showapi_fee_code;
        public int showapi_fee_num;
        public List<String> returnPhrase;
        public List<String> translation;

        public BasicBean getBasic() {
            return basic;
        }

        public int getRet_code() {
            return ret_code;
        }

        public List<String> getReturnPhrase() {
            return returnPhrase;
        }

        public int getShowapi_fee_code() {
            return showapi_fee_code;
        }

        public int getShowapi_fee_num() {
            return showapi_fee_num;
        }

        public List<String> getTranslation() {
            return translation;
        }

        public void setBasic(BasicBean basic) {
            this.basic = basic;
        }

        public void setRet_code(int ret_code) {
            this.ret_code = ret_code;
        }

        public void setReturnPhrase(List<String> returnPhrase) {
            this.returnPhrase = returnPhrase;
        }

        public void setShowapi_fee_code(int showapi_fee_code) {
            this.showapi_fee_code = showapi_fee_code;
        }

        public void setShowapi_fee_num(int showapi_fee_num) {
            this.showapi_fee_num = showapi_fee_num;
        }

        public void setTranslation(List<String> translation) {
            this.translation = translation;
        }

        /**
         * Holds ph as a single string and explains as a list of strings.
         */
        public static class BasicBean {

            public String ph;
            public List<String> explains;

            public List<String> getExplains() {
                return explains;
            }

            public String getPh() {
                return ph;
            }

            public void setExplains(List<String> explains) {
                this.explains = explains;
            }

            public void setPh(String ph) {
                this.ph = ph;
            }
        }
    }
}
