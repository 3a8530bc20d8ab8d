/*
 * Retrofit interface for the test bank; both calls are form-encoded POSTs. fetchHomeScreen shares
 * its path with ApiService.getHomeScreen but sends Extra where that sends ParentId, so the
 * Retrofit instance it is created from decides which host gets which field set.
 */
package progress;

import com.pelrilix.sscenglish.mcq.models.getHomeScreen;
import com.pelrilix.sscenglish.mcq.models.getPaperDataModal;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The test bank's calls (http://testbank.example/, see ApiClient).
 */
public interface ApiService2 {

    @FormUrlEncoded
    @POST("api/homeScreen")
    Call<getHomeScreen> fetchHomeScreen(@Field("NestedId") String nestedId, @Field("DeviceId") String deviceId,
                                        @Field("Extra") String extra, @Field("AppId") String appId,
                                        @Field("AssignRightsId") String assignRightsId);

    @FormUrlEncoded
    @POST("api/papers")
    Call<getPaperDataModal> fetchPapers(@Field("NestedId") String nestedId, @Field("DeviceId") String deviceId,
                                        @Field("AppId") String appId, @Field("Extra") String extra);
}
