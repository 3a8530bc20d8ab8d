/*
 * Retrofit interface for the quiz server, created from ApiClient.getClient() as
 * ReportSubmitListener does. Every method except sendReport is a form-encoded POST whose @Field
 * names become the form's keys, and Retrofit leaves out any field whose argument is null. Each
 * method only builds a Call; nothing is sent until that Call is executed or enqueued.
 */
package progress;

import com.pelrilix.sscenglish.mcq.models.ClaimModel;
import com.pelrilix.sscenglish.mcq.models.DefaultResponse;
import com.pelrilix.sscenglish.mcq.models.MyBookmarkModel;
import com.pelrilix.sscenglish.mcq.models.TestDataModel;
import com.pelrilix.sscenglish.mcq.models.getHomeScreen;
import com.pelrilix.sscenglish.mcq.models.model.UpdateVersion;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The quiz server's calls (https://quizserver.example/, see ApiClient).
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("api/updateVersion")
    Call<UpdateVersion> getUpdateVersion(@Field("AppId") String appId);

    /**
     * Same path as ApiService2.fetchHomeScreen, but this one sends ParentId instead of Extra, to
     * the quiz server's host.
     */
    @FormUrlEncoded
    @POST("api/homeScreen")
    Call<getHomeScreen> getHomeScreen(@Field("NestedId") String nestedId, @Field("DeviceId") String deviceId,
                                      @Field("AssignRightsId") String assignRightsId, @Field("AppId") String appId,
                                      @Field("ParentId") String parentId);

    /**
     * getTest and getBookmarkedTest both answer with TestDataModel; the bookmarked form sends two
     * language flags instead of a bookmark status.
     */
    @FormUrlEncoded
    @POST("api/test")
    Call<TestDataModel> getTest(@Field("PaperId") String paperId, @Field("DeviceId") String deviceId,
                                @Field("BookmarkStatus") String bookmarkStatus, @Field("AppId") String appId,
                                @Field("Extra") String extra);

    /**
     * Retrofit writes each Boolean field as its text, "true" or "false".
     */
    @FormUrlEncoded
    @POST("api/bookmarkedTest")
    Call<TestDataModel> getBookmarkedTest(@Field("PaperId") String paperId, @Field("DeviceId") String deviceId,
                                          @Field("IsEnglish") Boolean isEnglish, @Field("IsHindi") Boolean isHindi,
                                          @Field("AppId") String appId, @Field("Extra") String extra);

    @FormUrlEncoded
    @POST("api/updateBookmark")
    Call<DefaultResponse> updateBookmark(@Field("DeviceId") String deviceId, @Field("QuesId") String questionId,
                                         @Field("PaperId") String paperId, @Field("NestedId") String nestedId,
                                         @Field("IsSubscription") String isSubscription, @Field("Action") String action,
                                         @Field("AppId") String appId, @Field("Extra") String extra);

    @FormUrlEncoded
    @POST("api/myBookmarks")
    Call<MyBookmarkModel> getMyBookmarks(@Field("DeviceId") String deviceId, @Field("AppId") String appId,
                                         @Field("Extra") String extra);

    /**
     * Not form-encoded: the ClaimModel is sent as the request body, turned into JSON by the Gson
     * converter that ApiClient adds.
     */
    @POST("api/report")
    Call<DefaultResponse> sendReport(@Body ClaimModel claim);
}
