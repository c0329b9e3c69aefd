/*
 * Declares the Retrofit endpoints that XXX_ApiClient's instance turns into HTTP calls. Each method
 * POSTs to a relative path resolved against the base URL and returns a Call that parses the body
 * into XXX_ApiResponse. Most methods send a single form-encoded "details" string with Token and
 * Secret headers. taskImageUpload and submitFeedback instead send multipart bodies. Callers choose
 * execute or enqueue on the returned Call.
 */
package net.selvador.easyearn.instant.payout.Api;

import net.selvador.easyearn.instant.payout.Model.XXX_ApiResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface XXX_ApiInterface {

    /**
     * Each path has no leading slash, so Retrofit appends it to the base URL, which therefore has
     * to end in "/". The details value is URL-encoded into a form field named details. Retrofit
     * leaves out a header or field whose value is null.
     */
    @FormUrlEncoded
    @POST("ARTIST")
    Call<XXX_ApiResponse> Login(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("RASIAN")
    Call<XXX_ApiResponse> getHomeData(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("INDEX")
    Call<XXX_ApiResponse> getWalletBalance(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("MICROWAVE")
    Call<XXX_ApiResponse> getGiveAwayList(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("CHENNAIEXP")
    Call<XXX_ApiResponse> getOfferWallsData(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    /**
     * The paths are case-sensitive strings sent as written, so they must match the server's routes
     * exactly.
     */
    @FormUrlEncoded
    @POST("EWGHTTGGD")
    Call<XXX_ApiResponse> getImagePuzzleData(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("DOMS")
    Call<XXX_ApiResponse> getUserProfile(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("TOMATO")
    Call<XXX_ApiResponse> getPointHistory(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("PENCIL")
    Call<XXX_ApiResponse> getReferAsync(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("ORANGE")
    Call<XXX_ApiResponse> getDailyAsync(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("SAVIOUR")
    Call<XXX_ApiResponse> saveDailyBonus(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("SPECIAL")
    Call<XXX_ApiResponse> saveGiveAway(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("ASDAIOPMB")
    Call<XXX_ApiResponse> saveImagePuzzleData(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);


    @FormUrlEncoded
    @POST("KITE")
    Call<XXX_ApiResponse> paymentDetails(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("HONEST")
    Call<XXX_ApiResponse> scanAndPay(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);


    /**
     * This method and getWithdrawalType have the same parameters but post to different paths (LIKE
     * and MONITOR).
     */
    @FormUrlEncoded
    @POST("LIKE")
    Call<XXX_ApiResponse> getWithdrawTypeList(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);


    /**
     * The request content is entirely whatever the caller puts in details, because no other
     * parameters or headers are added here.
     */
    @FormUrlEncoded
    @POST("RABBIT")
    Call<XXX_ApiResponse> redeemPoints(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    @FormUrlEncoded
    @POST("GINGER")
    Call<XXX_ApiResponse> getTaskOfferList(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);


    @FormUrlEncoded
    @POST("DEVDAS")
    Call<XXX_ApiResponse> saveQuickTask(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    @FormUrlEncoded
    @POST("ROKET")
    Call<XXX_ApiResponse> getTaskDetails(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    @FormUrlEncoded
    @POST("KRISHNA")
    Call<XXX_ApiResponse> shareTaskOffer(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    /**
     * This method sends no Token or Secret headers. details is a part named details. The file
     * part's form name, filename and media type all come from the MultipartBody.Part that the
     * caller builds.
     */
    @Multipart
    @POST("NORTH")
    Call<XXX_ApiResponse> taskImageUpload(@Part("details") RequestBody details, @Part MultipartBody.Part body);

    @FormUrlEncoded
    @POST("MONITOR")
    Call<XXX_ApiResponse> getWithdrawalType(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    /**
     * This uses the same multipart shape as taskImageUpload, but adds the Token and Secret headers
     * that taskImageUpload omits.
     */
    @Multipart
    @POST("SOUTH")
    Call<XXX_ApiResponse> submitFeedback(@Header("Token") String bearerToken, @Header("Secret") String pass, @Part("details") RequestBody details,@Part MultipartBody.Part body);

    @FormUrlEncoded
    @POST("POWDER")
    Call<XXX_ApiResponse> getPaymentStatus(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    /**
     * Like every method here, this returns an unexecuted Call, so nothing reaches the network
     * until execute or enqueue is called.
     */
    @FormUrlEncoded
    @POST("FDSFSDRE")
    Call<XXX_ApiResponse> getwalletPointHistory(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("RAM")
    Call<XXX_ApiResponse> getTicketDetails(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String request);

    @FormUrlEncoded
    @POST("HOME")
    Call<XXX_ApiResponse> validateUpiId(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);

    /**
     * This uses the same form-encoded shape as the other endpoints, so any extra arguments the
     * server needs must go inside the details string.
     */
    @FormUrlEncoded
    @POST("BATTLE")
    Call<XXX_ApiResponse> deleteAccount(@Header("Token") String bearerToken, @Header("Secret") String pass, @Field("details") String details);


}
