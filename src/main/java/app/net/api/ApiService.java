/*
 * Declares the backend's HTTP endpoints for Retrofit, each a POST relative to the client's base
 * URL and returned as an RxJava Observable parsed into a callback data class. Many calls send the
 * session token as a "token" header, while logout and loginByToken send it as a form field, and
 * login, register, editPassword and appVersionUpdate send none. Methods marked FormUrlEncoded put
 * their Field parameters into a form body. translate alone takes its URL per call and signs the
 * request with showapi fields.
 */
package app.net.api;

import com.tellalia.qipaoxian.databean.AppVersionBean;
import com.tellalia.qipaoxian.databean.BaseCallbackData;
import com.tellalia.qipaoxian.databean.ClassifyCallbackData;
import com.tellalia.qipaoxian.databean.CollectWordCallbackData;
import com.tellalia.qipaoxian.databean.HomeRecommendBookCallbackData;
import com.tellalia.qipaoxian.databean.TranslateCallbackData;
import com.tellalia.qipaoxian.databean.UserLoginCallbackBean;
import com.tellalia.qipaoxian.databean.VocabularyCallbackData;
import com.tellalia.qipaoxian.databean.WordDetailCallbackData;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * Not form-encoded and takes no fields, so the token header is the only input.
     */
    @POST("collectionList")
    Observable<CollectWordCallbackData> getCollectionList(@Header("token") String token);

    @POST("collection")
    @FormUrlEncoded
    Observable<BaseCallbackData> collectWord(@Header("token") String token, @Field("autoId") int autoId);

    /*类别 详情 */
    @POST("subInfoList")
    @FormUrlEncoded
    Observable<VocabularyCallbackData> getSubInfoList(@Header("token") String token, @Field("page") int page, @Field("pageSize") int pageSize, @Field("classId") String classId);

    /*添加建议 反馈*/
    @POST("addAdvice")
    @FormUrlEncoded
    Observable<BaseCallbackData> addAdvice(@Header("token") String token, @Field("content") String content);

    /**
     * The form field is named keyWord even though the parameter is keyWords; the int values are
     * sent as their decimal text.
     */
    @POST("searchSub")
    @FormUrlEncoded
    Observable<VocabularyCallbackData> searchSub(@Header("token") String token, @Field("keyWord") String keyWords, @Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * Sends the againPsw value as password_a next to password, with username and email and no
     * token.
     */
    @POST("editPassword")
    @FormUrlEncoded
    Observable<BaseCallbackData> editPassword(@Field("username") String userName, @Field("email") String email, @Field("password") String psw, @Field("password_a") String againPsw);

    /**
     * Posts to "usernameLogo" and parses the same UserLoginCallbackBean that loginByToken returns.
     */
    @POST("usernameLogo")
    @FormUrlEncoded
    Observable<UserLoginCallbackBean> login(@Field("username") String userName, @Field("password") String psw);

    @POST("subInfo")
    @FormUrlEncoded
    Observable<WordDetailCallbackData> getSubInfo(@Header("token") String token, @Field("autoId") int autoId);

    /*register*/
    @POST("register")
    @FormUrlEncoded
    Observable<BaseCallbackData> register(@Field("username") String userName, @Field("email") String email, @Field("password") String psw, @Field("password_a") String againPsw);

    /*subList*/
    @POST("subList")
    Observable<ClassifyCallbackData> getSubList(@Header("token") String token);

    /**
     * Takes only the token header and returns the generic BaseCallbackData.
     */
    @POST("tokenLayout")
    Observable<BaseCallbackData> getTokenLayout(@Header("token") String token);


    @POST("typeList")
    Observable<HomeRecommendBookCallbackData> getTypeList(@Header("token") String token);

    /**
     * The token goes in the form body here rather than in a header.
     */
    @POST("userNameOut")
    @FormUrlEncoded
    Observable<BaseCallbackData> logout(@Field("token") String token);

    @POST("userTokenLogin")
    @FormUrlEncoded
    Observable<UserLoginCallbackBean> loginByToken(@Field("token") String token);

    /*the current app version*/
    @POST("appVersionUpdate")
    Observable<AppVersionBean> appVersionUpdate();

    /**
     * POST has no path, so the Url argument supplies the address for each call; Retrofit uses an
     * absolute URL as given and resolves a relative one against the base URL.
     */
    @FormUrlEncoded
    @POST
    Observable<TranslateCallbackData> translate(@Url String apiUrl,
                                                @Field("showapi_appid") String appId,
                                                @Field("showapi_sign") String sign,
                                                @Field("showapi_timestamp") String timestamp,
                                                @Field("showapi_res_gzip") String gzip,
                                                @Field("q") String query,
                                                @Field("fromLanguage") String fromLang,
                                                @Field("toLanguage") String toLang);

}
