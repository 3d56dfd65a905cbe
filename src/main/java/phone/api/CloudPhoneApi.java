/*
 * Declares the Retrofit HTTP endpoints used for cloud phones and for file transfer. For phones,
 * they query status, list and search, change root and resolution, reset and reboot, take
 * screenshots and issue security tokens; for files, they upload, save, create, push and track
 * progress. Most file calls come in pairs on one path: one returns ApiObservable and one returns a
 * Retrofit Call that the caller runs with execute() or enqueue(). Request bodies arrive as ready
 * RequestBody objects built by the caller, such as those from RequestBodies.
 */
package phone.api;

import com.smart.oem.basemodule.base.BaseResponse;
import com.smart.oem.sdk.plus.ui.bean.ResolutionBean;
import com.smart.oem.sdk.plus.ui.bean.ResolutionRes;
import com.smart.oem.sdk.plus.ui.oembean.AliYunDownloadUrlBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushResultOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FilePushStateOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileSaveServiceOemBean;
import com.smart.oem.sdk.plus.ui.oembean.FileUploadOemRes;
import com.smart.oem.sdk.plus.ui.oembean.InstancePhoneOemRes;
import com.smart.oem.sdk.plus.ui.oembean.PhoneStatusOemBean;
import com.smart.oem.sdk.plus.ui.oembean.ScreenShotOemRes;
import com.smart.oem.sdk.plus.ui.oembean.SecurityTokenBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseApi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import reactive.ApiObservable;

public interface CloudPhoneApi extends BaseApi {
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(path = "/app-api/device/user/phone/status", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<PhoneStatusOemBean>>> getPhoneStatus(@Query("userPhoneIds") Long[] phoneIdArray);

    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/screenshot", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<ArrayList<ScreenShotOemRes>>> getScreenshotInstanceOem(@Query("userPhoneIds") Long[] phoneIdArray, @Query("screenshotType") String type);

    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/set-root", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> phoneSetRoot(@Body RequestBody requestBody);

    /**
     * RequestBodies.phoneSetResolution builds this body, with userPhoneIds as a one-element array,
     * the same field name the query-based calls use.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/set-resolution", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<ResolutionRes>> phoneSetResolution(@Body RequestBody requestBody);

    /**
     * Like status, reset and reboot send the selected ids as repeated userPhoneIds query
     * parameters, and a single Boolean answers for all ids sent.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/reset", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> phoneResetOem(@Query("userPhoneIds") Long[] phoneIdArray);

    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/reboot", method = "PUT", hasBody = true)
    ApiObservable<BaseResponse<Boolean>> phoneRebootOem(@Query("userPhoneIds") Long[] phoneIdArray);

    /**
     * Shares its path with getPhoneList. This call filters by name, with each element of
     * phoneNameArray becoming one phoneNameList parameter, while getPhoneList pages instead.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @Streaming
    @HTTP(path = "/app-api/device/user/phone/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<InstancePhoneOemRes>> searchPhone(@Query("phoneNameList") String[] phoneNameArray);

    /**
     * POST with both values in the query string and no body. userPhoneId is a single primitive
     * here, so it is always sent.
     */
    @Headers({"Content-Type:application/json"})
    @HTTP(path = "/app-api/device/user/phone/security-token", method = "POST", hasBody = true)
    ApiObservable<BaseResponse<SecurityTokenBean>> getSecurityToken(@Query("userPhoneId") long userPhoneId, @Query("validTime") long validTime);

    /**
     * Page number and size are strings, so the caller formats them.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @Streaming
    @HTTP(path = "/app-api/device/user/phone/list", method = "GET", hasBody = false)
    ApiObservable<BaseResponse<InstancePhoneOemRes>> getPhoneList(@Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    @Headers({"Content-Type:application/octet-stream"})
    @Streaming
    @HTTP(method = "PUT", hasBody = true)
    ApiObservable<Response<ResponseBody>> uploadFile(@Url String url,
                                                     @Header("Authorization") String authorization,
                                                     @Body RequestBody file);

    /**
     * Same request as uploadFile, but nothing is sent until the caller runs the Call. A Call can
     * be run only once; clone() gives a fresh one.
     */
    @Headers({"Content-Type:application/octet-stream"})
    @Streaming
    @HTTP(method = "PUT", hasBody = true)
    Call<ResponseBody> uploadFileSync(@Url String url,
                                      @Header("Authorization") String authorization,
                                      @Body RequestBody file);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/infra/file/save", hasBody = true)
    ApiObservable<BaseResponse<FileSaveServiceOemBean>> fileSaveInService(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/infra/file/save", hasBody = true)
    Call<BaseResponse<FileSaveServiceOemBean>> fileSaveInServiceSync(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file/create", hasBody = true)
    ApiObservable<BaseResponse<Long>> createFile(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @HTTP(method = "POST", path = "/app-api/disk/user-file/create", hasBody = true)
    Call<BaseResponse<Long>> createFileSync(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/infra/file/get-upload-mode", hasBody = true)
    ApiObservable<BaseResponse<FileUploadOemRes>> getUploadMode(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/infra/file/get-upload-mode", hasBody = true)
    Call<BaseResponse<FileUploadOemRes>> getUploadModeSync(@Body RequestBody requestBody);

    /**
     * Only a synchronous Call exists for the download URL. The primitive fileId cannot be null, so
     * the parameter is always present.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/infra/file/download-url", hasBody = false)
    Call<BaseResponse<AliYunDownloadUrlBean>> getAliYunDownloadUrl(@Query("fileId") long fileId);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/disk/user-file-push-record/push", hasBody = true)
    ApiObservable<BaseResponse<List<FilePushResultOemBean>>> userFilePush(@Body RequestBody requestBody);

    @Headers({"Content-Type:application/json"})
    @Streaming
    @HTTP(method = "POST", path = "/app-api/disk/user-file-push-record/push", hasBody = true)
    Call<BaseResponse<List<FilePushResultOemBean>>> userFilePushSync(@Body RequestBody requestBody);

    /**
     * The async form takes long[] and the sync form Long[]. Both pass through Retrofit's array
     * handling and yield one taskIds parameter per id.
     */
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/disk/user-file-push-record/get-progress-by-ids", hasBody = false)
    ApiObservable<BaseResponse<List<FilePushStateOemBean>>> getFilePushStateByIds(@Query("taskIds") long[] ids);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/disk/user-file-push-record/get-progress-by-ids", hasBody = false)
    Call<BaseResponse<List<FilePushStateOemBean>>> getFilePushStateByIdsSync(@Query("taskIds") Long[] ids);

    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @HTTP(method = "GET", path = "/app-api/device/user/phone/get-extend-batch", hasBody = false)
    ApiObservable<BaseResponse<ArrayList<ResolutionBean>>> getPhoneExtendBatch(@Query("userPhoneIds")Long[] userPhoneIds);

}
