/*
 * Nine fixed category label strings kept in one shared public array.
 */
package app.common.wordbook;

public class WordBookCategories {
    public final static String[] categories = new String[]{
            "热门游戏词汇", "英雄联盟常用词汇", "足球fans必看", "考研必备词汇", "BEC中级",
            "BEC高级", "六级必备词汇", "四级必备词汇", "成人学位英语三级"
    };
}
